// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

public class ClientInfo {

    String url;
    String carrierId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ClientInfo info = new ClientInfo();

        public Builder addUrl(String url) {
            info.url = url;
            return this;
        }

        public Builder carrierId(String carrierId) {
            info.carrierId = carrierId;
            return this;
        }

        public ClientInfo build() {
            return info;
        }
    }
}
