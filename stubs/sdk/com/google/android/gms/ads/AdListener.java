// Stand-in for the mobile ads SDK, which cannot be had here: only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }
}
