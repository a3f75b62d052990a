/*
 * Runs the launch screen. It checks connectivity, fetches a config record for this package from a
 * remote API, and then takes one of three paths: it shows a redirect dialog, it starts an
 * anonymous VPN session and then loads ads, or it loads ads directly. It opens OpenActivity once
 * the app-open ad is dismissed, fails to show or fails to load. Static fields hold the fetched
 * Datum list and the preloaded ads, and other screens use them through the static show helpers.
 * Each helper reads app_data.get(0), so App_Data must have filled app_data before any ad or
 * fallback method runs.
 */
package videodownload.allinonevideodownload.fbvideodownload.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unified.vpn.sdk.AuthMethod;
import unified.vpn.sdk.ClientInfo;
import unified.vpn.sdk.CompletableCallback;
import unified.vpn.sdk.HydraTransportConfig;
import unified.vpn.sdk.HydraVpnTransportException;
import unified.vpn.sdk.NetworkRelatedException;
import unified.vpn.sdk.OpenVpnTransportConfig;
import unified.vpn.sdk.PartnerApiException;
import unified.vpn.sdk.SdkNotificationConfig;
import unified.vpn.sdk.SessionConfig;
import unified.vpn.sdk.TrafficRule;
import unified.vpn.sdk.TransportConfig;
import unified.vpn.sdk.UnifiedSdk;
import unified.vpn.sdk.UnifiedSdkConfig;
import unified.vpn.sdk.User;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnPermissionDeniedException;
import unified.vpn.sdk.VpnPermissionRevokedException;
import unified.vpn.sdk.VpnState;

import videodownload.allinonevideodownload.fbvideodownload.AppOpenManager;
import videodownload.allinonevideodownload.fbvideodownload.R;
import videodownload.allinonevideodownload.fbvideodownload.VPN.UIActivity;
import videodownload.allinonevideodownload.fbvideodownload.api.APIClient;
import videodownload.allinonevideodownload.fbvideodownload.api.APIInterface;
import videodownload.allinonevideodownload.fbvideodownload.api.Datum;
import videodownload.allinonevideodownload.fbvideodownload.api.Example;

/**
 * Extends UIActivity and fills in its VPN hooks. Only connectToVpn, isLoggedIn, loginToVpn,
 * logOutFromVnp and isConnected have bodies here, and the splash flow itself calls only
 * connectToVpn and isLoggedIn.
 */
public class SplashScreen extends UIActivity {

    /**
     * Shared by the whole process and read only at index 0. It is cleared and refilled only when a
     * response carries a non-empty data list, so an empty or failed fetch leaves any earlier
     * contents in place.
     */
    public static ArrayList<Datum> app_data = new ArrayList<>();
    /**
     * Set once in onCreate to whether both storage permissions are granted at launch.
     */
    boolean hasAndroidPermissions;
    /**
     * Holds a loaded, unshown interstitial. Its callbacks reset it to null and request a new one
     * after each show or failed show, so a non-null value means an ad is ready.
     */
    public static InterstitialAd goInterstitialAd = null;
    /**
     * A second interstitial slot loaded from the same ad unit id as goInterstitialAd, so forward
     * navigation and back navigation each have their own ready ad.
     */
    public static InterstitialAd goInterstitialAdBack = null;
    /**
     * Shared request object that each interstitial load method overwrites before it loads.
     */
    static AdRequest adRequest = null;
    RelativeLayout parent;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Always the most recent native ad to load. It stays set after that ad has been shown and is
     * replaced only when the loader delivers a newer one.
     */
    public static NativeAd nativeBannerAd = null;
    /**
     * Overwritten by both createBanner and ShowBanner, so it refers to whichever banner was
     * created last.
     */
    public static AdView adView = null;
    public static int banner_ads, native_ads, inter_ads;

    UnifiedSdk unifiedSDK;
    /**
     * Used both to create the notification channel and in the SDK notification config, so the two
     * stay tied to the same channel.
     */
    private static final String CHANNEL_ID = "airvpn";
    /**
     * Preference key for the first-run flag kept in the package-named preferences file.
     */
    private static String INSTALL_PREF = "install_pref_infius";
    protected static final String TAG = "Main";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Checks read and write storage together; the result is true only if both are granted.
        hasAndroidPermissions = hasPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Without a network, API 29 and later get a dialog that opens the system connectivity
        // panel. Older versions get the no-internet dialog, whose button finishes the activity.
        if (isNetworkAvailable()) {
            App_Data();
        } else {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q)
            {
                networkinfo();
            } else {
                dialogNoInternet(this, true);
            }

        }


    }

    /**
     * Returns false when there is no active network, and also when one exists but is not yet
     * connected.
     */
    final boolean isNetworkAvailable() {
        ConnectivityManager m = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo i = m.getActiveNetworkInfo();
        return i != null && i.isConnected();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void networkinfo() {
        // Full-width dialog that cannot be dismissed by back or by an outside tap, so the network
        // button is the only way out.
        Dialog dialog = new Dialog(this, R.style.FullWidth_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.network_check);
        TextView network = dialog.findViewById(R.id.network);
        // Dismisses the dialog and finishes the splash before opening the connectivity panel, so
        // the splash does not carry on after the user returns from the panel.
        network.setOnClickListener(view -> {
            dialog.dismiss();
            Intent panelIntent = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                }
                finish();
                startActivity(panelIntent);
            } catch (Exception e) {
                e.printStackTrace();
                // Retry loading the app data once the connection may be back
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isNetworkAvailable()) {
                            App_Data();
                        }
                    }
                }, 7000);
            }
        });
        dialog.show();

    }

    /**
     * Asks the API for the record keyed by this package name. On a successful, non-empty body it
     * stores the list and, after 500 ms, branches on the redirect flag. An empty list shows a
     * toast and the flow stops on the splash. A non-successful HTTP status does nothing at all. A
     * transport failure shows the no-internet dialog, which finishes the activity.
     */
    final void App_Data() {
        Log.d("1231323", "App_Data: ");
        APIClient.getClient().create(APIInterface.class).getadsdetail("videodownload.allinonevideodownload.fbvideodownload").enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        Log.e("1234565", "onResponse" + response.body());
                        app_data.clear();
                        app_data.addAll(response.body().getData());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Compared case-insensitively, so "ON" and "On" also redirect. Any
                                // other value, including "off", goes on to Data.
                                if (app_data.get(0).getRedirect_app().equalsIgnoreCase("on")) {
                                    showRedirectDialog();
                                } else {
                                    Data();
                                }
                            }
                        }, 500);

                    } else {
                        Toast.makeText(SplashScreen.this, "Server not Response", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e("Error=", "onResponse" + t.getMessage());
                call.cancel();
                dialogNoInternet(SplashScreen.this, true);
            }
        });


    }


    /**
     * Shows a dialog that cannot be cancelled, with the new app's icon and name from the first
     * record. No path leads from here to the home screen; the only action opens the new app's URL
     * and dismisses the dialog.
     */
    private void showRedirectDialog() {

        Dialog dialog = new Dialog(SplashScreen.this, R.style.FullWidth_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_update);
        ImageView imgSplash = dialog.findViewById(R.id.img);
        TextView txtUpdate = dialog.findViewById(R.id.txtUpdate);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        Glide.with(SplashScreen.this)
                .load(app_data.get(0).getNewAppIcon())
                .into(imgSplash);

        txtTitle.setText(app_data.get(0).getNewAppName());

        txtUpdate.setOnClickListener(v -> {

            // Opens the URL with ACTION_VIEW, so whichever installed app handles that URL scheme
            // receives it.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(app_data.get(0).getNewAppUrl()));
            startActivity(i);
            dialog.dismiss();
        });
        dialog.show();




    }


    /**
     * Checks every permission without stopping at the first denial, so each result is logged. With
     * no arguments the loop never runs and the method returns true.
     */
    public boolean hasPermissions(String... permissions) {
        boolean hasAllPermissions = true;
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                hasAllPermissions = false;
            }

        }
        return hasAllPermissions;
    }

    /**
     * Returns true only for PERMISSION_GRANTED and logs the outcome for each permission it checks.
     */
    public boolean hasPermission(String permission) {
        int res = this.checkCallingOrSelfPermission(permission);
        Log.v("TAG", "permission: " + permission + " = \t\t" + ((res == PackageManager.PERMISSION_GRANTED) ? "GRANTED" : "DENIED"));
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Chooses the VPN path when check_vpn is "on" and the direct ad path when it is "off", both
     * case-insensitively. Any other value matches neither branch, so nothing further happens and
     * the splash stays.
     */
    private void Data() {

        if (app_data.get(0).getCheck_vpn().equalsIgnoreCase("on")) {
            loginUser();
        } else if (app_data.get(0).getCheck_vpn().equalsIgnoreCase("off")) {
            callhome();
        }

    }

    /**
     * The Handler is bound to the thread that calls callhome, so the work posted from the new
     * thread runs on that caller's thread after 3000 ms. At that point it checks the network
     * again, starts all four ad loads, and after another 4000 ms starts AppOpenManager and
     * requests the app-open ad, about 7 seconds after the call in total. If the network has
     * dropped by the 3-second mark, it goes straight to OpenActivity without ads.
     */
    public void callhome() {
        final Handler handler = new Handler();
        if (isNetworkConnected()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (isNetworkConnected()) {
                                Log.d("jdfhehbfe", "run: " + app_data.get(0).getAdmobNativeid());

                                // Native, banner and both interstitial loads start here so that
                                // later screens can find ready ads in the static fields.
                                loadNativeBannerad(SplashScreen.this);

                                createBanner(SplashScreen.this);

                                loadInterstitialAd(SplashScreen.this);

                                loadBackInterstitialAd(SplashScreen.this);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {


                                        new AppOpenManager(SplashScreen.this).onStart();
                                        SplashScreen.this.openAppAds();

                                    }
                                }, 4000);


                            } else {
                                Log.d("fgbdfEW", "run: ");
                                startMainActivity();
                            }
                        }
                    }, 3000);
                }
            }).start();
        } else {
            // With no connection at the time of the call, no ads load and the dialog's button
            // finishes the activity.
            dialogNoInternet(this, true);
        }
    }


    /**
     * Requests a portrait app-open ad and shows it the moment it loads. Dismissal, failure to show
     * and failure to load each call startMainActivity, so each load outcome leads to exactly one
     * navigation.
     */
    public void openAppAds() {
        Log.d("kjguhjggh", "openAppAds: " + app_data.get(0).getAdmobAppopenid());

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        startMainActivity();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        startMainActivity();
                    }

                    // Left empty on purpose: navigation waits for the ad to be dismissed, not for
                    // it to appear.
                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
                appOpenAd.show(SplashScreen.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                startMainActivity();
            }
        };
        AppOpenAd.load(
                this, app_data.get(0).getAdmobAppopenid(), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }

    /**
     * Keeps nativeBannerAd fed. A failed load starts a new load right away with the same context,
     * and each impression of a shown ad also requests a fresh one.
     */
    public static void loadNativeBannerad(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, app_data.get(0).getAdmobNativeid());

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                nativeBannerAd = nativeAd;
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadNativeBannerad(context);
            }

            // The ad that was just seen stays in nativeBannerAd until the replacement finishes
            // loading.
            @Override
            public void onAdImpression() {
                loadNativeBannerad(context);
            }

        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the cached native ad in the template view when one exists. Otherwise it fills
     * qureka_native_ly with the local fallback layout.
     */
    public static void showNativeBannerad(Activity context, TemplateView templateView, FrameLayout nativeview, LinearLayout qureka_native_ly) {
        if (nativeBannerAd != null) {
            Log.d("kjbdfjkdjk", "onError1: ");
            templateView.setVisibility(View.VISIBLE);
            templateView.setNativeAd(nativeBannerAd);
        } else {
            Log.d("kjbdfjkdjk", "onError2: ");
            Show_Qureka_Native(context, qureka_native_ly);
        }
    }

    /**
     * Preloads an adaptive banner on the application context without adding it to any layout. The
     * width in dp is pixels divided by density and truncated; for example, 1080 px at density 2.75
     * gives 392.7, which becomes 392.
     */
    public static void createBanner(Activity context) {
        adView = new AdView(context.getApplicationContext());
        adView.setAdUnitId(app_data.get(0).getAdmobBannerid());
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Builds a fresh AdView on each call, replaces the static adView and adds the new view to
     * frameLayout. The width uses the same px-to-dp calculation as createBanner.
     */
    public static void ShowBanner(Activity context, FrameLayout frameLayout, LinearLayout qureka_ly) {
        adView = new AdView(context);
        adView.setAdUnitId(app_data.get(0).getAdmobBannerid());
        frameLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);


        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // A failed load hides the banner frame and shows the fallback banner in qureka_ly. A
        // successful load makes the frame visible.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                frameLayout.setVisibility(View.GONE);
                SplashScreen.Show_Qreka_Banner(context, qureka_ly);
            }

            @Override
            public void onAdLoaded() {
                frameLayout.setVisibility(View.VISIBLE);
            }

        });

    }

    /**
     * Loads only while the slot is empty, so calls made while an ad is cached do nothing. A failed
     * load clears the slot and does not retry; a new request starts only on the next call.
     */
    public static void loadInterstitialAd(Activity context) {
        adRequest = new AdRequest.Builder().build();
        if (goInterstitialAd == null) {
            Log.d("kjbgkjbhkjhk", "loadInterstitialAd: " + app_data.get(0).getAdmobInterid());

            InterstitialAd.load(context, app_data.get(0).getAdmobInterid(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    goInterstitialAd = interstitialAd;
                    goInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            goInterstitialAd = null;
                            loadInterstitialAd(context);
                        }

                        // Clears the slot as soon as the ad appears and preloads the next one, so
                        // a later showInterstitialAd can find a ready ad.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            goInterstitialAd = null;
                            loadInterstitialAd(context);
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    goInterstitialAd = null;
                }
            });
        }
    }

    /**
     * Starts the target activity whether or not an ad is ready. It then either shows the cached
     * interstitial or, when there is none, launches FailedInterstitial after the target.
     */
    public static void showInterstitialAd(Activity context, Intent intent, int requestCode) {

        if (goInterstitialAd != null) {
            context.startActivityForResult(intent, requestCode);
            goInterstitialAd.show(context);
        } else {
            context.startActivityForResult(intent, requestCode);
            Qreka_inter(context);
        }


    }

    /**
     * Same order as the request-code overload, using startActivity without a result.
     */
    public static void showInterstitialAd(Activity context, Intent intent) {

        if (goInterstitialAd != null) {
            context.startActivity(intent);
            goInterstitialAd.show(context);
        } else {
            context.startActivity(intent);
            Qreka_inter(context);
        }
    }

    /**
     * Same as loadInterstitialAd but for the back slot, with one difference: a failed load here
     * starts a new load right away.
     */
    public static void loadBackInterstitialAd(Activity context) {
        adRequest = new AdRequest.Builder().build();
        if (goInterstitialAdBack == null) {
            InterstitialAd.load(context, app_data.get(0).getAdmobInterid(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    goInterstitialAdBack = interstitialAd;
                    goInterstitialAdBack.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            goInterstitialAdBack = null;
                            loadBackInterstitialAd(context);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            goInterstitialAdBack = null;
                            loadBackInterstitialAd(context);
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    goInterstitialAdBack = null;
                    loadBackInterstitialAd(context);
                }
            });
        }
    }

    /**
     * Starts the target, then shows the back interstitial or, when none is loaded, opens
     * FailedInterstitial.
     */
    public static void showInterstitialAdBack(Activity context, Intent intent) {

        if (goInterstitialAdBack != null) {
            context.startActivity(intent);
            goInterstitialAdBack.show(context);
        } else {
            context.startActivity(intent);
            Qreka_inter(context);
        }
    }

    /**
     * Finishes the calling activity in both branches. The ad, or the FailedInterstitial screen
     * when no ad is ready, is started from the finishing activity.
     */
    public static void showInterstitialAdBack(Activity context) {
        if (goInterstitialAdBack != null) {
            goInterstitialAdBack.show(context);
            context.finish();
        } else {
            context.finish();
            Qreka_inter(context);
        }
    }

    /**
     * Replaces the container's children with the local banner layout, starts the shimmer on its
     * title and makes the whole container open the configured URL when tapped.
     */
    public static void Show_Qreka_Banner(Activity activity, LinearLayout qureka_ly) {
        View layout_qureka_banner = activity.getLayoutInflater().inflate(R.layout.layout_qureka_banner, null);
        ShimmerTextView titles = layout_qureka_banner.findViewById(R.id.tvtitle);
        Shimmer shimmer = new Shimmer();
        shimmer.start(titles);
        qureka_ly.removeAllViews();
        qureka_ly.setVisibility(View.VISIBLE);
        qureka_ly.addView(layout_qureka_banner);
        qureka_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openqureka(activity);
            }
        });
    }


    /**
     * Like Show_Qreka_Banner, but it uses the native-sized layout and also sets its image from a
     * drawable.
     */
    public static void Show_Qureka_Native(Activity activity, LinearLayout qureka_ly) {
        View layout_qureka_native = activity.getLayoutInflater().inflate(R.layout.layout_qureka_native, null);
        ShimmerTextView titles = layout_qureka_native.findViewById(R.id.tvtitle);
        Shimmer shimmer = new Shimmer();
        shimmer.start(titles);
        ImageView imgnative = layout_qureka_native.findViewById(R.id.imgbanner);
        imgnative.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_qureka_banner));
        qureka_ly.removeAllViews();
        qureka_ly.setVisibility(View.VISIBLE);
        qureka_ly.addView(layout_qureka_native);
        qureka_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openqureka(activity);
            }
        });

    }

    /**
     * Opens FailedInterstitial in place of an interstitial that is not ready.
     */
    public static void Qreka_inter(Activity activity) {
        activity.startActivity(new Intent(activity, FailedInterstitial.class));
    }

    /**
     * Opens the URL from the first record in a custom tab coloured with the app's primary colour.
     * The intent is limited to one browser package, and if that package cannot handle it, the
     * ActivityNotFoundException is caught and nothing opens.
     */
    public static void openqureka(Activity activity) {
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, Uri.parse(app_data.get(0).getQurekaUrl()));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens OpenActivity but does not finish the splash, so the splash stays on the back stack.
     */
    public void startMainActivity() {
        Intent intent = new Intent(this, OpenActivity.class);
        startActivity(intent);
    }

    /**
     * Same test as isNetworkAvailable; it reads the active network info twice.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
    }

    /**
     * Every caller in this file passes true, so the OK button closes the dialog and also finishes
     * the activity.
     */
    public static void dialogNoInternet(Activity activity, boolean isFinish) {
        alertDialog(activity, R.layout.layout_dialog_no_internet, new DialogCreated() {
            @Override
            public void onDialogCreated(AlertDialog alertDialog) {
                TextView tvTitle = alertDialog.findViewById(R.id.tvTitle);
                tvTitle.setText("Ooops!");
                TextView tvDescription = alertDialog.findViewById(R.id.tvDescription);
                tvDescription.setText("No internet connection available.");
                Button btnOk = alertDialog.findViewById(R.id.btnOk);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        if (isFinish) {
                            activity.finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * The dialog cannot be cancelled. The callback runs only after show(), when the dialog's
     * content view exists, so findViewById calls inside it can find views from the inflated
     * layout.
     */
    public static void alertDialog(Activity activity, int layout, DialogCreated dialogCreated) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        View dialogBox = activity.getLayoutInflater().inflate(layout, null);
        alert.setView(dialogBox);
        alert.setCancelable(false);
        AlertDialog alertDialog = alert.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogTheme;
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        dialogCreated.onDialogCreated(alertDialog);
    }

    public interface DialogCreated {
        void onDialogCreated(AlertDialog alertDialog);
    }

    /**
     * Stores the host and carrier from the first record and initialises the SDK, then logs in
     * anonymously. Success moves on to connectToVpn. Failure falls back to callhome, so ads still
     * load without the VPN.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void loginUser() {
        setNewHostAndCarrier(app_data.get(0).getBase_url(), app_data.get(0).getCarrier_id());
        AuthMethod authMethod = AuthMethod.anonymous();

        UnifiedSdk.getInstance().getBackend().login(authMethod, new unified.vpn.sdk.Callback<User>() {
            @Override
            public void success(@NonNull User data) {
                Log.d("kjkjhkjh", "Data:  Success");
                connectToVpn();
            }

            @Override
            public void failure(@NonNull VpnException e) {
                Log.w("kjkjhkjh", e.getMessage());
                callhome();
            }
        });
    }

    /**
     * An empty or null value removes its key instead of storing it, and initHydraSdk then falls
     * back to its default argument, which is the same app_data field. initHydraSdk always runs
     * afterwards, so the SDK is set up from the values just written.
     */
    public void setNewHostAndCarrier(String newHost, String carrierId) {
        SharedPreferences defaultPreferences = getPrefs();

        if (TextUtils.isEmpty(newHost)) {
            defaultPreferences.edit().remove("com.northghost.afvclient.STORED_HOST_KEY").apply();
        } else {
            defaultPreferences.edit().putString("com.northghost.afvclient.STORED_HOST_KEY", newHost).apply();
        }

        if (TextUtils.isEmpty(carrierId)) {
            defaultPreferences.edit().remove("com.northghost.afvclient.CARRIER_ID_KEY").apply();
        } else {
            defaultPreferences.edit().putString("com.northghost.afvclient.CARRIER_ID_KEY", carrierId).apply();
        }

        initHydraSdk();
    }

    /**
     * Creates the notification channel first, then builds the client info from the stored host and
     * carrier, using app_data values where a key is missing. It registers three transports,
     * obtains the SDK instance and applies a notification config on the same CHANNEL_ID.
     */
    public void initHydraSdk() {
        createNotificationChannel();

        SharedPreferences defaultPreferences = getPrefs();

        ClientInfo clientInfo =
                ClientInfo.newBuilder()
                        .addUrl(defaultPreferences.getString("com.northghost.afvclient.STORED_HOST_KEY", app_data.get(0).getBase_url()))
                        .carrierId(defaultPreferences.getString("com.northghost.afvclient.CARRIER_ID_KEY", app_data.get(0).getCarrier_id()))
                        .build();

        List<TransportConfig> transports = new ArrayList<>();
        // Registers Hydra plus OpenVPN over TCP and over UDP, the same three transports that
        // connectToVpn names in its fallback list.
        transports.add(HydraTransportConfig.create());

        transports.add(OpenVpnTransportConfig.tcp());
        transports.add(OpenVpnTransportConfig.udp());
        UnifiedSdk.update(transports, CompletableCallback.EMPTY);


        unifiedSDK = UnifiedSdk.getInstance(
                clientInfo,
                UnifiedSdkConfig.newBuilder().build()
        );

        UnifiedSdk.update(
                SdkNotificationConfig.newBuilder()
                        .title(getResources().getString(R.string.app_name))
                        .channelId(CHANNEL_ID)
                        .build()
        );

        UnifiedSdk.setLoggingLevel(Log.VERBOSE);
    }

    /**
     * Private preferences file that holds the host and carrier keys written by
     * setNewHostAndCarrier and read by initHydraSdk.
     */
    public SharedPreferences getPrefs() {
        return getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
    }

    @Override
    protected void checkRemainingTraffic() {

    }

    /**
     * Starts a session only if the backend reports a login. The session uses Hydra first, falls
     * back through the listed transports, takes its country from the first record and adds a DNS
     * bypass rule for two domain patterns. Completion and error both lead to callhome, so ads load
     * either way. A false login result shows a toast and nothing further happens.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void connectToVpn() {
        isLoggedIn(new unified.vpn.sdk.Callback<Boolean>() {
            @Override
            public void success(@NonNull Boolean data) {
                Log.d("kjkjhkjh", "Data:  Success1");
                if (data) {
                    Log.d("kjkjhkjh", "Data:  Success2");
                    List<String> transportFallbackList = new ArrayList<>();
                    transportFallbackList.add("hydra");
                    transportFallbackList.add("openvpn_tcp");
                    transportFallbackList.add("openvpn_udp");
                    List<String> hosts1 = new LinkedList<>();

                    // Domains that match these two patterns go into the bypass DNS rule built
                    // below, so they are not resolved through the tunnel.
                    hosts1.add("*facebook.com");
                    hosts1.add("*wtfismyip.com");
                    UnifiedSdk.getInstance().getVpn()

                            .start(
                                    new SessionConfig.Builder()
                                            .withReason("m_ui")
                                            .withTransportFallback(transportFallbackList)
                                            .withTransport("hydra")
                                            .withCountry(app_data.get(0).getCountry())
                                            .addDnsRule(TrafficRule.Builder.bypass().fromDomains(hosts1))
                                            .build(),
                                    new CompletableCallback() {
                                        @Override
                                        public void complete() {
                                            Log.d("kjkjhkjh", "Data:  Success3");
                                            callhome();
                                            // Runs only after a successful connect; UIActivity
                                            // supplies the update task.
                                            startUIUpdateTask();

                                        }

                                        @Override
                                        public void error(@NonNull VpnException e) {
                                            Log.d("kjkjhkjh", "Data:  Failed");
                                            callhome();


                                        }
                                    }
                            );
                } else {
                    Toast.makeText(SplashScreen.this, "Login please", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(@NonNull VpnException e) {
                // If the login check itself fails, the VPN is skipped and ads load directly.
                callhome();
            }
        });
    }

    @Override
    protected void chooseServer() {

    }

    @Override
    protected void disconnectFromVnp() {

    }

    /**
     * Passes the callback straight to the SDK backend's login check.
     */
    @Override
    protected void isLoggedIn(@NonNull unified.vpn.sdk.Callback<Boolean> callback) {
        UnifiedSdk.getInstance().getBackend().isLoggedIn(callback);
    }

    /**
     * Anonymous login; failures are turned into user messages by handleError and success does
     * nothing.
     */
    @Override
    protected void loginToVpn() {
        AuthMethod authMethod = AuthMethod.anonymous();
        UnifiedSdk.getInstance().getBackend().login(authMethod, new unified.vpn.sdk.Callback<User>() {
            @Override
            public void success(@NonNull User data) {

            }

            @Override
            public void failure(@NonNull VpnException e) {
                handleError(e);
            }
        });
    }

    /**
     * Logs out of the SDK backend and ignores both the result and any error.
     */
    @Override
    protected void logOutFromVnp() {
        UnifiedSdk.getInstance().getBackend().logout(new CompletableCallback() {
            @Override
            public void complete() {

            }

            @Override
            public void error(@NonNull VpnException e) {

            }
        });
    }

    /**
     * Reports true only for the CONNECTED state. A failed state query is also reported as false,
     * not as an error.
     */
    @Override
    protected void isConnected(@NonNull unified.vpn.sdk.Callback<Boolean> callback) {
        UnifiedSdk.getVpnState(new unified.vpn.sdk.Callback<VpnState>() {
            @Override
            public void success(@NonNull VpnState data) {
                callback.success(data == VpnState.CONNECTED);
            }

            @Override
            public void failure(@NonNull VpnException e) {
                callback.success(false);
            }
        });
    }

    @Override
    protected void getCurrentServer(@NonNull unified.vpn.sdk.Callback<String> callback) {

    }


    /**
     * Checks run in order and the first matching type decides the message. Hydra transport codes
     * 181 and 191 get their own messages and any other code gets a generic one.
     * PartnerApiException is matched on its content string. A throwable that matches none of these
     * types shows no message.
     */
    public void handleError(Throwable throwable) {
        if (throwable instanceof NetworkRelatedException) {
            showMessage("Check internet connection");
        } else if (throwable instanceof VpnException) {
            if (throwable instanceof VpnPermissionRevokedException) {
                showMessage("User revoked vpn_supervpn permissions");
            } else if (throwable instanceof VpnPermissionDeniedException) {
                showMessage("User canceled to grant vpn_supervpn permissions");
            } else if (throwable instanceof HydraVpnTransportException) {
                HydraVpnTransportException hydraException = (HydraVpnTransportException) throwable;
                if (hydraException.getCode() == 181) {
                    showMessage("Connection with vpn_supervpn server was lost");
                } else if (hydraException.getCode() == 191) {
                    showMessage("Client traffic exceeded");
                } else {
                    showMessage("Error in VPN transport");
                }
            } else {
                showMessage("Error in VPN Service");
            }
        } else if (throwable instanceof PartnerApiException) {
            PartnerApiException partnerApiException = (PartnerApiException) throwable;
            switch (partnerApiException.getContent()) {
                case "NOT_AUTHORIZED":
                    showMessage("User unauthorized");
                    break;
                case "TRAFFIC_EXCEED":
                    showMessage("Server unavailable");
                    break;
                default:
                    showMessage("Other error. Check PartnerApiException constants");
            }
        }
    }

    /**
     * Shows the cached interstitial if there is one. Unlike the other overloads, it starts no
     * activity and shows no fallback when the slot is empty.
     */
    public static void showInterstitialAd(Activity context) {
        InterstitialAd interstitialAd = SplashScreen.goInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(context);
        }
    }

    /**
     * Returns the stored flag before setting it. A first launch reads the default false, writes
     * true with commit and returns false; every later call returns true.
     */
    private boolean checkNewInstall() {
        SharedPreferences SP = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        boolean isFirstStart = SP.getBoolean(INSTALL_PREF, false);
        if (!isFirstStart) {
            SharedPreferences.Editor editor = SP.edit();
            editor.putBoolean(INSTALL_PREF, true);
            editor.commit();
        }
        return isFirstStart;
    }

    /**
     * Called on each initHydraSdk. The runtime version check inside is what keeps the method from
     * creating a channel on versions below O.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getResources().getString(R.string.app_name);
            String description = "VPN notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

}
