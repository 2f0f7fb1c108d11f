/*
 * Operations the notification screen calls on its presenter, along with the relay methods the
 * implementation uses to pass loading state, errors and the fetched list back to the view.
 */
package app.com.topsite.features.notifications;

import app.com.topsite.models.notificationModel.NotificationListData;

import com.google.android.gms.ads.AdView;

import java.util.List;

public interface NotificationPresenter {

    void setListData(List<NotificationListData> notificationListData);

    void getNotificationList();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showApiError(String msg);

    void showApiFalure(String msg);

    void showNetworkErrorDialog();

    void observDatalist(List<NotificationListData> notificationListData);

    void loadAdvertisement(AdView adv_banner_add);
}
