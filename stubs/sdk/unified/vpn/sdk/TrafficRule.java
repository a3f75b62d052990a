// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

import java.util.List;

public class TrafficRule {

    final List<String> bypassDomains;

    private TrafficRule(List<String> bypassDomains) {
        this.bypassDomains = bypassDomains;
    }

    public static class Builder {
        public static Builder bypass() {
            return new Builder();
        }

        public TrafficRule fromDomains(List<String> domains) {
            return new TrafficRule(domains);
        }
    }
}
