/*
 * Retrofit call for the ads config: GET ads/{package_name} on APIClient's base URL, parsed as
 * Example.
 */
package videodownload.allinonevideodownload.fbvideodownload.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface APIInterface {

    @GET("ads/{package_name}")
    Call<Example> getadsdetail(@Path("package_name") String packageName);
}
