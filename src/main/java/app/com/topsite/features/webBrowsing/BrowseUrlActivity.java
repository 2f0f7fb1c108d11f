/*
 * In-app browser that shows one website passed in the intent, with back, forward, refresh/stop,
 * bookmark and share controls. onCreate creates the database helper and BrowseUrlPresenterImpl
 * before reading the intent, and the presenter then calls back into the view methods here, such as
 * onLoadUrl and onSetupToolbar. The WebViewClient reports page start and finish to the presenter.
 * The callbacks onPageLoading and onPageLoadingFinish keep isLoading in step, and the refresh
 * button reads it to choose between stopping and reloading. isSiteAdded comes from a database
 * lookup of the site id and decides whether a bookmark tap saves the site or shows a toast.
 */
package app.com.topsite.features.webBrowsing;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.com.topsite.R;
import app.com.topsite.TopSiteUtils.HelperUtils;
import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.features.baseActivity.RootActivity;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

public class BrowseUrlActivity extends RootActivity implements BrowseUrlView {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.img_menu)
    AppCompatImageView imgMenu;
    @BindView(R.id.img_refresh)
    AppCompatImageView imgRefresh;
    @BindView(R.id.img_bookmark)
    AppCompatImageView imgBookmark;
    @BindView(R.id.img_goBack)
    AppCompatImageView imgGoBack;
    @BindView(R.id.img_goForword)
    AppCompatImageView imgGoForword;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ab_bottom_options)
    AppBarLayout abBottomOptions;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Created in initialization and used in getBundleData to check whether the site is already
     * stored.
     */
    DataBaseHelper helper;
    GetWebsiteDatum webSiteData;
    BrowseUrlPresenter presenter;
    /**
     * isLoading is true between onPageLoading and onPageLoadingFinish and drives the refresh/stop
     * button. isSiteAdded is true once the site is found in the database or bookmarked on this
     * screen.
     */
    boolean isLoading, isSiteAdded;
    boolean isFirstVisible = true;
    boolean doubleBackToExitPressedOnce;
    /**
     * Holds the last URL passed to onLoadUrl. The share menu uses webView.getUrl() instead, which
     * follows later navigation.
     */
    private String url = "";
    private String TAG = BrowseUrlActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperUtils.StatusBarLightMode((Activity) getRootContext());
        setContentView(R.layout.activity_browse_url);
        ButterKnife.bind(this);
        // initialization must come before getBundleData, which uses both presenter and helper;
        // swapping them would dereference null fields.
        initialization();
        getBundleData();
    }

    /**
     * Passing pause and resume on lets the WebView suspend and resume its own processing along
     * with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();

    }

    /**
     * The WebView is destroyed with the activity and must not be used after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    /**
     * Reads the website parcel under its key, loads its URL, sets the toolbar title, then checks
     * the database for the site id. A null intent does nothing, and a bundle without the key goes
     * to presenter.emptyIntentData.
     */
    private void getBundleData() {

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("ts.browser.able.website.url")) {
                webSiteData = bundle.getParcelable("ts.browser.able.website.url");
                presenter.loadUrl(webSiteData.getSiteUrl());
                presenter.setupToolbar(webSiteData.getSiteTitle());

                Cursor c = helper.getWebsiteData(webSiteData.getSiteId());
                // moveToFirst succeeds only when at least one row exists, so a null or empty
                // cursor leaves the site marked as not bookmarked.
                if (c != null && c.moveToFirst()) {
                    isSiteAdded = true;
                } else {
                    isSiteAdded = false;
                }
                // The cursor is closed on both outcomes once the flag has been set.
                if (c != null) {
                    c.close();
                }
            } else {

                presenter.emptyIntentData();
            }
        }
    }


    private void initialization() {
        helper = new DataBaseHelper(getRootContext());
        presenter = new BrowseUrlPresenterImpl(getRootContext(), this);
        // The flag defaults to false, so the intro shows until onShowPageIntro stores it as true.
        if (!getSharedPrefrance().getBoolean("ts.is.webpage.intro.done", false)) {
            presenter.showPageIntro();
        }
    }

    @Override
    public void onLoadUrl(String url) {
        // Software layer rendering is applied only on Honeycomb and later, where setLayerType
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        WebSettings webSettings = webView.getSettings();
        // These settings hold for every page loaded in this WebView: JavaScript on, scripts may
        // open windows, zoom with built-in controls, and file access allowed.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A host lookup failure always shows the network dialog. Any other error shows it
                // only when isConnected reports no connection. Every error is logged.
                switch (errorCode) {
                    case ERROR_HOST_LOOKUP:
                        presenter.showNetworkError();
                        break;
                    default:
                        if (!isConnected(getRootContext())) {
                            presenter.showNetworkError();
                        }
                }
                Log.d(TAG, "onReceivedError: " + errorCode + " : " + description);
            }

            // Newer API levels call this overload. It unpacks the code, description and URL and
            // forwards them to the older overload, so both paths share one handler.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            // Hands the SSL decision to handleSSlError together with the handler used to proceed
            // or cancel.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handleSSlError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https URLs return false so the WebView loads them itself. Any other
                // scheme returns true, so the WebView never loads it. Such a link is opened with
                // ACTION_VIEW only when appInstalledOrNot accepts it, and otherwise nothing
                // happens. For example, an https link stays in the page, while a non-network link
                // that is not accepted is dropped.
                if (URLUtil.isNetworkUrl(url)) { //if it is a http url or https url then return false instead of true
                    return false;
                } else if (appInstalledOrNot(url)) {
                    // Otherwise allow the OS to handle it
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page start and finish are only reported to the presenter; the matching view
                // changes are in onPageLoading and onPageLoadingFinish below.
                presenter.showPageLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                presenter.hidePageLoading();
            }

        });
        // The client and settings are set up before loadUrl so the first page already uses them.
        webView.requestFocus();
        this.url = url;
        webView.loadUrl(url);
    }

    @Override
    protected String UpdateScreenName() {
        return BrowseUrlActivity.class.getSimpleName();
    }


    /**
     * Back moves through the WebView history first; only when no history is left does the key
     * reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSetupToolbar(String title) {
        // The toolbar's own title is cleared so the text shows only in the custom toolbarTitle
        // view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText(title);
        Drawable d = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(d);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The Up arrow acts like the Back button; other items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onStopPageProcess() {
        if (webView != null) {
            webView.stopLoading();
        }
    }

    /**
     * The back and forward buttons do nothing at either end of the history.
     */
    @Override
    public void onGoBackward() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void onGoForward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }


    /**
     * One handler serves all five bottom buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.img_menu, R.id.img_refresh, R.id.img_bookmark, R.id.img_goBack, R.id.img_goForword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_menu:
                presenter.clickOptionMenu();
                break;
            case R.id.img_refresh:
                // While a page is loading, the refresh button stops it; otherwise it asks the
                // presenter for updateView.
                if (isLoading) {
                    presenter.stopPageProcess();
                } else {
                    presenter.updateView();
                }

                break;
            case R.id.img_bookmark:
                // A site already found in the database, or already bookmarked here, gets a toast
                // instead of a second save.
                if (!isSiteAdded) {
                    presenter.bookmarkSite(webSiteData);
                } else {
                    makeToast("You have already bookmarked this site", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.img_goBack:
                presenter.goBackward();
                break;
            case R.id.img_goForword:
                presenter.goForward();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onOptionMenuClick() {
        showOptionMenus();
    }

    /**
     * Builds the overflow popup anchored on the menu button. Only the share item has an action,
     * and every click is reported as handled.
     */
    private void showOptionMenus() {
        PopupMenu popup = new PopupMenu(getRootContext(), imgMenu);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.browser_menu, popup.getMenu());
        HelperUtils.setForceShowIcon(popup);
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_share) {
                    // Shares the page currently shown, which may differ from the URL first opened.
                    presenter.shareWebLink(webView.getUrl());
                }
                return true;
            }
        });

        popup.show();//showing popup menu
    }


    @Override
    public void onRefreshView() {
        if (webView != null) {
            webView.reload();
        }

    }

    @Override
    public void onUrlLoadingFailed() {
        makeToast("Unable to load url at the movement", Toast.LENGTH_SHORT);
    }

    /**
     * Without a URL to load the screen has nothing to show, so it closes after the toast.
     */
    @Override
    public void onIntentDataError() {
        makeToast("Unable to get website url to load", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onNetworkError() {
        showNetworkErrorDialog();
    }

    /**
     * Syncs both icons with the flags: a close icon while loading and refresh otherwise; a filled
     * bookmark when saved and the add icon otherwise.
     */
    @Override
    public void onResetRefreshView() {
        if (isLoading) {
            imgRefresh.setImageResource(R.drawable.ic_action_close);
        } else {
            imgRefresh.setImageResource(R.drawable.ic_action_refresh);
        }

        if (isSiteAdded) {
            imgBookmark.setImageResource(R.drawable.ic_bookmarked);
        } else {
            imgBookmark.setImageResource(R.drawable.ic_action_add_bookmard);
        }
    }

    /**
     * Marks the site as saved so a later bookmark tap shows the toast instead of saving again.
     */
    @Override
    public void onBookMarkSite() {
        isSiteAdded = true;
        imgBookmark.setImageResource(R.drawable.ic_bookmarked);

    }

    @Override
    public void onPageLoading() {
        // isLoading is set before resetRefreshView so the refresh button switches to the close
        // icon. The WebView is made visible if it was hidden.
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        presenter.resetRefreshView();
        if (webView.getVisibility() != View.VISIBLE) {
            webView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageLoadingFinish() {
        // isLoading is cleared first so resetRefreshView restores the refresh icon and the button
        // reloads again.
        isLoading = false;
        progressBar.setVisibility(View.GONE);
        presenter.resetRefreshView();

    }

    @Override
    public void onShareWebLink(String url) {
        shareLink(url);
    }

    @Override
    public void onShowPageIntro() {

        new GuideView.Builder(getRootContext())
                .setTitle(getStringResources(R.string.st_add_webSites_title))
                .setContentText("Save website\n on one click.")
                .setTargetView(imgBookmark)
                .setGravity(Gravity.center)
                .setDismissType(DismissType.outside)
                .build()
                .show();
        // The done flag is stored right after show, so the intro appears only once even if the
        // user leaves before dismissing it.
        getSharedPrefrance().saveBoolean("ts.is.webpage.intro.done", true);
    }

    /*share link on other sources*/
    private void shareLink(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // A chooser lets the user pick the app that receives the plain-text URL.
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_link_using)));
    }
}
