/*
 * Top of the ads-config answer; Gson fills data from the "data" key.
 */
package videodownload.allinonevideodownload.fbvideodownload.api;

import java.util.List;

public class Example {

    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
