/*
 * Represents one magazine title and carries it between Android components as a Parcelable. It can
 * be built from explicit title data, from an id, guid and name, or from one of the title's issues.
 * The display name prefers TitleName over Name and drives the ordering in compareTo, while
 * equality rests on TitleId alone. The parcel layout writes the base class first and then the
 * title fields in a fixed order that the Parcel constructor mirrors.
 */
package com.dorvavo.magclonerreader.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public class Magazine extends BaseIssueTitle implements Parcelable, Comparable {

    public static final Creator<Magazine> CREATOR = new Creator<Magazine>() {
        @Override
        public Magazine createFromParcel(Parcel in) {
            return new Magazine(in);
        }

        @Override
        public Magazine[] newArray(int size) {
            return new Magazine[size];
        }
    };

    int TitleId;

    String Name;

    String TitleName;

    private String TitleSynopsis;

    private String ClientGuid;

    private String ClientName;

    String AmazonLink;

    String AndroidLink;

    private int SubsRemaining;

    private String issueGuid;
    private String BasicSubInAppString;
    /**
     * Parcelled with writeTypedList and rebuilt through the GetSubscriptionsValue CREATOR.
     */
    private ArrayList<GetSubscriptions.GetSubscriptionsValue> listActiveSubscriptionInfoAppData;

    protected Magazine() {

    }

    /**
     * Name and TitleName both receive the title name, and Guid and TitleGuid both receive the
     * title guid; the key visual becomes the thumbnail URL.
     */
    public Magazine(String titleGuid, String titleName, String titleSynopsis, String keyVisual, int titleId, String issueGuid, String clientGuid, String clientName, String issueCountryCode, String issueLanguageCode) {

        Guid = titleGuid;
        Name = titleName;
        TitleName = titleName;
        TitleSynopsis = titleSynopsis;
        ThumbnailUrl = keyVisual;
        TitleId = titleId;
        this.issueGuid = issueGuid;
        ClientGuid = clientGuid;
        ClientName = clientName;
        CountryCode = issueCountryCode;
        LanguageCode = issueLanguageCode;
        TitleGuid = titleGuid;

    }

    /**
     * TitleName stays null here, so getName falls back to Name.
     */
    public Magazine(int titleId, String titleGuid, String titleName) {
        TitleId = titleId;
        Guid = titleGuid;
        Name = titleName;
    }

    public Magazine(Issue issue) {

        Guid = issue.getTitleGuid();
        Name = issue.getTitleName();
        TitleName = issue.getTitleName();
        TitleSynopsis = issue.getTitleSynopsis();
        // The issue's raw base Url, not lowercased, becomes the title thumbnail.
        ThumbnailUrl = issue.Url;
        TitleId = issue.getTitleId();
        issueGuid = issue.getGuid(); //Id of the issue we used to make the title
        ClientGuid = issue.getClientGuid();
        ClientName = issue.getClientName();
        CountryCode = issue.CountryCode;
        LanguageCode = issue.LanguageCode;
        TitleGuid = issue.getTitleGuid();

    }

    public String getName() {
        String name = "";
        if (Name != null) {
            name = Name;
        }
        // TitleName overrides Name whenever it is set; with both null the result is an empty
        // string.
        if (TitleName != null) {
            name = TitleName;
        }
        return name.trim();
    }


    public String getTitleSynopsis() {
        return TitleSynopsis;
    }

    @Override
    public boolean equals(Object o) {
        // Two magazines with the same TitleId are equal even when their names or guids differ.
        return (o instanceof Magazine) && (((Magazine) o).getTitleId() == this.getTitleId());
    }

    public int getTitleId() {
        return TitleId;
    }

    public String getAppLink(boolean isAmazon) {
        // Either link may be null; nothing here falls back to the other store's link.
        return isAmazon ? AmazonLink : AndroidLink;
    }

    public String getBasicSubInAppString() {
        return BasicSubInAppString;
    }

    public ArrayList<GetSubscriptions.GetSubscriptionsValue> getListActiveSubscriptionInfoAppData() {
        return listActiveSubscriptionInfoAppData;
    }

    @Override
    public int compareTo(@NonNull Object another) {
        // Any object that is not a Magazine compares as 0 rather than raising an error.
        if (!(another instanceof Magazine)) return 0;
        Magazine otherMag = (Magazine) another;
        // Case-sensitive ordering on the trimmed display name, so "Zebra" sorts before "apple".
        return getName().compareTo(otherMag.getName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.TitleName);
        dest.writeString(this.Name);
        dest.writeString(this.TitleSynopsis);
        dest.writeInt(this.TitleId);
        dest.writeString(this.ClientGuid);
        dest.writeString(this.ClientName);
        dest.writeString(this.AmazonLink);
        dest.writeString(this.AndroidLink);
        dest.writeInt(this.SubsRemaining);
        dest.writeString(this.issueGuid);
        dest.writeString(this.BasicSubInAppString);
        // Must stay in step with the Parcel constructor's read order, which starts with TitleName
        // after the base fields.
        dest.writeTypedList(this.listActiveSubscriptionInfoAppData);
    }

    protected Magazine(Parcel in) {
        super(in);
        this.TitleName = in.readString();
        this.Name = in.readString();
        this.TitleSynopsis = in.readString();
        this.TitleId = in.readInt();
        this.ClientGuid = in.readString();
        this.ClientName = in.readString();
        this.AmazonLink = in.readString();
        this.AndroidLink = in.readString();
        this.SubsRemaining = in.readInt();
        this.issueGuid = in.readString();
        this.BasicSubInAppString = in.readString();
        // createTypedArrayList builds a new list, or yields null when a null list was written.
        this.listActiveSubscriptionInfoAppData = in.createTypedArrayList(GetSubscriptions.GetSubscriptionsValue.CREATOR);
    }
}
