/*
 * First activity shown: it plays a full-screen logo animation, registers the device token and
 * routes to the next screen. onCreate creates the presenter inside handleAnimation, which starts
 * the logo animation through the presenter and may request the welcome notification. After that,
 * onCreate registers the device token. When the animation ends, a stored country name decides
 * between the home screen and country selection, and the splash activity finishes in both cases.
 */
package app.com.topsite.features.splashScreen;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.com.topsite.R;
import app.com.topsite.TopSiteUtils.DeviceUtility;
import app.com.topsite.TopSiteUtils.HelperUtils;
import app.com.topsite.features.baseActivity.RootActivity;
import app.com.topsite.features.countrySelection.SelectCountryActivity;
import app.com.topsite.features.dashboard.activities.HomeActivity;
import app.com.topsite.models.Device;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * this is the first screen which comes on the start of the app
 */
public class SplashScreen extends RootActivity implements SplashView {

    @BindView(R.id.img_sp_logo)
    AppCompatImageView imgSpLogo;
    Animation aniZoomOut;
    String TAG = SplashScreen.class.getSimpleName();
    /**
     * Created in handleAnimation, so it stays null until that method has run.
     */
    private SplashPresenter splashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperUtils.makeFullscreenActivity((Activity) getRootContext());
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Must run before the token step below because it is what creates splashPresenter;
        // reversing the order would call a null presenter.
        handleAnimation();
        Device device = DeviceUtility.getInstance(getRootContext()).createNewDevice();
        Log.e(TAG, "onCreate: device_token" + device.getAndroidToken());
        // A null or empty token skips registration, because insertTokenOnServer sends whatever it
        // is given.
        if (!TextUtils.isEmpty(device.getAndroidToken())) {
            splashPresenter.insertTokenOnServer(device.getAndroidToken());
        }

    }

    @Override
    protected String UpdateScreenName() {
        return SplashScreen.class.getSimpleName();
    }

    /**
     * handle the flow of the activity
     */
    private void handleAnimation() {
        splashPresenter = new SplashPresenterImpl(getRootContext(), this);
        splashPresenter.handleFlow();
        // A missing first-time flag reads as true, so the welcome notification is requested unless
        // that flag has been stored as false.
        if (getSharedPrefrance().getBoolean("ts.is.first.time", true)) {
            splashPresenter.sendWelcomeNotificatio();
        }
    }

    @Override
    public void startLogoAnimation() {
        aniZoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.long_time);
        aniZoomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A non-empty saved country name leads to HomeActivity; a null or empty one leads
                // to SelectCountryActivity. Both branches finish the splash so Back does not
                // return to it.
                if (!TextUtils.isEmpty(getSharedPrefrance().getString("ts.selected.country.name"))) {   // User has selected his country
                    startActivity(HomeActivity.class);
                    finish();
                } else {  // user has not selected his country yet
                    startActivity(SelectCountryActivity.class);
                    finish();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imgSpLogo.startAnimation(aniZoomOut);

    }

    /**
     * The login and error callbacks of SplashView have no behaviour on this screen.
     */
    @Override
    public void loginSuccessFully() {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void showErrorMsg() {

    }
}
