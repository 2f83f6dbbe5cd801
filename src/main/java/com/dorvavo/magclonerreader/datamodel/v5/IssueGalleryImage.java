/*
 * Holds one gallery image's id, URL and overlay pickers behind getters that have no setters. The
 * class is Parcelable, so the image can be placed in a Bundle or Intent and rebuilt field for
 * field.
 */
package com.dorvavo.magclonerreader.datamodel.v5;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvavo.magclonerreader.datamodel.Picker;

import java.util.ArrayList;

/**
 * One image of a gallery picker. OriginalPath is the image's URL; ListGalleryPickerItems are
 * pickers laid over the image (may be absent).
 */
public class IssueGalleryImage implements Parcelable {

    private int Id;
    private String OriginalPath;
    private ArrayList<Picker> ListGalleryPickerItems;

    public int getId() {
        return Id;
    }

    public String getOriginalPath() {
        return OriginalPath;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it reach
     * this object.
     */
    public ArrayList<Picker> getListGalleryPickerItems() {
        return ListGalleryPickerItems;
    }

    protected IssueGalleryImage(Parcel in) {
        Id = in.readInt();
        OriginalPath = in.readString();
        // A null list survives the round trip: writeTypedList marks it as absent, and
        // createTypedArrayList then returns null. Callers must therefore still check the list for
        // null.
        ListGalleryPickerItems = in.createTypedArrayList(Picker.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(OriginalPath);
        dest.writeTypedList(ListGalleryPickerItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IssueGalleryImage> CREATOR = new Creator<IssueGalleryImage>() {
        @Override
        public IssueGalleryImage createFromParcel(Parcel in) {
            return new IssueGalleryImage(in);
        }

        @Override
        public IssueGalleryImage[] newArray(int size) {
            return new IssueGalleryImage[size];
        }
    };
}
