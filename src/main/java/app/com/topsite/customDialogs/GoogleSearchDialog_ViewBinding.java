/*
 * Fills GoogleSearchDialog's four view fields by looking up their ids in a root view and nulls
 * them again in unbind. The one-argument constructor uses the dialog window's decor view as that
 * root, so the layout must already be set.
 */
package app.com.topsite.customDialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GoogleSearchDialog_ViewBinding implements Unbinder {
  private GoogleSearchDialog target;

  @UiThread
  public GoogleSearchDialog_ViewBinding(GoogleSearchDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleSearchDialog_ViewBinding(GoogleSearchDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the root view or the view has
    // another type, so the layout must hold all four ids.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleSearchDialog target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.searchList = null;
    target.progressBar = null;
    target.linNoData = null;
  }
}
