// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

public interface CompletableCallback {

    CompletableCallback EMPTY = new CompletableCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnException e) {
        }
    };

    void complete();

    void error(VpnException e);
}
