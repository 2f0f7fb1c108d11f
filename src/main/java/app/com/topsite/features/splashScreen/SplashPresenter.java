/*
 * Splash screen actions: start the flow, send the welcome notification, register a device token.
 */
package app.com.topsite.features.splashScreen;

public interface SplashPresenter {

    void handleFlow();

    void sendWelcomeNotificatio();
    void insertTokenOnServer(String deviceToken);



}
