/*
 * Assigns NotificationActivity's @BindView fields from its layout and clears them again. Each
 * lookup is required, so a missing id or a view of the wrong class fails with an exception that
 * names the field. unbind sets every bound field back to null and may be called only once.
 */
package app.com.topsite.features.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Looks views up in the window's decor view, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recNotiList = Utils.findRequiredViewAsType(source, R.id.rec_noti_list, "field 'recNotiList'", RecyclerView.class);
    target.relRootView = Utils.findRequiredViewAsType(source, R.id.rel_root_view, "field 'relRootView'", RelativeLayout.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.advBannerAdd = Utils.findRequiredViewAsType(source, R.id.adv_banner_add, "field 'advBannerAdd'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recNotiList = null;
    target.relRootView = null;
    target.linNoData = null;
    target.swiperefresh = null;
    target.advBannerAdd = null;
  }
}
