/*
 * Gson fills it from one entry of the ads config, and it is read through getters only. Gson
 * matches JSON keys to the field names, so renaming a field loses its key while a getter can be
 * renamed freely; a key absent from the JSON leaves its field null.
 */
package videodownload.allinonevideodownload.fbvideodownload.api;

// One app's entry of the ads config; each field is the JSON key of the same name.
public class Datum {

    /**
     * Flags are kept as text; the tests' configs switch redirect_app and check_vpn between "on"
     * and "off".
     */
    private String redirect_app;
    private String new_app_icon;
    private String new_app_name;
    private String new_app_url;
    private String check_vpn;
    /**
     * AdsTest blanks the native, banner and interstitial ids to drive the screens to their qureka
     * views.
     */
    private String admob_nativeid;
    private String admob_appopenid;
    private String admob_bannerid;
    private String admob_interid;
    private String qureka_url;
    private String base_url;
    private String carrier_id;
    private String country;

    public String getRedirect_app() {
        return redirect_app;
    }

    public String getNewAppIcon() {
        return new_app_icon;
    }

    public String getNewAppName() {
        return new_app_name;
    }

    public String getNewAppUrl() {
        return new_app_url;
    }

    public String getCheck_vpn() {
        return check_vpn;
    }

    public String getAdmobNativeid() {
        return admob_nativeid;
    }

    public String getAdmobAppopenid() {
        return admob_appopenid;
    }

    public String getAdmobBannerid() {
        return admob_bannerid;
    }

    public String getAdmobInterid() {
        return admob_interid;
    }

    public String getQurekaUrl() {
        return qureka_url;
    }

    public String getBase_url() {
        return base_url;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public String getCountry() {
        return country;
    }
}
