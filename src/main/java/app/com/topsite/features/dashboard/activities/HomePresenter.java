/*
 * Declares what the home screen's presenter offers. Three calls start network requests: countries,
 * websites for a country and the notification count. The rest forward results, loading state,
 * errors, navigation and intro steps to the view.
 */
package app.com.topsite.features.dashboard.activities;

import app.com.topsite.models.getCounteryApiModel.GetCountryDatum;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import java.util.List;

public interface HomePresenter {
    void getSiteData();
    void getCountryData();
    void setSiteData(List<GetWebsiteDatum> getWebsiteResultList);
    void loadDefaultFragment();
    void setNavViews();
    void setCountryList(List<GetCountryDatum> getCountryResults);
    void goToNotifications();

    void saveDataToDatabase(List<GetWebsiteDatum> data );

    void shareLink(String appPackageName);

    void showLoading();

    void hideLoading();

    void showApiErrorMessage(String errorMessage);

    void showApiFailureMessage(String errorMessage);

    void showNetworkError();

    /**
     * The country id is sent unchanged as a string in the website request.
     */
    void getWebsiteData(String countryId);

    void updateNavCountry(String countryName);

    void notifyCountryListChange();

    void loadSelectedSitesFrag();

    void loadAddSitesFrag();

    void showIntro();

    void showNextIntro();

    void showNavIntro();

    /**
     * Receives zero when the count request fails in any way.
     */
    void updateNotificationCount(int countData);

    void getNotificationCount();
}
