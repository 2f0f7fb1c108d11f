/*
 * Callbacks the presenter invokes to make the screen act, one for each presenter action.
 * onBookMarkSite runs only after a site insert finishes without an exception.
 */
package app.com.topsite.features.webBrowsing;

public interface BrowseUrlView {

    public void onLoadUrl(String url);

    public void onSetupToolbar(String title);

    public void onStopPageProcess();

    public void onGoBackward();

    public void onGoForward();

    public void onOptionMenuClick();

    public void onRefreshView();

    public void onUrlLoadingFailed();

    public void onNetworkError();

    public void onIntentDataError();

    public void onResetRefreshView();

    public void onBookMarkSite();

    public void onPageLoading();

    public void onPageLoadingFinish();

    public void onShareWebLink(String url);

    public void onShowPageIntro();
}
