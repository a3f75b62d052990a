package videodownload.allinonevideodownload.fbvideodownload.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import videodownload.allinonevideodownload.fbvideodownload.R;

// Shown instead of an interstitial that did not load; Back closes it.
public class FailedInterstitial extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_qureka_native);
        findViewById(R.id.imgbanner).setOnClickListener(v -> SplashScreen.openqureka(this));
    }
}
