package app.com.topsite.features.contactUs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import app.com.topsite.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  /**
   * This is kept only so that unbind can remove the click listener. The button itself is never
   * assigned to the activity.
   */
  private View btnSendView;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    // A required view that is missing throws here, naming the click method it was bound for.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    // ButterKnife's debouncing listener drops a second click until the main looper has run again,
    // which is why the tests idle the looper after each test.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtName = null;
    target.edtEmail = null;
    target.edtMessage = null;

    // Removing the listener lets the button stop holding the anonymous listener, which refers to
    // the target.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
