/*
 * Shows the user's saved websites in a three-column grid, lets them multi-select and remove sites
 * through an action mode, and opens a site in a Chrome custom tab. The presenter reads the
 * database and calls back into the view methods here. The adapter's selection callbacks go back
 * out through the presenter, so each UI change travels adapter → presenter → activity. The list is
 * reloaded from the database on every onResume, which replaces the adapter each time. A static
 * list holds the last data shown, so a site can be matched by domain and deleted outside the grid.
 */
package app.com.topsite.features.myWebsites;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.com.topsite.R;
import app.com.topsite.TopSiteUtils.HelperUtils;
import app.com.topsite.TopSiteUtils.TsContents;
import app.com.topsite.TopSiteUtils.TsDialogUtils;
import app.com.topsite.adapters.SelectedWebsiteListAdapter;
import app.com.topsite.broadcast.RemoveSiteBroadcastReceiver;
import app.com.topsite.broadcast.ShareBroadcastReceiver;
import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.features.baseActivity.RootActivity;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import java.util.List;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

public class MyWebSitesActivity extends RootActivity implements MyWebsitesView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rec_website_list)
    RecyclerView recWebsiteList;
    /**
     * Created in initializations; the presenter's constructor immediately calls onViewSetup, which
     * needs the bound toolbar.
     */
    MyWebsitePresenter presenter;
    /**
     * Non-null only while the selection mode is showing. onActionModeEnable and
     * onActionModeDisable both test it before acting.
     */
    private ActionMode actionMode;
    private SelectedWebsiteListAdapter websiteListAdapter;

    /**
     * Static and shared by every instance. It is replaced on each onShowData and read by
     * onRemovePerticulerSite to find a site by domain.
     */
    public static List<GetWebsiteDatum> webSiteDataList;

    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.adv_banner_add)
    AdView advBannerAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperUtils.StatusBarLightMode((Activity) getRootContext());
        setContentView(R.layout.activity_my_web_sites);

        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, because building the presenter triggers
        // onViewSetup, which uses toolbar.
        initializations();
    }

    @Override
    protected String UpdateScreenName() {
        return MyWebSitesActivity.class.getSimpleName();
    }

    private void initializations() {
        // The presenter later casts this context to MyWebSitesActivity to load ads, so it must be
        // this activity.
        presenter = new MyWebsitepresenterImpl(getRootContext(), this);
    }

    @Override
    public void onShowData(List<GetWebsiteDatum> websiteList) {
        // An empty list shows the no-data layout, and the grid is still given an empty adapter
        // below.
        if (websiteList.size() > 0) {
            linNoData.setVisibility(View.GONE);
        } else {
            linNoData.setVisibility(View.VISIBLE);
        }
        webSiteDataList = websiteList;
        // A new adapter is built on every call, so a reload from onResume drops any selection held
        // by the old adapter.
        websiteListAdapter = new SelectedWebsiteListAdapter(getRootContext(), websiteList, new SelectedWebsiteListAdapter.WebSiteSelectionCallbacks() {
            @Override
            public void onInitializeSelection() {
                presenter.enableActionMode();
            }

            @Override
            public void onItemSelected(int selectedItemCount) {
                presenter.updateActionModeValue(selectedItemCount);
            }

            @Override
            public void onCancelSelection() {
                presenter.disableActionMode();
            }

            @Override
            public void onRemoveSiteData(List<GetWebsiteDatum> websiteDatumList) {
                // The adapter reports the sites to delete, and the presenter removes each one from
                // the database and shows one toast after the last.
                presenter.updateSavedDataInDatabase(websiteDatumList);
            }

            @Override
            public void onItemClicked(GetWebsiteDatum website) {
                presenter.browseUrl(website);
            }

        });

        recWebsiteList.setLayoutManager(new GridLayoutManager(getRootContext(), 3));
        recWebsiteList.setItemAnimator(new DefaultItemAnimator());
        recWebsiteList.setAdapter(websiteListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs on every resume, so sites added or removed while the screen was hidden
        // show up here.
        presenter.getSavedData();
        presenter.LoadAds(advBannerAdd);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (advBannerAdd != null) {
            advBannerAdd.destroy();
        }
    }

    @Override
    public void onViewSetup() {
        setSupportActionBar(toolbar);
        // The icon is set before the null check on the action bar.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_action_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onActionModeEnable() {
        // The guard keeps repeated onInitializeSelection callbacks from starting a second action
        // mode.
        if (actionMode == null) {
            actionMode = startSupportActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    HelperUtils.setStatusBarColor(MyWebSitesActivity.this, R.color.colorWhite);
                    mode.getMenuInflater().inflate(R.menu.remove_website_action_menu, menu);
                    mode.setTitle("Action Bar");
                    int[] attrCode = new int[]{R.attr.selectableItemBackground};

                    // The selectableItemBackground resource id from the theme becomes the ripple
                    // background of the remove button. getResourceId returns 0 if the attribute is
                    // missing, and the TypedArray must be recycled after reading.
                    TypedArray ta = obtainStyledAttributes(attrCode);
                    int rippleEffectCode = ta.getResourceId(0, 0);
                    ta.recycle();
                    // The remove item uses a custom action view, and taps on such a view go to the
                    // view itself. So the listener below and onActionItemClicked both lead to
                    // removeWebsites.
                    ImageView removeWebsiteView = (ImageView) menu.findItem(R.id.action_remove_website).getActionView();
                    removeWebsiteView.setImageResource(R.drawable.ic_add_site);
                    removeWebsiteView.setColorFilter(getResources().getColor(android.R.color.holo_red_light));
                    removeWebsiteView.setBackgroundResource(rippleEffectCode);
                    Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams((int) getResources().getDimension(R.dimen._35sdp), (int) getResources().getDimension(R.dimen._35sdp));
                    removeWebsiteView.setLayoutParams(layoutParams);
                    removeWebsiteView.setPadding((int) getResources().getDimension(R.dimen._8sdp)
                            , (int) getResources().getDimension(R.dimen._8sdp)
                            , (int) getResources().getDimension(R.dimen._8sdp)
                            , (int) getResources().getDimension(R.dimen._8sdp));
                    removeWebsiteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.removeWebsites();
                        }
                    });
                    // The intro shows until onShowRemoveSiteIntro saves this flag, so it appears
                    // only the first time action mode opens.
                    if (!getSharedPrefrance().getBoolean("ts.is.remove.site.intro.done", false)) {
                        presenter.showRemoveSiteIntro(removeWebsiteView);
                    }
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    MenuItem menuItem = menu.findItem(R.id.action_remove_website);
                    Drawable drawable = menuItem.getIcon();
                    // mutate gives this menu item its own drawable state, so the red tint does not
                    // spread to other places that use the same icon.
                    drawable = drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(android.R.color.holo_red_light), PorterDuff.Mode.SRC_IN);
                    menuItem.setIcon(drawable);
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    if (item.getItemId() == R.id.action_remove_website) {
                        presenter.removeWebsites();
                    }
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Ending the mode by any route, such as the done button, back or finish(),
                    // clears the selection through onActionModeDisable.
                    onActionModeDisable();
                }
            });
        }

    }

    @Override
    public void onActionModeDisable() {
        if (actionMode != null) {
            // The selection is reset before notifyDataSetChanged so the grid redraws without
            // selection marks.
            websiteListAdapter.resetSelection();
            try {
                websiteListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            actionMode.finish();
            // Clearing the field lets the next onActionModeEnable start a fresh mode.
            actionMode = null;
        }

    }

    @Override
    public void onActionModeValueUpdate(int size) {
        if (actionMode != null) {
            // For example, a count of 3 shows the title "3 sites selected".
            actionMode.setTitle(size + " sites selected");
        }
    }

    @Override
    public void onRemoveWebsite() {
        if (websiteListAdapter != null) {
            // The returned count is treated as the number of sites left: 0 shows the empty-state
            // layout, and any positive number hides it.
            int count = websiteListAdapter.removeSelectedSites();
            if (count > 0) {
                linNoData.setVisibility(View.GONE);
            } else {
                linNoData.setVisibility(View.VISIBLE);
            }
            // After removal the selection mode is closed, which also resets the adapter's
            // selection.
            onActionModeDisable();

        }

    }

    @Override
    public void onBrowseUrl(GetWebsiteDatum site) {
        browsUrl(site.getSiteUrl());
    }

    private void browsUrl(String siteUrl) {
        Uri uri = Uri.parse(siteUrl);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The close icon is scaled to 24dp square so it fits the custom tab toolbar.
        builder.setCloseButtonIcon(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getRootContext().getResources(), R.drawable.ic_arrow_back_bn1), convertDpIntoPx(24), convertDpIntoPx(24), false));
        builder.setStartAnimations(getRootContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        builder.setExitAnimations(getRootContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        Intent intent = new Intent(getRootContext(), ShareBroadcastReceiver.class);
        // These two intents target different receiver classes, so they stay distinct even though
        // both use request code 0 and one does not replace the other.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getRootContext(), 0, intent, 0);
        builder.addMenuItem(getRootContext().getResources().getString(R.string.share_link_using), pendingIntent);


        Intent intent2 = new Intent(getRootContext(), RemoveSiteBroadcastReceiver.class);
        intent2.putExtra("ExtraData", "extra");
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(getRootContext(), 0, intent2, 0);
        builder.addMenuItem("Remove this website", pendingIntent2);
        CustomTabsIntent customTabsIntent = builder.build();
        // These Chrome-specific extras hide the star and download buttons in the custom tab.
        customTabsIntent.intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true);
        customTabsIntent.intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON", true);
        String PACKAGE_NAME = TsContents.NameSpaces.chromePackageName;
        // The tab is pinned to Chrome only when Chrome is installed and enabled. Otherwise a
        // dialog explains the problem, and its button opens the page with openWebPage instead.
        if (appInstalledOrNot(PACKAGE_NAME) && isAppEnabled(PACKAGE_NAME)) {
            customTabsIntent.intent.setPackage(TsContents.NameSpaces.chromePackageName);
            customTabsIntent.intent.putExtra("extra", "extra");
            customTabsIntent.launchUrl(getRootContext(), uri);
        } else {
            TsDialogUtils.getChromeErrorDialogs(getRootContext(), R.drawable.ic_chrome, (dialog, which) -> openWebPage(getRootContext(), siteUrl)).show();
        }
    }

    @Override
    public void onShowRemoveSiteIntro(View anchorView) {
        new GuideView.Builder(getRootContext())
                .setTitle(getStringResources(R.string.st_remove_webSites_title))
                .setContentText(getStringResources(R.string.st_remove_webSites_desc))
                .setTargetView(anchorView)
                .setGravity(smartdevelop.ir.eram.showcaseviewlib.config.Gravity.auto)
                .setDismissType(DismissType.outside)
                .build()
                .show();

        // The flag is saved as soon as the guide is shown, so even a guide dismissed at once is
        // not shown again.
        getSharedPrefrance().saveBoolean("ts.is.remove.site.intro.done", true);

    }

    @Override
    public void onRemovePerticulerSite(Context context, String topUrl) {
        // Matching uses the static list from the last onShowData. If no list has been shown yet,
        // nothing is removed.
        if (webSiteDataList != null) {
            boolean found = false;
            for (GetWebsiteDatum website : webSiteDataList) {
                try {
                    // The base domain is worked out again for each site, even though it depends
                    // only on topUrl.
                    String baseDomain = HelperUtils.getBaseDomain(topUrl);
                    int lastIndex = baseDomain.lastIndexOf(".");
                    // Cutting at the last dot drops the top-level part: if getBaseDomain gave
                    // "example.com", the text "example" is matched inside each saved URL. With no
                    // dot, lastIndexOf returns -1, substring throws, and the catch below skips
                    // that site.
                    baseDomain = baseDomain.substring(0, lastIndex);
                    if (website.getSiteUrl().toLowerCase().contains(baseDomain.toLowerCase())) {
                        // Only the first site that matches is deleted and announced. The loop
                        // keeps running but takes no further action.
                        if (!found) {
                            found = true;
                            Log.e(MyWebSitesActivity.class.getSimpleName(), "savePerticulerSite: " + baseDomain + " : " + website.getSiteUrl());
                            DataBaseHelper helper = new DataBaseHelper(context);
                            // The site is deleted from the database only. The static list and the
                            // grid keep it until the next reload.
                            helper.deleteSelectedSite(website.getSiteId());
                            Toast.makeText(context, "Website data removed successfully", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

    }

    @Override
    public void onRemoveData(int siteId) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow is treated the same as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
