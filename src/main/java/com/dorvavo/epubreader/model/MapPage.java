/*
 * One page of the page map: its number and the articles on it, keyed and sorted by file name. EPub
 * uses the number as its map key and treats the first key as the page's main article.
 */
package com.dorvavo.epubreader.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.TreeMap;

public class MapPage implements Parcelable {

    private int mPage;
    private TreeMap<String, MapArticle> mMapArticles;

    /**
     * The article map may be null; hasArticles and writeToParcel both treat null as empty.
     */
    public MapPage(int page, @Nullable TreeMap<String, MapArticle> mapArticles) {
        mPage = page;
        mMapArticles = mapArticles;
    }

    public int getPage() {
        return mPage;
    }

    public TreeMap<String, MapArticle> getMapArticles() {
        return mMapArticles;
    }

    public boolean hasArticles() {
        return (mMapArticles != null && mMapArticles.size() > 0);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mPage);

        // A null map is written as an empty list, so after unparceling the map is an empty TreeMap
        // rather than null.
        ArrayList<MapArticle> mapArticles = new ArrayList<>();
        if (mMapArticles != null) {
            for (MapArticle mapArticle : mMapArticles.values()) {
                mapArticles.add(mapArticle);
            }
        }

        dest.writeTypedList(mapArticles);
    }

    protected MapPage(Parcel in) {
        this.mPage = in.readInt();
        ArrayList<MapArticle> mapArticles = in.createTypedArrayList(MapArticle.CREATOR);

        // Rebuilds the map keyed by file name; two entries with the same name collapse to the last
        // one read.
        mMapArticles = new TreeMap<>();
        for (MapArticle mapArticle : mapArticles) {
            mMapArticles.put(mapArticle.getArticleFileName(), mapArticle);
        }
    }

    public static final Creator<MapPage> CREATOR = new Creator<MapPage>() {
        @Override public MapPage createFromParcel(Parcel source) {
            return new MapPage(source);
        }

        @Override public MapPage[] newArray(int size) {
            return new MapPage[size];
        }
    };
}
