/*
 * Holds a sub category's id and name and parcels them as an int followed by a string.
 */
package com.dorvavo.magclonerreader.datamodel.pocketmags;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable because it travels inside StoreCategory.
 */
public class StoreSubCategory implements Parcelable {

    public int Id;
    public String Name;

    /**
     * Reads Id and then Name, the same order writeToParcel uses. Reading them in any other order
     * would misplace both values when a StoreCategory is restored.
     */
    protected StoreSubCategory(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoreSubCategory> CREATOR = new Creator<StoreSubCategory>() {
        @Override
        public StoreSubCategory createFromParcel(Parcel in) {
            return new StoreSubCategory(in);
        }

        @Override
        public StoreSubCategory[] newArray(int size) {
            return new StoreSubCategory[size];
        }
    };
}
