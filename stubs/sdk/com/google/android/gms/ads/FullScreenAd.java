// Stand-in for the mobile ads SDK, which cannot be had here: what its full-screen ads share.
// show() is answered as if the user closed the ad at once.
package com.google.android.gms.ads;

import android.app.Activity;

public class FullScreenAd {

    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
