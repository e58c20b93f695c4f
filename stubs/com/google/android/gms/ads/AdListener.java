// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network is reached.
package com.google.android.gms.ads;

/** Receives ad events; the stand-in reports only onAdLoaded. */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
