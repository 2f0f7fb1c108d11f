/*
 * Links BrowseUrlActivity's fields to views in its layout and routes the five button clicks to
 * onViewClicked, then undoes all of it in unbind. Each required lookup fails when the layout lacks
 * that id, so the layout and the field list must stay in step. The clickable views are also kept
 * in their own fields so unbind can remove their listeners after the activity's fields are
 * cleared. Binding runs on the UI thread once the content view is set, and unbind may run only
 * once.
 */
package app.com.topsite.features.webBrowsing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrowseUrlActivity_ViewBinding implements Unbinder {
  private BrowseUrlActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the activity fields have been
   * cleared.
   */
  private View imgMenuView;
  private View imgRefreshView;
  private View imgBookmarkView;
  private View imgGoBackView;
  private View imgGoForwardView;

  @UiThread
  public BrowseUrlActivity_ViewBinding(BrowseUrlActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseUrlActivity_ViewBinding(final BrowseUrlActivity target, View source) {
    this.target = target;

    View view;
    // Bound without a listener; only the five image buttons get click handlers.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Clickable views are first found as a plain View and then cast, so one reference serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onViewClicked'");
    target.imgMenu = Utils.castView(view, R.id.img_menu, "field 'imgMenu'", AppCompatImageView.class);
    imgMenuView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks and forwards the click to
    // onViewClicked, which dispatches on the view id. The same pattern repeats for each of the
    // five buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onViewClicked'");
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", AppCompatImageView.class);
    imgRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bookmark, "field 'imgBookmark' and method 'onViewClicked'");
    target.imgBookmark = Utils.castView(view, R.id.img_bookmark, "field 'imgBookmark'", AppCompatImageView.class);
    imgBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goBack, "field 'imgGoBack' and method 'onViewClicked'");
    target.imgGoBack = Utils.castView(view, R.id.img_goBack, "field 'imgGoBack'", AppCompatImageView.class);
    imgGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goForword, "field 'imgGoForword' and method 'onViewClicked'");
    target.imgGoForword = Utils.castView(view, R.id.img_goForword, "field 'imgGoForword'", AppCompatImageView.class);
    imgGoForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are looked up by type and get no listeners.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.abBottomOptions = Utils.findRequiredViewAsType(source, R.id.ab_bottom_options, "field 'abBottomOptions'", AppBarLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseUrlActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds views once unbound.
    target.webView = null;
    target.imgMenu = null;
    target.imgRefresh = null;
    target.imgBookmark = null;
    target.imgGoBack = null;
    target.imgGoForword = null;
    target.progressBar = null;
    target.toolbar = null;
    target.abBottomOptions = null;
    target.toolbarTitle = null;

    // Listeners are removed from the saved views so those views no longer reach the activity.
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
    imgBookmarkView.setOnClickListener(null);
    imgBookmarkView = null;
    imgGoBackView.setOnClickListener(null);
    imgGoBackView = null;
    imgGoForwardView.setOnClickListener(null);
    imgGoForwardView = null;
  }
}
