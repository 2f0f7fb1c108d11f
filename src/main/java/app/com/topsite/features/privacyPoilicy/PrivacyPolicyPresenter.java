/*
 * Contract for the privacy policy screen: toolbar setup and URL loading.
 */
package app.com.topsite.features.privacyPoilicy;

public interface PrivacyPolicyPresenter {

    void setTopBar();

    void loadUrl(String url);

}
