/*
 * Holds one article's page range, HTML body and title. An article is either built through the
 * public constructor or restored from a Parcel, which stores the two page ints before the two
 * strings.
 */
package com.dorvavo.magclonerreader.datamodel.v5;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text mode article covering the print pages PageFrom to PageTo (1-based); Content is HTML.
 */
public class Article implements Parcelable {

    public int PageFrom;
    public int PageTo;
    public String Content;
    public String Title;

    public Article(int pageFrom, int pageTo, String content, String title) {
        PageFrom = pageFrom;
        PageTo = pageTo;
        Content = content;
        Title = title;
    }

    /**
     * The order must match writeToParcel: PageFrom, PageTo, Content, Title. For an article on
     * pages 3 to 5, the parcel holds 3, then 5, then the two strings.
     */
    protected Article(Parcel in) {
        PageFrom = in.readInt();
        PageTo = in.readInt();
        Content = in.readString();
        Title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PageFrom);
        dest.writeInt(PageTo);
        dest.writeString(Content);
        dest.writeString(Title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
