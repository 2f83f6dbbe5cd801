/*
 * Describes one subscription offer: its length in months or issues, its renewal and trial flags,
 * its store purchase id and its price data. Display names come from string resources, and issue
 * counts are derived from a publishing frequency. When the price in micros or the currency code
 * was not supplied, it is worked out from the display price, and the currency code is stored once
 * found. Fields travel through a Parcel in one fixed order.
 */
package com.dorvavo.magclonerreader.datamodel.v5;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.purchasing.PurchasingTools;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

public class SubsInfoAppData implements Parcelable {

    public static final String TAG = "SubsInfoAppData";
    private int SubscriptionId;
    int NumberOfIssues;
    boolean IsAutorenewable;
    int NumberOfMonths;
    private String InAppPurchaseString;
    private boolean Enabled;
    boolean HasFreeTrial;
    private String SubscriptionText;
    int TrialLenghtDays;

    boolean IsCompleteYourCollection;

    private String name;

    /**
     * The display price feeds both fallbacks below: its number for getPriceAmountMicros and its
     * non-numeric symbol for getPriceCurrencyCode.
     */
    private String humanPrice; //display price e.g. £12.99
    private long priceMicros; //price in micros
    private String currencyLocale; //currency code

    protected SubsInfoAppData() {

    }

    public SubsInfoAppData(int subscriptionId, int numberOfIssues, boolean isAutorenewable, int numberOfMonths, String inAppPurchaseString, boolean enabled, boolean hasFreeTrial, String subscriptionText, int trialLenghtDays, String _name, String _humanPrice, long _pricemicros, String _currencyLocale) {
        SubscriptionId = subscriptionId;
        NumberOfIssues = numberOfIssues;
        IsAutorenewable = isAutorenewable;
        NumberOfMonths = numberOfMonths;
        InAppPurchaseString = inAppPurchaseString;
        Enabled = enabled;
        HasFreeTrial = hasFreeTrial;
        SubscriptionText = subscriptionText;
        TrialLenghtDays = trialLenghtDays;


        name = _name;
        humanPrice = _humanPrice;
        priceMicros = _pricemicros;
        currencyLocale = _currencyLocale;

    }

    public int getSubscriptionId() {
        return SubscriptionId;
    }

    public String getInAppPurchaseString() {
        return InAppPurchaseString;
    }

    /**
     * A free trial counts only when the flag is set and the trial lasts at least one day.
     */
    public boolean hasFreeTrial() {
        return HasFreeTrial && TrialLenghtDays > 0;
    }

    public String getHumanPrice(){
        return humanPrice;
    }

    public void setHumanPrice(String _humanPrice){
        humanPrice = _humanPrice;
    }

    public void setCurrencyLocale(String _currencyLocale){
        currencyLocale = _currencyLocale;
    }

    public void setPriceMicros(long _priceMicros){
        priceMicros = _priceMicros;
    }

    public int getTrialLengthDays() {
        return TrialLenghtDays;
    }

    /**
     * Complete-your-collection offers never count as auto-renewing here, even when IsAutorenewable
     * is set. SubscriptionSorter uses this result to put auto-renewing offers first.
     */
    public boolean isAutorenewable() {
        return IsAutorenewable && ! IsCompleteYourCollection;
    }

    /**
     * For auto-renewing offers the count is issues per year divided by twelve, times the months,
     * then truncated. Frequency 12 with 6 months gives 6; frequency 4 with 1 month gives 0.33,
     * which becomes 0. Otherwise the stored NumberOfIssues is returned and frequency is ignored.
     * This check reads the raw flag, so complete-your-collection offers marked auto-renewing also
     * take the derived branch.
     */
    public int getNumberOfIssues(int frequency){

        if(IsAutorenewable){
            return (int)((double)frequency/12 * (double)NumberOfMonths);
        } else {
            return NumberOfIssues;
        }

    }

    public int getNumberOfMonths() {
        return NumberOfMonths;
    }

    public String getName(Context context){
        return getName(context.getResources());
    }

    public String getName(Resources resources){

        // Auto-renewing offers are named by length: 1 month gives the monthly string, 12 or 13
        // months give the annual one, and any other length gives an empty string. Fixed-issue
        // offers give the count followed by a space and the issues string.
        if(IsAutorenewable){

            if(NumberOfMonths == 1){
                return resources.getString(R.string.monthly);
            } else if(NumberOfMonths == 12 || NumberOfMonths == 13){
                return resources.getString(R.string.annually);
            } else {
                return "";
            }

        } else {
            return NumberOfIssues + " " + resources.getString(R.string.pm_issues);
        }

    }

    public long getPriceAmountMicros(){

        // A zero priceMicros together with a display price means no store value was set. The
        // display price is then parsed in the device locale and shifted six decimal places, so
        // 12.99 becomes 12990000. A failed parse is logged and the stored 0 is returned.
        if(priceMicros == 0 && humanPrice != null) {

            try {
                MCLog.v(TAG, "Price micros using human price: " + humanPrice);
                BigDecimal price = PurchasingTools.parse(humanPrice, Locale.getDefault());

                MCLog.v(TAG, "Big Decimal:" + price);

                return price.movePointRight(6).longValue();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return priceMicros;
    }

    public String getPriceCurrencyCode(){

        // The derived code is stored in currencyLocale, so the lookup repeats only until it first
        // succeeds. Any exception returns null and leaves the field unset.
        if( currencyLocale == null) {
            try {
                //derive the currency code from the symbol in the display price

                if(humanPrice != null) {

                    String currencySymbol = getCurrencySymbol();

                    if(currencySymbol != null) {
                        currencyLocale = getLocalFromSymbol(currencySymbol);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

                return null;
            }
        }

        return currencyLocale;
    }

    /**
     * Unlike getPriceCurrencyCode, this returns the stored code without trying to derive one.
     */
    public String getCurrencyCode(){

        return currencyLocale;
    }

    /**
     * Scans every available locale that has a country and returns the code of the first currency
     * whose symbol matches exactly. Locales with no currency throw IllegalArgumentException and
     * are skipped, and no match gives null. Currency.getSymbol() renders symbols for the default
     * locale, so the match depends on that locale.
     */
    private String getLocalFromSymbol(String symbol) {

        Locale[] locales = Locale.getAvailableLocales();

        for(Locale l : locales)
        {
            if(l.getCountry() != null && !l.getCountry().isEmpty())
            {
                try {
                    Currency c = Currency.getInstance(l);

                    if(c != null) {
                        MCLog.v(TAG, c.getSymbol());

                        if(c.getSymbol().equals(symbol)) {
                            return c.getCurrencyCode();
                        }
                    }
                } catch( IllegalArgumentException e) {
                    //ignore
                }
            }
        }

        return null;
    }

    public String getCurrencySymbol(){

        // Strips digits, dots and commas, so "£12.99" gives "£"; any spaces or letters stay in the
        // result. A null humanPrice throws here.
        String currency = humanPrice.replaceAll("[0-9.,]+", "");
        MCLog.v(TAG, currency);

        return currency;
    }

    @Override
    public String toString() {
        return "Subscription: " + SubscriptionId + " AutoRenewable: " + IsAutorenewable + " Number of issues: " + NumberOfIssues + " Number of months: " + NumberOfMonths + " In app string: " + InAppPurchaseString + " Free trial: " + HasFreeTrial + " Trial length: " + TrialLenghtDays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below reads these fields in exactly this order, so any change
        // must be made on both sides.
        dest.writeInt(this.SubscriptionId);
        dest.writeInt(this.NumberOfIssues);
        dest.writeByte(this.IsAutorenewable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.NumberOfMonths);
        dest.writeString(this.InAppPurchaseString);
        dest.writeByte(this.Enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.HasFreeTrial ? (byte) 1 : (byte) 0);
        dest.writeString(this.SubscriptionText);
        dest.writeInt(this.TrialLenghtDays);
        dest.writeString(this.name);
        dest.writeString(this.humanPrice);
        dest.writeLong(this.priceMicros);
        dest.writeString(this.currencyLocale);
    }

    protected SubsInfoAppData(Parcel in) {
        this.SubscriptionId = in.readInt();
        this.NumberOfIssues = in.readInt();
        this.IsAutorenewable = in.readByte() != 0;
        this.NumberOfMonths = in.readInt();
        this.InAppPurchaseString = in.readString();
        this.Enabled = in.readByte() != 0;
        this.HasFreeTrial = in.readByte() != 0;
        this.SubscriptionText = in.readString();
        this.TrialLenghtDays = in.readInt();
        this.name = in.readString();
        this.humanPrice = in.readString();
        this.priceMicros = in.readLong();
        this.currencyLocale = in.readString();
    }

    public static final Parcelable.Creator<SubsInfoAppData> CREATOR = new Parcelable.Creator<SubsInfoAppData>() {
        @Override
        public SubsInfoAppData createFromParcel(Parcel source) {
            return new SubsInfoAppData(source);
        }

        @Override
        public SubsInfoAppData[] newArray(int size) {
            return new SubsInfoAppData[size];
        }
    };

    public boolean isCompleteYourCollection() {
        return IsCompleteYourCollection;
    }

    /**
     * A credit subscription is a fixed-issue offer of more than one issue that is neither
     * auto-renewing nor complete-your-collection.
     */
    public boolean isCreditSub() {
        return !IsAutorenewable && !IsCompleteYourCollection && NumberOfIssues > 1;
    }
}
