/*
 * Pairs an article file name with a list of coordinate strings that place that article on a page;
 * MapPage keys its articles by this file name. Both fields are final, so an instance is never
 * rebound to another name or list.
 */
package com.dorvavo.epubreader.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MapArticle implements Parcelable {

    private final String mArticleFileName;
    private final ArrayList<String> mCoordinates;

    public MapArticle(String articleFileName, ArrayList<String> coordinates) {
        mArticleFileName = articleFileName;
        mCoordinates = coordinates;
    }

    public String getArticleFileName() {
        return mArticleFileName;
    }

    public ArrayList<String> getCoordinates() {
        return mCoordinates;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mArticleFileName);
        parcel.writeStringList(mCoordinates);
    }

    /**
     * Reads the name and then fills a newly created list, in write order, so an unparceled
     * instance never shares the list of the instance that was written.
     */
    public MapArticle(Parcel in) {
        mArticleFileName = in.readString();
        mCoordinates = new ArrayList<>();
        in.readStringList(mCoordinates);
    }

    public static final Creator<MapArticle> CREATOR = new Creator<MapArticle>() {
        public MapArticle createFromParcel(Parcel in) {
            return new MapArticle(in);
        }

        public MapArticle[] newArray(int size) {
            return new MapArticle[size];
        }
    };
}
