/*
 * Base for the VPN screens: subclasses supply login, connection, server choice and state checks,
 * the checks answering through a Callback rather than a return value. This class adds a toast
 * helper and a main-thread loop that calls checkRemainingTraffic about once a second, from
 * startUIUpdateTask until onDestroy.
 */
package videodownload.allinonevideodownload.fbvideodownload.VPN;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import unified.vpn.sdk.Callback;

public abstract class UIActivity extends AppCompatActivity {

    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    private final Runnable mUIUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            checkRemainingTraffic();
            // Reposting itself keeps the loop going every 1000 ms until its callbacks are removed.
            mUIHandler.postDelayed(this, 1000);
        }
    };

    protected abstract void checkRemainingTraffic();

    protected abstract void connectToVpn();

    protected abstract void chooseServer();

    protected abstract void disconnectFromVnp();

    protected abstract void isLoggedIn(@NonNull Callback<Boolean> callback);

    protected abstract void loginToVpn();

    protected abstract void logOutFromVnp();

    protected abstract void isConnected(@NonNull Callback<Boolean> callback);

    protected abstract void getCurrentServer(@NonNull Callback<String> callback);

    protected void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void startUIUpdateTask() {
        // Removing first keeps repeated calls from running two loops at once; the first check runs
        // on the next pass of the main looper.
        mUIHandler.removeCallbacks(mUIUpdateRunnable);
        mUIHandler.post(mUIUpdateRunnable);
    }

    @Override
    protected void onDestroy() {
        // Stops the loop so checkRemainingTraffic is not called on a destroyed activity.
        mUIHandler.removeCallbacks(mUIUpdateRunnable);
        super.onDestroy();
    }
}
