/*
 * Screen started after the splash: its layout's ad slots go to SplashScreen's banner and native
 * helpers, each paired with its qureka fallback view.
 */
package videodownload.allinonevideodownload.fbvideodownload.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import videodownload.allinonevideodownload.fbvideodownload.R;

public class OpenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open);
        SplashScreen.ShowBanner(this, findViewById(R.id.banner), findViewById(R.id.qureka_banner));
        SplashScreen.showNativeBannerad(this, findViewById(R.id.template_view), findViewById(R.id.native_ad), findViewById(R.id.qureka_native));
    }

    @Override
    public void onBackPressed() {
        // Back is left to the interstitial helper and super.onBackPressed is not called; with no
        // interstitial loaded the helper finishes the screen, as AdsTest checks.
        SplashScreen.showInterstitialAdBack(this);
    }
}
