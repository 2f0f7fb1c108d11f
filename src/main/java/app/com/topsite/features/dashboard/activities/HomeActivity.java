/*
 * Hosts the home screen: a navigation drawer with an expandable menu, a country spinner, toolbar
 * actions for notifications, share and search, and a fragment container that normally holds
 * HomeFragment. It is the view half of a presenter pair: user actions call HomePresenter, and the
 * presenter answers through the on* callbacks here, which update views or forward data to the
 * HomeFragment found in fl_home_container. onCreate only binds views and creates the presenter;
 * the toolbar, drawer and menu list are built when the presenter calls onSetNavViews, so
 * headerList and navItemAdapter stay null until then. A local broadcast with action "notification"
 * refreshes the badge count. First-run guided tours chain GuideView steps and are gated by flags
 * in shared preferences.
 */
package app.com.topsite.features.dashboard.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.com.topsite.R;
import app.com.topsite.TopSiteUtils.HelperUtils;
import app.com.topsite.adapters.ExpandableNavListAdapter;
import app.com.topsite.features.aboutUs.AboutUsActivity;
import app.com.topsite.features.baseActivity.RootActivity;
import app.com.topsite.features.contactUs.ContactUs;
import app.com.topsite.features.dashboard.fragments.HomeFragment.HomeFragment;
import app.com.topsite.features.myWebsites.MyWebSitesActivity;
import app.com.topsite.features.notifications.NotificationActivity;
import app.com.topsite.features.privacyPoilicy.PrivacyPolicy;
import app.com.topsite.models.MenuModel;
import app.com.topsite.models.getCounteryApiModel.GetCountryDatum;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Implements the HomeView callbacks that HomePresenterImpl drives, and the NavigationView item
 * listener, which only closes the drawer.
 */
public class HomeActivity extends RootActivity implements NavigationView.OnNavigationItemSelectedListener, HomeView {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    /**
     * Action view of the notification menu item; null until onCreateOptionsMenu runs, and also a
     * target in the toolbar intro.
     */
    View toolbarNotiView;
    ImageView toolbarShareView;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.spv_country)
    public Spinner spvCountry;
    @BindView(R.id.lay_container)
    CoordinatorLayout layContainer;
    @BindView(R.id.navigationmenu)
    ExpandableListView navigationmenu;
    /**
     * Re-read from the fragment manager before each use, so a stale value from an earlier call is
     * never relied on.
     */
    private Fragment currentFragment;
    @BindView(R.id.rel_spin_view)
    public RelativeLayout relSpinView;
    private String TAG = HomeActivity.class.getSimpleName();
    /**
     * Set by the first back press while the drawer is closed, and cleared again 2000 ms later.
     */
    private boolean doubleBackToExitPressedOnce;
    private ExpandableNavListAdapter navItemAdapter;
    /**
     * Order matters: position 1 is the country entry renamed by onUpdateNavCountry, and
     * onShowNavIntro targets positions 1, 2 and 6.
     */
    private ArrayList<MenuModel> headerList;
    /**
     * Only the Home header is given a key, with a null list; for the other headers get also
     * returns null.
     */
    private HashMap<MenuModel, List<MenuModel>> childList;
    private ArrayAdapter<String> countrySpinAdapter;
    /**
     * Badge text inside the notification action view; null until the options menu is created.
     */
    private TextView counterView;
    HomePresenter homePresenter;
    /**
     * Reused across intro steps: each dismiss sets a new title, text and target on this builder
     * before building the next guide.
     */
    private GuideView.Builder builder;
    private GuideView mGuideView;
    /**
     * Triggered by the local "notification" broadcast; the presenter fetches the count, which
     * comes back through onUpdateNotificationCount.
     */
    BroadcastReceiver notiReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: handling notification");
            homePresenter.getNotificationCount();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the layout is inflated, with the root context cast to an Activity.
        HelperUtils.StatusBarLightMode((Activity) getRootContext());
        setContentView(R.layout.activity_home);
        // Fills the @BindView fields; it must follow setContentView so the ids resolve against the
        // inflated layout.
        ButterKnife.bind(this);


        InitPresenter();
        // Registered after InitPresenter because the receiver dereferences homePresenter;
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getRootContext()).registerReceiver(notiReciver, new IntentFilter("notification"));


    }

    @Override
    protected String UpdateScreenName() {
        return HomeActivity.class.getSimpleName();
    }

    private void InitPresenter() {
        homePresenter = new HomePresenterImpl(getRootContext(), this);

    }

    /**
     * Builds the seven top-level drawer entries, attaches the adapter and wires the click
     * handling; called from setUpViews once the presenter asks for nav views.
     */
    private void prepareListData() {
        headerList = new ArrayList<MenuModel>();
        childList = new HashMap<MenuModel, List<MenuModel>>();

        // Adding data header
        MenuModel header1 = new MenuModel("Home", true, false, R.drawable.ic_menu_home, "ts.menu.home");

        headerList.add(header1);
        if (!header1.hasChildren) {
            childList.put(header1, null);
        }
        // "Nigeria" is only the starting label; onUpdateNavCountry replaces it with the selected
        // country.
        MenuModel header3 = new MenuModel("Nigeria", true, false, R.drawable.ic_country_flag, "ts.menu.my.country");
        headerList.add(header3);
        MenuModel header4 = new MenuModel("Add Website", true, false, R.drawable.ic_menu_add_website, "ts.menu.add.web.site");

        headerList.add(header4);
        MenuModel header5 = new MenuModel("About us", true, false, R.drawable.ic_menu_about_us, "ts.menu.about.us");

        headerList.add(header5);
        MenuModel header6 = new MenuModel("Contact us", true, false, R.drawable.ic_phone, "ts.menu.contact.us");

        headerList.add(header6);
        MenuModel header7 = new MenuModel("Privacy policy", true, false, R.drawable.ic_menu_privacy_policy, "ts.menu.privacy.policy");

        headerList.add(header7);
        MenuModel header8 = new MenuModel("My Websites", true, false, R.drawable.ic_menu_my_website, "ts.menu.my.web.sites");

        headerList.add(header8);

        navItemAdapter = new ExpandableNavListAdapter(this, headerList, childList);


        navigationmenu.setAdapter(navItemAdapter);

        // Dispatches a tap on a group row by its menuId, then calls onBackPressed, which closes
        // the still-open drawer rather than arming the exit toast.
        navigationmenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                if (headerList.get(groupPosition).isGroup) {
                    if (!headerList.get(groupPosition).hasChildren) {

                        // A menuId that matches no case does nothing, but the drawer is still
                        // closed below.
                        switch (headerList.get(groupPosition).menuId) {

                            case "ts.menu.home":
                                homePresenter.loadDefaultFragment();
                                break;
                            case "ts.menu.add.web.site":
                                homePresenter.loadAddSitesFrag();
                                break;
                            case "ts.menu.my.web.sites":
                                homePresenter.loadSelectedSitesFrag();
                                break;
                            case "ts.menu.about.us":
                                startActivity(AboutUsActivity.class);
                                break;
                            case "ts.menu.contact.us":
                                startActivity(ContactUs.class);
                                break;
                            case "ts.menu.privacy.policy":
                                startActivity(PrivacyPolicy.class);
                                break;
                            case "ts.menu.my.country":
                                // Opens the country spinner's dropdown, the same as tapping the
                                // spinner itself.
                                spvCountry.performClick();
                                break;
                        }


                        onBackPressed();
                    }


                }
                // Returning false lets ExpandableListView apply its default expand or collapse
                // handling to the group.
                return false;
            }
        });

        navigationmenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Closes the drawer only for a group that has a child list; the data built above
                // gives every group a null list here.
                if (childList.get(headerList.get(groupPosition)) != null) {
                    onBackPressed();
                }

                return false;
            }
        });

    }


    @Override
    public void onBackPressed() {
        // A local lookup of the same drawer_layout view that the bound field holds.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // A second press while the flag is still set performs the normal back action and
            // leaves the activity.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;

            makeToast("Please click BACK again to exit", Toast.LENGTH_SHORT);

            // a second back press within two seconds exits
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Inflation must come first because every findItem and getActionView below reads from this
        // menu.
        getMenuInflater().inflate(R.menu.home, menu);
        toolbarNotiView = menu.findItem(R.id.action_noti).getActionView();
        counterView = (TextView) toolbarNotiView.findViewById(R.id.txtCount);
        // Reads the theme's selectableItemBackground resource id for touch feedback on the custom
        // action views; the TypedArray is recycled once the id is read.
        TypedArray styledAttributes = HomeActivity.this.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        int mItemBackgroundResId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getRootContext().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        // Both a submitted query and every text change go to onSearchData, which filters the
        // current HomeFragment; returning false keeps SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSearchData(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // runs as the characters are typed
                onSearchData(newText);

                return false;
            }
        });
        toolbarShareView = (ImageView) menu.findItem(R.id.action_share).getActionView();
        toolbarShareView.setImageResource(R.drawable.ic_action_share);
        toolbarNotiView.setBackgroundResource(mItemBackgroundResId);
        toolbarShareView.setBackgroundResource(mItemBackgroundResId);
        // Both action views share one LayoutParams instance that makes them 35sdp squares.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams((int) getResources().getDimension(R.dimen._35sdp), (int) getResources().getDimension(R.dimen._35sdp));
        toolbarNotiView.setLayoutParams(layoutParams);
        toolbarShareView.setLayoutParams(layoutParams);
        // Insets the share icon by 8sdp on every side inside its 35sdp box.
        toolbarShareView.setPadding((int) getResources().getDimension(R.dimen._8sdp), (int) getResources().getDimension(R.dimen._8sdp), (int) getResources().getDimension(R.dimen._8sdp), (int) getResources().getDimension(R.dimen._8sdp));
        toolbarShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePresenter.shareLink("");
            }
        });
        toolbarNotiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePresenter.goToNotifications();
            }
        });
        // Runs the toolbar tour only while the home-intro flag is unset; the focus listener asks
        // the current guide to reposition when the share view's focus changes.
        if (!getSharedPrefrance().getBoolean("ts.is.home.intro.done", false)) {
            homePresenter.showIntro();
            toolbarShareView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    mGuideView.updateGuideViewLocation();
                }
            });

        }
        // Fetched here, after counterView exists, so the returned count can be shown in the badge.
        homePresenter.getNotificationCount();
        return true;
    }


    /**
     * Finds the toolbar's navigation button by giving it a temporary content description and
     * searching for it. If none was set, the description becomes "navigationIcon",
     * findViewsWithText collects the matches, the first match is kept, and the description is
     * reset to null. Returns null when nothing matched.
     */
    public static View getToolbarNavigationIcon(Toolbar toolbar) {

        //check if contentDescription previously was set
        boolean hadContentDescription = !android.text.TextUtils.isEmpty(toolbar.getNavigationContentDescription());
        String contentDescription = hadContentDescription ? String.valueOf(toolbar.getNavigationContentDescription()) : "navigationIcon";
        toolbar.setNavigationContentDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programtically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        //Nav icon is always instantiated at this point because calling setNavigationContentDescription ensures its existence
        View navIcon = null;
        if (potentialViews.size() > 0) {
            navIcon = potentialViews.get(0); //navigation icon is ImageButton
        }
        //Clear content description if not previously present
        if (!hadContentDescription) toolbar.setNavigationContentDescription(null);
        return navIcon;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {


        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        // Covers selections that arrive through the menu item itself, next to the click listeners
        // set on the action views.
        switch (id) {
            case R.id.action_noti:
                homePresenter.goToNotifications();
                return true;

            case R.id.action_share:
                homePresenter.shareLink("");
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only closes the drawer; the drawer's entries are handled by the ExpandableListView listeners
     * in prepareListData.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onLoadFragment() {
        //check for frag already present
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_home_container);
        if (!(currentFragment instanceof HomeFragment)) {
            loadFragment(new HomeFragment(), R.id.fl_home_container, false);
        }
    }

    @Override
    public void onSetSiteData(List<GetWebsiteDatum> siteDataList) {
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_home_container);
        if (currentFragment instanceof HomeFragment) {
            if (!isFinishing()) {
                HomeFragment homeFragment = (HomeFragment) currentFragment;
                homeFragment.refrashData(siteDataList);
            }

        }

    }


    @Override
    public void onShowLoading() {
        // The loading dialog appears only after the home intro is done, so it never covers the
        // first-run tour.
        if (getSharedPrefrance().getBoolean("ts.is.home.intro.done", false)) {
            super.showLoadingDialog();

        }

    }

    @Override
    public void onHideLoading() {
        super.hideLoadingDialog();

    }

    @Override
    public void onSetNavViews() {
        setUpViews();

    }

    @Override
    public void onApiErrorMessage(String errorMessage) {
        List<GetWebsiteDatum> siteDataList = new ArrayList<GetWebsiteDatum>();
        onSetSiteData(siteDataList);

    }

    @Override
    public void onApiFailureMessage(String errorMessage) {
        List<GetWebsiteDatum> siteDataList = new ArrayList<GetWebsiteDatum>();
        onSetSiteData(siteDataList);
        Toast.makeText(HomeActivity.this, errorMessage, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onNetworkErrorOccuer() {
        super.showNetworkErrorDialog();

    }

    @Override
    public void onSetCountyList(List<GetCountryDatum> countryList) {
        ArrayList<String> countries = new ArrayList<>();
        for (GetCountryDatum datum : countryList) {
            countries.add(datum.getCountryName());
        }
        countrySpinAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, countries);
        countrySpinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spvCountry.setAdapter(countrySpinAdapter);

        // Restores the previous choice by exact name match against the names just built.
        if (!TextUtils.isEmpty(getSharedPrefrance().getString("ts.selected.country.name"))) {
            int countryPosition = countries.indexOf(getSharedPrefrance().getString("ts.selected.country.name"));
            spvCountry.setSelection(countryPosition);
        }
        // Each selection loads that country's websites by id, renames the drawer's country entry,
        // and stores name and id so the next country list can restore the choice.
        spvCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "onItemClick: " + countryList.get(position).getCountryName() + " " + countryList.get(position).getCountryId());
                homePresenter.getWebsiteData(String.valueOf(countryList.get(position).getCountryId()));
                homePresenter.updateNavCountry(countryList.get(position).getCountryName());
                getSharedPrefrance().saveString("ts.selected.country.name", countryList.get(position).getCountryName());
                getSharedPrefrance().saveInt("ts.selected.country.id", countryList.get(position).getCountryId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public void onNotificatonActivity() {
        startActivity(NotificationActivity.class);

    }

    @Override
    public void onShareAppLink(String siteLink) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getStringResources(R.string.st_shareable_body));
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));

    }

    @Override
    public void onUpdateNavCountry(String countryName) {
        headerList.get(1).setMenuName(countryName);

        navItemAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadSelectedSitesFrag() {
        startActivity(MyWebSitesActivity.class);


    }

    @Override
    public void onLoadAddSitesFrag() {
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_home_container);
        if (!(currentFragment instanceof HomeFragment)) {
            loadFragment(new HomeFragment(), R.id.fl_home_container, false);
        }

    }

    @Override
    public void onShowIntro() {
        showIntroduction();

    }

    /**
     * Toolbar tour: it starts at the navigation icon, and each dismiss switches on the dismissed
     * view's id to pick the next target: spinner area, then notification view, then share view.
     * Dismissing the share step hands over to the presenter for HomeFragment's own intro.
     */
    private void showIntroduction() {
        // for toolbar drawer icon
        builder = new GuideView.Builder(this)
                .setTitle(getStringResources(R.string.st_findmore_title))
                .setContentText(getStringResources(R.string.st_findmore_desc))
                .setTargetView(getToolbarNavigationIcon(toolbar))
                .setGravity(Gravity.center)
                .setDismissType(DismissType.outside)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {

                        switch (view.getId()) {
                            // Matches the first target, the navigation icon found by
                            // getToolbarNavigationIcon, as a view with no id.
                            case View.NO_ID:
                                builder.setTitle(getStringResources(R.string.st_country_list_title))
                                        .setContentText(getStringResources(R.string.st_country_list_desc));
                                // This build result is not kept; the guide that is shown is built
                                // and displayed after the switch.
                                builder.setTargetView(relSpinView)
                                        .build();
                                break;
                            case R.id.rel_spin_view:
                                builder.setTitle(getStringResources(R.string.action_notification))
                                        .setContentText(getStringResources(R.string.st_notification_desc));
                                builder.setTargetView(toolbarNotiView)
                                        .build();
                                break;
                            case R.id.action_noti:
                                builder.setTitle(getStringResources(R.string.st_share_app_title))
                                        .setContentText(getStringResources(R.string.st_share_app_desc));
                                builder.setTargetView(toolbarShareView)
                                        .build();
                                break;
                            case R.id.action_share:
                                // start new intro
                                homePresenter.showNextIntro();
                                // Returns before the code below, so no further guide is built from
                                // this builder.
                                return;
                            default:
                                return;
                        }


                        mGuideView = builder.build();
                        mGuideView.show();
                    }
                });

        // Builds and shows the first step; later steps are created from onDismiss.
        mGuideView = builder.build();

        mGuideView.show();
    }

    @Override
    public void onShowNextIntro() {
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_home_container);
        if (currentFragment instanceof HomeFragment) {
            if (!isFinishing()) {
                HomeFragment homeFragment = (HomeFragment) currentFragment;
                homeFragment.showIntroduction();
            }

        }


    }

    /**
     * Converts a group position to a flat list position, then subtracts the first visible position
     * to index the list's attached row views. With no groups expanded, group 2 scrolled by one row
     * gives child 1. Returns null when the row is not on screen.
     */
    public View getGroupView(ExpandableListView listView, int groupPos) {
        int index = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPos));
        index = index - listView.getFirstVisiblePosition();
        View v = listView.getChildAt(index);

        return v;
    }

    @Override
    public void onShowNavIntro() {
        // Collects one row view per header; rows not on screen add null.
        List<View> targetView = new ArrayList<View>();
        for (int i = 0; i < headerList.size(); i++) {
            targetView.add(getGroupView(navigationmenu, i));
        }
        Log.d(TAG, "onShowNavIntro: view length" + targetView.size());
        // Drawer tour: country entry (1), then Add Website (2), then My Websites (6). Dismissing
        // any other view, including the last step, saves the nav-intro flag and ends the tour.
        builder = new GuideView.Builder(getRootContext())
                .setTitle(getStringResources(R.string.st_selected_country_title))
                .setContentText(getStringResources(R.string.st_selected_country_desc))
                .setTargetView(targetView.get(1))
                .setGravity(Gravity.center)
                .setDismissType(DismissType.outside)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        // View does not override equals, so indexOf finds the dismissed row by
                        // identity.
                        int index = targetView.indexOf(view);
                        switch (index) {
                            case 1:

                                builder.setTitle(getStringResources(R.string.st_add_webSites_title))
                                        .setContentText(getStringResources(R.string.st_add_webSites_desc));
                                builder.setTargetView(targetView.get(2))
                                        .build();
                                break;
                            case 2:
                                builder.setTitle(getStringResources(R.string.st_my_websites_title))
                                        .setContentText(getStringResources(R.string.st_my_websites_desc));
                                builder.setTargetView(targetView.get(6))
                                        .build();
                                break;

                            default:
                                getSharedPrefrance().saveBoolean("ts.is.nav.intro.done", true);
                                return;

                        }


                        mGuideView = builder.build();
                        mGuideView.show();
                    }
                });

        mGuideView = builder.build();
        // Avoids showing a guide that is already on screen.
        if (!mGuideView.isShowing())
            mGuideView.show();
    }

    @Override
    public void onNotifyCountryListChange() {
        // The adapter is null until onSetCountyList has run, and the call is skipped then.
        if (countrySpinAdapter != null)
            countrySpinAdapter.notifyDataSetChanged();

    }

    @Override
    public void onSearchData(String newText) {
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_home_container);
        if (currentFragment instanceof HomeFragment) {
            if (!isFinishing()) {
                HomeFragment homeFragment = (HomeFragment) currentFragment;
                homeFragment.searchWebsiteWithKey(newText);
            }

        }


    }

    @Override
    public void onUpdateNotificationCount(final int count) {
        // Negative counts are ignored; the badge update runs on the UI thread because the callback
        // may arrive from another thread.
        if (count < 0)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Before the menu exists counterView is null and the update is skipped;
                // onCreateOptionsMenu fetches the count again. Example: 0 hides the badge, 5 shows
                // "5", 150 shows "99+".
                if (counterView != null)
                    if (count == 0) counterView.setVisibility(View.GONE);
                    else {
                        counterView.setVisibility(View.VISIBLE);
                        if (count > 99) counterView.setText("99+");
                        else counterView.setText(Integer.toString(count));
                    }
            }
        });


    }

    @OnClick(R.id.lay_container)
    public void onViewClicked() {
        spvCountry.performClick();
    }


    /**
     * Installs the toolbar as action bar, attaches the drawer toggle and navigation listener, then
     * builds the drawer list; runs when the presenter calls onSetNavViews.
     */
    private void setUpViews() {


        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_tool_logo);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                HomeActivity.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // slide the main content along with the drawer
                float moveFactor = (drawerView.getWidth() * slideOffset);
                layContainer.setTranslationX(moveFactor);
                // Keeps the drawer drawn above the shifted content, and a transparent scrim leaves
                // the content undimmed.
                drawer.bringChildToFront(drawerView);

                drawer.requestLayout();
                drawer.setScrimColor(Color.TRANSPARENT);


            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The nav tour starts on drawer open, when its rows are laid out and getGroupView
                // can find them, and only until the flag is saved.
                if (!getSharedPrefrance().getBoolean("ts.is.nav.intro.done", false)) {
                    homePresenter.showNavIntro();
                }

            }
        };
        drawer.addDrawerListener(toggle);
        // Makes the toggle icon match whether the drawer is currently open.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        prepareListData();
    }

    @Override
    protected void onResume() {
        // Refreshes the badge on every resume and calls onResume directly on any fragment in the
        // container other than HomeFragment.
        super.onResume();
        homePresenter.getNotificationCount();
        //check for frag already present
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_home_container);
        if (currentFragment != null && !(currentFragment instanceof HomeFragment)) {
            currentFragment.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls onPause directly on any fragment in the container other than HomeFragment,
        // mirroring onResume.
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_home_container);
        if (currentFragment != null && !(currentFragment instanceof HomeFragment)) {
            currentFragment.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver cannot call the presenter of a
        // destroyed activity.
        LocalBroadcastManager.getInstance(getRootContext()).unregisterReceiver(notiReciver);
        super.onDestroy();
    }


}
