/*
 * Wraps one SharedPreferences store with typed getters and setters for app-wide flags, cache
 * stamps, push registration data and prompt timers. Every setter writes through edit().apply(),
 * and every getter passes its own default, so a fresh install reads those defaults. Cache
 * freshness is kept as a day count from getToday: setLastUpdate and setLastTitleUpdate stamp it,
 * and isTitleDataFresh and isAllTitleDataFresh compare against it. The sign-up and rating prompts
 * instead store millisecond times and compare them with REMIND_ME_INTERVAL.
 */
package com.dorvavo.magclonerreader.preferences;

import android.content.SharedPreferences;

import com.dorvavo.magclonerreader.datamodel.Magazine;

import java.sql.Date;
import java.util.Calendar;

/**
 * MCPreferences
 * <p/>
 * This class is for handling settings and information related to the shared preferences
 * the main idea behind it is it acts as a wrapper and provides convinient methods
 * for retrieving common information. We have different classes for shared prefs
 * such as {@link ReaderPreferences} for reader settings.
 * <p/>
 */
public class MCPreferences {

    /**
     * Shared with subclasses such as ReaderPreferences, which read and write this same store, so
     * their keys must not match the ones below.
     */
    protected final SharedPreferences mSharedPreferences;

    /**
     * Keys used for SharedPreference management
     */
    private static final String KEY_AMAZON_MIGRATION = "amazon_migration";
    private static final String KEY_LAST_UPDATE = "lastupdate_2";
    private static final String KEY_LAST_TITLE_UPDATE = "lasttitlesupdate";
    private static final String PREFS_GCM_APPVERSION = "gcmlastappversion";
    private static final String PREFS_GCM_EXPIRY = "gcmexpiry";
    private static final String PREFS_REGISTRATIONID = "registrationid";
    private static final String PREFS_PM_DISMISSED_SIGN_UP_SCREEN = "pmdismissedsignupscreen";
    private static final String PREFS_SHOW_PREVIEW_TOOLTIP = "prefsshowtooltippreview";
    private static final String PREFS_REMIND_ME_SIGNUP_SCREEN = "prefspressedremindme";
    private static final String PREFS_RATING_TIMER = "prefsratingtimer";
    private static final String PREFS_SEEN_RATING = "prefsseenrating";
    private static final String PREFS_SEEN_WELCOME_SCREEN = "prefsseenwelcomescreen";
    private static final String PREFS_SHOW_HIDDEN_ITEMS = "prefsshowhiddenitems";
    private static final String PREFS_UPDATE_LATER = "prefspressedupdatelater";
    private static final String PREFS_DEVELOPER_MODE = "prefsdevelopermode";
    private static final String PREFS_SHOW_DEVELOPER_OPTIONS = "prefsshowdeveloperoptions";
    private static final String PREFS_ANALYTICS = "prefsenableanalytics";
    private static final String PREFS_HAS_RESTORED = "prefshasrestored2";
    private static final String PREFS_STORAGE_LOCATION = "prefsstoragelocation";

    /**
     * Time user sees popup before being asked again. Also used for rating dialog.
     */
    private static long REMIND_ME_INTERVAL = 1000 * 60 * 60 * 24 * 7;// one week

    /**
     * The store is held as given; passing null makes every public method throw
     * NullPointerException on first use.
     */
    public MCPreferences(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    /**
     * Title data cache
     */
    private long getLastUpdate(Magazine magazine) {
        // One key per title, built by appending the id to the prefix, e.g. title 42 reads
        // "lastupdate_242". The default 0 means never stamped, so the title reads stale.
        return mSharedPreferences.getLong(KEY_LAST_UPDATE + magazine.getTitleId(), 0);
    }

    public boolean isTitleDataFresh(Magazine magazine) {
        long lastUpdate = getLastUpdate(magazine);

        long today = getToday();
        // Fresh only if the stamp is today's day count or later; a stamp from yesterday is one
        // less and fails. If getToday falls back to 0, every stamp, the default included, passes.
        return lastUpdate >= today;
    }

    /**
     * Stores a day count, not a millisecond time, so the data stays fresh for the rest of that
     * calendar day rather than for a fixed 24 hours.
     */
    public void setLastUpdate(int titleID) {
        mSharedPreferences.edit().putLong(KEY_LAST_UPDATE + titleID, getToday()).apply();
    }

    /**
     * Magazine list cache
     */
    private long getLastTitleUpdate() {
        return mSharedPreferences.getLong(KEY_LAST_TITLE_UPDATE, 0);
    }

    public boolean isAllTitleDataFresh() {
        return getLastTitleUpdate() >= getToday();
    }

    /**
     * Same day stamp as setLastUpdate, but for the whole title list under a single key.
     */
    public void setLastTitleUpdate() {
        mSharedPreferences.edit().putLong(KEY_LAST_TITLE_UPDATE, getToday()).apply();
    }

    /**
     * GCM Methods
     */
    public String getRegistrationId() {
        return mSharedPreferences.getString(PREFS_REGISTRATIONID, "");
    }

    public void setRegistrationId(String id) {
        mSharedPreferences.edit().putString(PREFS_REGISTRATIONID, id).apply();
    }

    public int getLastGCMAppVersion() {
        // Integer.MIN_VALUE stands for nothing stored yet, so any real saved version compares
        // different.
        return mSharedPreferences.getInt(PREFS_GCM_APPVERSION, Integer.MIN_VALUE);
    }

    public void setLastGCMAppVersion(int version) {
        mSharedPreferences.edit().putInt(PREFS_GCM_APPVERSION, version).apply();
    }

    public long getGCMRegistrationExpiry() {
        // The int default widens to a long, so an unset expiry reads as a negative time, earlier
        // than any current clock time.
        return mSharedPreferences.getLong(PREFS_GCM_EXPIRY, Integer.MIN_VALUE);
    }

    public void setGCMRegistrationExpiry(long time) {
        mSharedPreferences.edit().putLong(PREFS_GCM_EXPIRY, time).apply();
    }

    /**
     * Sign up modal methods
     */
    public boolean getHasDismissedSignUpScreen() {
        return mSharedPreferences.getBoolean(PREFS_PM_DISMISSED_SIGN_UP_SCREEN, false);
    }

    public void setHasDismissedSignUpScreen() {
        mSharedPreferences.edit()
                .putBoolean(PREFS_PM_DISMISSED_SIGN_UP_SCREEN, true)
                .apply();
    }

    public boolean checkSeenPreviewToolTip() {
        // Read then mark: the first call returns false and sets the flag, and every later call
        // returns true.
        boolean previous = mSharedPreferences.getBoolean(PREFS_SHOW_PREVIEW_TOOLTIP, false);
        mSharedPreferences.edit().putBoolean(PREFS_SHOW_PREVIEW_TOOLTIP, true).apply();
        return previous;
    }

    public boolean getShouldShowSignUpScreen() {
        // The default 0 means remind-me was never pressed, which lies far in the past, so the
        // screen shows on first run.
        long then = mSharedPreferences.getLong(PREFS_REMIND_ME_SIGNUP_SCREEN, 0);
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        // REMIND_ME_INTERVAL is 1000*60*60*24*7 = 604,800,000 ms, computed in int and within
        // range. Pressed at time T, this turns true once now exceeds T + 604,800,000.
        return now - REMIND_ME_INTERVAL > then;
    }

    public void setHasPressedSignUpScreenRemindMe() {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        mSharedPreferences
                .edit()
                .putLong(PREFS_REMIND_ME_SIGNUP_SCREEN, now).apply();
    }


    public boolean getShouldShowRatingPopup() {
        // Once the popup is dismissed the answer is false for good and the timer is not checked.
        if (mSharedPreferences.getBoolean(PREFS_SEEN_RATING, false))
            return false;
        else {
            Calendar c = Calendar.getInstance();
            long now = c.getTimeInMillis();
            // With no stored timer the default is now itself, so the check below stays false until
            // setHasPressedRatingRemindMe has stored a time.
            long installTime = mSharedPreferences.getLong(PREFS_RATING_TIMER, now);
            // E.g. timer stored at T: true from T + 604,800,001 ms on.
            return installTime + REMIND_ME_INTERVAL < now;
        }
    }

    public void setHasPressedRatingRemindMe() {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(PREFS_RATING_TIMER, now);
        editor.apply();
    }

    public void setDismissedRatingPopup() {
        mSharedPreferences
                .edit()
                .putBoolean(PREFS_SEEN_RATING, true)
                .apply();
    }

    /**
     * Has Restored Purchases
     */
    public boolean hasRestoredPurchases() {
        return mSharedPreferences.getBoolean(PREFS_HAS_RESTORED, false);
    }

    public void setHasRestored(boolean hasRestored) {
        mSharedPreferences.edit().putBoolean(PREFS_HAS_RESTORED, hasRestored).apply();
    }

    /**
     * Storage location
     */
    public String getStorageLocation(String defaultValue) {
        return mSharedPreferences.getString(PREFS_STORAGE_LOCATION, defaultValue);
    }

    public void setStorageLocation(String storageLocation) {
        mSharedPreferences.edit().putString(PREFS_STORAGE_LOCATION, storageLocation).apply();
    }

    public boolean getSendAnalytics() {
        // Analytics count as allowed when the user never chose.
        return mSharedPreferences.getBoolean(PREFS_ANALYTICS, true);
    }

    public void setSendAnalytics(boolean isAllowed) {
        mSharedPreferences.edit().putBoolean(PREFS_ANALYTICS, isAllowed).apply();
    }

    public boolean isDeveloperMode() {
        // Only read here; this class has no setter for the developer flag.
        return mSharedPreferences.getBoolean(PREFS_DEVELOPER_MODE, false);
    }

    public boolean seenAmazonMigration() {
        return mSharedPreferences.getBoolean(KEY_AMAZON_MIGRATION, false);
    }

    public void setSeenAmazonMigration() {
        mSharedPreferences.edit().putBoolean(KEY_AMAZON_MIGRATION, true).apply();
    }

    public boolean seenWelcomeTour() {
        return mSharedPreferences.getBoolean(PREFS_SEEN_WELCOME_SCREEN, false);
    }

    public void setSeenWelcomeTour() {
        mSharedPreferences.edit().putBoolean(PREFS_SEEN_WELCOME_SCREEN, true).apply();
    }

    public boolean showHiddenItems() {
        return mSharedPreferences.getBoolean(PREFS_SHOW_HIDDEN_ITEMS, false);
    }

    public void setShowHiddenItems(boolean showHidden) {
        mSharedPreferences.edit().putBoolean(PREFS_SHOW_HIDDEN_ITEMS, showHidden).apply();
    }

    /**
     * Calculates a day count that changes once per day, used to stamp cache updates
     *
     * @return day count for today, or 0 on failure
     */
    private long getToday() {
        // Stays 0 if building the date throws, and callers then compare their stamps against 0.
        long today = 0;
        try {
            Calendar cal = Calendar.getInstance();
            // The (year, month, day) constructor yields midnight of a local calendar day, so every
            // call on the same day gives the same value.
            Date date = new Date(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            // Divides the milliseconds by 86,400,000 and truncates, e.g. 172,800,000 ms gives day
            // 2.
            today = date.getTime() / (24 * 60 * 60 * 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return today;
    }
}
