// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, no ads.
package com.google.android.gms.ads;

/**
 * Receives an ad's outcome. The stand-in only ever reports a failure to load.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
