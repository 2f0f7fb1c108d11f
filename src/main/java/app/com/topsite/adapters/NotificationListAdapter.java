/*
 * Shows notifications in a RecyclerView. Each row renders the HTML description and a relative age,
 * found by turning createdOn seconds into a date string and then into a label such as "3 h", and
 * tapping the row opens a detail dialog. The delete icon asks for confirmation, then calls the
 * delete-notification API. On success the item is removed from the list and the adapter is
 * notified. The Context must be a NotificationActivity, because the loading, error and empty-state
 * callbacks cast to it.
 */
package app.com.topsite.adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.com.topsite.R;
import app.com.topsite.TopSiteUtils.TsDialogUtils;
import app.com.topsite.TopSiteUtils.TsTimeUtils;
import app.com.topsite.features.notifications.NotificationActivity;
import app.com.topsite.models.Common;
import app.com.topsite.models.notificationModel.DeleteNotiReq;
import app.com.topsite.models.notificationModel.NotificationListData;
import app.com.topsite.webService.apiImplimentation.DeleteNotificationApiImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    Context context;
    /**
     * The list is kept by reference and deletions remove items from it, so the caller's list
     * shrinks too.
     */
    List<NotificationListData> notificationListData;

    public NotificationListAdapter(Context context, List<NotificationListData> notificationListData) {
        this.context = context;
        this.notificationListData = notificationListData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_layout_notification_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24, so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.txtNotiData.setText(Html.fromHtml(notificationListData.get(position).getNotificationDescription(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.txtNotiData.setText(Html.fromHtml(notificationListData.get(position).getNotificationDescription()));
        }
        try {
            // Turns createdOn seconds into a date string, then into an elapsed label. A
            // ParseException from either step leaves the time text blank.
            holder.txtTime.setText(TsTimeUtils.getNotiTimeAgo(TsTimeUtils.getDateFromMilli(notificationListData.get(position).getCreatedOn())));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtTime.setText("");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. After a deletion, notifyItemRangeChanged
                // rebinds the later rows, which refreshes their captured positions.
                TsDialogUtils.getNotiDetailDialogs(context, notificationListData.get(position).getNotificationDescription()).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return notificationListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_noti_data)
        TextView txtNotiData;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.img_delete_noti)
        AppCompatImageView imgDeleteNoti;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.img_delete_noti)
        void onDeleteItemClick() {

            // getAdapterPosition is read when Yes is tapped rather than when the icon is tapped,
            // so it reflects removals made while the dialog was open.
            TsDialogUtils.getConfermationDialogs(context, "Delete notification!", "Do you really want to remove this notification?", (dialog, which) -> {
                hitDeleteNotificatonApi(getAdapterPosition());
                dialog.dismiss();
            }).show();
        }
    }





    /**
     * pos is captured when the request starts and reused in onSuccess to pick which item to
     * remove.
     */
    private void hitDeleteNotificatonApi(int pos)
    {
        DeleteNotiReq req = new DeleteNotiReq();
        req.setNotificationId(String.valueOf(notificationListData.get(pos).getNotificationId()));

        new DeleteNotificationApiImpl(context).deleteNotificationApiRequest(req, new DeleteNotificationApiImpl.DeleteNotificationRequestListener() {
            @Override
            public void showLoading() {
                ((NotificationActivity) context).onShowLoadingDialog();
            }

            @Override
            public void hideLoading() {
                ((NotificationActivity) context).onHideLoadingDialog();
            }

            @Override
            public void onSuccess(Common response) {
                // Removes the item and animates its removal, then rebinds the rows from pos onward
                // so their stored positions shift down by one. The item count passed is the new
                // list size, which reaches past the last row from pos.
                notificationListData.remove(pos);
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, notificationListData.size());
                // Tells the activity whether any notifications remain, so it can switch between
                // the list and its empty state.
                if (notificationListData != null && notificationListData.size() > 0) {
                    ((NotificationActivity) context).onDataObservation(true);
                } else {
                    ((NotificationActivity) context).onDataObservation(false);
                }

            }

            @Override
            public void onFailure(String respMsg) {
                ((NotificationActivity) context).onShowApiFailur(respMsg);
            }

            @Override
            public void onNetworkError() {
                ((NotificationActivity) context).showNetworkErrorDialog();
            }

            @Override
            public void onOtherError(String respMsg) {
                ((NotificationActivity) context).onShowApiError(respMsg);
            }

        });

    }

}
