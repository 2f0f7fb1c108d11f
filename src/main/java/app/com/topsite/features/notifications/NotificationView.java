/*
 * Callbacks NotificationPresenterImpl uses to update the screen: deliver the fetched list, show or
 * hide a loading dialog, report three kinds of error, and say whether any data is present.
 */
package app.com.topsite.features.notifications;

import app.com.topsite.models.notificationModel.NotificationListData;

import java.util.List;

public interface NotificationView
{
    void setNotificationList(List<NotificationListData> notificationListData);

    void onShowLoadingDialog();
    void onHideLoadingDialog();
    void onShowApiError(String msg);
    void onShowApiFailur(String msg);
    void onShowNetworkErrorDialog();
    void onDataObservation(boolean isDataPresent);
}
