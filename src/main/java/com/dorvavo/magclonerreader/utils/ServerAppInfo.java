/*
 * Caches the app parameters from a server HomeLayout in SharedPreferences and reads them back as
 * flags. setAppSetupInfo writes all five values in one apply. Until something has been stored,
 * every getter returns true or, for the login layout, the normal layout.
 */
package com.dorvavo.magclonerreader.utils;

import android.content.SharedPreferences;

import com.dorvavo.magclonerreader.datamodel.HomeLayout;

public class ServerAppInfo {

    public static final String PARAM_PREFS = "ParamPrefs";
    /**
     * Only a stored layout id of 2 selects the client login. Any other id counts as normal,
     * including the default used when none was written.
     */
    private static final int LOGIN_LAYOUT_NORMAL = 1;
    private static final int LOGIN_LAYOUT_CLIENT = 2;

    static final String SHOW_VOUCHER = "voucher";
    static final String SHOW_LOGIN = "showlogin";
    static final String SHOW_WELCOME = "showwelcome";
    static final String SHOW_PURCHASING = "showpurchasing";
    static final String LOGIN_LAYOUT = "loginlayout";

    private SharedPreferences mPrefs;

    public ServerAppInfo(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public void setAppSetupInfo(HomeLayout homeLayout) {
        SharedPreferences.Editor e = mPrefs.edit();
        e.putBoolean(SHOW_LOGIN, homeLayout.getAppParams().ShowLogin);
        e.putBoolean(SHOW_PURCHASING, homeLayout.getAppParams().ShowPurchasing);
        e.putBoolean(SHOW_VOUCHER, homeLayout.getAppParams().ShowVouchers);
        e.putBoolean(SHOW_WELCOME, homeLayout.getAppParams().ShowWelcomeScreen);

        e.putInt(LOGIN_LAYOUT, homeLayout.getLoginLayoutId());

        // apply writes to disk asynchronously, but reads from this same SharedPreferences instance
        // see the new values at once.
        e.apply();
    }

    public boolean showVoucher() {
        return mPrefs.getBoolean(SHOW_VOUCHER, true);
    }

    /**
     * Reads the same purchasing key as showPurchasing, so the two always agree.
     */
    public boolean showRestore() {
        return mPrefs.getBoolean(SHOW_PURCHASING, true);
    }

    public boolean showLogin() {
        return mPrefs.getBoolean(SHOW_LOGIN, true);
    }

    public boolean showWelcomeScreen() {
        return mPrefs.getBoolean(SHOW_WELCOME, true);

    }

    public boolean showPurchasing() {
        return mPrefs.getBoolean(SHOW_PURCHASING, true);

    }

    public boolean displayAlternativeClientLogin() {
        return mPrefs.getInt(LOGIN_LAYOUT, LOGIN_LAYOUT_NORMAL) == LOGIN_LAYOUT_CLIENT;
    }
}
