/*
 * Splash presenter that starts the logo animation through the view and sends device-token requests
 * to the server. Each request builds a new TokenRequest and a new API object from the stored
 * context, so no request state is kept between calls. The welcome notification reads the token
 * itself, while token insertion uses whatever token the caller passes in.
 */
package app.com.topsite.features.splashScreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.com.topsite.TopSiteUtils.DeviceUtility;
import app.com.topsite.models.SendWelcomNotimodel.TokenRequest;
import app.com.topsite.webService.apiImplimentation.InsertTokenApiImpl;
import app.com.topsite.webService.apiImplimentation.SendNotiApiImpl;

public class SplashPresenterImpl implements SplashPresenter {
    private String TAG = SplashPresenterImpl.class.getSimpleName();
    Context context;
    private SplashView splashView;

    public SplashPresenterImpl(Context context, SplashView splashView) {
        this.splashView = splashView;
        this.context = context;

    }

    @Override
    public void handleFlow() {

        splashView.startLogoAnimation();

    }

    @Override
    public void sendWelcomeNotificatio() {
        hitSendNotificationApi();
    }

    @Override
    public void insertTokenOnServer(String deviceToken) {
        hitInsertApi(deviceToken);
    }

    /**
     * Reads the Android token from DeviceUtility and sends the welcome notification only when that
     * token is non-empty, so a null or empty token sends nothing.
     */
    private void hitSendNotificationApi() {
        TokenRequest tokenRequest = new TokenRequest();
        Log.d(TAG, "hitSendNotificationApi: deviceToken : " + DeviceUtility.getInstance(context).createNewDevice().getAndroidToken());
        tokenRequest.setDeviceToken(DeviceUtility.getInstance(context).createNewDevice().getAndroidToken());
        if (!TextUtils.isEmpty(tokenRequest.getDeviceToken())) {
            new SendNotiApiImpl(context).sendNotiApiRequest(tokenRequest);
        }

    }

    /**
     * Sends the given token without checking it, so the caller has to skip null or empty tokens,
     * as SplashScreen does.
     */
    private void hitInsertApi(String deviceToken) {
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setDeviceToken(deviceToken);
        new InsertTokenApiImpl(context).insertTokenApiRequest(tokenRequest);
    }
}
