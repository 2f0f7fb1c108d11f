/*
 * Stand-in for com.android.support:customtabs, which no registry here serves: builds the VIEW
 * intent that a browser supporting custom tabs reads (close icon, menu items, animations) and
 * launches it. Only the members TopSite calls.
 */
package android.support.customtabs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public final class CustomTabsIntent {

    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_CLOSE_BUTTON_ICON = "android.support.customtabs.extra.CLOSE_BUTTON_ICON";
    public static final String EXTRA_MENU_ITEMS = "android.support.customtabs.extra.MENU_ITEMS";
    public static final String KEY_MENU_ITEM_TITLE = "android.support.customtabs.customaction.MENU_ITEM_TITLE";
    public static final String KEY_PENDING_INTENT = "android.support.customtabs.customaction.PENDING_INTENT";
    public static final String EXTRA_EXIT_ANIMATION_BUNDLE = "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE";

    public final Intent intent;
    private final Bundle startAnimationBundle;

    private CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        ContextCompat.startActivity(context, intent, startAnimationBundle);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);
        private final ArrayList<Bundle> menuItems = new ArrayList<>();
        private Bundle startAnimationBundle;

        /**
         * Unlike the library, which also has a Builder(CustomTabsSession) constructor, this stub
         * offers only the no-argument one.
         */
        public Builder() {
            // a tab without a session still names the extra, as browsers expect
            Bundle extras = new Bundle();
            extras.putBinder(EXTRA_SESSION, null);
            intent.putExtras(extras);
        }

        public Builder setCloseButtonIcon(Bitmap icon) {
            intent.putExtra(EXTRA_CLOSE_BUTTON_ICON, icon);
            return this;
        }

        public Builder addMenuItem(String label, PendingIntent pendingIntent) {
            Bundle menuItem = new Bundle();
            menuItem.putString(KEY_MENU_ITEM_TITLE, label);
            menuItem.putParcelable(KEY_PENDING_INTENT, pendingIntent);
            menuItems.add(menuItem);
            return this;
        }

        public Builder setStartAnimations(Context context, int enterResId, int exitResId) {
            startAnimationBundle = ActivityOptionsCompat.makeCustomAnimation(context, enterResId, exitResId).toBundle();
            return this;
        }

        public Builder setExitAnimations(Context context, int enterResId, int exitResId) {
            intent.putExtra(EXTRA_EXIT_ANIMATION_BUNDLE, ActivityOptionsCompat.makeCustomAnimation(context, enterResId, exitResId).toBundle());
            return this;
        }

        public CustomTabsIntent build() {
            if (!menuItems.isEmpty()) {
                intent.putParcelableArrayListExtra(EXTRA_MENU_ITEMS, menuItems);
            }
            return new CustomTabsIntent(intent, startAnimationBundle);
        }
    }
}
