/*
 * Connects a HomeFragment's view fields to views found by id under a given root view, and sends
 * taps on the floating action button to the fragment's onViewClicked. The constructor looks up
 * each required view and stores it on the fragment. unbind reverses this by clearing those fields
 * and removing the click listener, and it can succeed only once for each binding.
 */
package app.com.topsite.features.dashboard.fragments.HomeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The fab view is held here so that unbind can remove its click listener after the fragment's
   * own fab field has been cleared.
   */
  private View fabView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recWebsiteList = Utils.findRequiredViewAsType(source, R.id.rec_website_list, "field 'recWebsiteList'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.advBannerAdd = Utils.findRequiredViewAsType(source, R.id.adv_banner_add, "field 'advBannerAdd'", AdView.class);
    // The view is looked up once as a plain View, and that same reference is then used for the
    // typed fab field, for fabView and for the listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a rapid double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is set to null by the first unbind, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recWebsiteList = null;
    target.linNoData = null;
    target.advBannerAdd = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
