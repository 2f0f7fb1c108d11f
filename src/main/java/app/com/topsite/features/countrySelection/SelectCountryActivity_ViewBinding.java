package app.com.topsite.features.countrySelection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  private SelectCountryActivity target;

  private View lstCountryView;

  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountryActivity_ViewBinding(final SelectCountryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the item listener. castView then checks that the view
    // really is a ListView.
    view = Utils.findRequiredView(source, R.id.lst_country, "field 'lstCountry' and method 'onCountrySelected'");
    target.lstCountry = Utils.castView(view, R.id.lst_country, "field 'lstCountry'", ListView.class);
    lstCountryView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on, so the activity maps it to an entry of its own list.
        target.onCountrySelected(position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    // The item listener is removed next, so the list stops holding the anonymous listener and with
    // it the target.
    target.lstCountry = null;

    ((AdapterView<?>) lstCountryView).setOnItemClickListener(null);
    lstCountryView = null;
  }
}
