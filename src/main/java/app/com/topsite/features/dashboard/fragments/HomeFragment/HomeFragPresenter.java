/*
 * Declares the operations that drive the home website list: loading and searching it, action-mode
 * selection updates, saving or bookmarking sites to the local database, opening a site and showing
 * ads; HomeFragPrsenterImpl answers each one by calling back into HomeFragView or the database.
 */
package app.com.topsite.features.dashboard.fragments.HomeFragment;

import android.view.View;

import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public interface HomeFragPresenter {
    void loadWebSiteList(List<GetWebsiteDatum> list);
    void enableActionMode();
    void disableActionMode();
    void updateActionModeValue(int count);
    void saveWebsites();
    void updateSavedDataInDatabase(List<GetWebsiteDatum> getWebsitesList);
    void maxSelectionOccurred();
    void browseUrl(GetWebsiteDatum getWebsiteDatum);
    void showActionBarGuid(View view);
    void searchWebsite(String query);
    void resetSearchList();
    void lookUpData(List<GetWebsiteDatum> dataList);
    void bookmarkSite(GetWebsiteDatum getWebsiteDatum);
    void loadAdInView(final AdView adView, AdSize adSize, String unitId);
}
