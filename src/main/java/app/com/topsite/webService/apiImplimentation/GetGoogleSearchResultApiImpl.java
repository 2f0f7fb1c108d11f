/*
 * Runs a web search through a separate Google search client and returns a CustomSearchModel to a
 * listener. The API key and search engine id come from string resources, so a Context is required.
 * Unlike the backend calls, the result is judged only by the HTTP status, because the reply has no
 * app-level code field. HTTP errors go to onFailure and non-network throwables to onOtherError.
 */
package app.com.topsite.webService.apiImplimentation;

import android.content.Context;
import android.util.Log;

import app.com.topsite.R;
import app.com.topsite.models.customSearchModel.CustomSearchModel;
import app.com.topsite.webService.initWebService.ApiRequests;
import app.com.topsite.webService.initWebService.RestApi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGoogleSearchResultApiImpl {

    private String TAG = GetGoogleSearchResultApiImpl.class.getSimpleName();

    Context context;
    /**
     * Uses RestApi's Google search client rather than the backend client the other request classes
     * use.
     */
    ApiRequests apiRequests = RestApi.getGoogleSearchClient();

    public GetGoogleSearchResultApiImpl(Context context) {
        this.context = context;
    }

    public void getSearchResultApiRequest(String  searchQuery,GoogleSearchRequestListener listener) {

        listener.showLoading();
        // The key and engine id are read from resources on each call; searchQuery is passed as
        // given.
        apiRequests.googleCustomSearchApi(context.getResources().getString(R.string.st_custom_search_key),context.getResources().getString(R.string.st_custom_search_engine_id),searchQuery).enqueue(new Callback<CustomSearchModel>() {
            @Override
            public void onResponse(Call<CustomSearchModel> call, Response<CustomSearchModel> response) {
                if (response.isSuccessful()) {
                    listener.hideLoading();
                    Log.d(TAG, "onResponse: " + response.code() + " -:- " + response.message());
                    // isSuccessful covers 200–299, but only 200 reaches onSuccess. For example, a
                    // 204 lands in onFailure with the HTTP reason phrase.
                    if (response.code() == 200) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onFailure(response.message());
                    }

                } else {
                    listener.hideLoading();
                    try {
                        Log.e(TAG, "onResponse: " + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Non-2xx statuses log the error body and report a fixed message through
                    // onFailure.
                    listener.onFailure("Something went's wrong.Try again later");
                }
            }

            @Override
            public void onFailure(Call<CustomSearchModel> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                listener.hideLoading();
                if (t instanceof IOException) {
                    listener.onNetworkError();
                } else {
                    // Non-IO throwables report their message via onOtherError; IOException maps to
                    // onNetworkError.
                    listener.onOtherError(t.getMessage());
                }
            }
        });
    }

    public interface GoogleSearchRequestListener {

        void showLoading();

        void hideLoading();

        void onSuccess(CustomSearchModel responseBody);

        void onFailure(String message);

        void onOtherError(String message);

        void onNetworkError();
    }
}
