package com.dorvavo.magclonerreader.preferences;

import android.content.SharedPreferences;

import com.dorvavo.magclonerreader.datamodel.Issue;

/**
 * ReaderPreferences
 * <p/>
 * This class handles preferences related to the magazine reader
 */
public class ReaderPreferences extends MCPreferences {

    private static final String PREFS_LAST_PAGE_READ = "lastpageread_";
    private static final String PREFS_LAST_PAGE_READ_CUSTOM = "lastpagereadcustom_";
    private static final String SHOW_ARTICLE_BUTTON = "showarticleviewpopup";
    private static final String RETURN_LAST_PAGE = "returnlast";
    private static final String PREFS_SEEN_HOW_TO_READ = "seenhowtoread";
    private static final String PREFS_SEEN_HOW_TO_READ_CUSTOM = "seenhowtoreadcustom";
    private static final String PREFS_DOWNLOAD_VIDEOS = "downloadvideos";
    private static final String PREFS_DOUBLEPAGE_MODE = "doublepageland";
    private static final String MAX_ZOOM = "maxzoom";


    public ReaderPreferences(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    /**
     * Returns whether user has pref set to download videos
     *
     * @return if user downloads videos
     */
    public boolean getDownloadVideos() {
        return mSharedPreferences.getBoolean(PREFS_DOWNLOAD_VIDEOS, false);
    }

    public Float getMaxZoom() {
        // The value is stored as a string and parsed here. A missing value gives 3.0, and a
        // non-numeric string makes Float.valueOf throw NumberFormatException.
        return Float.valueOf(mSharedPreferences.getString(MAX_ZOOM, "3"));
    }

    /**
     * In landscape, display two pages at a time?
     * defaults to true
     *
     * @return if the user is viewing magazine in double page mode
     */
    public boolean getDoublePageMode() {
        return mSharedPreferences.getBoolean(PREFS_DOUBLEPAGE_MODE, true);
    }

    public boolean getReturnToLastPage() {
        return mSharedPreferences.getBoolean(RETURN_LAST_PAGE, true); // Set to true by default
    }

    public boolean getHasSeenHowToRead(boolean isCustomIssue) {
        // Custom and regular issues track this hint separately, so seeing one does not mark the
        // other.
        return mSharedPreferences.getBoolean(isCustomIssue ? PREFS_SEEN_HOW_TO_READ_CUSTOM : PREFS_SEEN_HOW_TO_READ, false);
    }

    public void setHasSeenHowToRead(boolean shownHowToRead, boolean isCustomIssue) {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(isCustomIssue ? PREFS_SEEN_HOW_TO_READ_CUSTOM : PREFS_SEEN_HOW_TO_READ, shownHowToRead);
        editor.apply();
    }

    /**
     * Gets the last page read.
     * The page value is the page's number, NOT its position, i.e. physically the 17th
     * page in the array might have page number 18 in MC.
     */
    public int getLastPageRead(Issue mIssue, boolean isCustomIssue) {
        if (mIssue == null) {
            // Without an issue there is no key to read, so 0 is returned instead of a page number.
            return 0;
        }

        // Default value is the first page
        int page = mIssue.getPageNumber(0);

        // The key is the prefix plus the issue guid, so each issue keeps its own page. With
        // nothing stored, the number of the page at position 0 is returned.
        return mSharedPreferences.getInt((isCustomIssue ? PREFS_LAST_PAGE_READ_CUSTOM : PREFS_LAST_PAGE_READ) + mIssue.getGuid(), page);
    }

    /**
     * Sets the last page read with the page number, NOT the page's position.
     */
    public void setLastReadPage(Issue issue, int pageNumber, boolean isCustomIssue) {
        if (issue == null) {
            // Ignored without an issue, since the key needs its guid.
            return;
        }

        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Must use the same prefix choice as getLastPageRead, or the saved page is never found.
        editor.putInt((isCustomIssue ? PREFS_LAST_PAGE_READ_CUSTOM : PREFS_LAST_PAGE_READ) + issue.getGuid(), pageNumber);
        editor.apply();
    }

    public void setDoublePageMode(boolean isDoublePage) {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(PREFS_DOUBLEPAGE_MODE, isDoublePage);
        editor.apply();
    }

    public void setShowArticleButton(boolean shouldShow) {
        mSharedPreferences
                .edit()
                .putBoolean(SHOW_ARTICLE_BUTTON, shouldShow)
                .apply();
    }

    public boolean getShowArticleButton() {
        return mSharedPreferences.getBoolean(SHOW_ARTICLE_BUTTON, true);
    }
}
