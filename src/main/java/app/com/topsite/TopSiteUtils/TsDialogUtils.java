/*
 * Builds the app's ready-made dialogs. They are a non-cancelable transparent loading dialog with
 * an animated image, OK-only error notices, a yes/no confirmation and a browser-fallback prompt,
 * the last four built with MaterialDialog, plus a notification detail dialog. Each factory returns
 * a dialog that is not yet shown, so callers call show() themselves and, for the loading dialog,
 * dismiss it too. The notification detail dialog needs its Context to be a NotificationActivity,
 * because that activity renders the HTML text and opens tapped links.
 */
package app.com.topsite.TopSiteUtils;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.com.topsite.R;
import app.com.topsite.features.notifications.NotificationActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

public class TsDialogUtils {


    /**
     * Back presses and outside taps cannot close this dialog, so whoever shows it must dismiss it.
     * Glide loads the drawable into the image view, which lets an animated resource play.
     */
    public static Dialog getLoadingDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_layout_loading);
        AppCompatImageView img_loading = dialog.findViewById(R.id.img_loading);
        Glide.with(context)
                .load(R.drawable.ic_loading_earth)
                .into(img_loading);
        // Makes the window background transparent so only the layout's own content is visible
        // around the image.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;
    }

    /**
     * Title and message come from string resources. autoDismiss already closes the dialog when OK
     * is pressed, so the onPositive dismiss is a second close call on the same dialog.
     */
    public static MaterialDialog getNetworkErrorDialogs(final Context context) {
        MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .title(context.getResources().getString(R.string.st_dialog_title_network_error))
                .content(context.getResources().getString(R.string.st_dialog_message_network_error))
                .positiveText(context.getResources().getString(android.R.string.ok))
                .onPositive((dialog, which) -> dialog.dismiss())
                .autoDismiss(true).build();
        return mDialog;
    }

    /**
     * Same OK-only pattern as the network notice, but with a message only and no title.
     */
    public static MaterialDialog getSelectionErrorDialogs(final Context context) {
        MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .content(context.getResources().getString(R.string.st_dialog_message_selection_error))
                .positiveText(context.getResources().getString(android.R.string.ok))
                .onPositive((dialog, which) -> dialog.dismiss())
                .autoDismiss(true).build();
        return mDialog;
    }

    /**
     * Cancelable dialog that shows notiData as rich text through the activity's setTextViewHTML. A
     * tapped link is passed to the activity's browsUrl and closes the dialog, while the okay text
     * only closes it. If context is not a NotificationActivity, the cast throws ClassCastException
     * when the dialog is built.
     */
    public static Dialog getNotiDetailDialogs(final Context context, String notiData) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.dialog_layout_notification);

        TextView txt_noti_data = dialog.findViewById(R.id.txt_noti_data);
        TextView txt_okay = dialog.findViewById(R.id.txt_okay);


        ((NotificationActivity) context).setTextViewHTML(txt_noti_data, notiData, new HelperUtils.LinkClickCallBack() {
            @Override
            public void onLinkClicked(String url) {

                ((NotificationActivity) context).browsUrl(Uri.parse(url));
                dialog.dismiss();
            }
        });

        txt_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        return dialog;
    }

    /**
     * No only dismisses, and Yes runs the caller's callback. autoDismiss closes the dialog after
     * either button, so the callback does not need to dismiss it.
     */
    public static MaterialDialog getConfermationDialogs(final Context context, String title, String Message, MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(Message)
                .positiveText(context.getResources().getString(android.R.string.yes))
                .negativeText(context.getResources().getString(android.R.string.no))
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive(callback)
                .autoDismiss(true).build();
        return mDialog;
    }

    /**
     * errorIconId must be a drawable resource id, otherwise Resources.getDrawable throws
     * Resources.NotFoundException. The title, message and positive label are fixed English strings
     * rather than resources. The positive button runs callback, and Cancel only dismisses.
     */
    public static MaterialDialog getChromeErrorDialogs(final Context context, int errorIconId, MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .title("Chrome error!")
                .icon(context.getResources().getDrawable(errorIconId))
                .content("You may not have chrome browser installed into your device or may have disabled it.\n\nPlease enable or install chrome browser for better experience.")
                .positiveText("Open in external browser")
                .negativeText(context.getResources().getString(android.R.string.cancel))
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive(callback)
                .autoDismiss(true).build();
        return mDialog;
    }

}
