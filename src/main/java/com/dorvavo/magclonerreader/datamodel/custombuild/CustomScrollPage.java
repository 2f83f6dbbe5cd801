package com.dorvavo.magclonerreader.datamodel.custombuild;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One pager item of a custom issue: its pages stacked vertically. The scroll type comes from the
 * issue's layout file ("pages;x;<scroll type>;x;<page>;x;<page>..."): SCROLL_TYPE_JUMP moves page
 * by page, any other value scrolls freely.
 */
public class CustomScrollPage implements Parcelable {

    public static final int SCROLL_TYPE_JUMP = 1;

    private int mScrollType;
    private ArrayList<CustomPage> mCustomPages = new ArrayList<>();

    public CustomScrollPage() {
    }

    public void setScrollType(int scrollType) {
        mScrollType = scrollType;
    }

    public boolean getIsJump() {
        return mScrollType == SCROLL_TYPE_JUMP;
    }

    public ArrayList<CustomPage> getCustomPages() {
        return mCustomPages;
    }

    protected CustomScrollPage(Parcel in) {
        mScrollType = in.readInt();
        mCustomPages = in.createTypedArrayList(CustomPage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mScrollType);
        dest.writeTypedList(mCustomPages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomScrollPage> CREATOR = new Creator<CustomScrollPage>() {
        @Override
        public CustomScrollPage createFromParcel(Parcel in) {
            return new CustomScrollPage(in);
        }

        @Override
        public CustomScrollPage[] newArray(int size) {
            return new CustomScrollPage[size];
        }
    };
}
