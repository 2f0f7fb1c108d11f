/*
 * Fetches the country list from the backend without any request body and returns a
 * GetCountryResult to a listener. It has no Context and needs no setup beyond construction. The
 * error routing is swapped relative to the contact-us and notification classes. HTTP error
 * statuses go to onFailure, and non-network throwables go to onOtherError.
 */
package app.com.topsite.webService.apiImplimentation;

import android.util.Log;

import app.com.topsite.models.getCounteryApiModel.GetCountryResult;
import app.com.topsite.webService.initWebService.ApiRequests;
import app.com.topsite.webService.initWebService.RestApi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCountryApiImpl {

    private String TAG=GetCountryApiImpl.class.getSimpleName();

    /**
     * Client fetched from RestApi at construction; no Context is kept.
     */
    ApiRequests apiRequests = RestApi.getRetrofitClient();

    public void getCountryApiRequest(GetCountryRequestListener listener) {

        listener.showLoading();
        // No parameters are sent; the endpoint returns the full country list.
        apiRequests.getCountriesApi().enqueue(new Callback<GetCountryResult>() {
            @Override
            public void onResponse(Call<GetCountryResult> call, Response<GetCountryResult> response) {
                if(response.isSuccessful()){
                    listener.hideLoading();
                    Log.d(TAG, "onResponse: "+response.body().getCode()+" -:- "+response.body().getMessage());
                    // Body code must be the string "200". Otherwise the body's message reaches
                    // onFailure, the same method used for HTTP errors below.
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
                    // Here a non-2xx status reaches onFailure with the fixed message, not
                    // onOtherError.
                    listener.onFailure("Something went's wrong.Try again later");
                }
            }

            @Override
            public void onFailure(Call<GetCountryResult> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage() );
                listener.hideLoading();
                if(t instanceof IOException){
                    listener.onNetworkError();
                }else {
                    // Non-IO throwables report through onOtherError in this class.
                    listener.onOtherError(t.getMessage());
                }
            }
        });
    }

    public interface GetCountryRequestListener {

        void showLoading();

        void hideLoading();

        void onSuccess(GetCountryResult responseBody);

        void onFailure(String message);

        void onOtherError(String message);

        void onNetworkError();
    }
}
