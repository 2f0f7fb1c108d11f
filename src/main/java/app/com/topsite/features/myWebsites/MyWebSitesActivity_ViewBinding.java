/*
 * Connects a MyWebSitesActivity's toolbar, website grid, empty-state layout and banner ad fields
 * to views found by id. By default the root is the activity window's decor view. unbind clears
 * those fields, and it can succeed only once for each binding.
 */
package app.com.topsite.features.myWebsites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MyWebSitesActivity_ViewBinding implements Unbinder {
  private MyWebSitesActivity target;

  @UiThread
  public MyWebSitesActivity_ViewBinding(MyWebSitesActivity target) {
    // The decor view is the root of the activity's whole window, so any view in the content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebSitesActivity_ViewBinding(MyWebSitesActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if its view id is missing from the layout or has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recWebsiteList = Utils.findRequiredViewAsType(source, R.id.rec_website_list, "field 'recWebsiteList'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.advBannerAdd = Utils.findRequiredViewAsType(source, R.id.adv_banner_add, "field 'advBannerAdd'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebSitesActivity target = this.target;
    // target is set to null by the first unbind, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recWebsiteList = null;
    target.linNoData = null;
    target.advBannerAdd = null;
  }
}
