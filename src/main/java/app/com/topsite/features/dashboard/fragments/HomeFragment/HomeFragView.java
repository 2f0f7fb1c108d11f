/*
 * Callbacks the presenter uses to push results to the home screen: the list to show, action-mode
 * changes and counts, search matches with their query, whether any data exists, and bookmark or
 * save events.
 */
package app.com.topsite.features.dashboard.fragments.HomeFragment;

import android.content.Context;
import android.view.View;

import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import java.util.List;

public interface HomeFragView {
    void loadWebsiteList(List<GetWebsiteDatum> dataList);
    void onActionModeEnable();
    void onActionModeDisable();
    void onActionModeValueUpdate(int count);
    void onSaveWebsite();
    void onMaxSelectionOccurred();
    void onBrowseUrl(GetWebsiteDatum getWebsiteDatum);
    void onShowActionBarGuid(View view);
    void onWebSearchModeEnabled();
    /**
     * An empty query here means the list is the full stored list after a reset.
     */
    void onSearchWebsite(List<GetWebsiteDatum> searchList, String query);
    void onDataLookup(boolean isDataPresent);
    void onBookMarkSite();
    void savePerticulerSite(Context context ,String link);
}
