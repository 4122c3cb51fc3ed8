// Stand-in for Google Mobile Ads' AdListener (not served by Maven Central): only what MainActivity calls.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here, unlike the real AdListener, which also has onAdLoaded.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
