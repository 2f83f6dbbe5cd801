/*
 * A named group of articles kept in insertion order; EPub concatenates sections to number articles
 * across the whole book. The list is created on the first addArticle call, and the count and index
 * lookups treat a missing list as empty.
 */
package com.dorvavo.epubreader.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Section implements Parcelable {

    private int mId;
    private String mSectionName;
    private ArrayList<EpubArticle> mArticles;

    public Section() {
    }

    public String getSectionName() {
        return mSectionName;
    }

    public void addArticle(EpubArticle epubArticle) {
        if (mArticles == null) {
            mArticles = new ArrayList<>();
        }
        mArticles.add(epubArticle);
    }

    public int getArticleCount() {
        return mArticles != null ? mArticles.size() : 0;
    }

    public EpubArticle getArticle(int index) {
        // Index must lie in 0 to size - 1; with 3 articles, indexes 0 to 2 return an article,
        // while 3 or -1 return null.
        return (index >= 0 && mArticles != null && mArticles.size() >= index + 1) ? mArticles.get(index) : null;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mId);
        parcel.writeString(mSectionName);
        parcel.writeTypedList(mArticles);
    }

    /**
     * Reads fields in write order and always creates a list, so an unparceled section's article
     * list is non-null even when empty.
     */
    public Section(Parcel in) {
        mId = in.readInt();
        mSectionName = in.readString();
        mArticles = new ArrayList<>();
        in.readTypedList(mArticles, EpubArticle.CREATOR);
    }

    @Override public String toString() {
        return mSectionName;
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    public ArrayList<EpubArticle> getArticles() {
        return mArticles;
    }

    public void setSectionName(String name){
        mSectionName = name;
    }
}
