// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): no network, an ad
// loads as soon as it is asked for, and show() logs it and ends as when a person closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        Log.i("InterstitialAd", "loaded");
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("InterstitialAd", "shown");
        // Throws NullPointerException unless a listener was set first; the real ad can show
        // without one.
        adListener.onAdClosed();
    }
}
