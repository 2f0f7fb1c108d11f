/*
 * Declares the actions the web-browsing screen can ask of its presenter. The implementation relays
 * them to the matching BrowseUrlView callbacks, and bookmarkSite also stores the site locally.
 */
package app.com.topsite.features.webBrowsing;

import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

public interface BrowseUrlPresenter {


    public void loadUrl(String url);

    public void setupToolbar(String title);

    public void stopPageProcess();

    public void goBackward();

    public void goForward();

    public void clickOptionMenu();

    public void updateView();

    public void faildToLoadUrl();

    public void showNetworkError();

    public void emptyIntentData();

    public void resetRefreshView();

    public void bookmarkSite(GetWebsiteDatum getWebsiteDatum);

    public void showPageLoading();

    public void hidePageLoading();

    public void shareWebLink(String url);

    public void showPageIntro();
}
