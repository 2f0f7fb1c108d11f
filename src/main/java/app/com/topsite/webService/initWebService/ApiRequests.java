/*
 * Retrofit interface naming every server call the app makes. Each method maps to one GET or POST
 * on a path resolved against the client's base URL. POST bodies are serialized from the request
 * models, and replies are parsed into the matching Gson models.
 */
package app.com.topsite.webService.initWebService;

import app.com.topsite.models.Common;
import app.com.topsite.models.ContectUsReq;
import app.com.topsite.models.SendWelcomNotimodel.TokenRequest;
import app.com.topsite.models.customSearchModel.CustomSearchModel;
import app.com.topsite.models.getCounteryApiModel.GetCountryResult;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteReq;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteResult;
import app.com.topsite.models.notificationModel.DeleteNotiReq;
import app.com.topsite.models.notificationModel.NotificationListModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiRequests {

    @GET("api/countries")
    Call<GetCountryResult> getCountriesApi();

    /**
     * The GetWebsiteReq object is serialized as the JSON body, and the reply is read as
     * GetWebsiteResult.
     */
    @POST("api/websites")
    Call<GetWebsiteResult> getSiteCountryApi(@Body GetWebsiteReq request);

    @POST("api/device/token")
    Call<Common> insertTokenApi(@Body TokenRequest request);

    /**
     * The same TokenRequest body serves the welcome, list and count calls below.
     */
    @POST("api/notifications/welcome")
    Call<Common> sendNotiApi(@Body TokenRequest request);

    @POST("api/notifications")
    Call<NotificationListModel> fetchNotificationApi(@Body TokenRequest request);

    @POST("api/notifications/count")
    Call<Common> fetchNotificationCountApi(@Body TokenRequest request);

    @POST("api/notifications/delete")
    Call<Common> deleteNotificationApi(@Body DeleteNotiReq request);

    @POST("api/contact-us")
    Call<Common> insertContactUsApi(@Body ContectUsReq request);

    /**
     * Each argument becomes a URL query parameter named key, cx and q; Retrofit leaves out a
     * parameter whose value is null.
     */
    @GET("customsearch/v1")
    Call<CustomSearchModel> googleCustomSearchApi(@Query("key") String key, @Query("cx") String cx, @Query("q") String query);
}
