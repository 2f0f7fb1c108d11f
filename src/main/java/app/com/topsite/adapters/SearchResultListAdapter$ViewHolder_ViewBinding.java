/*
 * Binds the single search-result text view into SearchResultListAdapter.ViewHolder by id and
 * clears it on unbind. The lookup throws if the id is missing or is not a TextView, and a second
 * unbind throws IllegalStateException.
 */
package app.com.topsite.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchResultListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultListAdapter.ViewHolder target;

  @UiThread
  public SearchResultListAdapter$ViewHolder_ViewBinding(SearchResultListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtSearchData = Utils.findRequiredViewAsType(source, R.id.txt_search_data, "field 'txtSearchData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearchData = null;
  }
}
