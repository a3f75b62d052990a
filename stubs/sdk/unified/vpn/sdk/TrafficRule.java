// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

import java.util.List;

public class TrafficRule {

    final boolean bypass;
    final List<String> domains;

    private TrafficRule(boolean bypass, List<String> domains) {
        this.bypass = bypass;
        this.domains = domains;
    }

    public static class Builder {
        private final boolean bypass;

        private Builder(boolean bypass) {
            this.bypass = bypass;
        }

        public static Builder bypass() {
            return new Builder(true);
        }

        public TrafficRule fromDomains(List<String> domains) {
            return new TrafficRule(bypass, domains);
        }
    }
}
