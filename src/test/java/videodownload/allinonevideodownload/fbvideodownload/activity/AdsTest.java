/*
 * Tests the ad flow on OpenActivity and SplashScreen's static ad helpers. Each test puts a config
 * entry straight into SplashScreen.app_data, either a full one or one with ad ids blanked. It then
 * opens the screen and runs the main looper until the asynchronous ad loads land; the base class
 * clears the config and the interstitial and native ad fields before each test.
 */
package videodownload.allinonevideodownload.fbvideodownload.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import videodownload.allinonevideodownload.fbvideodownload.AppOpenManager;
import videodownload.allinonevideodownload.fbvideodownload.R;

public class AdsTest extends AppTestBase {

    /**
     * These are (text, replacement) pairs for config(): the native, banner and interstitial unit
     * ids become empty strings, so those requests fail while the app-open id and the rest stay.
     */
    private static final String[] BLANK_IDS = {"native-unit-1", "", "banner-unit-1", "", "interstitial-unit-1", ""};

    private static OpenActivity open() {
        return Robolectric.buildActivity(OpenActivity.class).setup().get();
    }

    private static void assertOpensQureka(Activity activity) {
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://www.qureka.com/", tab.getDataString());
    }

    // Robolectric gives the most recent start first
    private static void assertStartedThenFailedInterstitial(Activity activity, Intent intent) {
        assertEquals(FailedInterstitial.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Each call starts two screens, so both are read to empty the queue before the next call
        // is checked.
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openActivityShowsTheBannerAndTheLoadedNativeAd() throws Exception {
        useConfig(config());
        SplashScreen.loadNativeBannerad(RuntimeEnvironment.getApplication());
        // The load answers on the looper about a second later; runUntil gives up after 30
        // simulated seconds, and assertTrue then fails.
        assertTrue(runUntil(() -> SplashScreen.nativeBannerAd != null));

        OpenActivity open = open();
        // The banner slot turns visible only when its load answers, while the native template is
        // visible at once because its ad was loaded before the screen opened.
        assertTrue(runUntil(() -> open.findViewById(R.id.banner).getVisibility() == View.VISIBLE));
        assertTrue(((ViewGroup) open.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, open.findViewById(R.id.template_view).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.qureka_native).getVisibility());
    }

    @Test
    public void withoutAdsTheQurekaViewsShowAndOpenQureka() throws Exception {
        useConfig(config(BLANK_IDS));
        OpenActivity open = open();
        assertEquals(View.VISIBLE, open.findViewById(R.id.qureka_native).getVisibility());
        // The native fallback shows at once, with no native ad held, but the banner fallback only
        // after the banner request fails.
        assertTrue(runUntil(() -> open.findViewById(R.id.qureka_banner).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, open.findViewById(R.id.banner).getVisibility());

        // assertOpensQureka consumes the started intent, so the second check sees only the second
        // click.
        open.findViewById(R.id.qureka_banner).performClick();
        assertOpensQureka(open);
        open.findViewById(R.id.qureka_native).performClick();
        assertOpensQureka(open);
    }

    @Test
    public void withoutAnInterstitialEachFormGoesOnThenShowsFailedInterstitial() throws Exception {
        useConfig(config(BLANK_IDS));
        OpenActivity open = open();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // All three forms, with no interstitial held, start the given intent and then
        // FailedInterstitial.
        SplashScreen.showInterstitialAd(open, intent, 7);
        assertStartedThenFailedInterstitial(open, intent);
        SplashScreen.showInterstitialAd(open, intent);
        assertStartedThenFailedInterstitial(open, intent);
        SplashScreen.showInterstitialAdBack(open, intent);
        assertStartedThenFailedInterstitial(open, intent);

        // Back finishes OpenActivity; the intent it started last builds FailedInterstitial, whose
        // banner must open qureka too.
        open.onBackPressed();
        assertTrue(open.isFinishing());
        Intent failed = shadowOf(open).getNextStartedActivity();
        FailedInterstitial qureka = Robolectric.buildActivity(FailedInterstitial.class, failed).setup().get();
        qureka.findViewById(R.id.imgbanner).performClick();
        assertOpensQureka(qureka);
    }

    @Test
    public void aLoadedInterstitialIsShownOnceAndLoadedAgain() throws Exception {
        useConfig(config());
        OpenActivity open = open();
        SplashScreen.loadInterstitialAd(open);
        assertTrue(runUntil(() -> SplashScreen.goInterstitialAd != null));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        SplashScreen.showInterstitialAd(open, intent);
        assertEquals(intent, shadowOf(open).getNextStartedActivity());
        // With the ad shown, only the given intent is started, and no FailedInterstitial.
        assertNull(shadowOf(open).getNextStartedActivity());
        // Showing consumes the ad, and a new load fills the field again without further calls.
        assertNull(SplashScreen.goInterstitialAd);
        assertTrue(runUntil(() -> SplashScreen.goInterstitialAd != null));
    }

    @Test
    public void appOpenManagerLoadsAnAdThenShowsIt() throws Exception {
        useConfig(config());
        OpenActivity open = open();
        // The field is private and static, so it is reached by reflection and cleared; otherwise
        // an ad left there would be shown by the first onStart instead of a load.
        Field held = AppOpenManager.class.getDeclaredField("appOpenAd");
        held.setAccessible(true);
        held.set(null, null);
        new AppOpenManager(open).onStart();
        assertTrue(runUntil(() -> get(held) != null));

        AtomicBoolean shown = new AtomicBoolean();
        ((AppOpenAd) get(held)).setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown.set(true);
            }
        });
        new AppOpenManager(open).onStart();
        assertTrue(shown.get());
        assertNull(get(held));
    }

    /**
     * Wraps the checked exception so the lookup fits inside runUntil's BooleanSupplier lambda.
     */
    private static Object get(Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
