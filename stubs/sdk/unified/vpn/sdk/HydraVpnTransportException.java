// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

public class HydraVpnTransportException extends VpnException {

    private final int code;

    public HydraVpnTransportException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
