/*
 * Keeps a copy of the last loaded website list, filters it by title for searches, and writes
 * chosen sites into the local database through DataBaseHelper. Most calls just forward to
 * HomeFragView, and results reach the view through its callbacks rather than return values.
 * loadWebSiteList should run before a search or reset, because both read the copied list, which
 * starts empty. The Context passed in must be a HomeActivity, since loadAdInView casts it.
 */
package app.com.topsite.features.dashboard.fragments.HomeFragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.features.dashboard.activities.HomeActivity;
import app.com.topsite.models.DataBaseModel;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragPrsenterImpl implements HomeFragPresenter {

    HomeFragView homeFragView;
    Context context;
    /**
     * The list last passed to loadWebSiteList; search filters it and reset shows it whole, and
     * only loadWebSiteList replaces its contents.
     */
    List<GetWebsiteDatum> dataList;
    DataBaseHelper dataBaseHelper;

    public HomeFragPrsenterImpl(Context context, HomeFragView homeFragView){
        this.homeFragView = homeFragView;
        this.context = context;
        // One database helper per presenter, built from the same context used for toasts.
        dataBaseHelper = new DataBaseHelper(context);
        dataList = new ArrayList<>();
    }

    @Override
    public void loadWebSiteList(List<GetWebsiteDatum> list) {
        // Clearing first stops a reload from appending to the old entries; copying into our own
        // list means later adds or removes on the caller's list don't change search results.
        dataList.clear();
        dataList.addAll(list);
        homeFragView.loadWebsiteList(list);
    }

    @Override
    public void enableActionMode() {
        homeFragView.onActionModeEnable();
    }

    @Override
    public void disableActionMode() {
        homeFragView.onActionModeDisable();
    }

    @Override
    public void updateActionModeValue(int count) {
        homeFragView.onActionModeValueUpdate(count);
    }

    @Override
    public void saveWebsites() {
        homeFragView.onSaveWebsite();
    }

    @Override
    public void updateSavedDataInDatabase(List<GetWebsiteDatum> getWebsitesList) {
        int i =0;
        for(GetWebsiteDatum getWebsiteDatum : getWebsitesList){
            // only the last entry shows the success toast
            boolean isLast = i == getWebsitesList.size() - 1;
            // A failed insert shows its own duplicate toast and returns, and the loop carries on
            // with the next entry; with three sites, only the entry at index 2 may show the
            // success toast, and only if its own insert works.
            updateSiteData(getWebsiteDatum, isLast);
            i++;
        }
    }

    @Override
    public void maxSelectionOccurred() {
        homeFragView.onMaxSelectionOccurred();
    }

    @Override
    public void browseUrl(GetWebsiteDatum getWebsiteDatum) {
        homeFragView.onBrowseUrl(getWebsiteDatum);
    }

    @Override
    public void showActionBarGuid(View view) {
        homeFragView.onShowActionBarGuid(view);
    }

    @Override
    public void searchWebsite(String query) {
        searchFromList(query);
    }

    @Override
    public void resetSearchList() {
        resetList();
    }

    @Override
    public void lookUpData(List<GetWebsiteDatum> dataList) {
        // A null list and an empty list both report no data.
        if(dataList != null && dataList.size() > 0){
            homeFragView.onDataLookup(true);
        }else{
            homeFragView.onDataLookup(false);
        }
    }

    @Override
    public void bookmarkSite(GetWebsiteDatum getWebsiteDatum) {
        // Passes toast=true, and unlike updateSiteData this path also calls onBookMarkSite after a
        // successful insert.
        saveSiteData(getWebsiteDatum, true);
    }

    @Override
    public void loadAdInView(AdView adView, AdSize adSize, String unitId) {
        // The cast to HomeActivity throws ClassCastException if the presenter was built with any
        // other Context.
        if(((HomeActivity)context).shouldShowAds()){
            adView.setAdListener(((HomeActivity)context).getAdListner(adView));
            adView.loadAd(((HomeActivity)context).getAdMobRequest());
        }else{
            // GONE removes the ad view from layout entirely, not just from sight.
            adView.setVisibility(View.GONE);
        }
    }

    private void saveSiteData(GetWebsiteDatum getWebsiteDatum, boolean toast){
        DataBaseModel dataBaseModel = new DataBaseModel();
        dataBaseModel.setSiteId(getWebsiteDatum.getSiteId());
        dataBaseModel.setCountryId(getWebsiteDatum.getCountryId());
        dataBaseModel.setSiteTitle(getWebsiteDatum.getSiteTitle());
        dataBaseModel.setSiteUrl(getWebsiteDatum.getSiteUrl());
        dataBaseModel.setSiteLogoUrl(getWebsiteDatum.getSiteLogo());
        dataBaseModel.setSiteStatus(getWebsiteDatum.getSiteStatus());
        // Any exception from the insert produces the "already present" toast and an early return,
        // so neither onBookMarkSite nor the success toast runs.
        try{
            dataBaseHelper.insertSelectedSites(dataBaseModel);
            homeFragView.onBookMarkSite();
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context, getWebsiteDatum.getSiteTitle()+" is already present in you database.", Toast.LENGTH_SHORT).show();
            return;
        }

        if(toast){
            Toast.makeText(context, "Selected websites stored successfully", Toast.LENGTH_SHORT).show();
        }
    }

    private void searchFromList(String query){
        List<GetWebsiteDatum> searchList = new ArrayList<>();
        // TextUtils.isEmpty treats null and "" alike, so both fall through to a full reset.
        if(!TextUtils.isEmpty(query)){
            for (GetWebsiteDatum getWebsiteDatum : dataList){
                String siteName = getWebsiteDatum.getSiteTitle();
                // Case-insensitive substring match with the query trimmed; a query of "  " passes
                // isEmpty, trims to "", and since every title contains "" all sites match.
                if(siteName.toLowerCase().contains(query.trim().toLowerCase())){
                    searchList.add(getWebsiteDatum);
                }
            }
            // The untrimmed query is sent back alongside the matches, even when no site matched.
            homeFragView.onSearchWebsite(searchList, query);
        }else{
            resetSearchList();
        }
    }

    private void resetList(){
            // Sends the stored list itself with an empty query, which is how the view receives the
            // full list after a reset.
            homeFragView.onSearchWebsite(dataList, "");
    }

    /**
     * Rebuilds API models from every row DataBaseHelper returns, copying back the same six fields
     * the save methods write.
     */
    private List<GetWebsiteDatum> getSiteData(){
        List<DataBaseModel> dbList = dataBaseHelper.getAllSites();
        List<GetWebsiteDatum> getWebsiteDatumList = new ArrayList<>();
        for(DataBaseModel dataBaseModel : dbList){
            GetWebsiteDatum getWebsiteModelData = new GetWebsiteDatum();
            getWebsiteModelData.setSiteId(dataBaseModel.getSiteId());
            getWebsiteModelData.setSiteTitle(dataBaseModel.getSiteTitle());
            getWebsiteModelData.setCountryId(dataBaseModel.getCountryId());
            getWebsiteModelData.setSiteUrl(dataBaseModel.getSiteUrl());
            getWebsiteModelData.setSiteLogo(dataBaseModel.getSiteLogoUrl());
            getWebsiteModelData.setSiteStatus(dataBaseModel.getSiteStatus());
            getWebsiteDatumList.add(getWebsiteModelData);
        }
        return getWebsiteDatumList;
    }

    /**
     * Same field mapping and insert as saveSiteData, but it never notifies the view, so a batch
     * save only produces toasts.
     */
    private void updateSiteData(GetWebsiteDatum getWebsiteDatum, boolean toast){
        DataBaseModel dataBaseModel = new DataBaseModel();
        dataBaseModel.setSiteId(getWebsiteDatum.getSiteId());
        dataBaseModel.setCountryId(getWebsiteDatum.getCountryId());
        dataBaseModel.setSiteTitle(getWebsiteDatum.getSiteTitle());
        dataBaseModel.setSiteUrl(getWebsiteDatum.getSiteUrl());
        dataBaseModel.setSiteLogoUrl(getWebsiteDatum.getSiteLogo());
        dataBaseModel.setSiteStatus(getWebsiteDatum.getSiteStatus());
        try{
            dataBaseHelper.insertSelectedSites(dataBaseModel);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context, getWebsiteDatum.getSiteTitle()+" is already present in you database.", Toast.LENGTH_SHORT).show();
            return;
        }

        if(toast){
            Toast.makeText(context, "Selected websites stored successfully", Toast.LENGTH_SHORT).show();
        }
    }

}
