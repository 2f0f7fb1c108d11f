/*
 * Shows the list of notifications fetched for this device, with a "no data" panel when the list is
 * empty, and a banner ad. The activity creates a NotificationPresenterImpl that does the fetching
 * and reports back through the NotificationView callbacks below, which either attach a new adapter
 * or toggle the empty panel. A fetch starts in onCreate, again on each swipe-to-refresh, and again
 * on each local "notification" broadcast. The ad view follows the activity lifecycle: it is loaded
 * and resumed in onResume, paused in onPause and destroyed in onDestroy.
 */
package app.com.topsite.features.notifications;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.com.topsite.R;
import app.com.topsite.TopSiteUtils.HelperUtils;
import app.com.topsite.adapters.NotificationListAdapter;
import app.com.topsite.features.baseActivity.RootActivity;
import app.com.topsite.models.notificationModel.NotificationListData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import java.util.List;

public class NotificationActivity extends RootActivity implements NotificationView
{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rec_noti_list)
    RecyclerView recNotiList;

    @BindView(R.id.rel_root_view)
    RelativeLayout relRootView;

    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @BindView(R.id.adv_banner_add)
    AdView advBannerAdd;

    /**
     * Set in onCreate and used afterwards by the refresh listener, the broadcast receiver and
     * onResume, so it must exist before any of them can run.
     */
    NotificationPresenter notificationPresenter;

    private String TAG = NotificationActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // getRootContext must return an Activity here, or the cast throws ClassCastException.
        HelperUtils.StatusBarLightMode(((Activity)getRootContext()));

        setContentView(R.layout.activity_notification);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout, and the presenter callbacks and setToolbar depend on them.
        ButterKnife.bind(this);

        notificationPresenter = new NotificationPresenterImpl(getRootContext(),this);

        // Starts the first fetch; its result comes back through setNotificationList or
        // onDataObservation.
        notificationPresenter.getNotificationList();


        setToolbar();

        // Register to receive messages.
        LocalBroadcastManager.getInstance(getRootContext()).registerReceiver(notiReciver, new IntentFilter("notification"));
    }


    @Override
    protected String UpdateScreenName() {
        return NotificationActivity.class.getSimpleName();
    }

    @Override
    public void setNotificationList(List<NotificationListData> notificationListData) {
        // Every delivered list gets a new adapter and a new layout manager rather than updating
        // the existing adapter.
        NotificationListAdapter notificationListAdapter = new NotificationListAdapter(getRootContext(),notificationListData);
        recNotiList.setLayoutManager(new LinearLayoutManager(getRootContext()));
        recNotiList.setAdapter(notificationListAdapter);
    }

    @Override
    public void onShowLoadingDialog() {
        showLoadingDialog();
    }

    @Override
    public void onHideLoadingDialog() {
        hideLoadingDialog();
    }

    @Override
    public void onShowApiError(String msg) {
        // Errors reported as API errors appear as a snackbar on the root layout, while failures
        // (onShowApiFailur) appear as a short toast.
        HelperUtils.setSnackBar(relRootView,msg);
    }

    @Override
    public void onShowApiFailur(String msg) {
        makeToast(msg,Toast.LENGTH_SHORT);
    }

    @Override
    public void onShowNetworkErrorDialog() {
        showNetworkErrorDialog();
    }

    @Override
    public void onDataObservation(boolean isDataPresent) {

        // Driven by the presenter's observDatalist: true only for a non-null, non-empty list, so
        // the empty panel also appears after any failed fetch, not just after an empty result.
        if (isDataPresent){
            linNoData.setVisibility(View.GONE);
        }else {
            linNoData.setVisibility(View.VISIBLE);
        }

    }

    private void setToolbar(){
        setSupportActionBar(toolbar);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notificationPresenter.getNotificationList();
                // The swipe spinner is stopped right after the fetch starts, so progress is shown
                // only by the presenter's loading-dialog callbacks.
                swiperefresh.setRefreshing(false);
            }
        });

    }


    // Reloads the list when a local "notification" broadcast arrives
    BroadcastReceiver notiReciver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.d(TAG, "onReceive: handling notification");
            // Refetches the whole list; the intent's contents are not read.
            notificationPresenter.getNotificationList();


        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Only the toolbar's home (up) arrow is handled here, acting as back; every other item
        // goes to RootActivity.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter decides on each resume whether to load an ad or hide the banner, so an ad
        // request is made every time the activity resumes while ads are enabled.
        notificationPresenter.loadAdvertisement(advBannerAdd);
        if (advBannerAdd != null) {
            advBannerAdd.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (advBannerAdd != null) {
            advBannerAdd.pause();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in onCreate and stops
        // broadcasts from reaching the presenter after the activity is gone.
        LocalBroadcastManager.getInstance(getRootContext()).unregisterReceiver(notiReciver);
        super.onDestroy();
        if (advBannerAdd != null) {
            advBannerAdd.destroy();
        }
    }
}
