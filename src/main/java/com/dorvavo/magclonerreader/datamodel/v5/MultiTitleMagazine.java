/*
 * Extends Magazine with two extra thumbnail paths. They are carried through a Parcel after the
 * base Magazine data and turned into mid or low resolution cover URLs by ImagePathBuilder.
 */
package com.dorvavo.magclonerreader.datamodel.v5;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.utils.ImagePathBuilder;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

public class MultiTitleMagazine extends Magazine {

    protected String ThumbnailUrl2;
    protected String ThumbnailUrl3;

    /**
     * The base constructor reads the Magazine fields first, so the two thumbnails must be read in
     * the same order that writeToParcel writes them after super.
     */
    public MultiTitleMagazine(Parcel in) {
        super(in);
        ThumbnailUrl2 = in.readString();
        ThumbnailUrl3 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        super.writeToParcel(dest, arg1);
        dest.writeString(ThumbnailUrl2);
        dest.writeString(ThumbnailUrl3);
    }

    /**
     * Each cover getter passes one thumbnail path and one folder size to ImagePathBuilder. The 2
     * and 3 variants differ only in which thumbnail they pass.
     */
    public String getMidCoverUrl2() {

        return ImagePathBuilder.getIssueCoverUrl(ThumbnailUrl2, PathBuilderBase.FOLDER.MID);
    }

    public String getLowCoverUrl2() {

        return ImagePathBuilder.getIssueCoverUrl(ThumbnailUrl2, PathBuilderBase.FOLDER.LOW);
    }
    
    public String getMidCoverUrl3() {

        return ImagePathBuilder.getIssueCoverUrl(ThumbnailUrl3, PathBuilderBase.FOLDER.MID);
    }

    public String getLowCoverUrl3() {

        return ImagePathBuilder.getIssueCoverUrl(ThumbnailUrl3, PathBuilderBase.FOLDER.LOW);
    }

    /**
     * Having its own CREATOR lets a parcelled MultiTitleMagazine come back as this subclass, with
     * its extra thumbnails, rather than as a plain Magazine.
     */
    public static final Parcelable.Creator<MultiTitleMagazine> CREATOR = new Parcelable.Creator<MultiTitleMagazine>() {
        public MultiTitleMagazine createFromParcel(Parcel in) {
            return new MultiTitleMagazine(in);
        }

        public MultiTitleMagazine[] newArray(int size) {
            return new MultiTitleMagazine[size];
        }
    };

}
