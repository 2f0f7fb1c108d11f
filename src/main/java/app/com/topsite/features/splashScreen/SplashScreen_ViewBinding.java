/*
 * Binds and unbinds the splash logo view for SplashScreen. The one-argument constructor searches
 * the activity's window decor view, and the lookup fails when the layout has no img_sp_logo.
 */
package app.com.topsite.features.splashScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.imgSpLogo = Utils.findRequiredViewAsType(source, R.id.img_sp_logo, "field 'imgSpLogo'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreen target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSpLogo = null;
  }
}
