package com.lanlavia.card.memory.sd.tool.commun;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lanlavia.card.memory.sd.tool.activities.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps one interstitial that reloads itself after it closes or fails, plus factories returning a
 * LinearLayout that holds a loading banner.
 */
public class ADSNetwork {
	private InterstitialAd interstitialAd;
	private Context context;

	public ADSNetwork(Context context) {
		this.context = context;
		// Any exception during ad setup is ignored, so construction never fails.
		try {
			findAd();
		} catch (Exception e) {

		}
	}

	private void findAd() {
		// Create the interstitial.
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(MainActivity.ADMOB_INTERSTITIAL);

		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new AdListener() {

			/**
			 * Called when an ad is closed.
			 **/
			public void onAdClosed() {
				super.onAdClosed();

				// Load a next one
				AdRequest adRequest = new AdRequest.Builder().build();
				// Reloading here keeps an ad ready for the next showFullInterstitial call.
				interstitialAd.loadAd(adRequest);
			}

			/**
			 * Called when an ad request failed.
			 **/
			public void onAdFailedToLoad(int errorCode) {
				// Retries at once after every failed request, with no delay and no attempt limit.
				super.onAdFailedToLoad(errorCode);
				AdRequest adRequest = new AdRequest.Builder().build();

				// Begin loading your interstitial.
				interstitialAd.loadAd(adRequest);
			}

		});
	}

	/**
	 * Skips silently when no interstitial has finished loading yet.
	 */
	public void showFullInterstitial() {
		// Show Full interstitial ad if loaded.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

    /*-------------------------------- Method to show a banner ------------------------------------------*/

	// Simple BANNER inside a linear Layout
	@SuppressLint("NewApi")
	public LinearLayout banner() {

		LinearLayout ll = new LinearLayout(context);

		AdView adView = new AdView(context);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// These params carry the centre gravity; smartBanner sets no layout params.
		ActionBar.LayoutParams lParams = new ActionBar.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		adView.setLayoutParams(lParams);
		adView.setAdUnitId(MainActivity.ADMOB_BANNER);

        adView.setAdSize(AdSize.BANNER);

		// Start loading the ad.
		adView.loadAd(adRequest);

		ll.addView(adView);

		return ll;
	}

	public LinearLayout smartBanner() {

		LinearLayout ll = new LinearLayout(context);

		AdView adView = new AdView(context);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.setAdUnitId(MainActivity.ADMOB_BANNER);
  	    // SMART_BANNER sizes to the screen width, unlike the fixed BANNER size.
  	    adView.setAdSize(AdSize.SMART_BANNER);


		// Start loading the ad.
		adView.loadAd(adRequest);

		ll.addView(adView);

		return ll;
	}
}
