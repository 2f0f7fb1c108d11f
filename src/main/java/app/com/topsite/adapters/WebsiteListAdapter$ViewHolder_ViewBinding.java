/*
 * Fills the three view fields of a WebsiteListAdapter.ViewHolder from its row view, and nulls them
 * in unbind. unbind may be called only once per instance, since it clears target and a second call
 * throws IllegalStateException.
 */
package app.com.topsite.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebsiteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebsiteListAdapter.ViewHolder target;

  @UiThread
  public WebsiteListAdapter$ViewHolder_ViewBinding(WebsiteListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if source lacks the id or the view has
    // another type.
    target.imgWebLogo = Utils.findRequiredViewAsType(source, R.id.img_web_logo, "field 'imgWebLogo'", AppCompatImageView.class);
    target.linItemView = Utils.findRequiredViewAsType(source, R.id.lin_item_view, "field 'linItemView'", LinearLayout.class);
    target.txtSiteName = Utils.findRequiredViewAsType(source, R.id.txt_site_name, "field 'txtSiteName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebsiteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWebLogo = null;
    target.linItemView = null;
    target.txtSiteName = null;
  }
}
