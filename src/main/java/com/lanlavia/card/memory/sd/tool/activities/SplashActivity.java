/*
 * Shows the app name centred in the typeface from Commun.getFace. After
 * AppConstantes.SPLASH_WAIT_TIME milliseconds it starts MainActivity and finishes itself.
 */
package com.lanlavia.card.memory.sd.tool.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.lanlavia.card.memory.sd.tool.R;
import com.lanlavia.card.memory.sd.tool.commun.AppConstantes;
import com.lanlavia.card.memory.sd.tool.commun.Commun;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTypeface(Commun.getFace(this));
        title.setGravity(Gravity.CENTER);
        setContentView(title);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // Finishing takes the splash off the back stack, so Back from MainActivity does
                // not come back here.
                finish();
            }
        }, AppConstantes.SPLASH_WAIT_TIME);
    }
}
