/*
 * Holds one article's metadata, with the link field acting as identity: equality, hash code and
 * ordering all use only that field. Parceling writes eight values in a fixed order, and the parcel
 * constructor reads them back in the same order, with the advert flag stored as a byte.
 */
package com.dorvavo.epubreader.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class EpubArticle implements Parcelable, Comparable<EpubArticle> {

    public EpubArticle() {
    }

    private String mId;
    private String mHeadline;
    private String mByline;
    private String mArticleLink;
    private String mSectionName;
    private String mImageLink;
    private int mPageNumber;
    private boolean mIsAdvert;

    /**
     * Two articles with the same link are equal even if their headlines or page numbers differ.
     */
    @Override public boolean equals(Object otherObject) {
        if (!(otherObject instanceof EpubArticle)) {
            return false;
        }
        EpubArticle otherSmall = (EpubArticle) otherObject;
        return otherSmall.mArticleLink.equals(mArticleLink);
    }

    @Override public int hashCode() {
        // A null link hashes to 0.
        return mArticleLink == null ? 0 : mArticleLink.hashCode();
    }

    /**
     * Orders by file name as strings, so "b.html" sorts after "a.html".
     */
    @Override public int compareTo(@NonNull EpubArticle epubArticle) {
        return this.mArticleLink.compareTo(epubArticle.mArticleLink);
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public String getArticleLocation(String epubLocation) {
        return "file:////" + epubLocation + "/" + mArticleLink;
    }

    /**
     * The file name getter and setter both use the link field, which is the key matched by EPub
     * and MapPage lookups.
     */
    public String getFileName() {
        return mArticleLink;
    }

    public void setFileName(String fileName) {
        mArticleLink = fileName;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public void setHeadline(String headline) {
        mHeadline = headline;
    }

    public void setByline(String byline) {
        mByline = byline;
    }

    public void setImageLink(String imageLink) {
        mImageLink = imageLink;
    }

    public void setSectionName(String name) {
        mSectionName = name;
    }

    public String getByline() {
        return mByline;
    }

    public String getImageLink() {
        return mImageLink;
    }

    public boolean isAdvert() {
        return mIsAdvert;
    }

    public void setIsAdvert(boolean isAdvert) {
        mIsAdvert = isAdvert;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mHeadline);
        dest.writeString(this.mByline);
        dest.writeString(this.mArticleLink);
        dest.writeString(this.mImageLink);
        dest.writeString(this.mSectionName);
        dest.writeInt(this.mPageNumber);
        // Stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.mIsAdvert ? (byte) 1 : (byte) 0);
    }

    /**
     * The field order must match writeToParcel, or the values land in the wrong fields.
     */
    protected EpubArticle(Parcel in) {
        this.mId = in.readString();
        this.mHeadline = in.readString();
        this.mByline = in.readString();
        this.mArticleLink = in.readString();
        this.mImageLink = in.readString();
        this.mSectionName = in.readString();
        this.mPageNumber = in.readInt();
        this.mIsAdvert = in.readByte() != 0;
    }

    public static final Creator<EpubArticle> CREATOR = new Creator<EpubArticle>() {
        @Override public EpubArticle createFromParcel(Parcel source) {
            return new EpubArticle(source);
        }

        @Override public EpubArticle[] newArray(int size) {
            return new EpubArticle[size];
        }
    };
}
