// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

public class OpenVpnTransportConfig extends TransportConfig {

    public static OpenVpnTransportConfig tcp() {
        return new OpenVpnTransportConfig();
    }

    public static OpenVpnTransportConfig udp() {
        return new OpenVpnTransportConfig();
    }
}
