/*
 * Reads and deletes saved sites through DataBaseHelper and tells the view what to show. Most
 * methods just pass the call on to the matching view callback. The data methods first read the
 * database, then push the result to the view as a fresh list. The constructor tells the view to
 * set itself up, so the view must be ready to handle onViewSetup before the presenter is created.
 */
package app.com.topsite.features.myWebsites;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.models.DataBaseModel;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MyWebsitepresenterImpl implements MyWebsitePresenter {
    Context context;
    MyWebsitesView myWebsitesView;
    /**
     * Created once in the constructor and used for every read and delete this presenter makes.
     */
    DataBaseHelper helper;

    public MyWebsitepresenterImpl(Context context, MyWebsitesView myWebsitesView) {
        this.context = context;
        this.myWebsitesView = myWebsitesView;
        helper = new DataBaseHelper(context);
        // This calls back into the view before the constructor returns, so the view's toolbar must
        // already be bound.
        setUpView();
    }

    @Override
    public void showData(List<GetWebsiteDatum> websiteList) {
        myWebsitesView.onShowData(websiteList);
    }

    @Override
    public void removeData(int siteId) {
        removeWebSiteFromDatabase(siteId, false);
        // After the delete, which shows no toast, the whole list is read again and shown, so the
        // view gets a new list and a new adapter.
        showData(getSiteData());

    }



    @Override
    public void setUpView() {
        myWebsitesView.onViewSetup();
    }

    @Override
    public void enableActionMode() {
        myWebsitesView.onActionModeEnable();

    }

    @Override
    public void disableActionMode() {
        myWebsitesView.onActionModeDisable();

    }

    @Override
    public void updateActionModeValue(int size) {
        myWebsitesView.onActionModeValueUpdate(size);
    }

    @Override
    public void removeWebsites() {
        myWebsitesView.onRemoveWebsite();
    }

    @Override
    public void updateSavedDataInDatabase(List<GetWebsiteDatum> websiteDatumList) {
        int loopCount = 0;
        for (GetWebsiteDatum websiteDatum : websiteDatumList) {
            // Only the last item gets a toast: with 3 sites, loopCount 0 and 1 delete silently and
            // loopCount 2 deletes and shows the toast. An empty list deletes nothing and shows no
            // toast.
            boolean showToast = loopCount == websiteDatumList.size() - 1;
            removeWebSiteFromDatabase(websiteDatum.getSiteId(),showToast );
            loopCount++;
        }
    }

    @Override
    public void browseUrl(GetWebsiteDatum websiteDatum) {
        myWebsitesView.onBrowseUrl(websiteDatum);
    }

    @Override
    public void showRemoveSiteIntro(View anchorView) {
        myWebsitesView.onShowRemoveSiteIntro(anchorView);
    }

    @Override
    public void getSavedData() {
        showData(getSiteData());
    }

    @Override
    public void LoadAds(AdView advBannerAdd) {
        // The context is cast to MyWebSitesActivity for the ad settings, so any other context
        // throws ClassCastException. When ads are off, the banner is hidden instead of loaded.
        if (((MyWebSitesActivity)context).shouldShowAds()) {
            advBannerAdd.setAdListener(((MyWebSitesActivity)context).getAdListner(advBannerAdd));
            advBannerAdd.loadAd(((MyWebSitesActivity)context).getAdMobRequest());
        }else {
            advBannerAdd.setVisibility(View.GONE);
        }
    }

    private List<GetWebsiteDatum> getSiteData() {
        // Each database row is copied into a new GetWebsiteDatum. An empty table gives an empty
        // list, and the view then shows its no-data layout.
        List<DataBaseModel> dataModelList = helper.getSelectedSites();
        List<GetWebsiteDatum> websiteList = new ArrayList<>();
        for (DataBaseModel model : dataModelList) {
            GetWebsiteDatum website = new GetWebsiteDatum();
            website.setSiteId(model.getSiteId());
            website.setSiteTitle(model.getSiteTitle());
            website.setCountryId(model.getCountryId());
            website.setSiteUrl(model.getSiteUrl());
            website.setSiteLogo(model.getSiteLogoUrl());
            website.setSiteStatus(model.getSiteStatus());
            websiteList.add(website);
        }
        return websiteList;
    }

    private void removeWebSiteFromDatabase(int siteId, boolean showToast) {
        helper.deleteSelectedSite(siteId);
        // The toast is optional, so a batch delete can show a single message instead of one per
        // site.
        if (showToast) {
            Toast.makeText(context, "Website Data removed successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
