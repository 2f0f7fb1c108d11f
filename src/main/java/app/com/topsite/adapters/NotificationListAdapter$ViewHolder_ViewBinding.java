/*
 * Connects a notification row's views to NotificationListAdapter.ViewHolder and later undoes that
 * link. The constructor finds the text, time and delete views by id and routes delete-icon clicks
 * to onDeleteItemClick. unbind nulls those fields and removes the listener. ButterKnife.bind in
 * the ViewHolder constructor creates this binding.
 */
package app.com.topsite.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.ViewHolder target;

  private View imgDeleteNotiView;

  @UiThread
  public NotificationListAdapter$ViewHolder_ViewBinding(
      final NotificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field description appears in the error message.
    target.txtNotiData = Utils.findRequiredViewAsType(source, R.id.txt_noti_data, "field 'txtNotiData'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_noti, "field 'imgDeleteNoti' and method 'onDeleteItemClick'");
    target.imgDeleteNoti = Utils.castView(view, R.id.img_delete_noti, "field 'imgDeleteNoti'", AppCompatImageView.class);
    // The delete view is kept here so unbind can detach its click listener later.
    imgDeleteNotiView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens only one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a second unbind call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNotiData = null;
    target.txtTime = null;
    target.imgDeleteNoti = null;

    imgDeleteNotiView.setOnClickListener(null);
    imgDeleteNotiView = null;
  }
}
