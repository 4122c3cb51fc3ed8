// Stand-in for Google Mobile Ads' InterstitialAd (not served by Maven Central). No ad network:
// loadAd makes an empty ad loaded at once, show() uses it up and closes it, calling onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        Log.d(TAG, "loaded " + adUnitId);
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.d(TAG, "shown " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
