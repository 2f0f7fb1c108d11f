package app.com.topsite.TopSiteUtils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;

import app.com.topsite.R;

import com.bumptech.glide.Glide;

public class HelperUtils {

    public static void makeFullscreenActivity(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /*
     * white status bar with dark icons
     * */
    public static void StatusBarLightMode(Activity activity) {
        // The light-icon flag exists only from M, so below M the bar is left as it is rather than
        // turned white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            setStatusBarColor(activity, R.color.colorWhite);
        }
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists only from Lollipop, so this does nothing on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /*
     * host of the url without its "www.", the url taken as http:// when it has no scheme
     * */
    public static String getBaseDomain(String url) {
        String host = Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    public static void loadTextImageUrl(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .into(imageView);
    }

    public static void setSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void setForceShowIcon(PopupMenu popupMenu) {
        // PopupMenu.setForceShowIcon exists only from Q, so older versions show the menu without
        // forcing its icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupMenu.setForceShowIcon(true);
        }
    }

    public interface LinkClickCallBack {
        void onLinkClicked(String url);
    }
}
