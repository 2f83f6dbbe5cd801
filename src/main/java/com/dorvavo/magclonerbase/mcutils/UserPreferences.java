/*
 * Adds two one-shot flags to MCPreferences: each getter returns true until its first call, then
 * stores false, so every later call returns false.
 */
package com.dorvavo.magclonerbase.mcutils;

import android.content.SharedPreferences;

import com.dorvavo.magclonerreader.preferences.MCPreferences;

public class UserPreferences extends MCPreferences {
    /**
     * Keys for the two flags in the shared preferences file, visible within this package.
     */
    static final String PREFS_SHOULD_SHOW_NAV_DRAWER = "prefsshouldshownavdrawer";
    static final String PREFS_SHOULD_ANIMATE_SPECIALS = "prefsshouldanimatespecials";

    public UserPreferences(SharedPreferences preferences) {
        super(preferences);
    }

    public boolean shouldShowNavigiationDrawer() {
        boolean shouldShowNavigationDrawer = mSharedPreferences.getBoolean(PREFS_SHOULD_SHOW_NAV_DRAWER, true);

        // Example: on a fresh install the first call reads the default true and stores false, and
        // a second call returns false. apply updates the in-memory value at once and writes to
        // disk in the background.
        if (shouldShowNavigationDrawer) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(PREFS_SHOULD_SHOW_NAV_DRAWER, false);
            editor.apply();
        }

        return shouldShowNavigationDrawer;
    }

    public boolean shouldAnimateSpecials() {
        boolean shouldAnimateSpecials = mSharedPreferences.getBoolean(PREFS_SHOULD_ANIMATE_SPECIALS, true);

        if (shouldAnimateSpecials) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean(PREFS_SHOULD_ANIMATE_SPECIALS, false);
            editor.apply();
        }

        return shouldAnimateSpecials;
    }

}
