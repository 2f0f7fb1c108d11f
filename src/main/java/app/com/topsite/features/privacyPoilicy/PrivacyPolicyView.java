/*
 * Callbacks the privacy policy presenter uses to set up the toolbar and load a URL.
 */
package app.com.topsite.features.privacyPoilicy;

public interface PrivacyPolicyView {

    void setToolBar();

    void onLoadUrl(String url);

}
