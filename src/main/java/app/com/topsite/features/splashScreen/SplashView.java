/*
 * Callbacks the splash presenter drives: start the logo animation, report the login outcome or
 * show errors.
 */
package app.com.topsite.features.splashScreen;

public interface SplashView {

    void startLogoAnimation();

    void loginSuccessFully();

    void loginFail();

    void showErrorMsg();

}
