/*
 * Connects HomeActivity's view fields to views found by id under a root view, and sends clicks on
 * the spinner container to the activity's onViewClicked. The constructors fill every field at
 * once. unbind later nulls the fields and detaches the click listener, so it may run only once.
 */
package app.com.topsite.features.dashboard.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses that null to detect a second call.
   */
  private HomeActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after that
   * field is cleared.
   */
  private View relSpinViewRef;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error quoting the given description if the id is missing or has
    // the wrong type, so a layout mismatch shows up at binding time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'layContainer'", CoordinatorLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.spvCountry = Utils.findRequiredViewAsType(source, R.id.spv_country, "field 'spvCountry'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.rel_spin_view, "field 'relSpinView' and method 'onViewClicked'");
    target.relSpinView = Utils.castView(view, R.id.rel_spin_view, "field 'relSpinView'", RelativeLayout.class);
    relSpinViewRef = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.navigationmenu = Utils.findRequiredViewAsType(source, R.id.navigationmenu, "field 'navigationmenu'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layContainer = null;
    target.navigationView = null;
    target.drawer = null;
    target.spvCountry = null;
    target.relSpinView = null;
    target.navigationmenu = null;

    relSpinViewRef.setOnClickListener(null);
    relSpinViewRef = null;
  }
}
