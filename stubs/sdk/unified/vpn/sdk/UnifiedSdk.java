// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

import java.util.List;

// Logs in when the client info has a URL and a carrier id; connects once logged in. No network, no device.
public class UnifiedSdk {

    private static UnifiedSdk instance;
    private static List<TransportConfig> transports;
    private static SdkNotificationConfig notificationConfig;
    private static VpnState state = VpnState.IDLE;

    private final ClientInfo clientInfo;
    private boolean loggedIn;
    private SessionConfig session;

    private UnifiedSdk(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public static UnifiedSdk getInstance(ClientInfo clientInfo, UnifiedSdkConfig config) {
        instance = new UnifiedSdk(clientInfo);
        return instance;
    }

    public static UnifiedSdk getInstance() {
        return instance;
    }

    public static void update(List<TransportConfig> transportConfigs, CompletableCallback callback) {
        transports = transportConfigs;
        callback.complete();
    }

    public static void update(SdkNotificationConfig config) {
        notificationConfig = config;
    }

    public static void setLoggingLevel(int level) {
    }

    public static void getVpnState(Callback<VpnState> callback) {
        callback.success(state);
    }

    public Backend getBackend() {
        return new Backend();
    }

    public Vpn getVpn() {
        return new Vpn();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public class Backend {
        public void login(AuthMethod authMethod, Callback<User> callback) {
            // Login here only checks that the URL and carrier id are non-blank, unlike the real
            // SDK, which authenticates against its backend.
            loggedIn = !isBlank(clientInfo.url) && !isBlank(clientInfo.carrierId);
            if (loggedIn) {
                callback.success(new User());
            } else {
                callback.failure(new VpnException("No host or carrier id"));
            }
        }

        public void isLoggedIn(Callback<Boolean> callback) {
            callback.success(loggedIn);
        }

        public void logout(CompletableCallback callback) {
            loggedIn = false;
            callback.complete();
        }
    }

    public class Vpn {
        /**
         * Start only records the session and sets CONNECTED here; the real SDK opens a VPN tunnel
         * on the device.
         */
        public void start(SessionConfig config, CompletableCallback callback) {
            if (!loggedIn) {
                callback.error(new VpnException("Not logged in"));
                return;
            }
            session = config;
            state = VpnState.CONNECTED;
            callback.complete();
        }
    }
}
