/*
 * Shows app-open ads on one activity: onStart either shows the ad held in the static field, or,
 * when none is held, requests one, and only a successful load fills that field.
 */
package videodownload.allinonevideodownload.fbvideodownload;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import videodownload.allinonevideodownload.fbvideodownload.activity.SplashScreen;

public class AppOpenManager {

    // Kept across instances: the ad loaded now is shown at the next onStart()
    private static AppOpenAd appOpenAd = null;
    private final Activity currentActivity;

    public AppOpenManager(Activity activity) {
        this.currentActivity = activity;
    }

    public void onStart() {
        if (appOpenAd != null) {
            AppOpenAd ad = appOpenAd;
            // The field is emptied before showing, so this call starts no load and the next
            // onStart requests a fresh ad.
            appOpenAd = null;
            ad.show(currentActivity);
        } else {
            fetchAd();
        }
    }

    private void fetchAd() {
        // Needs an entry in SplashScreen.app_data; the app-open unit id is read from its first
        // entry at each request.
        AppOpenAd.load(
                currentActivity, SplashScreen.app_data.get(0).getAdmobAppopenid(), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }
}
