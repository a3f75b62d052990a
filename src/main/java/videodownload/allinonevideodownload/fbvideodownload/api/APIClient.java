package videodownload.allinonevideodownload.fbvideodownload.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    // The ads-config server; a run or a test points it elsewhere (-Dapi.base_url=...)
    public static String BASE_URL = System.getProperty("api.base_url", "http://localhost/");

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
