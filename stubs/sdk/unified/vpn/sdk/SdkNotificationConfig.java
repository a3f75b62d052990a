// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

public class SdkNotificationConfig {

    String title;
    String channelId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SdkNotificationConfig config = new SdkNotificationConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            config.channelId = channelId;
            return this;
        }

        public SdkNotificationConfig build() {
            return config;
        }
    }
}
