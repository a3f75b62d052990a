// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

public class ClientInfo {

    final String url;
    final String carrierId;

    private ClientInfo(String url, String carrierId) {
        this.url = url;
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private String carrierId;

        public Builder addUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder carrierId(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo build() {
            return new ClientInfo(url, carrierId);
        }
    }
}
