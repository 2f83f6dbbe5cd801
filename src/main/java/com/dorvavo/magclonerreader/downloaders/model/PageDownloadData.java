package com.dorvavo.magclonerreader.downloaders.model;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;

import java.util.ArrayList;

/**
 * The Class PageDownloadData. Holds the data needed to download a page.
 */
public class PageDownloadData {
    /** The page number. */
    private int mPage;

    /** The mIssue. */
    private Issue mIssue;

    /** The pickers. */
    private ArrayList<Picker> mPicker;

    /** The m retina images. */
    private boolean mRetinaImages;

    /** The m customIssue. */
    private CustomIssue mCustomIssue;

    /**
     * Instantiates a new page download data.
     *
     * @param pageNum           the page number
     * @param issue             the issue
     * @param customIssue       the custom issue
     * @param pickers           the pickers
     * @param isRetina          the is retina
     */
    public PageDownloadData(int pageNum, Issue issue, CustomIssue customIssue, ArrayList<Picker> pickers, boolean isRetina) {
        // All five fields are set here. The shorter constructor leaves mCustomIssue null and
        // mRetinaImages false.
        this.mPage = pageNum;
        this.mIssue = issue;
        this.mCustomIssue = customIssue;
        // The pickers list is stored by reference, so later changes by the caller show through
        // getPicker.
        this.mPicker = pickers;
        this.mRetinaImages = isRetina;
    }

    /**
     * Instantiates a new page download data.
     *
     * @param pageNum           the page number
     * @param issue             the issue
     * @param pickers           the pickers
     */
    public PageDownloadData(int pageNum, Issue issue, ArrayList<Picker> pickers) {
        // mCustomIssue stays null and mRetinaImages stays false, so callers must handle a null
        // getCustomIssue.
        this.mPage = pageNum;
        this.mIssue = issue;
        this.mPicker = pickers;
    }


    /**
     * Equals. Two page download data objects are equal if they have the same page number.
     *
     * @param obj            the obj
     * @return true, if equals
     */
    @Override
    public boolean equals(Object obj) {
        // Equality uses the page number only. Entries for different issues, pickers or retina
        // settings compare equal, so list contains and remove match any entry with the same page.
        if (obj instanceof  PageDownloadData) {
            PageDownloadData pageDownloadData = (PageDownloadData) obj;
            return pageDownloadData.mPage == this.mPage;
        }
        return false;
    }

    /**
     * Hash code. Based on the page number only, matching equals.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        return mPage;
    }

    /**
     * Gets the page
     *
     * @return the page
     */
    public int getPage() {
        return mPage;
    }

    /**
     * Gets the mIssue
     *
     * @return the mIssue
     */
    public Issue getIssue() {
        return mIssue;
    }

    /**
     * Gets the pickers
     *
     * @return the pickers
     */
    public ArrayList<Picker> getPicker() {
        return mPicker;
    }

    /**
     * Gets the customIssue
     *
     * @return the mCustomIssue
     */
    public CustomIssue getCustomIssue() {
        return mCustomIssue;
    }

    /**
     * Checks if is retina images.
     *
     * @return true, if is retina images
     */
    public boolean isRetinaImages() {
        return mRetinaImages;
    }
}
