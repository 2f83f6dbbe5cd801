/*
 * Abstract parcelable base for an issue title that holds image URLs, language and country codes
 * and two GUID fields. Its getters fall back from one field of a pair to the other. The cover
 * getters pass this object and a size folder to ImagePathBuilder. writeToParcel and the Parcel
 * constructor move the six strings in the same order.
 */
package com.dorvavo.magclonerreader.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvavo.magclonerreader.utils.ImagePathBuilder;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

public abstract class BaseIssueTitle implements Parcelable {

	public String LanguageCode;

	protected String ThumbnailUrl;
	protected String Url;
	protected String CountryCode;
	protected String Guid;
	protected String TitleGuid;

	/**
	 * Uses Url when it is set and ThumbnailUrl otherwise, so the result is null only when both are
	 * null.
	 */
	public String getBaseUrl() {
        return (Url != null ? Url : ThumbnailUrl);
	}

	public String getMidCoverUrl() {
		return ImagePathBuilder.getIssueCoverUrl(this, PathBuilderBase.FOLDER.MID);
	}

	public String getLowCoverUrl() {
		return ImagePathBuilder.getIssueCoverUrl(this, PathBuilderBase.FOLDER.LOW);
	}

	public String getExtraLowCoverUrl() {
		return ImagePathBuilder.getIssueCoverUrl(this, PathBuilderBase.FOLDER.EXTRALOW);
	}

	/**
	 * Guid takes precedence over TitleGuid whenever it is non-null.
	 */
	public String getTitleGuid(){
		return Guid != null ? Guid : TitleGuid;
	}

	public String getCountryCode() {return CountryCode; }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ThumbnailUrl);
		dest.writeString(this.Url);
		dest.writeString(this.LanguageCode);
		dest.writeString(this.CountryCode);
		dest.writeString(this.Guid);
		dest.writeString(this.TitleGuid);
	}

	BaseIssueTitle() {
	}

	protected BaseIssueTitle(Parcel in) {
		this.ThumbnailUrl = in.readString();
		this.Url = in.readString();
		this.LanguageCode = in.readString();
		this.CountryCode = in.readString();
		this.Guid = in.readString();
		this.TitleGuid = in.readString();
	}

}
