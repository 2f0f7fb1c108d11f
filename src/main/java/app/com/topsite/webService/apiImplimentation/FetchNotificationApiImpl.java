/*
 * Loads the notification list for a token-identified user and hands the parsed
 * NotificationListModel to a listener. A TokenRequest is posted asynchronously. Every reply or
 * failure first hides loading and then calls one listener method. HTTP success is necessary but
 * not enough: the body's code field must also read "200" before the list reaches onSuccess.
 */
package app.com.topsite.webService.apiImplimentation;

import android.content.Context;
import android.util.Log;

import app.com.topsite.models.SendWelcomNotimodel.TokenRequest;
import app.com.topsite.models.notificationModel.NotificationListModel;
import app.com.topsite.webService.initWebService.ApiRequests;
import app.com.topsite.webService.initWebService.RestApi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchNotificationApiImpl {

    private String TAG=FetchNotificationApiImpl.class.getSimpleName();

    Context context;
    ApiRequests apiRequests = RestApi.getRetrofitClient();

    public FetchNotificationApiImpl(Context context) {
        this.context = context;
    }

    public void fetchNotificationApiRequest(TokenRequest request, FetchNotificationRequestListener listener) {

        listener.showLoading();
        // The same TokenRequest type is also used by the notification-count request, but here the
        // reply parses into NotificationListModel rather than Common.
        apiRequests.fetchNotificationApi(request).enqueue(new Callback<NotificationListModel>() {
            @Override
            public void onResponse(Call<NotificationListModel> call, Response<NotificationListModel> response) {
                if(response.isSuccessful()){
                    listener.hideLoading();
                    Log.d(TAG, "onResponse: "+response.body().getCode()+" -:- "+response.body().getMessage());
                    // The comparison is on strings. For example, a body code of "200" delivers the
                    // whole list model, while "500" forwards the body's message to onFailure.
                    if(response.body().getCode().equalsIgnoreCase(""+200)){
                        listener.onSuccess(response.body());
                    }else {
                        listener.onFailure(response.body().getMessage());
                    }

                }else {
                    listener.hideLoading();
                    try {
                        Log.e(TAG, "onResponse: "+response.errorBody().string() );
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Non-2xx status: the raw error body is logged for debugging and the listener
                    // gets a fixed message.
                    listener.onOtherError("Something went's wrong.Try again later");
                }
            }

            @Override
            public void onFailure(Call<NotificationListModel> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage() );
                listener.hideLoading();
                // IOException means the request never completed over the network; other throwables
                // report their message through onFailure.
                if(t instanceof IOException){
                    listener.onNetworkError();
                }else {
                    listener.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * Callback contract for this request; onSuccess receives the full list model, not just the
     * message.
     */
    public interface FetchNotificationRequestListener {

        void showLoading();

        void hideLoading();

        void onSuccess(NotificationListModel responseBody);

        void onFailure(String message);

        void onOtherError(String message);

        void onNetworkError();
    }
}
