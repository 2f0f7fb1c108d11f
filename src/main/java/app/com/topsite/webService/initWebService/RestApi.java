package app.com.topsite.webService.initWebService;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestApi {

    /*
     * both base urls are settings: the system properties below, or their defaults
     * */
    public static final String BASE_URL_PROPERTY = "topsite.api.base.url";
    public static final String GOOGLE_SEARCH_URL_PROPERTY = "topsite.google.search.base.url";

    public static ApiRequests getRetrofitClient() {
        return getClient(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"));
    }

    public static ApiRequests getGoogleSearchClient() {
        return getClient(System.getProperty(GOOGLE_SEARCH_URL_PROPERTY, "https://www.googleapis.com/"));
    }

    private static ApiRequests getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // answers reach the screens on the main thread, whatever VM runs the app
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiRequests.class);
    }
}
