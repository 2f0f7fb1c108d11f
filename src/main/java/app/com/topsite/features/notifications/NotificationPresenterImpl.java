/*
 * Fetches the notification list for the stored device token and passes results and status to a
 * NotificationView. getNotificationList sends one request through FetchNotificationApiImpl. Its
 * listener forwards loading state to the view and hands a successful list to setListData. On any
 * of three error kinds, it shows the error and reports an empty list, so the view shows its empty
 * state. The context is also cast to NotificationActivity for the ad settings, so
 * loadAdvertisement works only when that activity is the context.
 */
package app.com.topsite.features.notifications;

import android.content.Context;
import android.view.View;

import app.com.topsite.TopSiteUtils.HelperPreferences;
import app.com.topsite.models.SendWelcomNotimodel.TokenRequest;
import app.com.topsite.models.notificationModel.NotificationListData;
import app.com.topsite.models.notificationModel.NotificationListModel;
import app.com.topsite.webService.apiImplimentation.FetchNotificationApiImpl;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenterImpl implements NotificationPresenter{
    NotificationView notificationView;
    /**
     * Used for preferences and API calls and, in loadAdvertisement, cast to NotificationActivity.
     */
    Context context;

    public NotificationPresenterImpl(Context context,NotificationView notificationView){
        this.notificationView = notificationView;
        this.context = context;
    }

    @Override
    public void setListData(List<NotificationListData> notificationListData) {
        notificationView.setNotificationList(notificationListData);
        // The list is shown first, then checked for content, so the adapter and the empty panel
        // are always updated together on success.
        observDatalist(notificationListData);
    }

    @Override
    public void getNotificationList() {
        hitNotificationListApi();
    }

    @Override
    public void showLoadingDialog() {
        notificationView.onShowLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        notificationView.onHideLoadingDialog();
    }

    @Override
    public void showApiError(String msg) {
        notificationView.onShowApiError(msg);
    }

    @Override
    public void showApiFalure(String msg) {
        notificationView.onShowApiFailur(msg);
    }

    @Override
    public void showNetworkErrorDialog() {
        notificationView.onShowNetworkErrorDialog();
    }

    @Override
    public void observDatalist(List<NotificationListData> notificationListData) {
        // Example: a list of three items reports true; a null list or one of size zero reports
        // false.
        if (notificationListData != null && notificationListData.size() > 0){
            notificationView.onDataObservation(true);
        }else {
            notificationView.onDataObservation(false);
        }
    }

    @Override
    public void loadAdvertisement(AdView adv_banner_add) {
        // When ads are off, the banner is hidden instead of being left as blank space.
        if (((NotificationActivity) context).shouldShowAds()) {
            adv_banner_add.setAdListener(((NotificationActivity) context).getAdListner(adv_banner_add));
            adv_banner_add.loadAd(((NotificationActivity) context).getAdMobRequest());
        }else{
            adv_banner_add.setVisibility(View.GONE);
        }
    }

    /*
     * hit api for get notification list
     * */
    private void hitNotificationListApi() {
        TokenRequest tokenRequest = new TokenRequest();
        // The request carries only the device token read from HelperPreferences.
        tokenRequest.setDeviceToken(HelperPreferences.get(context).getDeviceToken(""));

        // A new API helper is built on every call, so overlapping refreshes each send their own
        // request, and each success replaces the shown list.
        new FetchNotificationApiImpl(context).fetchNotificationApiRequest(tokenRequest, new FetchNotificationApiImpl.FetchNotificationRequestListener() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(NotificationListModel notificationListModel) {
                setListData(notificationListModel.getData());
            }

            @Override
            public void onFailure(String error) {
                // Each error path shows its message and then reports an empty list, which reveals
                // the no-data panel; the previously attached adapter is left in place.
                notificationView.onShowApiFailur(error);
                observDatalist(new ArrayList<NotificationListData>());
            }

            @Override
            public void onNetworkError() {
                // This callback carries no message, so the view shows its generic network-error
                // dialog.
                notificationView.onShowNetworkErrorDialog();
                observDatalist(new ArrayList<NotificationListData>());
            }

            @Override
            public void onOtherError(String error) {
                notificationView.onShowApiError(error);
                observDatalist(new ArrayList<NotificationListData>());
            }
        });
    }
}
