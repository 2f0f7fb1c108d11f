/*
 * Shows the bundled privacy policy. The activity hands itself to a presenter as its
 * PrivacyPolicyView and asks it to set the toolbar and load the page. setToolBar and onLoadUrl are
 * the view methods that do the work on screen.
 */
package app.com.topsite.features.privacyPoilicy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import app.com.topsite.R;
import app.com.topsite.features.baseActivity.RootActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * shows the privacy policy page that ships in the app's assets
 */
public class PrivacyPolicy extends RootActivity implements PrivacyPolicyView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;
    PrivacyPolicyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Views must be bound before the presenter is created and asked to use them.
        ButterKnife.bind(this);
        presenter = new PrivacyPolicyPresenterImpl(this);
        presenter.setTopBar();
        presenter.loadUrl("file:///android_asset/privacy_policy.html");
    }

    @Override
    protected String UpdateScreenName() {
        return PrivacyPolicy.class.getSimpleName();
    }

    @Override
    public void setToolBar() {
        setBackToolbar(toolbar, R.string.st_privacy_policy);
    }

    @Override
    public void onLoadUrl(String url) {
        webView.loadUrl(url);
    }
}
