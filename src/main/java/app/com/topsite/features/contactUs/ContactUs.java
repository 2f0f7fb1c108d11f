/*
 * Contact form screen. The send button trims the three fields and stops with a toast if any is
 * empty. Otherwise it posts the request through ContectusApiImpl, whose listener drives the
 * loading dialog and maps each result to a toast, a network-error dialog, or closing the screen on
 * success.
 */
package app.com.topsite.features.contactUs;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import app.com.topsite.R;
import app.com.topsite.features.baseActivity.RootActivity;
import app.com.topsite.models.Common;
import app.com.topsite.models.ContectUsReq;
import app.com.topsite.webService.apiImplimentation.ContectusApiImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * sends the user's name, email and message to the server
 */
public class ContactUs extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_message)
    EditText edtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        setBackToolbar(toolbar, R.string.st_contact_us);
    }

    @Override
    protected String UpdateScreenName() {
        return ContactUs.class.getSimpleName();
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // Trimming makes a field of only spaces count as empty.
        String name = edtName.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        String message = edtMessage.getText().toString().trim();
        // All three fields are required; one empty field blocks sending.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(message)) {
            makeToast(getStringResources(R.string.st_empty_field), Toast.LENGTH_SHORT);
            return;
        }
        ContectUsReq contectUsReq = new ContectUsReq();
        contectUsReq.setName(name);
        contectUsReq.setEmail(email);
        contectUsReq.setMessage(message);
        // The request object is sent as it is built here, with name, email and message set.
        hitContactUsApi(contectUsReq);
    }

    private void hitContactUsApi(ContectUsReq contectUsReq) {
        new ContectusApiImpl(getRootContext()).contectusApiRequest(contectUsReq, new ContectusApiImpl.ContecUsRequestListener() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(Common responseBody) {
                // The server's own message is shown, and the form then closes.
                makeToast(responseBody.getMessage(), Toast.LENGTH_SHORT);
                finish();
            }

            @Override
            public void onFailure(String message) {
                // Failures keep the screen open with its input intact, so the user can retry.
                makeToast(message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onOtherError(String message) {
                makeToast(message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onNetworkError() {
                // A network error shows a dialog rather than a toast.
                showNetworkErrorDialog();
            }
        });
    }
}
