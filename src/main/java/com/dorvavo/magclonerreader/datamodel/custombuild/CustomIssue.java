/*
 * Wraps an Issue with a list of CustomScrollPage entries and a landscape flag, so one issue can be
 * shown with a layout other than its default one. Each scroll page holds one or more custom pages,
 * and both the download page count and the vertical-pages check walk that list. Equality comes
 * from the wrapped Issue alone, and the whole state round-trips through a Parcel.
 */
package com.dorvavo.magclonerreader.datamodel.custombuild;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.dorvavo.magclonerreader.datamodel.Issue;

import java.util.ArrayList;

/**
 * CustomIssue is an Issue that has been changed / customised to have a different view from
 * its default Issue setup. This could either be a result of some of the pages being vertical
 * or the pages being turn 90 degrees.
 */


public class CustomIssue implements Parcelable {

    /**
     * These are the stored answers for hasVerticalPages. The field's default of 0 means the answer
     * has not been worked out yet.
     */
    private static final int HAS_VERTICAL_PAGES = 1;
    private static final int NO_VERTICAL_PAGES = 2;

    private ArrayList<CustomScrollPage> mScrollPages = new ArrayList<>();
    private Issue mIssue;
    private boolean isLandscape = false;
    private int mHasVerticalPages;

    public CustomIssue(@NonNull Issue _issue){
        setIssue(_issue);
    }

    /**
     * Sums the custom pages of every scroll page. For example, scroll pages holding 1, 2 and 1
     * pages give 4, and an empty list gives 0.
     */
    public int getNumDownloadPages(){

        int pages = 0;

        for(CustomScrollPage scrollPage : getScrollPages()){
            pages += scrollPage.getCustomPages().size();
        }

        return pages;
    }

    public ArrayList<CustomScrollPage> getScrollPages() {
        return mScrollPages;
    }

    public void setScrollPages(ArrayList<CustomScrollPage> scrollPages) {
        mScrollPages = scrollPages;
    }

    public Issue getIssue() {
        return mIssue;
    }

    public void setIssue(Issue issue) {
        mIssue = issue;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    @Override
    public boolean equals(Object obj) {

        // Two CustomIssue objects are equal when their wrapped Issues are equal. A null Issue on
        // this side throws inside the try, which yields false.
        if(obj instanceof CustomIssue){
            try {
                CustomIssue _issue =(CustomIssue) obj;
                return getIssue().equals(_issue.getIssue());

            } catch (NullPointerException e) {
                return false;
            }

        } else {

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes by the wrapped Issue only, to agree with equals.
        return mIssue == null ? 0 : mIssue.hashCode();
    }

    public boolean hasVerticalPages(){

        // A scroll page with more than one custom page counts as vertical, and the first such page
        // settles the answer. The result is stored on the first call and kept through parcelling,
        // so later calls return it without scanning the list again.
        if(mHasVerticalPages <= 0) {

            for (CustomScrollPage customScrollPage : mScrollPages) {

                if(customScrollPage.getCustomPages().size() > 1){

                    mHasVerticalPages = HAS_VERTICAL_PAGES;
                    return true;
                }
            }

            mHasVerticalPages = NO_VERTICAL_PAGES;

            return false;

        } else {
            return mHasVerticalPages ==  HAS_VERTICAL_PAGES;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below reads these four values back in exactly this order, so both
        // sides must change together.
        dest.writeTypedList(this.mScrollPages);
        dest.writeParcelable(this.mIssue, flags);
        dest.writeByte(this.isLandscape ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mHasVerticalPages);
    }

    protected CustomIssue(Parcel in) {
        this.mScrollPages = in.createTypedArrayList(CustomScrollPage.CREATOR);
        this.mIssue = in.readParcelable(Issue.class.getClassLoader());
        this.isLandscape = in.readByte() != 0;
        this.mHasVerticalPages = in.readInt();
    }

    public static final Parcelable.Creator<CustomIssue> CREATOR = new Parcelable.Creator<CustomIssue>() {
        @Override
        public CustomIssue createFromParcel(Parcel source) {
            return new CustomIssue(source);
        }

        @Override
        public CustomIssue[] newArray(int size) {
            return new CustomIssue[size];
        }
    };
}
