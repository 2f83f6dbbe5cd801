/*
 * Extends Magazine with one extra string. Its parcel layout keeps Magazine's layout unchanged and
 * appends that string after everything Magazine writes.
 */
package com.dorvavo.magclonerreader.datamodel.pocketmags;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvavo.magclonerreader.datamodel.Magazine;

/**
 * A title recommended to the user; ReferredName is the title that it is popular with.
 */
public class RecommendedTitle extends Magazine {

    public String ReferredName;

    protected RecommendedTitle(Parcel in) {
        // Magazine's fields must be read first, because writeToParcel writes them before
        // ReferredName. Reading ReferredName first would shift every value.
        super(in);
        ReferredName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(ReferredName);
    }

    /**
     * Declares its own creator, so unparcelling through it yields a RecommendedTitle with
     * ReferredName restored.
     */
    public static final Parcelable.Creator<RecommendedTitle> CREATOR = new Parcelable.Creator<RecommendedTitle>() {
        @Override
        public RecommendedTitle createFromParcel(Parcel in) {
            return new RecommendedTitle(in);
        }

        @Override
        public RecommendedTitle[] newArray(int size) {
            return new RecommendedTitle[size];
        }
    };
}
