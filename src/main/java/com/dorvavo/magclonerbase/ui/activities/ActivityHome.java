package com.dorvavo.magclonerbase.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;

import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherActivity;
import com.dorvavo.magclonerbase.ui.dialogs.BaseListDialog;
import com.dorvavo.magclonerbase.ui.dialogs.HelpDialog;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentBookmarks;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentHomeBase;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryIssues;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBookmarkPages;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.navigation.iNavigationDrawerCallback;
import com.dorvavo.magclonerreader.datamodel.Issue;

/**
 * A home screen with a navigation drawer: the home fragment, the library and the bookmarks swap in
 * its content; the other drawer items open their own screens. List dialogs report here and are
 * passed on to the home fragment.
 */
public abstract class ActivityHome extends BaseActivity implements iNavigationDrawerCallback,
        BaseListDialog.ListDialogListener {

    protected static final String TAG_HOME = "home";
    private static final String TAG_CONTENT = "content";
    private static final int REQUEST_SETTINGS = 2001;

    protected DrawerLayout mDrawerLayout;
    protected NavigationDrawerBase mNavigationDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initUi();
        if (savedInstanceState == null) {
            loadFragmentHome();
            if (mNavigationDrawer.shouldOpenOnStart()) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        }
    }

    @Override
    protected void initUi() {
        super.initUi();
        mDrawerLayout = findViewById(R.id.home_drawer_layout);
        mNavigationDrawer = findViewById(R.id.home_navigation_drawer);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login and the server's parameters change which items show.
        updateNavigationItems();
    }

    /**
     * The fragment shown by the drawer's home item.
     */
    protected abstract Fragment createHomeFragment();

    public void loadFragmentHome() {
        getSupportFragmentManager().popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (getHomeFragment() == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_fragment_container, createHomeFragment(), TAG_HOME)
                    .commitNow();
        }
    }

    public void loadFragmentLibrary() {
        loadFragment(new FragmentBaseLibraryIssues());
    }

    public void loadFragmentBookmarks() {
        loadFragment(new BrandedFragmentBookmarks());
    }

    public void loadFragmentBookmarkPages(Issue issue) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, FragmentBookmarkPages.newInstance(issue), TAG_CONTENT)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Swaps the content below the home fragment, so back returns home.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, fragment, TAG_CONTENT)
                .addToBackStack(null)
                .commit();
    }

    protected Fragment getHomeFragment() {
        return getSupportFragmentManager().findFragmentByTag(TAG_HOME);
    }

    public void setToolbar(@ColorInt int colour, boolean animate) {
        mToolbarColour = colour;
        setToolbarColour(mToolbar, animate);
    }

    @Override
    public void resetToolbar() {
        mToolbarColour = 0;
        if (mToolbar != null) {
            resetToolBarColour(mToolbar);
        }
    }

    public void setCurrentNavigationItem(NavigationDrawerBase.NAVIGATION navigation) {
        mNavigationDrawer.setCurrentItem(navigation);
    }

    public void updateNavigationItems() {
        mNavigationDrawer.updateItems();
    }

    public void closeNavigationDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onNavigation(NavigationDrawerBase.NAVIGATION item) {
        closeNavigationDrawer();
        switch (item) {
            case HOME:
                loadFragmentHome();
                return true;
            case LIBRARY:
                loadFragmentLibrary();
                return true;
            case BOOKMARKS:
                loadFragmentBookmarks();
                return true;
            case RESTORE:
                loadFragmentHome();
                if (getHomeFragment() instanceof BrandedFragmentHomeBase) {
                    ((BrandedFragmentHomeBase) getHomeFragment()).showRestoreDialog();
                }
                return false;
            case GIFT:
                loadFragmentHome();
                if (getHomeFragment() instanceof BrandedFragmentHomeBase) {
                    ((BrandedFragmentHomeBase) getHomeFragment()).showGiftActivation();
                }
                return false;
            case SETTINGS:
                ActivitySettings.show(this, REQUEST_SETTINGS);
                return false;
            case MORE_FROM_PUBLISHER:
                MoreFromPublisherActivity.show(this);
                return false;
            case HELP:
                new HelpDialog().show(getSupportFragmentManager(), "help");
                return false;
            case ABOUT:
                startActivity(new Intent(this, ActivityAbout.class));
                return false;
            default:
                return false;
        }
    }

    /**
     * The restore and client-login dialogs report here; the home fragment acts on the choice.
     */
    @Override
    public void onListItemClick(int requestCode, int itemId) {
        loadFragmentHome();
        Fragment home = getHomeFragment();
        if (home instanceof BaseListDialog.ListDialogListener) {
            ((BaseListDialog.ListDialogListener) home).onListItemClick(requestCode, itemId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS && resultCode == 3003) {
            // The account changed in the settings: start the app afresh.
            finish();
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (resultCode == 3003 || resultCode == 3008) {
            // A login, gift code or restore started from this activity changed what the reader owns.
            updateNavigationItems();
            if (getHomeFragment() instanceof BrandedFragmentHomeBase) {
                ((BrandedFragmentHomeBase) getHomeFragment()).refresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeNavigationDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
