/*
 * Binds PrivacyPolicy's toolbar and WebView fields to the views with matching ids, and clears them
 * again on unbind.
 */
package app.com.topsite.features.privacyPoilicy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrivacyPolicy_ViewBinding implements Unbinder {
  private PrivacyPolicy target;

  @UiThread
  public PrivacyPolicy_ViewBinding(PrivacyPolicy target) {
    // Without an explicit source view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicy_ViewBinding(PrivacyPolicy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of the wrong type; the quoted field
    // name appears in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicy target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
