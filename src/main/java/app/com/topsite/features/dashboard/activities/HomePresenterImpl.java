/*
 * Coordinates the home screen. The constructor sets up navigation, loads the default screen, shows
 * countries cached in the local database and then requests fresh ones. Three API clients run the
 * country, website and notification-count requests. Their anonymous listeners call back into this
 * presenter, which forwards results, loading state and errors to the HomeView. The database helper
 * is shared state: country results replace its cached rows, which the next construction reads
 * back. Most public methods are single pass-through calls to a matching view method.
 */
package app.com.topsite.features.dashboard.activities;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.util.Log;

import app.com.topsite.TopSiteUtils.HelperPreferences;
import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.models.Common;
import app.com.topsite.models.DataBaseModel;
import app.com.topsite.models.SendWelcomNotimodel.TokenRequest;
import app.com.topsite.models.getCounteryApiModel.GetCountryDatum;
import app.com.topsite.models.getCounteryApiModel.GetCountryResult;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteReq;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteResult;
import app.com.topsite.webService.apiImplimentation.FetchNotificationCountApiImpl;
import app.com.topsite.webService.apiImplimentation.GetCountryApiImpl;
import app.com.topsite.webService.apiImplimentation.GetWebsiteByCountryApiImpl;

import java.util.List;

public class HomePresenterImpl implements HomePresenter {
    /**
     * Created from the context in the constructor; it reads and rewrites the cached country list.
     */
    DataBaseHelper helper;
    HomeView homeView;
    /**
     * Needed by the notification request, both to read the saved device token and to build that
     * request's API client.
     */
    Context context;
    private String TAG=HomePresenterImpl.class.getSimpleName();


    /**
     * The steps run in order and right away, so the view passed in must already be able to show
     * navigation, load a fragment and fill the country list. The cached countries reach the view
     * before the network request starts; when that request succeeds, the fresh list replaces them.
     */
    public HomePresenterImpl(Context context, HomeView homeView) {
        this.homeView = homeView;
        this.context = context;
        helper = new DataBaseHelper(context);
        setNavViews();
        loadDefaultFragment();
        setCountryList(helper.getAllCountries());
        getCountryData();
    }


    /**
     * Only switches the loading indicator on; website data is fetched by getWebsiteData.
     */
    @Override
    public void getSiteData() {
        homeView.onShowLoading();
    }

    @Override
    public void getCountryData() {
        hitGetCountryListApi();
    }

    @Override
    public void setSiteData(List<GetWebsiteDatum> getWebsiteResultList) {
        // Hides loading before handing over the list, so on a successful response the indicator
        // turned on by showLoading is cleared.
        homeView.onHideLoading();
        homeView.onSetSiteData(getWebsiteResultList);

    }

    @Override
    public void loadDefaultFragment() {
        homeView.onLoadFragment();
    }

    @Override
    public void setNavViews() {
        homeView.onSetNavViews();
    }

    @Override
    public void setCountryList(List<GetCountryDatum> getCountryResultList) {
        homeView.onSetCountyList(getCountryResultList);
    }


    @Override
    public void goToNotifications() {
        homeView.onNotificatonActivity();
    }

    @Override
    public void notifyCountryListChange() {
    }




    @Override
    public void saveDataToDatabase(List<GetWebsiteDatum> data) {
    }

    @Override
    public void shareLink(String appPackageName) {
        homeView.onShareAppLink(appPackageName);
    }

    @Override
    public void showLoading() {
        homeView.onShowLoading();
    }

    @Override
    public void hideLoading() {
            homeView.onHideLoading();
    }

    @Override
    public void showApiErrorMessage(String errorMessage) {
        homeView.onApiErrorMessage(errorMessage);
    }

    @Override
    public void showApiFailureMessage(String errorMessage) {
        homeView.onApiFailureMessage(errorMessage);
    }

    @Override
    public void showNetworkError() {
        homeView.onNetworkErrorOccuer();
    }

    @Override
    public void getWebsiteData(String countryId) {
        hitGetWebsitesApi(countryId);
    }

    @Override
    public void updateNavCountry(String countryName) {
        homeView.onUpdateNavCountry(countryName);
    }

    @Override
    public void loadSelectedSitesFrag() {
        homeView.onLoadSelectedSitesFrag();
    }

    @Override
    public void loadAddSitesFrag() {
        homeView.onLoadAddSitesFrag();
    }

    @Override
    public void showIntro() {
        homeView.onShowIntro();
    }

    @Override
    public void showNextIntro() {
        homeView.onShowNextIntro();
    }

    @Override
    public void showNavIntro() {
        homeView.onShowNavIntro();
    }

    @Override
    public void updateNotificationCount(int countData) {
        homeView.onUpdateNotificationCount(countData);
    }

    @Override
    public void getNotificationCount() {
        hitGetnotificationCountApi();
    }

    /**
     * Sends the device token saved in preferences, or an empty string when none is stored. This
     * request shows no loading indicator.
     */
    private void hitGetnotificationCountApi() {
        TokenRequest tokenRequest=new TokenRequest();
        tokenRequest.setDeviceToken(HelperPreferences.get(context).getDeviceToken(""));
        new FetchNotificationCountApiImpl(context).fetchNotificationCountApiRequest(tokenRequest, new FetchNotificationCountApiImpl.FetchNotificationCountRequestListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Common common) {
                // The count arrives as a string and is parsed, so a value of "3" reaches the view
                // as 3.
                updateNotificationCount(Integer.parseInt(common.getNotificationCount()));
            }

            @Override
            public void onFailure(String errorMessage) {
                // Every failing path sets the count to zero.
                updateNotificationCount(0);
            }

            @Override
            public void onNetworkError() {
                updateNotificationCount(0);
            }

            @Override
            public void onOtherError(String errorMessage) {
                updateNotificationCount(0);
            }
        });
    }

    /**
     * Unlike the other two requests, this one forwards its loading callbacks to the view. Errors
     * are mapped by kind: a failure response goes to showApiErrorMessage, a network problem to
     * showNetworkError and any other error to showApiFailureMessage.
     */
    private void hitGetWebsitesApi(String countryId) {
        GetWebsiteReq getWebsiteReq=new GetWebsiteReq();
        getWebsiteReq.setCountryId(countryId);

        new GetWebsiteByCountryApiImpl().getWebsiteByCountryApiRequest(getWebsiteReq, new GetWebsiteByCountryApiImpl.GetWebsiteByCountryRequestListener() {

            @Override
            public void showLoading() {
                HomePresenterImpl.this.showLoading();
            }

            @Override
            public void hideLoading() {
                HomePresenterImpl.this.hideLoading();
            }

            @Override
            public void onSuccess(GetWebsiteResult getWebsiteResult) {
                HomePresenterImpl.this.setSiteData(getWebsiteResult.getData());
            }

            @Override
            public void onFailure(String errorMessage) {
                HomePresenterImpl.this.showApiErrorMessage(errorMessage);
            }

            @Override
            public void onNetworkError() {
                HomePresenterImpl.this.showNetworkError();

            }

            @Override
            public void onOtherError(String errorMessage) {
                HomePresenterImpl.this.showApiFailureMessage(errorMessage);
            }
        });
    }

    /**
     * Runs without a loading indicator and ignores every error, so on failure the view keeps the
     * list read from the database in the constructor.
     */
    private void hitGetCountryListApi() {
        new GetCountryApiImpl().getCountryApiRequest(new GetCountryApiImpl.GetCountryRequestListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(GetCountryResult getCountryResult) {
                // The view gets the new list first. The cached rows are then cleared and
                // rewritten, so the next start shows this list.
                HomePresenterImpl.this.setCountryList(getCountryResult.getData());
                helper.clearCountryList();

                for (GetCountryDatum getCountryDatum : getCountryResult.getData()) {
                    // Each insert has its own try block, so one rejected row is skipped and the
                    // remaining countries are still stored.
                    try {
                        helper.insertAllCountries(getCountryDatum);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                HomePresenterImpl.this.notifyCountryListChange();
            }

            @Override
            public void onFailure(String errorMessage) {

            }

            @Override
            public void onNetworkError() {

            }

            @Override
            public void onOtherError(String errorMessage) {

            }
        });
    }

    /**
     * Replaces the cached websites: the table is cleared, then one row is inserted per datum,
     * copying id, title, country, URL, logo and status.
     */
    private void saveDataInDataBase(List<GetWebsiteDatum> data) {
        helper.clearWebSites();
        DataBaseModel dataBaseModel;
        for (GetWebsiteDatum getWebsiteDatum : data) {
            dataBaseModel=new DataBaseModel();

            dataBaseModel.setSiteId(getWebsiteDatum.getSiteId());
            dataBaseModel.setSiteTitle(getWebsiteDatum.getSiteTitle());
            dataBaseModel.setCountryId(getWebsiteDatum.getCountryId());
            dataBaseModel.setSiteUrl(getWebsiteDatum.getSiteUrl());
            dataBaseModel.setSiteLogoUrl(getWebsiteDatum.getSiteLogo());
            dataBaseModel.setSiteStatus(getWebsiteDatum.getSiteStatus());
            // A failing insert only skips that site; constraint violations also get a debug log
            // entry.
            try {
                helper.insertAllSites(dataBaseModel);

            }catch (Exception e)
            {
                e.printStackTrace();
               if (e instanceof SQLiteConstraintException)
               {
                   Log.d(TAG, "saveDataInDataBase: ");
               }
            }



        }



    }
}
