// Stand-in for the mobile ads SDK, which cannot be had here: only the members the app calls.
// A request is answered about a second later on the main thread, as a network request would be:
// an ad unit id that is not blank fills, a null or blank one fails.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {

    public void send(String adUnitId, Runnable onFill, Consumer<LoadAdError> onFail) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                onFail.accept(new LoadAdError(0, "Invalid request"));
            } else {
                onFill.run();
            }
        }, 1000);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
