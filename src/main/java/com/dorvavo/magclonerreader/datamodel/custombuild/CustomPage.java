/*
 * Holds one page number of a custom issue and a picker list that starts empty, is filled by
 * callers through getPicker, and is never replaced. The class is Parcelable: the page number is
 * written first and the typed picker list after it.
 */
package com.dorvavo.magclonerreader.datamodel.custombuild;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvavo.magclonerreader.datamodel.Picker;

import java.util.ArrayList;

/**
 * One page of a custom issue with the pickers placed on it.
 */
public class CustomPage implements Parcelable {

    private final int mPage;
    private final ArrayList<Picker> mPicker;

    public CustomPage(int page) {
        mPage = page;
        // getPicker returns this same list, so pickers added by a caller belong to this page.
        mPicker = new ArrayList<>();
    }

    public int getPage() {
        return mPage;
    }

    public ArrayList<Picker> getPicker() {
        return mPicker;
    }

    /**
     * The read order must match writeToParcel's write order, page number then pickers, or the
     * restored page gets wrong values.
     */
    protected CustomPage(Parcel in) {
        mPage = in.readInt();
        mPicker = in.createTypedArrayList(Picker.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPage);
        dest.writeTypedList(mPicker);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomPage> CREATOR = new Creator<CustomPage>() {
        @Override
        public CustomPage createFromParcel(Parcel in) {
            return new CustomPage(in);
        }

        @Override
        public CustomPage[] newArray(int size) {
            return new CustomPage[size];
        }
    };
}
