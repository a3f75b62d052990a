// Stand-in for the VPN SDK, which cannot be had here: only the members the app calls.
package unified.vpn.sdk;

public interface Callback<T> {

    void success(T data);

    void failure(VpnException e);
}
