/*
 * Runs the store's single-screen host: one container for fragments, with root screens replacing
 * the back stack and every other screen pushed onto it. The drawer toggle shows a menu icon on the
 * root and a back arrow otherwise, and it is kept in step by a back-stack listener. On a fresh
 * start it picks the online or on-device home, starts the presenter and the login, and passes the
 * launch intent to the presenter. Login, settings and purchase callbacks refresh the drawer and
 * the home. The download service is bound only while the activity is resumed.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.view.MenuItem;
import android.view.View;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.analytics.InstallReferrer;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryIssuesFragment;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryTitles;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentClientHomepage;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmCategory;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmHome;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmMyPocketmags;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmMySubscriptions;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmOnDevice;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitle;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmTitleList;
import com.dorvavo.magclonerbase.ui.activities.ActivityAbout;
import com.dorvavo.magclonerbase.ui.activities.ActivitySettings;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity;
import com.dorvavo.magclonerbase.ui.dialogs.HelpDialog;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerPM;
import com.dorvavo.magclonerbase.ui.navigation.iNavigationDrawerCallback;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreSubCategory;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.OnPurchaseComplete;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Home of the store app (and of the multi-title client app): the side menu, the toolbar and one
 * store screen at a time, each opened on top of the home so that back returns through them. It
 * signs the device's user in on start. The Google and Amazon subclasses add their store.
 */
public class ActivityPmHome extends BaseActivity implements iNavigationDrawerCallback, PmHomePresenter.View,
        LoginController.LoginListener, OnPurchaseComplete {

    /**
     * Request codes used when starting activities, and result codes that those activities must
     * return to trigger onActivityResult's refresh.
     */
    private static final int REQUEST_LOGIN = 1001;
    private static final int REQUEST_SETTINGS = 2001;
    private static final int RESULT_LOGIN = 3008;
    private static final int RESULT_RESTART = 3003;

    @Inject
    PmHomePresenter mPresenter;
    @Inject
    LoginController mLoginController;
    @Inject
    AccountData mAccountData;

    private DrawerLayout mDrawerLayout;
    private NavigationDrawerPM mNavigationDrawer;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Made once with a null argument, bound in onResume and unbound in onPause; store fragments
     * reach it through getDownloadServiceTool.
     */
    private final DownloadServiceTool mDownloadServiceTool = new DownloadServiceTool(null);

    @Override
    protected void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm_home);
        initUi();
        mDrawerLayout = findViewById(R.id.pm_home_drawer_layout);
        mNavigationDrawer = findViewById(R.id.pm_home_navigation);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.pm_drawer_open, R.string.pm_drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Progress 1 draws the drawer arrow fully as a back arrow, which serves as the up
        // indicator once the drawer indicator is turned off.
        DrawerArrowDrawable backArrow = new DrawerArrowDrawable(mToolbar.getContext());
        backArrow.setProgress(1f);
        mDrawerToggle.setHomeAsUpIndicator(backArrow);
        // A tap on the arrow goes through onBackPressed, so an open drawer is closed before any
        // screen is popped.
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each push or pop of the back stack flips the toolbar button between menu and back arrow.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateUpButton();
            }
        });
        // Sets the button for the back stack as it is now, which may be one restored after
        // recreation.
        updateUpButton();

        // The presenter is given its view before start and handleIntent use it, including in
        // onNewIntent.
        mPresenter.init(this);
        // On recreation, the fragment manager restores the screens and the back stack, so none of
        // the start-up steps run again, the login included.
        if (savedInstanceState == null) {
            if (mDeviceInfo.isOnline()) {
                // The force-refresh extra on the launch intent is passed on to the home fragment.
                showHome(getIntent().getBooleanExtra(NotificationUtils.FORCE_REFRESH, false));
            } else {
                // With no connection the on-device list becomes the root instead of the home.
                setRootFragment(FragmentPmOnDevice.newInstance());
            }
            mPresenter.start();
            startLogin();
            mPresenter.handleIntent(getIntent());
            if (mNavigationDrawer.shouldOpenOnStart()) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent then returns this newest intent, not the one that first launched the activity.
        setIntent(intent);
        // The home is rebuilt only when the intent asks for a refresh; otherwise the current
        // screen stays and only the presenter sees the intent.
        if (intent.getBooleanExtra(NotificationUtils.FORCE_REFRESH, false)) {
            showHome(true);
        }
        mPresenter.handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bound while visible, and unbound in onPause before super, mirroring this order.
        mDownloadServiceTool.doBindService(this);
    }

    @Override
    protected void onPause() {
        mDownloadServiceTool.doUnbindService(this);
        super.onPause();
    }

    /**
     * The menu button on the home, a back arrow on the screens opened above it.
     */
    private void updateUpButton() {
        // A count of 0 means the root screen, so the menu icon shows; after a single loadFragment
        // the count is 1 and the back arrow shows.
        mDrawerToggle.setDrawerIndicatorEnabled(getSupportFragmentManager().getBackStackEntryCount() == 0);
        // Redraws the indicator for the new setting.
        mDrawerToggle.syncState();
    }

    /**
     * Signs the device's user in, registering an anonymous account the first time.
     */
    protected void startLogin() {
        // The listener is set before the login starts, so its callbacks reach this activity.
        mLoginController.setListener(this);
        mLoginController.startLogin(true, false);
    }

    // Screens

    private void setRootFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // Committing after the state is saved would throw IllegalStateException, so the request is
        // dropped rather than queued.
        if (fm.isStateSaved()) {
            return;
        }
        // The inclusive pop of the null name clears every entry, so back from the new root leaves
        // the activity.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Not added to the back stack, so this screen becomes the root.
        fm.beginTransaction().replace(R.id.pm_home_container, fragment).commit();
    }

    /**
     * Opens a screen on top of the current one.
     */
    public void loadFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        // addToBackStack makes back undo this replace and bring the previous screen back; the same
        // state check as setRootFragment applies.
        fm.beginTransaction()
                .replace(R.id.pm_home_container, fragment)
                .addToBackStack(null)
                .commit();
        // The drawer is closed because menu items open their screens through this method.
        closeNavigationDrawer();
    }

    @Nullable
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.pm_home_container);
    }

    @Override
    public void showHome(boolean forceRefresh) {
        // The multi-title client app gets its own homepage; the force-refresh flag goes to either
        // fragment.
        setRootFragment(mAppInfo.isClientMultiTitleApp()
                ? FragmentClientHomepage.newInstance(forceRefresh)
                : FragmentPmHome.newInstance(forceRefresh));
    }

    public void showOnDevice() {
        loadFragment(FragmentPmOnDevice.newInstance());
    }

    @Override
    public void showMyAccount() {
        loadFragment(FragmentPmMyPocketmags.newInstance());
    }

    @Override
    public void showLibrary() {
        // Offline, the library falls back to the on-device list, and it is still pushed over the
        // current screen.
        loadFragment(mDeviceInfo.isOnline() ? PMLibraryTitles.newInstance() : FragmentPmOnDevice.newInstance());
    }

    @Override
    public void showSettings() {
        ActivitySettings.show(this, REQUEST_SETTINGS);
    }

    @Override
    public void showLogin() {
        LoginTools.showLoginPm(this);
    }

    @Override
    public void showCodeActivation() {
        GiftActivationActivity.show(this);
    }

    @Override
    public void showCategory(StoreCategory category) {
        loadFragmentCategory(category);
    }

    @Override
    public void showStorePage(Magazine magazine, @Nullable Issue issue) {
        loadFragment(FragmentPmStoreTitle.newInstance(mAppInfo.isAmazon(), magazine, issue, "link"));
    }

    @Override
    public void readIssue(Issue issue) {
        try {
            // Any exception from starting to read is logged and shown as a toast with the
            // read-start error code instead of being rethrown.
            mStartReadMagazineUtil.StartReadMagazine(issue, null, "link");
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
        }
    }

    // Called by the store fragments

    public void closeNavigationDrawer() {
        // Null-guarded, so a call made before onCreate has found the layout does nothing.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawers();
        }
    }

    public DownloadServiceTool getDownloadServiceTool() {
        return mDownloadServiceTool;
    }

    public void loadFragmentCategory(StoreCategory category) {
        loadFragment(FragmentPmCategory.newInstance(category));
    }

    public void loadFragmentSubCategory(StoreSubCategory subCategory) {
        loadFragment(FragmentPmTitleList.newInstance(FragmentPmTitleList.TYPE_SUBCATEGORY, subCategory, true));
    }

    public void loadFragmentIssuesList(int type, ArrayList<Issue> issues, String title) {
        loadFragment(FragmentPmTitleList.newInstance(type, issues, title, true));
    }

    public void loadFragmentTitlesList(int type, ArrayList<Magazine> magazines, String title) {
        loadFragment(FragmentPmTitleList.newInstanceMagazines(type, magazines, title));
    }

    public void loadFragmentRecommendedTitlesList(int type, ArrayList<RecommendedTitle> titles, String title) {
        loadFragment(FragmentPmTitleList.newInstanceRecommended(type, titles, title));
    }

    public void loadFragmentLibraryIssue(Magazine magazine) {
        loadFragment(PMLibraryIssuesFragment.newInstance(magazine));
    }

    public void loadFragmentMySubscriptions() {
        loadFragment(FragmentPmMySubscriptions.newInstance());
    }

    /**
     * The search results list reads the text under "query".
     */
    public void loadFragmentSearch(String query) {
        // No search list is given; the query is added to the factory's arguments afterwards, under
        // the key the results list reads.
        Fragment fragment = FragmentPmTitleList.newInstanceMagazines(FragmentPmTitleList.TYPE_SEARCH, null, null);
        fragment.getArguments().putString("query", query);
        loadFragment(fragment);
    }

    public void loadFragmentTitleStorePage(Issue issue, String from) {
        // The title is built from the issue itself, and that same issue is passed on to the store
        // page.
        loadFragment(FragmentPmStoreTitle.newInstance(mAppInfo.isAmazon(), new Magazine(issue), issue, from));
    }

    public void loadFragmentTitleStorePage(Magazine magazine, boolean fromSubs, String from) {
        loadFragment(FragmentPmStoreTitle.newInstance(mAppInfo.isAmazon(), magazine, null, from));
    }

    /**
     * A colour of 0 puts back the app's own toolbar colour.
     */
    public void setToolbar(int colour, boolean animate) {
        // The colour is stored before either call, since setToolbarColour receives only the
        // toolbar and the animate flag.
        mToolbarColour = colour;
        if (colour == 0) {
            resetToolBarColour(mToolbar);
        } else {
            setToolbarColour(mToolbar, animate);
        }
    }

    @Override
    public void resetToolbar() {
        setToolbar(0, true);
    }

    public void setCurrentNavigationItem(NavigationDrawerBase.NAVIGATION item) {
        mNavigationDrawer.setCurrentItem(item);
    }

    // Side menu

    @Override
    public boolean onNavigation(NavigationDrawerBase.NAVIGATION item) {
        // The drawer closes for every item, including ones this switch does not handle.
        closeNavigationDrawer();
        switch (item) {
            case HOME:
                showHome(false);
                return true;
            case MY_POCKETMAGS:
                showMyAccount();
                return true;
            case LIBRARY:
                showLibrary();
                return true;
            case SETTINGS:
                showSettings();
                return true;
            case RESTORE:
                restorePurchases();
                return true;
            case GIFT:
                showCodeActivation();
                return true;
            case HELP:
                // Shown as a dialog fragment under the tag "help", over the current screen.
                new HelpDialog().show(getSupportFragmentManager(), "help");
                return true;
            case ABOUT:
                startActivity(new Intent(this, ActivityAbout.class));
                return true;
            // Items with no case here return false, so the drawer can tell they went unhandled.
            default:
                return false;
        }
    }

    /**
     * The store of this build restores the user's purchases; the Google and Amazon homes know it.
     */
    protected void restorePurchases() {
        // In this class restoring only shows an error dialog; a store that can restore must
        // override it.
        showDialog(R.string.error, R.string.pm_store_unavailable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button first and opens the drawer on the root; on other
        // screens the navigation click listener set in onCreate handles the tap.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeNavigationDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * After a login the menu and the home show the account; a first login also offers the free
     * issue that comes with registering. Settings ask for a fresh home after a logout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either a completed login or a settings screen asking for a restart rebuilds the menu and
        // forces a fresh home.
        if ((requestCode == REQUEST_LOGIN && resultCode == RESULT_LOGIN)
                || (requestCode == REQUEST_SETTINGS && resultCode == RESULT_RESTART)) {
            mNavigationDrawer.updateItems();
            showHome(true);
            // A missing preference reads as true, so the free-issue offer is made only when the
            // preference was stored as false.
            boolean hadFreeIssue = new PreferenceLoader(this).getDefaultSharedPreferences()
                    .getBoolean(AccountData.PREFS_HAD_FREE_ISSUE, true);
            // For example, a login by a registered user whose stored flag is false opens the issue
            // selection; after a settings restart it never opens.
            if (resultCode == RESULT_LOGIN && !hadFreeIssue && !mAccountData.isUserAnon()) {
                ActivityPmRegisterIssueSelect.show(this);
            }
        }
    }

    // LoginController.LoginListener

    @Override
    public void getGoogleAccountName() {
        // The secure device ID becomes the account name, or a new random UUID when it is null; a
        // new UUID is made on each call.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        mLoginController.setGoogleAccountName(deviceId != null ? deviceId : UUID.randomUUID().toString());
        // Login is started again, this time with true as its second argument, after the name is
        // set.
        mLoginController.startLogin(true, true);
    }

    @Override
    public void onRegisterComplete(boolean success) {
        Dialogs.hideLoadingDialog();
    }

    @Override
    public void onLoginComplete(boolean success, boolean refreshHomepage) {
        // Each login callback hides the loading dialog, whatever the outcome.
        Dialogs.hideLoadingDialog();
        mNavigationDrawer.updateItems();
        if (success) {
            // The reader is known now: send the install referral once.
            InstallReferrer referrer = new InstallReferrer();
            ((BaseApplication) getApplication()).getAppComponent().inject(referrer);
            referrer.sendInstallReferrer();
        }
        // The home is refreshed only when the login succeeded and the controller asked for it.
        if (success && refreshHomepage) {
            refreshIssueData();
        }
    }

    @Override
    public void onLoginFail(LoginController.LOGIN_ERROR error) {
        Dialogs.hideLoadingDialog();
    }

    // OnPurchaseComplete, for purchases restored from the side menu

    @Override
    public void startReading(Issue issue) {
        readIssue(issue);
    }

    @Override
    public void refreshIssueData() {
        Fragment fragment = getCurrentFragment();
        // Only FragmentPmHome is refreshed; any other current screen, the client homepage
        // included, is left unchanged.
        if (fragment instanceof FragmentPmHome) {
            ((FragmentPmHome) fragment).refresh();
        }
    }

    @Override
    public void refreshSubscriptionData() {
        // Subscription changes use the same refresh as issue changes.
        refreshIssueData();
    }
}
