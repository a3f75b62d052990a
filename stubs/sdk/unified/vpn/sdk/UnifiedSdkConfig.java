// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

public class UnifiedSdkConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public UnifiedSdkConfig build() {
            return new UnifiedSdkConfig();
        }
    }
}
