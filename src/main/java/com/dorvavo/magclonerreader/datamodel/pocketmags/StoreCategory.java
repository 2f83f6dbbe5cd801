/*
 * Carries a store category's id, name, sub category list and web address as a Parcelable. The
 * address is kept as a raw string and is parsed into a Uri only when getFullSlugUrl is called.
 */
package com.dorvavo.magclonerreader.datamodel.pocketmags;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A store category with its sub categories; FullSlugURL is its web page.
 */
public class StoreCategory implements Parcelable {

    public int Id;
    public String Name;
    public ArrayList<StoreSubCategory> SubCategories;
    private String FullSlugURL;

    /**
     * Throws NullPointerException when the category has no web page.
     */
    public Uri getFullSlugUrl() {
        // Parses on every call, since no Uri is cached.
        return Uri.parse(FullSlugURL);
    }

    protected StoreCategory(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        // Sub categories are rebuilt through StoreSubCategory.CREATOR. The order of these reads,
        // Id, Name, SubCategories, FullSlugURL, must mirror writeToParcel exactly.
        SubCategories = in.createTypedArrayList(StoreSubCategory.CREATOR);
        FullSlugURL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeTypedList(SubCategories);
        dest.writeString(FullSlugURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoreCategory> CREATOR = new Creator<StoreCategory>() {
        @Override
        public StoreCategory createFromParcel(Parcel in) {
            return new StoreCategory(in);
        }

        @Override
        public StoreCategory[] newArray(int size) {
            return new StoreCategory[size];
        }
    };
}
