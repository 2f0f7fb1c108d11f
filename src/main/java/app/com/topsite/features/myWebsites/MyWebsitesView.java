/*
 * Declares the ten callbacks a presenter can use to drive the my-websites screen: showing a list
 * of GetWebsiteDatum items, removing sites, switching a counted selection mode on and off, showing
 * a removal intro, and browsing a site.
 */
package app.com.topsite.features.myWebsites;

import android.content.Context;
import android.view.View;

import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import java.util.List;

public interface MyWebsitesView {

    void onViewSetup();

    void onShowData(List<GetWebsiteDatum> websiteDatumList);

    void onRemoveData(int siteId);

    void onRemovePerticulerSite(Context context, String topUrl);

    void onActionModeEnable();

    void onActionModeValueUpdate(int count);

    void onActionModeDisable();

    void onShowRemoveSiteIntro(View view);

    void onRemoveWebsite();

    void onBrowseUrl(GetWebsiteDatum data);

}
