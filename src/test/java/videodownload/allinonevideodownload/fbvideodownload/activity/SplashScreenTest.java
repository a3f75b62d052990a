/*
 * Tests SplashScreen from launch. Most tests serve a config through the base class's local server
 * and build the screen through onResume, letting it fetch and act on the config itself. They then
 * run the looper until the screen has started a screen, stored prefs, toasted, logged or shown a
 * dialog; the rest go offline first.
 */
package videodownload.allinonevideodownload.fbvideodownload.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

import unified.vpn.sdk.Callback;
import unified.vpn.sdk.HydraVpnTransportException;
import unified.vpn.sdk.NetworkRelatedException;
import unified.vpn.sdk.PartnerApiException;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnPermissionDeniedException;
import unified.vpn.sdk.VpnPermissionRevokedException;
import videodownload.allinonevideodownload.fbvideodownload.R;

public class SplashScreenTest extends AppTestBase {

    /**
     * Serving first points APIClient at the file before the screen can send its request.
     */
    private SplashScreen start(String json) throws Exception {
        serve(json);
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    /**
     * Peeks so that waiting leaves the queue alone; if nothing starts within 30 s, this returns
     * null and the caller's getComponent call fails the test.
     */
    private static Intent nextStarted(SplashScreen splash) throws InterruptedException {
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Gives the result only when success has run before call returns; on failure, or an answer
     * that comes later, it gives null.
     */
    private static <T> T answer(java.util.function.Consumer<Callback<T>> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        call.accept(new Callback<T>() {
            @Override
            public void success(T data) {
                answer.set(data);
            }

            @Override
            public void failure(VpnException e) {
            }
        });
        return answer.get();
    }

    @Test
    public void vpnOffPreloadsAdsThenTheAppOpenAdOpensOpenActivity() throws Exception {
        // With the config as it is, the first screen started is OpenActivity, and by then all four
        // preloaded ad fields are set.
        SplashScreen splash = start(config());
        assertEquals(OpenActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertNotNull(SplashScreen.adView);
        assertNotNull(SplashScreen.goInterstitialAd);
        assertNotNull(SplashScreen.goInterstitialAdBack);
        assertNotNull(SplashScreen.nativeBannerAd);
    }

    @Test
    public void vpnOnStoresHostAndCarrierConnectsThenGoesOn() throws Exception {
        // The replacement needs the file's exact spacing; if it matched nothing, the test would
        // run with the VPN off.
        SplashScreen splash = start(config("\"check_vpn\": \"off\"", "\"check_vpn\": \"on\""));
        assertEquals(OpenActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Host and carrier come back from the preferences under the VPN library's keys, and a
        // notification channel "airvpn" exists.
        assertEquals("http://localhost/vpn/", splash.getPrefs().getString("com.northghost.afvclient.STORED_HOST_KEY", null));
        assertEquals("carrier-1", splash.getPrefs().getString("com.northghost.afvclient.CARRIER_ID_KEY", null));
        assertNotNull(splash.getSystemService(NotificationManager.class).getNotificationChannel("airvpn"));
        assertTrue(answer(splash::isConnected));

        // Logging out and back in flips isLoggedIn, each read right after the call.
        splash.logOutFromVnp();
        assertFalse(answer(splash::isLoggedIn));
        splash.loginToVpn();
        assertTrue(answer(splash::isLoggedIn));

        // An empty carrier id still reaches OpenActivity; a second SplashScreen is built for it.
        splash = start(config("\"check_vpn\": \"off\"", "\"check_vpn\": \"on\"", "carrier-1", ""));
        assertEquals(OpenActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void redirectOnShowsTheUpdateDialogWhoseUpdateOpensTheNewApp() throws Exception {
        // With redirect on, the dialog title reads the new app's name.
        SplashScreen splash = start(config("\"redirect_app\": \"off\"", "\"redirect_app\": \"on\""));
        // Not asserted: with no dialog, the next line throws and fails the test.
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New Video Downloader", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());

        dialog.findViewById(R.id.txtUpdate).performClick();
        Intent update = shadowOf(splash).getNextStartedActivity();
        // The update button opens a market link and dismisses the dialog.
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("market://details?id=com.example.newapp", update.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutNetworkTheNetworkCheckOpensTheConnectivityPanel() throws Exception {
        // Going offline before the build means onCreate already sees no network and shows its
        // network dialog.
        goOffline();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The network button opens the connectivity panel and finishes the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.network).performClick();
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());

        // Below API 29, where Settings.Panel is missing, the screen shows the dialog with btnOk
        // instead; SDK_INT is restored in finally so a failing check does not leave later tests on
        // API 28.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            Robolectric.buildActivity(SplashScreen.class).setup();
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    @Test
    public void serverWithoutDataToastsAndAFailedCallIsLogged() throws Exception {
        // Replacing every occurrence of the package name gives a config with no entry for this
        // app, which shows the "Server not Response" toast.
        start(config(PACKAGE, "another.app"));
        assertTrue(runUntil(() -> "Server not Response".equals(ShadowToast.getTextOfLatestToast())));

        // These replacements reshape the JSON's brackets so the call fails to parse; the failure
        // is logged under the tag "Error=" and a dialog with btnOk is shown.
        start(config("[", "\"not a list\", \"x\": [", "]", "]"));
        assertTrue(runUntil(() -> !ShadowLog.getLogsForTag("Error=").isEmpty()));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
    }

    @Test
    public void callhomeWithoutInternetShowsTheDialogWhoseOkClosesTheScreen() throws Exception {
        goOffline();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Called directly while offline, callhome shows the no-internet dialog; its OK both
        // dismisses the dialog and finishes the screen.
        splash.callhome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ooops!", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("No internet connection available.", ((TextView) dialog.findViewById(R.id.tvDescription)).getText().toString());

        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hasPermissionsNeedsEveryPermission() {
        goOffline();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(splash.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        // READ alone is not enough; the check is true only once both are granted.
        assertFalse(splash.hasPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE));
        shadowOf(splash.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertTrue(splash.hasPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void handleErrorNamesEachError() {
        goOffline();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Each error maps to its own toast. Hydra transport codes 181 and 191 have their own
        // messages and any other code the generic one, while PartnerApiException is told apart by
        // the text it is built with.
        Object[][] cases = {
                {new NetworkRelatedException("x"), "Check internet connection"},
                {new VpnPermissionRevokedException("x"), "User revoked vpn_supervpn permissions"},
                {new VpnPermissionDeniedException("x"), "User canceled to grant vpn_supervpn permissions"},
                {new HydraVpnTransportException(181, "x"), "Connection with vpn_supervpn server was lost"},
                {new HydraVpnTransportException(191, "x"), "Client traffic exceeded"},
                {new HydraVpnTransportException(1, "x"), "Error in VPN transport"},
                {new VpnException("x"), "Error in VPN Service"},
                {new PartnerApiException("NOT_AUTHORIZED"), "User unauthorized"},
                {new PartnerApiException("TRAFFIC_EXCEED"), "Server unavailable"},
                {new PartnerApiException("OTHER"), "Other error. Check PartnerApiException constants"},
        };
        // Each call shows a new toast, so the latest toast is the one for that case.
        for (Object[] c : cases) {
            splash.handleError((Throwable) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }
}
