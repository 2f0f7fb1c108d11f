/*
 * Shared base for the app's screens. It provides preference access, a reused loading dialog, error
 * dialogs and toasts, fragment swapping, and banner-ad helpers. It also opens links in a Chrome
 * custom tab or an external browser, checks connectivity, and renders HTML with intercepted links.
 * Each subclass must supply a screen name through UpdateScreenName.
 */
package app.com.topsite.features.baseActivity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import app.com.topsite.R;
import app.com.topsite.TopSiteUtils.HelperPreferences;
import app.com.topsite.TopSiteUtils.HelperUtils;
import app.com.topsite.TopSiteUtils.TsContents;
import app.com.topsite.TopSiteUtils.TsDialogUtils;
import app.com.topsite.TopSiteUtils.WebLinkify;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * base of every screen: preferences, dialogs, toasts, fragments, ads and opening links
 */
public abstract class RootActivity extends AppCompatActivity {

    /**
     * Created lazily on first use and reused for every later show and hide.
     */
    private Dialog loadingDialog;

    protected abstract String UpdateScreenName();

    public Context getRootContext() {
        return this;
    }

    public HelperPreferences getSharedPrefrance() {
        return HelperPreferences.get(this);
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /*
     * toolbar whose back arrow closes the screen
     * */
    public void setBackToolbar(Toolbar toolbar, int titleId) {
        toolbar.setTitle(titleId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back goes through onBackPressed, so any fragment back stack is popped before the
        // activity closes.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = TsDialogUtils.getLoadingDialog(this);
        }
        // Showing a dialog on a finishing activity's window can fail. The isShowing check keeps
        // repeated calls from stacking shows.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Safe to call before any dialog was created, or when it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showNetworkErrorDialog() {
        if (!isFinishing()) {
            TsDialogUtils.getNetworkErrorDialogs(this).show();
        }
    }

    public void makeToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    public String getStringResources(int stringId) {
        return getResources().getString(stringId);
    }

    public void loadFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        // replace removes whatever fragment is in the container before adding the new one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            // With a back-stack entry, Back undoes this replace instead of closing the activity.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /*
     * a banner is asked for only when the device is online
     * */
    public boolean shouldShowAds() {
        return isConnected(this);
    }

    public AdListener getAdListner(final AdView adView) {
        // The banner becomes visible only once an ad has loaded, and is removed from layout on
        // failure.
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        };
    }

    public AdRequest getAdMobRequest() {
        return new AdRequest.Builder().build();
    }

    /*
     * opens the link in a chrome custom tab, or offers another browser when chrome can't
     * */
    public void browsUrl(Uri uri) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        String packageName = TsContents.NameSpaces.chromePackageName;
        // Chrome must be both installed and enabled; a disabled Chrome still has package info, so
        // the first check alone would pass.
        if (appInstalledOrNot(packageName) && isAppEnabled(packageName)) {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(this, uri);
        } else {
            // The dialog's button falls back to a plain ACTION_VIEW intent, letting any browser
            // handle the link.
            TsDialogUtils.getChromeErrorDialogs(this, R.drawable.ic_chrome, (dialog, which) -> openWebPage(this, uri.toString())).show();
        }
    }

    public void openWebPage(Context context, String url) {
        try {
            // Invalid URLs, for example text without a scheme, get a toast instead of an intent.
            if (!URLUtil.isValidUrl(url)) {
                Toast.makeText(context, " This is not a valid link", Toast.LENGTH_LONG).show();
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
        }
    }

    public boolean appInstalledOrNot(String packageName) {
        try {
            // NameNotFoundException is how the package manager signals that the package is absent.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAppEnabled(String packageName) {
        try {
            return getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int convertDpIntoPx(int dp) {
        // The result is truncated, not rounded: at density 1.5, 15 dp gives 22.5 px and becomes
        // 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /*
     * html text whose web links call back instead of opening themselves
     * */
    public void setTextViewHTML(TextView textView, String html, HelperUtils.LinkClickCallBack callBack) {
        textView.setText(Html.fromHtml(html));
        // Linking runs after the HTML is set, so it works on the spanned text.
        WebLinkify.addLinks(textView, callBack);
    }

    public void handleSSlError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the page load rather than continuing past the certificate error.
        handler.cancel();
        makeToast("This page's security certificate is not trusted", Toast.LENGTH_SHORT);
    }
}
