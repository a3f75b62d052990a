package videodownload.allinonevideodownload.fbvideodownload.activity;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;
import videodownload.allinonevideodownload.fbvideodownload.api.APIClient;
import videodownload.allinonevideodownload.fbvideodownload.api.Datum;

// What the tests share: configs made from stubs/config.json, the stub config server, and the main looper
// run as a phone runs it.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String PACKAGE = "videodownload.allinonevideodownload.fbvideodownload";

    @Before
    public void clearAppState() {
        SplashScreen.app_data.clear();
        SplashScreen.goInterstitialAd = null;
        SplashScreen.goInterstitialAdBack = null;
        SplashScreen.nativeBannerAd = null;
    }

    // stubs/config.json with each (text, replacement) pair applied
    static String config(String... replacements) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/config.json")), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        return json;
    }

    static void serve(String json) throws Exception {
        Path file = Files.createTempFile("config", ".json");
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        APIClient.BASE_URL = ConfigServer.start(file.toString());
    }

    // The app's entry of a config, kept as SplashScreen keeps the server's answer
    static void useConfig(String json) {
        SplashScreen.app_data.add(new Gson().fromJson(
                new JsonParser().parse(json).getAsJsonObject().getAsJsonArray(PACKAGE).get(0), Datum.class));
    }

    static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    // Runs the main looper in steps of 100 ms until the condition holds, for 30 s at most
    static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 300 && !condition.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
