/*
 * Subscription status response whose value decides whether a subscription is still valid, which
 * offers to show and how many free-trial issues to promise. Offers are filtered to auto-renewables
 * first, with credit subscriptions as a fallback, and then sorted. The best and longest picks and
 * canBuySub work on that sorted list. Validity combines an active flag, remaining credits and the
 * later of the Android and Apple expiry dates.
 */
package com.dorvavo.magclonerreader.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.purchasing.SubscriptionPricing;
import com.dorvavo.magclonerreader.datamodel.comparators.SubscriptionSorter;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * the JSON response to a GetSubscriptions Request
 *
 */
public class GetSubscriptions extends BaseJsonResponse {

	public GetSubscriptionsValue value;

	public static class GetSubscriptionsValue implements Parcelable {
		/**
		 * A count above zero alone makes hasValidSubscription return true.
		 */
		int SubsRemaining;
		String AppleAutoRenewableExpiryDate;
		boolean HasActiveSubscription;
		/**
		 * Parsed as epoch milliseconds, since the value goes straight into new Date(long).
		 */
		String AndroidAutorenewableExpiryTime;
		int Frequency;
		String WindowsExpiryDate;
		ArrayList<SubsInfoAppData> ListSubsInfoAppData;

		protected GetSubscriptionsValue() {
		}

		public GetSubscriptionsValue(int subsRemaining, String appleAutoRenewableExpiryDate, boolean hasActiveSubscription, String androidAutorenewableExpiryTime, int frequency, String windowsExpiryDate, ArrayList<SubsInfoAppData> listSubsInfoAppData) {
			SubsRemaining = subsRemaining;
			AppleAutoRenewableExpiryDate = appleAutoRenewableExpiryDate;
			HasActiveSubscription = hasActiveSubscription;
			AndroidAutorenewableExpiryTime = androidAutorenewableExpiryTime;
			Frequency = frequency;
			WindowsExpiryDate = windowsExpiryDate;
			ListSubsInfoAppData = listSubsInfoAppData;
		}

		/**
		 * A free trial takes priority; otherwise the plural label is chosen from the size of the
		 * unfiltered offer list, not the filtered one.
		 */
		public int getSubButtonText(){
			return (hasFreeTrial() ? R.string.subscriptions_free_trial :
					(ListSubsInfoAppData.size() > 1 ? R.string.subscriptions_view_offers :
							R.string.subscriptions_view_offer));
		}

		public boolean hasFreeTrial(){
			if(ListSubsInfoAppData != null){
				for (SubsInfoAppData sub : ListSubsInfoAppData){
					if(sub.hasFreeTrial()){
						return true;
					}
				}
			}
			return false;
		}

		/**
		 * Frequency is treated as issues per year. For example, Frequency 52 with a 30-day trial
		 * gives 52/365*30 ≈ 4.27, truncated to 4, plus the base 1, so 5. Frequency 12 with 30 days
		 * gives 0.99, truncated to 0, so 1.
		 */
		public int getFreeIssueForTrial(){

			int freeTrialIssues = 1;

			double trialLength = getMaxFreeTrialLength();
			if(trialLength > 0){
				double issues = (double)getFrequency()/(double)365;
				freeTrialIssues += (int)(issues * trialLength);
			}

			return freeTrialIssues;
		}

		/**
		 * Returns 0 when the list is null or no offer has a free trial, which makes
		 * getFreeIssueForTrial fall back to 1.
		 */
		public double getMaxFreeTrialLength(){

			double maxFreeTrial = 0;

			if(ListSubsInfoAppData != null){
				for (SubsInfoAppData sub : ListSubsInfoAppData){
					if(sub.hasFreeTrial()){
						if(sub.getTrialLengthDays() > maxFreeTrial){
							maxFreeTrial = sub.getTrialLengthDays();
						}
					}
				}
			}

			return maxFreeTrial;
		}

		/**
		 * Returns a new list each call, so sorting never reorders ListSubsInfoAppData. It is null
		 * only when ListSubsInfoAppData is null, and empty when no offer is auto-renewable or
		 * credit-based.
		 */
		public ArrayList<SubsInfoAppData> getListSubsInfoAppData() {
			ArrayList<SubsInfoAppData> subsInfoAppDatas;

			subsInfoAppDatas = getAutoRenewables();

			if(subsInfoAppDatas == null || subsInfoAppDatas.size() == 0){
				subsInfoAppDatas = getCreditSubs();
			}

			if (subsInfoAppDatas != null && subsInfoAppDatas.size() > 0) {
				Collections.sort(subsInfoAppDatas, new SubscriptionSorter());
			}

			return subsInfoAppDatas;
		}

		private ArrayList<SubsInfoAppData> getAutoRenewables() {
			ArrayList<SubsInfoAppData> subsInfoAppDatas;

			if (ListSubsInfoAppData == null) {
				subsInfoAppDatas = null;
			} else {
				subsInfoAppDatas = new ArrayList<>();

				for (SubsInfoAppData subsInfoAppData : ListSubsInfoAppData) {
					if (subsInfoAppData.isAutorenewable()) {
						subsInfoAppDatas.add(subsInfoAppData);
					}
				}
			}

			return subsInfoAppDatas;
		}

		private ArrayList<SubsInfoAppData> getCreditSubs() {
			ArrayList<SubsInfoAppData> subsInfoAppDatas;

			if (ListSubsInfoAppData == null) {
				subsInfoAppDatas = null;
			} else {
				subsInfoAppDatas = new ArrayList<>();

				for (SubsInfoAppData subsInfoAppData : ListSubsInfoAppData) {
					if (subsInfoAppData.isCreditSub()) {
						subsInfoAppDatas.add(subsInfoAppData);
					}
				}
			}

			return subsInfoAppDatas;
		}

		@Nullable
		public SubsInfoAppData getBestSubscription(SubscriptionPricing subscriptionPricing, Issue latestIssue){

			SubsInfoAppData bestValueSub = null;
			long bestValueSavingSub = 0;

			if(getListSubsInfoAppData() != null) {
				for (SubsInfoAppData subsInfoAppData : getListSubsInfoAppData()) {

					if(bestValueSub == null || subscriptionPricing.getSavingPercent(subsInfoAppData, latestIssue, getFrequency()) > bestValueSavingSub) {
						bestValueSub = subsInfoAppData;
						bestValueSavingSub = subscriptionPricing.getSavingPercent(subsInfoAppData, latestIssue, getFrequency());
					}

				}
			}

			return bestValueSub;
		}

		@Nullable
		public SubsInfoAppData getLongestSubscription(){
			if(getListSubsInfoAppData() != null && getListSubsInfoAppData().size() > 0){
				return getListSubsInfoAppData().get(getListSubsInfoAppData().size() - 1);
			}
			return null;
		}

		/**
		 * True only when there are offers to show and the user has no valid subscription.
		 */
		public boolean canBuySub(){
			return getListSubsInfoAppData() != null && getListSubsInfoAppData().size() != 0 && !hasValidSubscription();
		}


		public int getSubsRemaining() {
			return SubsRemaining;
		}

		/**
		 * The Apple date (yyyy-MM-dd) is read only when the Android time is missing or already
		 * past, and the later of the two wins. A malformed Apple date makes the whole method
		 * return null, even if an Android date was parsed.
		 */
		public Date getExpiryDate() {
			Date androidDate = null;

			if (AndroidAutorenewableExpiryTime != null) {
				long unixtime = Long.parseLong(AndroidAutorenewableExpiryTime);
				androidDate = new Date(unixtime);
			}

			Date tmpappleDate = null;
			//if android date is missing or already past, try apple
			if((androidDate == null || androidDate.before(new Date())) && AppleAutoRenewableExpiryDate != null){
				try {
					SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
					tmpappleDate = dt.parse(AppleAutoRenewableExpiryDate);
				}catch (ParseException pe){
					return null;
				}
			}

			final Date appleDate = tmpappleDate;

			if(androidDate != null && appleDate != null){
				return androidDate.after(appleDate) ? androidDate : appleDate;
			}else if(androidDate != null){
				return androidDate;
			}else if(appleDate != null){
				return appleDate;
			}else{
				return null;
			}
		}

		public int getFrequency() {
			return Frequency;
		}

		public boolean hasValidSubscription() {
			return hasValidSubscription(new Date());
		}

		/**
		 * Any one of the three conditions is enough. The date parameter lets callers test validity
		 * against a time other than now.
		 */
		protected boolean hasValidSubscription(Date dateTocompare){

			Boolean hasValidSub = HasActiveSubscription || SubsRemaining > 0 || (getExpiryDate() != null && getExpiryDate().after(dateTocompare));

			MCLog.v("GetSubscriptions", "HasActiveSub: " + hasValidSub);

			return hasValidSub;
		}

		/**
		 * Rebuilds values through the Parcel constructor.
		 */
		public static final Creator<GetSubscriptionsValue> CREATOR = new Creator<GetSubscriptionsValue>() {
			@Override
			public GetSubscriptionsValue createFromParcel(Parcel source) {
				return new GetSubscriptionsValue(source);
			}

			@Override
			public GetSubscriptionsValue[] newArray(int size) {
				return new GetSubscriptionsValue[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.SubsRemaining);
			dest.writeString(this.AppleAutoRenewableExpiryDate);
			dest.writeByte((byte) (this.HasActiveSubscription ? 1 : 0));
			dest.writeString(this.AndroidAutorenewableExpiryTime);
			dest.writeInt(this.Frequency);
			dest.writeString(this.WindowsExpiryDate);
			dest.writeTypedList(ListSubsInfoAppData);
		}

		protected GetSubscriptionsValue(Parcel in) {
			this.SubsRemaining = in.readInt();
			this.AppleAutoRenewableExpiryDate = in.readString();
			this.HasActiveSubscription = in.readByte() != 0;
			this.AndroidAutorenewableExpiryTime = in.readString();
			this.Frequency = in.readInt();
			this.WindowsExpiryDate = in.readString();
			this.ListSubsInfoAppData = in.createTypedArrayList(SubsInfoAppData.CREATOR);
		}
	}
}
