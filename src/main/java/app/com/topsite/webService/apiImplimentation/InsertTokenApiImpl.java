/*
 * Sends a token request to the device-token endpoint without waiting. The outcome is only logged:
 * the reply's code and message on success, the HTTP status otherwise, and the error message on a
 * transport failure. Nothing reports back to the caller.
 */
package app.com.topsite.webService.apiImplimentation;

import android.content.Context;
import android.util.Log;

import app.com.topsite.models.Common;
import app.com.topsite.models.SendWelcomNotimodel.TokenRequest;
import app.com.topsite.webService.initWebService.ApiRequests;
import app.com.topsite.webService.initWebService.RestApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsertTokenApiImpl {

    private String TAG = InsertTokenApiImpl.class.getSimpleName();

    Context context;
    /**
     * Runs during construction, before the constructor body, so every instance gets its client
     * from RestApi.
     */
    ApiRequests apiRequests = RestApi.getRetrofitClient();

    public InsertTokenApiImpl(Context context) {
        this.context = context;
    }

    public void insertTokenApiRequest(TokenRequest request) {

        // enqueue returns at once; the callbacks run later, on the main thread on Android.
        apiRequests.insertTokenApi(request).enqueue(new Callback<Common>() {
            @Override
            public void onResponse(Call<Common> call, Response<Common> response) {
                // A non-2xx status reaches this method as an unsuccessful response, not through
                // onFailure.
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: " + response.body().getCode() + " -:- " + response.body().getMessage());
                } else {
                    Log.e(TAG, "onResponse: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<Common> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }
}
