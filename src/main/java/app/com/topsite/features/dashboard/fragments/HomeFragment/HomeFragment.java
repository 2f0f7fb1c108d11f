/*
 * Shows a three-column grid of websites, lets the user multi-select sites in a contextual action
 * mode and save them, opens a tapped site in a Chrome Custom Tab, and hosts a banner ad and
 * first-run guide overlays. User actions are forwarded to a HomeFragPresenter that is built with
 * this fragment as its view, and the overridden HomeFragView methods below update the UI. The
 * presenter is created in onCreateView, so refrashData, searchWebsiteWithKey and resetSearch must
 * not be called before the view exists. The static webSiteDataList is set by loadWebsiteList and
 * later read by savePerticulerSite. The actionMode field is shared by both contextual modes, so
 * only one of them can be open at a time.
 */
package app.com.topsite.features.dashboard.fragments.HomeFragment;

import android.app.PendingIntent;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.com.topsite.R;
import app.com.topsite.TopSiteUtils.HelperUtils;
import app.com.topsite.TopSiteUtils.TsContents;
import app.com.topsite.TopSiteUtils.TsDialogUtils;
import app.com.topsite.adapters.WebsiteListAdapter;
import app.com.topsite.broadcast.SaveSiteBroadcastReceiver;
import app.com.topsite.broadcast.ShareBroadcastReceiver;
import app.com.topsite.customDialogs.GoogleSearchDialog;
import app.com.topsite.customViews.ArrayAdapterSearchView;
import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.features.dashboard.activities.HomeActivity;
import app.com.topsite.features.baseActivity.RootActivity;
import app.com.topsite.models.DataBaseModel;
import app.com.topsite.models.customSearchModel.CustomSearchModel;
import app.com.topsite.models.customSearchModel.Item;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;
import app.com.topsite.webService.apiImplimentation.GetGoogleSearchResultApiImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

public class HomeFragment extends Fragment implements HomeFragView {

    private static int firstVisibleInListview;
    /**
     * Root view kept across onDestroyView, so a fragment coming back from the back stack reuses
     * the same inflated layout. ButterKnife binds to it again on each onCreateView.
     */
    View view;
    @BindView(R.id.rec_website_list)
    RecyclerView recWebsiteList;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.adv_banner_add)
    AdView advBannerAdd;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    /**
     * Static and public, so it outlives this instance. It holds the last list passed to
     * loadWebsiteList and is the list that savePerticulerSite searches.
     */
    public static List<GetWebsiteDatum> webSiteDataList;

    private boolean isGuidViewVisible = false;
    private int statusBarColor;
    private WebsiteListAdapter websiteListAdapter;
    HomeFragPresenter presenter;
    /**
     * Non-null while a contextual mode started by this fragment is open. Both onActionModeEnable
     * and onWebSearchModeEnabled do nothing until it is cleared in onActionModeDisable.
     */
    ActionMode actionMode;
    Unbinder unbinder;
    private String TAG = HomeFragment.class.getSimpleName();
    int viewId;
    boolean isIntroOngoing = false;
    View recview = null;
    private GuideView.Builder builder;
    private GuideView mGuideView;

    /**
     * Destroys the ad first, then releases the ButterKnife binding. Bound views must not be
     * touched after this until onCreateView binds them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (advBannerAdd != null) {
            advBannerAdd.destroy();
        }
        unbinder.unbind();
    }

    /**
     * Inflation happens only the first time because of the cached view. The presenter, however, is
     * rebuilt every time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        presenter = new HomeFragPrsenterImpl(getActivity(), this);
        return view;
    }

    /**
     * Entry point for the host to push a new site list. It goes through the presenter, which needs
     * onCreateView to have run.
     */
    public void refrashData(List<GetWebsiteDatum> getWebsiteDatumList) {
        presenter.loadWebSiteList(getWebsiteDatumList);
    }

    /**
     * Does nothing until loadWebsiteList has created an adapter. The guide points at the first
     * grid cell and records the "ts.is.home.intro.done" flag once it is shown.
     */
    public void showIntroduction() {
        Log.d(TAG, "showIntroduction: ");
        if (websiteListAdapter != null) {
            // Posting defers the lookup until after the pending layout pass, so the first cell has
            // a view to target.
            recWebsiteList.post(new Runnable() {
                @Override
                public void run() {
                    if (websiteListAdapter.getItemCount() > 0) {
                        // findViewByPosition returns a view only if position 0 is currently laid
                        // out. The item-count check just above ensures the list is not empty.
                        recview = recWebsiteList.getLayoutManager().findViewByPosition(0);
                        viewId = recview.getId();
                        builder = new GuideView.Builder(getActivity())
                                .setTitle(((HomeActivity) getActivity()).getStringResources(R.string.st_website_title))
                                .setContentText(((HomeActivity) getActivity()).getStringResources(R.string.st_website_desc))
                                .setTargetView(recview)
                                .setGravity(Gravity.center)
                                .setDismissType(DismissType.outside);
                        mGuideView = builder.build();
                        if (!mGuideView.isShowing()) {
                            mGuideView.show();
                            ((HomeActivity) getActivity()).getSharedPrefrance().saveBoolean("ts.is.home.intro.done", true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a fresh adapter on every call, so any earlier selection state is dropped. The list
     * must be non-null because its size is read at the end of this method.
     */
    @Override
    public void loadWebsiteList(List<GetWebsiteDatum> getWebsiteDatumList) {
        webSiteDataList = getWebsiteDatumList;
        // Each adapter callback simply forwards to the matching presenter method: selection start,
        // selection count change, cancel, save, hitting the selection limit, and a plain tap that
        // opens the site.
        websiteListAdapter = new WebsiteListAdapter(getActivity(), getWebsiteDatumList, new WebsiteListAdapter.WebSiteSelectionCallbacks() {
            @Override
            public void onInitilizeSelection() {
                presenter.enableActionMode();
            }

            @Override
            public void onItemSelected(int position) {
                presenter.updateActionModeValue(position);
            }

            @Override
            public void onCancelSelection() {
                presenter.disableActionMode();
            }

            @Override
            public void onSaveSiteData(List<GetWebsiteDatum> siteSelections) {
                presenter.updateSavedDataInDatabase(siteSelections);
            }

            @Override
            public void onMaxSelection() {
                presenter.maxSelectionOccurred();
            }

            @Override
            public void onItemClicked(GetWebsiteDatum getWebsiteDatum) {
                presenter.browseUrl(getWebsiteDatum);
            }
        });
        // Three items per row, so for example 10 sites lay out as rows of 3, 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recWebsiteList.setLayoutManager(gridLayoutManager);
        recWebsiteList.setAdapter(websiteListAdapter);
        firstVisibleInListview = gridLayoutManager.findFirstVisibleItemPosition();
        // This method can run repeatedly. Clearing the old listeners first stops them from piling
        // up on the same RecyclerView.
        recWebsiteList.clearOnScrollListeners();
        recWebsiteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved toward later items. A dy of zero also
                // falls into the else branch.
                if (dy > 0) {
                    Log.d(TAG, "onScrolled: up");
                } else {
                    Log.d(TAG, "onScrolled: down");
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only at the bottom edge. Together with the IDLE
                // state, this logs once when a scroll comes to rest at the end of the list.
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Log.d("-----", "end");
                    }
                }
            }
        });
        // Shows the empty-state layout only when the list has no items.
        if (webSiteDataList.size() > 0) {
            linNoData.setVisibility(View.GONE);
        } else {
            linNoData.setVisibility(View.VISIBLE);
        }
    }

    public void searchWebsiteWithKey(String query) {
        presenter.searchWebsite(query);
    }

    public void resetSearch() {
        presenter.resetSearchList();
    }

    /**
     * Opens the selection action mode only if no contextual mode is already running. Its single
     * menu item uses a custom ImageView as its action view.
     */
    @Override
    public void onActionModeEnable() {
        if (actionMode == null) {
            actionMode = ((HomeActivity) getActivity()).startSupportActionMode(new ActionMode.Callback() {
                // Called when the action mode is created; startActionMode() was called
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // The status bar is turned white while the contextual bar is visible.
                    HelperUtils.setStatusBarColor(getActivity(), R.color.colorWhite);
                    MenuInflater inflater = mode.getMenuInflater();
                    inflater.inflate(R.menu.add_website_action_menu_, menu);
                    mode.setTitle("Action Bar");
                    // Resolves the theme's selectableItemBackground to a resource id so the image
                    // gets touch feedback. The default is 0 if the attribute is missing, and the
                    // TypedArray is recycled once it has been read.
                    int[] attrs = new int[]{R.attr.selectableItemBackground};
                    TypedArray typedArray = getActivity().obtainStyledAttributes(attrs);
                    int backgroundResource = typedArray.getResourceId(0, 0);
                    typedArray.recycle();
                    // Because the item shows a custom view, that view gets its own click listener.
                    // Both this listener and onActionItemClicked lead to presenter.saveWebsites.
                    ImageView image = (ImageView) menu.findItem(R.id.action_add_website).getActionView();
                    image.setImageResource(R.drawable.ic_add_site);
                    image.setColorFilter(getActivity().getResources().getColor(R.color.colorTheme));
                    image.setBackgroundResource(backgroundResource);
                    // A 35sdp square with 8sdp padding on every side.
                    image.setLayoutParams(new Toolbar.LayoutParams((int) getResources().getDimension(R.dimen._35sdp), (int) getResources().getDimension(R.dimen._35sdp)));
                    image.setPadding((int) getResources().getDimension(R.dimen._8sdp), (int) getResources().getDimension(R.dimen._8sdp), (int) getResources().getDimension(R.dimen._8sdp), (int) getResources().getDimension(R.dimen._8sdp));
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.saveWebsites();
                        }
                    });

                    // The flag defaults to false, so the guide appears until onShowActionBarGuid
                    // stores true. After that it is skipped.
                    if (!((HomeActivity) getActivity()).getSharedPrefrance().getBoolean("ts.is.site.selection.done", false)) {
                        presenter.showActionBarGuid(image);
                    }
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    MenuItem menuItem = menu.findItem(R.id.action_add_website);
                    Drawable drawable = menuItem.getIcon();
                    drawable = drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.colorTheme), PorterDuff.Mode.SRC_IN);
                    menuItem.setIcon(drawable);
                    return false;
                }

                // Called when the user selects a contextual menu item
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_add_website:
                            presenter.saveWebsites();
                            break;
                    }
                    return true;
                }

                // Called when the user exits the action mode
                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Runs however the mode ends, for example through back or the close button, so
                    // the selection is always reset.
                    onActionModeDisable();
                }
            });
        }
    }

    /**
     * Does nothing when no mode is open. Otherwise it clears the adapter selection, redraws the
     * grid, finishes the mode, and nulls the field so a new mode can start.
     */
    @Override
    public void onActionModeDisable() {
        if (actionMode != null) {
            websiteListAdapter.resetSelection();
            // notifyDataSetChanged throws an IllegalStateException if called while RecyclerView is
            // computing a layout or scrolling. Any exception here is logged, and the mode still
            // closes.
            try {
                websiteListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            actionMode.finish();
            actionMode = null;

        }
    }

    /**
     * For example, 3 becomes the title "3 sites selected". The call is ignored when no mode is
     * open.
     */
    @Override
    public void onActionModeValueUpdate(int seletions) {
        if (actionMode != null) {
            actionMode.setTitle(seletions + " sites selected");
        }
    }

    /**
     * Hands the current selection to the adapter to be stored, then closes the action mode. It
     * does nothing if no list has been loaded.
     */
    @Override
    public void onSaveWebsite() {
        if (websiteListAdapter != null) {
            websiteListAdapter.addSelectedSites();
            onActionModeDisable();
        }
    }

    @Override
    public void onMaxSelectionOccurred() {
        TsDialogUtils.getSelectionErrorDialogs(getActivity())
                .show();
    }

    @Override
    public void onBrowseUrl(GetWebsiteDatum getWebsiteDatum) {
        browsUrl(getWebsiteDatum.getSiteUrl());
    }

    /**
     * Opens the URL in a Custom Tab that has a 24dp back-arrow close icon, slide animations, and
     * two menu entries that fire broadcasts to the share and save-site receivers. Chrome is used
     * only when it is installed and enabled. Otherwise a dialog is shown, and its button opens the
     * URL through openWebPage.
     */
    private void browsUrl(String url) {
        Uri uri = Uri.parse(url);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        Bitmap backArrow = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_arrow_back_bn1);
        // For example, 24dp at a density of 3.0 gives 72px.
        int resizeWidth = convertDpIntoPx(24);
        int resizeHeight = convertDpIntoPx(24);
        // Create a Bitmap with the new dimensions
        Bitmap finalBitmap = Bitmap.createScaledBitmap(backArrow, resizeWidth, resizeHeight, false);
        builder.setCloseButtonIcon(finalBitmap);
        builder.setStartAnimations(getActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        builder.setExitAnimations(getActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        Intent intentAction = new Intent(getActivity(), ShareBroadcastReceiver.class);
        // Both PendingIntents use request code 0 and flags 0. They still stay distinct because
        // their intents name different receiver classes, and the component is part of the match
        // used to compare intents.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(),
                0,
                intentAction,
                0);
        builder.addMenuItem(getActivity().getResources().getString(R.string.share_link_using), pendingIntent);

        Intent intentActionSave = new Intent(getActivity(), SaveSiteBroadcastReceiver.class);
        intentActionSave.putExtra("ExtraData", "extra");
        PendingIntent pendingIntentSave = PendingIntent.getBroadcast(getActivity(),
                0,
                intentActionSave,
                0);
        builder.addMenuItem("Save this website", pendingIntentSave);
        CustomTabsIntent mCustomTabsIntent = builder.build();

        // Extras keyed to hide Chrome's star and download toolbar buttons. They are set on the
        // intent before launch.
        mCustomTabsIntent.intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true);
        mCustomTabsIntent.intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON", true);

        // A package that is installed but disabled fails the second check and falls through to the
        // dialog.
        if (appInstalledOrNot(TsContents.NameSpaces.chromePackageName) && isAppEnabled(TsContents.NameSpaces.chromePackageName)) {
            mCustomTabsIntent.intent.setPackage(TsContents.NameSpaces.chromePackageName);
            mCustomTabsIntent.intent.putExtra("extra", "extra");
            mCustomTabsIntent.launchUrl(getActivity(), uri);
        } else {
            TsDialogUtils.getChromeErrorDialogs(getActivity(), R.drawable.ic_chrome, (dialog, which) -> openWebPage(getActivity(), url)).show();
        }
    }

    /**
     * The result is truncated toward zero. For example, 24dp at a density of 2.625 is 63.0, giving
     * 63px.
     */
    public int convertDpIntoPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getActivity().getResources().getDisplayMetrics());
    }

    /**
     * A string without a scheme, such as "example.com", fails URLUtil.isValidUrl and only shows a
     * toast. A valid URL is sent as ACTION_VIEW to whatever app handles it.
     */
    public void openWebPage(Context context, String url) {
        try {
            boolean isValidUrl = URLUtil.isValidUrl(url);
            if (!isValidUrl) {
                Toast.makeText(context, " This is not a valid link", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Scales the bitmap by separate x and y factors. For example, 96x48 to 24x24 gives factors of
     * 0.25 and 0.5. The input bitmap is recycled, so callers must not use it afterwards.
     */
    public Bitmap getResizedBitmap(Bitmap bit, int newWidth, int newHeight) {
        int width = bit.getWidth();
        int height = bit.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);

        Bitmap resizedBitmap = Bitmap.createBitmap(bit, 0, 0, width, height, matrix, false);
        bit.recycle();
        return resizedBitmap;
    }

    /**
     * The argument is a package name. The method returns true only if PackageManager finds that
     * package, and false on NameNotFoundException.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Reads ApplicationInfo.enabled. It returns false when the package is not installed.
     */
    private boolean isAppEnabled(String packageName) {
        boolean appStatus = false;
        try {
            ApplicationInfo ai = getActivity().getPackageManager().getApplicationInfo(packageName, 0);
            appStatus = ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appStatus;
    }

    /**
     * Points a guide at the given view and then stores "ts.is.site.selection.done", which
     * onCreateActionMode checks so the guide is not offered again.
     */
    @Override
    public void onShowActionBarGuid(View view) {
        new GuideView.Builder(getActivity())
                .setTitle(((HomeActivity) getActivity()).getStringResources(R.string.st_add_webSites_title))
                .setContentText(((HomeActivity) getActivity()).getStringResources(R.string.st_add_webSites_desc))
                .setTargetView(view)
                .setGravity(Gravity.center)
                .setDismissType(DismissType.outside)
                .build()
                .show();
        ((HomeActivity) getActivity()).getSharedPrefrance().saveBoolean("ts.is.site.selection.done", true);

    }

    /**
     * Passes the filtered list and the query to the adapter if one exists. It then asks the
     * presenter to check the same list, and onDataLookup toggles the empty-state layout.
     */
    @Override
    public void onSearchWebsite(List<GetWebsiteDatum> getWebsiteDatumList, String query) {
        if (websiteListAdapter != null) {
            websiteListAdapter.setSearchedSites(getWebsiteDatumList, query);
        }
        presenter.lookUpData(getWebsiteDatumList);
    }

    @Override
    public void onDataLookup(boolean hasData) {
        if (hasData) {
            linNoData.setVisibility(View.GONE);
        } else {
            linNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves at most one site from webSiteDataList that matches the link, using the passed context
     * for the database and the toasts. It does nothing when no list has been loaded yet.
     */
    @Override
    public void savePerticulerSite(Context context, String link) {
        if (webSiteDataList != null) {
            boolean savedDone = false;
            for (GetWebsiteDatum getWebsiteDatum : webSiteDataList) {
                try {
                    String baseDomain = HelperUtils.getBaseDomain(link);
                    // Drops everything from the last dot onward. If getBaseDomain returned
                    // example.com, this gives example. A domain with no dot makes substring throw,
                    // and the outer catch skips this entry.
                    String webSiteName = baseDomain.substring(0, baseDomain.lastIndexOf("."));

                    // This is a case-insensitive substring test, so "example" also matches a URL
                    // such as myexample.org. The first matching entry in list order wins.
                    if (getWebsiteDatum.getSiteUrl().toLowerCase().contains(webSiteName.toLowerCase())) {
                        if (!savedDone) {
                            Log.e(TAG, "savePerticulerSite: " + webSiteName + " : " + getWebsiteDatum.getSiteUrl());
                            DataBaseModel dataBaseModel = new DataBaseModel();
                            dataBaseModel.setSiteId(getWebsiteDatum.getSiteId());
                            dataBaseModel.setCountryId(getWebsiteDatum.getCountryId());
                            dataBaseModel.setSiteTitle(getWebsiteDatum.getSiteTitle());
                            dataBaseModel.setSiteUrl(getWebsiteDatum.getSiteUrl());
                            dataBaseModel.setSiteLogoUrl(getWebsiteDatum.getSiteLogo());
                            dataBaseModel.setSiteStatus(getWebsiteDatum.getSiteStatus());
                            // Any failed insert is reported to the user as the site already being
                            // in the database.
                            try {
                                new DataBaseHelper(context).insertSelectedSites(dataBaseModel);
                                Toast.makeText(context, "Selected websites stored successfully", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, getWebsiteDatum.getSiteTitle() + " is already present in you database.", Toast.LENGTH_SHORT).show();
                            }
                            // Set even when the insert failed, so later matching entries are not
                            // tried.
                            savedDone = true;

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * A second contextual mode that shares the actionMode slot. It shows a search field whose
     * dropdown suggestions come from the search API as the user types.
     */
    @Override
    public void onWebSearchModeEnabled() {
        if (actionMode == null) {
            actionMode = ((HomeActivity) getActivity()).startSupportActionMode(new ActionMode.Callback() {
                // Called when the action mode is created; startActionMode() was called
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    HelperUtils.setStatusBarColor(getActivity(), R.color.colorWhite);
                    MenuInflater inflater = mode.getMenuInflater();
                    inflater.inflate(R.menu.autocomplete_search_menu, menu);
                    MenuItem searchItem = menu.findItem(R.id.action_search);
                    final ArrayAdapterSearchView mSearchView =
                            (ArrayAdapterSearchView) MenuItemCompat.getActionView(searchItem);
                    // Expands the search field at once instead of showing it as an icon.
                    mSearchView.setIconified(false);
                    mSearchView.setQueryHint("Custom Search...");

                    SearchView.SearchAutoComplete acTextView = (SearchView.SearchAutoComplete)
                            mSearchView.findViewById(R.id.search_src_text);
                    // The adapter is backed by the suggestions list itself, so clearing and
                    // refilling it followed by notifyDataSetChanged updates the dropdown.
                    final List<Item> autoComplete = new ArrayList<>();
                    List<String> suggestions = new ArrayList<String>();
                    ArrayAdapter<String> adapter =
                            new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, suggestions);
                    acTextView.setAdapter(adapter);
                    SearchManager searchManager = null;
                    // The SearchManager is only fetched on API 23 and above. On older versions the
                    // searchable info is never set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        searchManager =
                                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                    }
                    if (searchManager != null) {
                        mSearchView.setSearchableInfo(
                                searchManager.getSearchableInfo(getActivity().getComponentName()));
                    }

                    mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Puts the tapped suggestion into the field and submits it. The submit
                            // handler only returns true.
                            mSearchView.setQuery(adapter.getItem(i), true);
                        }
                    });
                    mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String s) {

                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String s) {
                            // Every text change starts a new network request. Each successful
                            // response replaces both the stored items and the dropdown strings
                            // with that response's results.
                            googleSearch(s, new SearchListner() {
                                @Override
                                public void onSearchResult(List<Item> items) {
                                    autoComplete.clear();
                                    autoComplete.addAll(items);
                                    suggestions.clear();
                                    adapter.notifyDataSetChanged();
                                    for (Item item : items) {
                                        // The dropdown shows each result's snippet text.
                                        suggestions.add(item.getSnippet());
                                        Log.d(TAG, "onQueryTextChange: " + item.getSnippet());
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            return true;
                        }
                    });
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    MenuItem menuItem = menu.findItem(R.id.action_search);
                    Drawable drawable = menuItem.getIcon();
                    drawable = drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.colorTheme), PorterDuff.Mode.SRC_IN);
                    menuItem.setIcon(drawable);
                    return false;
                }

                // Called when the user selects a contextual menu item
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_add_website:
                            presenter.saveWebsites();
                            break;
                    }
                    return true;
                }

                // Called when the user exits the action mode
                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Ending the search mode goes through the same teardown as the selection mode.
                    onActionModeDisable();
                }
            });
        }
    }

    /**
     * The request is asynchronous, and results reach the caller only through listener on success.
     * This method adds nothing to the list it returns. Failure and network-error callbacks are
     * empty, so earlier suggestions stay as they are.
     */
    private List<Item> googleSearch(String s, SearchListner listener) {
        final List<Item> items = new ArrayList<>();
        new GetGoogleSearchResultApiImpl(getActivity()).getSearchResultApiRequest(s, new GetGoogleSearchResultApiImpl.GoogleSearchRequestListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(CustomSearchModel result) {
                Toast.makeText(getActivity(), "Results", Toast.LENGTH_SHORT).show();
                listener.onSearchResult(result.getItems());
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onOtherError(String message) {

            }

            @Override
            public void onNetworkError() {

            }
        });
        return items;
    }

    /**
     * Only logs the call before delegating to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ");
    }

    /**
     * The floating button opens a search dialog. The picked result's formatted URL is opened
     * through RootActivity.browsUrl, so the host activity must be a RootActivity.
     */
    @OnClick(R.id.fab)
    public void onViewClicked() {
        GoogleSearchDialog googleSearchDialog = GoogleSearchDialog.create(getActivity(), new GoogleSearchDialog.SearchListener() {
            @Override
            public void onSearchResult(Item result) {
                ((RootActivity) getActivity()).browsUrl(Uri.parse(result.getFormattedUrl()));
            }
        });
        googleSearchDialog.show();
    }

    @Override
    public void onBookMarkSite() {

    }

    /**
     * Carries the items from one successful search back into the suggestion dropdown.
     */
    private interface SearchListner {
        void onSearchResult(List<Item> items);
    }

    /**
     * Pauses the banner while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (advBannerAdd != null) {
            advBannerAdd.pause();
        }
    }

    /**
     * Loads the ad every time the fragment resumes, using the ad unit id from resources, and then
     * resumes the banner view.
     */
    @Override
    public void onResume() {
        super.onResume();
        String adId = getActivity().getString(R.string.banner_home);
        presenter.loadAdInView(advBannerAdd, AdSize.BANNER, adId);
        if (advBannerAdd != null) {
            advBannerAdd.resume();
        }
    }
}
