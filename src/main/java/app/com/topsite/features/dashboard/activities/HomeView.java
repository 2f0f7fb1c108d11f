/*
 * Lists the callbacks the home screen implements for its presenter: screen and fragment loading,
 * navigation and country list updates, loading and error display, sharing, intro steps and the
 * notification count.
 */
package app.com.topsite.features.dashboard.activities;

import app.com.topsite.models.getCounteryApiModel.GetCountryDatum;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import java.util.List;

public interface HomeView {

    void onLoadFragment();

    void onSetNavViews();

    void onSetCountyList(List<GetCountryDatum> getCountryResultList);

    void onNotificatonActivity();


    void onSearchData(String s);

    void onShareAppLink(String appPackageName);

    void onShowLoading();

    void onHideLoading();

    void onApiErrorMessage(String errorMessage);

    void onApiFailureMessage(String errorMessage);

    void onNetworkErrorOccuer();

    /**
     * Receives the website list from a successful request, after onHideLoading has been called.
     */
    void onSetSiteData(List<GetWebsiteDatum> getWebsiteDataArrayList);
    void onNotifyCountryListChange();

    void onUpdateNavCountry(String countryName);

    void onLoadSelectedSitesFrag();

    void onLoadAddSitesFrag();

    void onShowIntro();

    void onShowNextIntro();

    void onShowNavIntro();

    void onUpdateNotificationCount(int countData);
}
