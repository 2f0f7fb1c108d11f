/*
 * Entry screen for links delivered by intent. In onCreate it accepts only a non-null http or https
 * URI, passes it to the presenter to open, and logs an analytics event with the link. Every other
 * case finishes the activity at once. After opening, the presenter calls onOpenExternalLink, which
 * also finishes, so this screen never stays up.
 */
package app.com.topsite.features.externalLink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.URLUtil;

import app.com.topsite.R;
import app.com.topsite.TopSiteUtils.GlobalApplication;
import app.com.topsite.features.baseActivity.RootActivity;

public class OpenExternalLink extends RootActivity implements ExternalLinkView {

    ExternalLinkPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_external_link);
        // The presenter is created first because every branch below uses it, including the ones
        // that only finish.
        presenter = new ExternalLinkPresenterImpl(getRootContext(), this);
        Intent intent = getIntent();
        if (intent != null) {
            Uri urlUri = intent.getData();
            Log.e("deeplinking", "onCreate: " + urlUri);
            // String.valueOf avoids a second null check. isNetworkUrl accepts only http and https,
            // so a file or custom-scheme URI goes to finishActivity.
            if (urlUri != null &&
                    URLUtil.isNetworkUrl(String.valueOf(urlUri))) {
                presenter.openExternalLik(urlUri);

                Bundle bundle = new Bundle();
                bundle.putString("External_link", String.valueOf(urlUri));
                // This runs after openExternalLik has already called finish. finish does not stop
                // the rest of onCreate, so the event is still logged.
                GlobalApplication.getAnalticsInstance().logEvent("topsite_external_link", bundle);

            } else {
                presenter.finishActivity();
            }
        } else {
            presenter.finishActivity();
        }
    }

    @Override
    protected String UpdateScreenName() {
        return OpenExternalLink.class.getSimpleName();
    }

    @Override
    public void onOpenExternalLink() {
        presenter.finishActivity();
    }


}
