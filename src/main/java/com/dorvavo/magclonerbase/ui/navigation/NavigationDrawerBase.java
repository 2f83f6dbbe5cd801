/*
 * Sets up the side menu when built from a layout. Outside the layout editor it injects its
 * dependencies, inflates the menu, hides items the account or server flags rule out, and asks the
 * server in the background for print-subscription data. Taps are mapped from menu ids to
 * NAVIGATION values by scanning getItemId. Login opens the login screen here with whatever print
 * data has arrived; any other mapped item is passed to the hosting activity. Subclasses can
 * replace the menu resource, the injection and the id mapping.
 */
package com.dorvavo.magclonerbase.ui.navigation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.mcutils.UserPreferences;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.datamodel.v5.GetPrintSubs;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import javax.inject.Inject;

/**
 * The home's side menu. Login is handled here; every other item goes to the hosting activity,
 * which must implement {@link iNavigationDrawerCallback}.
 */
public class NavigationDrawerBase extends NavigationView implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Values without a case in getItemId map to 0, so a menu item with id 0 would resolve to the
     * first such value in declaration order.
     */
    public enum NAVIGATION {
        HOME, LIBRARY, BOOKMARKS, MY_POCKETMAGS, LOGIN, RESTORE, GIFT, SETTINGS, MORE_FROM_PUBLISHER, HELP, ABOUT, OTHER
    }

    @Inject
    ServerAppInfo mServerAppInfo;
    @Inject
    AppInfo mAppInfo;
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    AppRequests mAppRequests;
    @Inject
    AccountData mAccountData;
    @Inject
    LoginTools mLoginTools;

    /**
     * Null until the availability request succeeds, so a login opened earlier gets null.
     */
    private GetPrintSubs.PrintSubsData mPrintSubsData;

    public NavigationDrawerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor, where the context is not the app and cannot inject.
        if (!isInEditMode()) {
            // Injection must come before init, which reads the injected fields.
            onInject(context);
            init();
        }
    }

    /**
     * inject(this) resolves against this class's type, so a subclass with its own injected fields
     * overrides this.
     */
    protected void onInject(Context context) {
        ((BaseApplication) context.getApplicationContext())
                .getAppComponent()
                .plusViewComponent(new ViewModule(context))
                .inject(this);
    }

    private void init() {
        // The menu must be inflated before updateItems, which looks items up in it.
        inflateMenu(getMenuResource());
        setNavigationItemSelectedListener(this);
        updateItems();
        // The activation text of a print subscription, for the client login choice.
        mAppRequests.getPrintSubsAvailability(mAppInfo.getTitleGuid(), new Response.Listener<GetPrintSubs>() {
            @Override
            public void onResponse(GetPrintSubs response) {
                // A failed or empty answer leaves the field as it was, null on first load.
                if (response != null && response.value != null) {
                    mPrintSubsData = response.value;
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored; login then opens without print data.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    protected int getMenuResource() {
        return R.menu.navigation_drawer;
    }

    /**
     * Shows the login, restore and gift items only where the account and the server's flags allow
     * them.
     */
    public void updateItems() {
        // setVisible skips ids absent from the menu, so a subclass menu may leave these items out.
        Menu menu = getMenu();
        setVisible(menu, R.id.nav_login, mAccountData.shouldShowLoginOption());
        setVisible(menu, R.id.nav_restore, mServerAppInfo.showRestore());
        setVisible(menu, R.id.nav_gift, mServerAppInfo.showVoucher());
    }

    private void setVisible(Menu menu, int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    /**
     * True on the app's first start only, so the menu is shown once to a new user.
     */
    public boolean shouldOpenOnStart() {
        return mUserPreferences.shouldShowNavigiationDrawer();
    }

    public void setCurrentItem(NAVIGATION navigation) {
        // An id not found in the menu leaves the checked item unchanged.
        MenuItem item = getMenu().findItem(getItemId(navigation));
        if (item != null) {
            item.setChecked(true);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Unknown ids give null, and the tap is then reported as not handled.
        NAVIGATION navigation = getNavigation(item.getItemId());
        if (navigation == NAVIGATION.LOGIN) {
            // The host must be an AppCompatActivity; the print data is null until its request
            // succeeds.
            mLoginTools.showLogin((AppCompatActivity) getContext(), mPrintSubsData);
            // Returning false leaves the login item unselected, as it only opens a screen.
            return false;
        }
        // The host's answer decides whether the item is shown as selected; a host that does not
        // implement the callback throws ClassCastException here.
        return navigation != null && ((iNavigationDrawerCallback) getContext()).onNavigation(navigation);
    }

    protected NAVIGATION getNavigation(int itemId) {
        // Scans all twelve values in declaration order and returns the first whose id matches.
        for (NAVIGATION navigation : NAVIGATION.values()) {
            if (getItemId(navigation) == itemId) {
                return navigation;
            }
        }
        return null;
    }

    protected int getItemId(NAVIGATION navigation) {
        // Overriding this changes both directions of the mapping, since getNavigation scans it.
        switch (navigation) {
            case HOME:
                return R.id.nav_home;
            case LIBRARY:
                return R.id.nav_library;
            case BOOKMARKS:
                return R.id.nav_bookmarks;
            case LOGIN:
                return R.id.nav_login;
            case RESTORE:
                return R.id.nav_restore;
            case GIFT:
                return R.id.nav_gift;
            case SETTINGS:
                return R.id.nav_settings;
            case MORE_FROM_PUBLISHER:
                return R.id.nav_more_from_publisher;
            case HELP:
                return R.id.nav_help;
            case ABOUT:
                return R.id.nav_about;
            default:
                return 0;
        }
    }
}
