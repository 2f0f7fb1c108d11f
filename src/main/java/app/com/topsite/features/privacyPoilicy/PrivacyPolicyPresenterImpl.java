/*
 * Presenter that passes each call straight to the privacy policy view given to its constructor and
 * adds no logic of its own, so the view must not be null.
 */
package app.com.topsite.features.privacyPoilicy;

public class PrivacyPolicyPresenterImpl implements PrivacyPolicyPresenter {
    PrivacyPolicyView privacyPolicyView;

    public PrivacyPolicyPresenterImpl(PrivacyPolicyView privacyPolicyView) {
        this.privacyPolicyView = privacyPolicyView;
    }

    @Override
    public void setTopBar() {
        privacyPolicyView.setToolBar();

    }

    @Override
    public void loadUrl(String url) {

        privacyPolicyView.onLoadUrl(url);

    }
}
