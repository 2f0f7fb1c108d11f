/*
 * Actions the saved-websites screen asks for: loading and showing saved sites, deleting them,
 * moving the multi-select action mode through its steps, opening a site, showing the removal
 * intro, and loading the banner ad.
 */
package app.com.topsite.features.myWebsites;

import android.view.View;

import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import com.google.android.gms.ads.AdView;

import java.util.List;

public interface MyWebsitePresenter {
    void showData(List<GetWebsiteDatum> websiteList);

    void removeData(int siteId);

    void setUpView();

    void enableActionMode();

    void disableActionMode();

    void updateActionModeValue(int size);

    void removeWebsites();

    void updateSavedDataInDatabase(List<GetWebsiteDatum> websiteDatumList);

    void browseUrl(GetWebsiteDatum websiteDatum);

    void showRemoveSiteIntro(View anchorView);

    void getSavedData();

    void LoadAds(AdView advBannerAdd);
}
