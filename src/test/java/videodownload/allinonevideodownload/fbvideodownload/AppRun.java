/*
 * Runs the launch as one test. run serves the config, optionally cuts the network, and hands
 * SplashScreen to watch, which steps the main looper and reports changes. Only when watch returns
 * OpenActivity's intent is that screen built from it and its visible views printed. The fields
 * keep what was last printed across both screens, so each dialog and VPN state prints once, when
 * it changes.
 */
package videodownload.allinonevideodownload.fbvideodownload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import configserver.ConfigServer;
import unified.vpn.sdk.Callback;
import unified.vpn.sdk.UnifiedSdk;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnState;
import videodownload.allinonevideodownload.fbvideodownload.activity.OpenActivity;
import videodownload.allinonevideodownload.fbvideodownload.activity.SplashScreen;
import videodownload.allinonevideodownload.fbvideodownload.api.APIClient;

// The start of the app, as its host would do it: mvn -B test -Dtest=AppRun [-Dconfig=FILE] [-Doffline]
// Serves the config file with the stub server, launches SplashScreen, and prints what a person would see.
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    /**
     * Compared by reference; a dialog from the splash that is still the latest is not printed
     * again while OpenActivity runs.
     */
    private Dialog dialog;
    private CharSequence toast;
    /**
     * Starts at IDLE, so IDLE itself is printed only after another state was seen.
     */
    private VpnState vpnState = VpnState.IDLE;

    @Test
    public void run() throws Exception {
        // APIClient.getClient reads BASE_URL each time it builds a client, so this must be set
        // before SplashScreen is built.
        APIClient.BASE_URL = ConfigServer.start(System.getProperty("config", "stubs/config.json"));
        if (System.getProperty("offline") != null) {
            // Any value of -Doffline counts, even an empty one, since only a missing property is
            // checked.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        System.out.println("== SplashScreen");
        Intent next = watch(Robolectric.buildActivity(SplashScreen.class).setup().get());
        if (next != null) {
            System.out.println("== OpenActivity");
            // Built with the splash's own intent, so any extras it put there reach OpenActivity.
            Activity open = Robolectric.buildActivity(OpenActivity.class, next).setup().get();
            watch(open);
            System.out.println("shows:" + describe(open.getWindow().getDecorView()));
        }
    }

    // Runs the main looper for up to 30 simulated seconds, printing each dialog, toast, VPN state and
    // started activity; gives the intent of OpenActivity once it is started.
    private Intent watch(Activity activity) throws InterruptedException {
        for (int step = 0; step < 300; step++) {
            // Each step moves the simulated clock 100 ms and runs what fell due, so a task posted
            // one second ahead runs after ten steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Gives work on other threads real time, since the simulated clock does not drive it.
            Thread.sleep(10);
            if (ShadowDialog.getLatestDialog() != dialog) {
                dialog = ShadowDialog.getLatestDialog();
                System.out.println("dialog:" + describe(dialog.getWindow().getDecorView()));
            }
            if (ShadowToast.getTextOfLatestToast() != toast) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("toast: " + toast);
            }
            UnifiedSdk.getVpnState(new Callback<VpnState>() {
                @Override
                public void success(VpnState state) {
                    if (state != vpnState) {
                        System.out.println("VPN: " + state);
                    }
                    vpnState = state;
                }

                @Override
                public void failure(VpnException e) {
                }
            });
            // Takes one start off the queue per step; when several come at once, the rest print on
            // later steps, newest first.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                // An intent with no component, such as a browser or settings one, prints as its
                // action and data.
                System.out.println("started: " + (started.getComponent() != null
                        ? started.getComponent().getShortClassName() : started.getAction() + " " + started.getData()));
                // Any other started screen is printed, and watching goes on.
                if (started.getComponent() != null && started.getComponent().getClassName().equals(OpenActivity.class.getName())) {
                    return started;
                }
            }
        }
        return null;
    }

    // The visible views under a view: each one's class, and its text where it has one.
    private static String describe(View view) {
        // Returns before looking at children, so nothing under a hidden view is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Only leaves print: a group with children adds just its children's text, and an empty
        // group prints as a leaf; a LinearLayout holding a TextView "Hi" and a gone ImageView
        // gives [TextView "Hi"].
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            StringBuilder children = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.append(describe(((ViewGroup) view).getChildAt(i)));
            }
            return children.toString();
        }
        // Buttons are TextViews, so they print with their labels.
        return " [" + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "") + "]";
    }
}
