/*
 * Shows every stored friend in a list above an ad banner and counts app launches under the
 * "starts" key of the default shared preferences. Once that count reaches
 * AppConstantes.numberOfTimeToShowAds, onCreate posts a Runnable on the main-thread Handler that
 * shows an interstitial and reposts itself every timeToShowAds milliseconds. onDestroy removes
 * that Runnable, so no ad is shown after the activity is gone.
 */
package com.lanlavia.card.memory.sd.tool.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanlavia.card.memory.sd.tool.commun.ADSNetwork;
import com.lanlavia.card.memory.sd.tool.commun.AppConstantes;
import com.lanlavia.card.memory.sd.tool.commun.Commun;
import com.lanlavia.card.memory.sd.tool.models.DataManager;
import com.lanlavia.card.memory.sd.tool.models.MyfriendListAdapter;

public class MainActivity extends Activity {

    // Google's published test ad units.
    public static final String ADMOB_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADMOB_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Created in onCreate before showAds can ever be posted, so the Runnable never sees it null.
     */
    private ADSNetwork adsNetwork;
    private final Handler handler = new Handler();
    /**
     * Each run reposts itself, so a single post starts an open-ended cycle at a fixed interval
     * until removeCallbacks stops it.
     */
    private final Runnable showAds = new Runnable() {
        @Override
        public void run() {
            adsNetwork.showFullInterstitial();
            handler.postDelayed(this, AppConstantes.timeToShowAds);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsNetwork = new ADSNetwork(this);

        ListView friendList = new ListView(this);
        // The friends are read once, when the activity is created.
        friendList.setAdapter(new MyfriendListAdapter(this, new DataManager().findAllFriends()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The list takes the room left above the banner.
        layout.addView(friendList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // addView without params gives the banner full width and wrap-content height in a vertical
        // LinearLayout, so the weighted list gets whatever height the banner leaves.
        layout.addView(adsNetwork.smartBanner());
        setContentView(layout);

        // Type code "i" gives an Integer that defaults to 0, so the first launch counts as 1; with
        // the stored value at N-2 this launch counts N-1 and shows no ads, and the next counts N.
        int starts = (Integer) Commun.getPreferenceValue(this, "starts", "i") + 1;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("starts", starts).apply();
        // The check is >=, so every launch from the Nth on schedules ads again.
        if (starts >= AppConstantes.numberOfTimeToShowAds) {
            // The first ad comes after one full interval, not at once.
            handler.postDelayed(showAds, AppConstantes.timeToShowAds);
        }
    }

    @Override
    protected void onDestroy() {
        // Without this the Runnable would keep reposting after destroy and go on calling
        // showFullInterstitial through a dead activity.
        handler.removeCallbacks(showAds);
        super.onDestroy();
    }
}
