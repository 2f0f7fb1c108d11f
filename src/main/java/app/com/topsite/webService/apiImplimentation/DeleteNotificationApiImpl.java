/*
 * Asks the backend to delete one notification, identified by a DeleteNotiReq, and routes the reply
 * to a DeleteNotificationRequestListener. The flow matches the other request classes here. Loading
 * is shown, the call is enqueued, and loading is hidden before any outcome callback. The server's
 * body code then decides between success and a server-reported failure.
 */
package app.com.topsite.webService.apiImplimentation;

import android.content.Context;
import android.util.Log;

import app.com.topsite.models.Common;
import app.com.topsite.models.notificationModel.DeleteNotiReq;
import app.com.topsite.webService.initWebService.ApiRequests;
import app.com.topsite.webService.initWebService.RestApi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteNotificationApiImpl {

    private String TAG=DeleteNotificationApiImpl.class.getSimpleName();

    Context context;
    /**
     * Shared backend client from RestApi, created along with this object.
     */
    ApiRequests apiRequests = RestApi.getRetrofitClient();

    public DeleteNotificationApiImpl(Context context) {
        this.context = context;
    }

    public void deleteNotificationApiRequest(DeleteNotiReq request, DeleteNotificationRequestListener listener) {

        // Must precede enqueue; every callback branch below calls hideLoading to undo it.
        listener.showLoading();
        apiRequests.deleteNotificationApi(request).enqueue(new Callback<Common>() {
            @Override
            public void onResponse(Call<Common> call, Response<Common> response) {
                if(response.isSuccessful()){
                    listener.hideLoading();
                    Log.d(TAG, "onResponse: "+response.body().getCode()+" -:- "+response.body().getMessage());
                    // The server signals its own result in the body's code field. Only the string
                    // "200" counts as success, so an HTTP 200 carrying code "404" still reaches
                    // onFailure with the body's message.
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
                    // HTTP error statuses such as 500 end here with a fixed message; the error
                    // body is only logged.
                    listener.onOtherError("Something went's wrong.Try again later");
                }
            }

            @Override
            public void onFailure(Call<Common> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage() );
                listener.hideLoading();
                // Transport failures (IOException) go to onNetworkError. Other throwables, such as
                // conversion errors, go to onFailure with their message.
                if(t instanceof IOException){
                    listener.onNetworkError();
                }else {
                    listener.onFailure(t.getMessage());
                }
            }
        });
    }

    public interface DeleteNotificationRequestListener {

        void showLoading();

        void hideLoading();

        void onSuccess(Common responseBody);

        void onFailure(String message);

        void onOtherError(String message);

        void onNetworkError();
    }
}
