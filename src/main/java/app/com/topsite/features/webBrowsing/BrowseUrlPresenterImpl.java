/*
 * Presenter for the web-browsing screen, holding no page state of its own: almost every call is
 * passed straight to the matching on-method of the BrowseUrlView given at construction. The one
 * exception is bookmarking. It copies the site datum into a DataBaseModel, stores it through
 * DataBaseHelper, then notifies the view and shows a toast. The context is kept for building
 * toasts and the helper.
 */
package app.com.topsite.features.webBrowsing;

import android.content.Context;
import android.widget.Toast;

import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.models.DataBaseModel;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

public class BrowseUrlPresenterImpl implements BrowseUrlPresenter {

    Context context;
    BrowseUrlView browseUrlView;
    DataBaseHelper dataBaseHelper;

    /**
     * Both arguments are kept for later calls, and the DataBaseHelper is built here from the same
     * context, so each presenter instance has its own helper.
     */
    public BrowseUrlPresenterImpl(Context context, BrowseUrlView browseUrlView) {
        this.context = context;
        this.browseUrlView = browseUrlView;
        dataBaseHelper = new DataBaseHelper(context);
    }

    @Override
    public void loadUrl(String url) {

        browseUrlView.onLoadUrl(url);
    }

    @Override
    public void setupToolbar(String title) {
        browseUrlView.onSetupToolbar(title);
    }

    @Override
    public void stopPageProcess() {
        browseUrlView.onStopPageProcess();
    }

    @Override
    public void goBackward() {
        browseUrlView.onGoBackward();
    }

    @Override
    public void goForward() {
        browseUrlView.onGoForward();
    }

    @Override
    public void clickOptionMenu() {
        browseUrlView.onOptionMenuClick();
    }

    @Override
    public void updateView() {
        browseUrlView.onRefreshView();
    }

    @Override
    public void faildToLoadUrl() {
        browseUrlView.onUrlLoadingFailed();
    }

    @Override
    public void showNetworkError() {
        browseUrlView.onNetworkError();
    }

    @Override
    public void emptyIntentData() {
        browseUrlView.onIntentDataError();
    }

    @Override
    public void resetRefreshView() {
        browseUrlView.onResetRefreshView();
    }

    @Override
    public void bookmarkSite(GetWebsiteDatum getWebsiteDatum) {
        // Always asks for the success toast, so a stored bookmark shows "Selected websites stored
        // successfully".
        updateSiteData(getWebsiteDatum,true);
    }

    @Override
    public void showPageLoading() {
        browseUrlView.onPageLoading();
    }

    @Override
    public void hidePageLoading() {
        browseUrlView.onPageLoadingFinish();
    }

    @Override
    public void shareWebLink(String url) {
        browseUrlView.onShareWebLink(url);
    }

    @Override
    public void showPageIntro() {
        browseUrlView.onShowPageIntro();
    }


    /**
     * Copies the six API fields into a fresh DataBaseModel and inserts it; id and timestamp stay
     * unset on the model. The view's onBookMarkSite runs only after the insert call returns
     * normally.
     */
    private void updateSiteData(GetWebsiteDatum getWebsiteDatum, boolean isSuccessToastRequired) {
        DataBaseModel dataBaseModel = new DataBaseModel();
        // The datum's Integer getters feed int setters, so a null siteId, countryId or siteStatus
        // unboxes into a NullPointerException here, before the try block, and it is not caught.
        dataBaseModel.setSiteId(getWebsiteDatum.getSiteId());
        dataBaseModel.setCountryId(getWebsiteDatum.getCountryId());
        dataBaseModel.setSiteTitle(getWebsiteDatum.getSiteTitle());
        dataBaseModel.setSiteUrl(getWebsiteDatum.getSiteUrl());
        dataBaseModel.setSiteLogoUrl(getWebsiteDatum.getSiteLogo());
        dataBaseModel.setSiteStatus(getWebsiteDatum.getSiteStatus());
        try {
            dataBaseHelper.insertSelectedSites(dataBaseModel);
            browseUrlView.onBookMarkSite();
            if (isSuccessToastRequired) {
                Toast.makeText(context, "Selected websites stored successfully", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            // Any exception thrown by the insert or by onBookMarkSite lands here. The toast names
            // the site by title and says it is already present, and no success toast is shown.
            e.printStackTrace();
            Toast.makeText(context, getWebsiteDatum.getSiteTitle()+" is already present in you database.", Toast.LENGTH_SHORT).show();
        }
    }


}
