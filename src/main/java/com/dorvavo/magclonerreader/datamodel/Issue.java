/*
 * Holds one issue's catalogue data (identity, pricing, page counts, preview lists and display
 * flags) and turns it into URLs and reading decisions. Cover, ePub, page and preview URLs all
 * start from the lowercased base Url, either joined directly here or passed to ImagePathBuilder.
 * The CustomOnly flag switches both cover sizes to a single custom bin file. Ownership and free
 * status are read from PricingTier sentinels, and the micros price falls back to parsing the
 * display price when it is zero. The object crosses Android component boundaries as a Parcelable
 * whose write and read sequences must keep the same field order, after the base class's own
 * fields.
 */
package com.dorvavo.magclonerreader.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvavo.magclonerbase.purchasing.PurchasingTools;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PMBookmarkIssue;
import com.dorvavo.magclonerreader.utils.ImagePathBuilder;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

public class Issue extends BaseIssueTitle implements Parcelable {

    private static final String TAG = "Issue";

    /**
     * PricingTier sentinel for an issue that costs nothing; isFree also accepts the separate Free
     * flag.
     */
    private static final int PRICE_FREE = -1;

    /**
     * PricingTier sentinel for an issue the user already owns; isOwned checks only this.
     */
    private static final int PRICE_BOUGHT = 0;

    /**
     * Appended to the issue Url to give the cover of a custom-only issue; the low and mid cover
     * getters both return this same file.
     */
    private static final String URL_CUSTOM_COVER_BIN = "custom/00000.bin";

    /**
     * Rebuilds issues through the protected Parcel constructor, which must read fields in the
     * order writeToParcel wrote them.
     */
    public static final Creator<Issue> CREATOR = new Creator<Issue>() {
        @Override
        public Issue createFromParcel(Parcel in) {
            return new Issue(in);
        }

        @Override
        public Issue[] newArray(int size) {
            return new Issue[size];
        }
    };

    /**
     * Sole input to equals and hashCode, so two issues with the same Id count as the same issue
     * whatever their other fields hold.
     */
    private int Id;

    private String Name;

    private String IssueSynopsis;

    int NumberOfPages;

    private String AndroidInAppPurchaseString;

    /**
     * Page numbers, not URLs, previewed from the MID folder; getPreviewPageUrl returns an empty
     * string when this list is null.
     */
    ArrayList<Integer> PreviewPages;

    /**
     * Page numbers previewed from the CUSTOM folder; getPreviewPageUrl uses them only on tablets
     * and only when the list is non-empty.
     */
    ArrayList<Integer> CustomPreviewPages;

    /**
     * Catalogue price tier; only -1 and 0 carry meaning in this class, through PRICE_FREE and
     * PRICE_BOUGHT.
     */
    int PricingTier;

    private int ContentSubCategoryOrder;

    private String ContentSubCategoryName;

    private boolean Free;

    private int MediaTypeId;

    private boolean AllowPrinting;

    private boolean AllowSearch;

    private boolean IsSpecial;

    boolean Custom;

    private boolean CustomRetina;

    private String MediaType;

    /**
     * isCustom is true when either this or Custom is set, so a custom-only issue always counts as
     * custom.
     */
    boolean CustomOnly;

    private String AmazonSku;

    private int TitleId;

    private int StoreCategoryId;

    private long OnSaleEpochDate;

    /**
     * Drives right-to-left reading: getIsRtl reports it and getPageNumber mirrors positions when
     * it is set.
     */
    boolean IsArabic;

    private boolean HasEPub;

    private String TitleName;

    /**
     * Display price string, also the fallback source for getPriceAmountMicros when priceMicros is
     * zero.
     */
    private String humanPrice;

    /**
     * Returned by getCurrencyCode; setCurrencyLocale stores whatever string it is given.
     */
    private String currencyLocale;

    /**
     * Price in millionths of the currency unit; zero is read as unknown and triggers the
     * humanPrice fallback.
     */
    private long priceMicros;

    private String ClientGuid;

    private String ClientName;

    private String TitleSynopsis;

    private String TitleSlugURL;

    private String IssueSlugURL;

    private String FullSlugURL;

    /**
     * Compared case-insensitively with "p" and "l"; null forces neither orientation.
     */
    private String ForceOrientation;

    /**
     * Also forces landscape in isForcedLandscape, whatever ForceOrientation holds.
     */
    boolean IsSinglePage;

    protected Issue() {

    }

    /**
     * Only the SKU is set, so PricingTier stays 0 and isOwned reports true for such an issue.
     */
    public Issue(String amazonSku) {
        AmazonSku = amazonSku;
    }

    /**
     * Copies title and issue identity plus Url from a bookmark; pricing, pages and flags keep
     * their defaults.
     */
    public Issue(PMBookmarkIssue issue) {
        setTitleGuid(issue.titleGuid);
        setTitleName(issue.titleName);
        Guid = issue.issueGuid;
        Name = issue.issueName;
        Url = issue.issueUrl;
    }

    /**
     * Only Url is set, so only URL-based getters have data to work with.
     */
    public static Issue getTestCoverIssue(String url) {
        Issue i = new Issue();
        i.Url = url;
        return i;
    }

    public Issue(boolean custom, boolean customOnly, boolean hasEpub) {
        this.Custom = custom;
        this.CustomOnly = customOnly;
        this.HasEPub = hasEpub;
    }

    /**
     * Sets what page mapping and ownership checks need: base Url, tier, reading direction and page
     * count.
     */
    public Issue(String url, int pricingTier, boolean isArabic, int numofpages) {
        Url = url;
        PricingTier = pricingTier;
        IsArabic = isArabic;
        NumberOfPages = numofpages;
    }

    public boolean isOwned() {
        return getPricingTier() == PRICE_BOUGHT;
    }

    /**
     * Either the -1 tier or the Free flag alone makes the issue free, so an issue at tier 0 with
     * Free set reports both owned and free.
     */
    public boolean isFree() {
        return getPricingTier() == PRICE_FREE || Free;
    }

    @Override
    public String getLowCoverUrl() {
        // The whole joined string is lowercased, e.g. Url "Base/Issue1/" gives
        // "base/issue1/custom/00000.bin"; issues that are not custom-only use the base class's
        // cover.
        return (CustomOnly) ? (getUrl() + URL_CUSTOM_COVER_BIN).toLowerCase(Locale.ROOT) : super.getLowCoverUrl();
    }

    @Override
    public String getMidCoverUrl() {
        return (CustomOnly) ? (getUrl() + URL_CUSTOM_COVER_BIN).toLowerCase(Locale.ROOT) : super.getMidCoverUrl();
    }

    /**
     * The page-to-path rule lives in ImagePathBuilder; this only picks the LOW folder.
     */
    public String getLowPageUrl(int page) {
        return ImagePathBuilder.getImageUrl(this, PathBuilderBase.FOLDER.LOW, page);
    }

    public String getMidPageUrl(int page) {
        return ImagePathBuilder.getImageUrl(this, PathBuilderBase.FOLDER.MID, page);
    }

    public String getCustomPageUrl(int page) {
        return ImagePathBuilder.getImageUrl(this, PathBuilderBase.FOLDER.CUSTOM, page);
    }

    /**
     * Tablets use CustomPreviewPages when it is non-empty; otherwise the MID preview list is used.
     * A missing MID list or an index past the end of either list returns "" instead of throwing.
     */
    public String getPreviewPageUrl(int index, boolean isTab) {
        try {
            // A tablet with a null or empty custom list falls through to the MID list, and phones
            // never use the custom list here, unlike getDevicePreviewPages.
            if (isTab && CustomPreviewPages != null && !CustomPreviewPages.isEmpty()) {
                return ImagePathBuilder.getImageUrl(this, PathBuilderBase.FOLDER.CUSTOM, CustomPreviewPages.get(index));
            }
            if (PreviewPages == null) {
                return "";
            }
            // The entry at index is the page number handed to the path builder.
            return ImagePathBuilder.getImageUrl(this, PathBuilderBase.FOLDER.MID, PreviewPages.get(index));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return "";
        }

    }

    public String getUrl() {
        // Locale.ROOT keeps the case folding independent of the device language; every URL built
        // in this class starts from this form.
        return Url.toLowerCase(Locale.ROOT);
    }

    public String getCustomBinFileLocation() {
        return ImagePathBuilder.getCustomBinFileUrl(this);
    }

    public boolean getIsRtl() {
        return IsArabic;
    }

    public int getPageNumber(int position) {
        // With 20 pages, position 0 maps to page 19 and position 19 to page 0; left-to-right
        // issues return the position unchanged.
        return (IsArabic) ? getNumberOfPages() - 1 - position : position;
    }

    @Override
    public boolean equals(Object o) {
        // Matches hashCode, so Id-equal issues collapse to one entry in hash sets and maps.
        return (o instanceof Issue) && ((Issue) o).getId() == getId();
    }

    @Override
    public int hashCode() {
        return getId();
    }

    public int getId() {
        return Id;
    }

    public int getNumberOfPages() {
        return NumberOfPages;
    }

    public String getName() {
        // Surrounding whitespace is removed on each read while the stored Name keeps it.
        return Name.trim();
    }

    public String getGuid() {
        return Guid;
    }

    public String getIssueSynopsis() {
        return IssueSynopsis;
    }

    public String getAndroidInAppPurchaseString() {
        return AndroidInAppPurchaseString;
    }

    public int getPricingTier() {
        return PricingTier;
    }

    public int getContentSubCategoryOrder() {
        return ContentSubCategoryOrder;
    }

    public String getContentSubCategoryName() {
        return ContentSubCategoryName;
    }

    public int getMediaTypeId() {
        return MediaTypeId;
    }

    public boolean isAllowSearch() {
        return AllowSearch;
    }

    public boolean isSpecial() {
        return IsSpecial;
    }

    public boolean isCustom() {
        return Custom || CustomOnly;
    }

    public boolean isCustomRetina() {
        return CustomRetina;
    }

    public String getMediaType() {
        return MediaType;
    }

    public boolean isCustomOnly() {
        return CustomOnly;
    }

    public String getAmazonSku() {
        return AmazonSku;
    }

    public int getTitleId() {
        return TitleId;
    }

    public int getStoreCategoryId() {
        return StoreCategoryId;
    }

    public long getOnSaleEpochDate() {
        return OnSaleEpochDate;
    }

    public String getClientGuid() {
        return ClientGuid;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getTitleSynopsis() {
        return TitleSynopsis;
    }

    @Override
    public String getTitleGuid() {
        return TitleGuid;
    }

    public void setTitleGuid(String titleGuid) {
        TitleGuid = titleGuid;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public String getHumanPrice() {
        return humanPrice;
    }

    public void setHumanPrice(String humanPrice) {
        this.humanPrice = humanPrice;
    }

    public String getCurrencyCode() {
        return currencyLocale;
    }

    public void setCurrencyLocale(String currencyCode) {
        this.currencyLocale = currencyCode;
    }

    public long getPriceAmountMicros() {

        /**
         * If the microprice is 0 but we have human price then try to parse and return the value
         * If things go wrong and the parse fails then return the default 0 for the micro price
         */

        if (priceMicros == 0 && humanPrice != null) {
            try {
                // Logged before parsing, so the raw string is recorded even when parse throws.
                MCLog.v(TAG, "Price micros using human price: " + humanPrice);
                // Parses with the device locale, not currencyLocale. E.g. "2.99" gives 2990000
                // after scaling. Any fraction is truncated.
                BigDecimal parse = PurchasingTools.parse(humanPrice, Locale.getDefault());
                MCLog.v(TAG, "Big Decimal:" + parse);
                return parse.movePointRight(6).longValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when priceMicros is non-zero, when humanPrice is null, or after a parse failure;
        // in the last case this returns 0.
        return priceMicros;

    }

    public void setPriceMicros(long priceMicros) {
        this.priceMicros = priceMicros;
    }

    public void setTitleSynopsis(String titleSynopsis) {
        TitleSynopsis = titleSynopsis;
    }

    public boolean getHasEPub() {
        return HasEPub;
    }

    public String getEpubUrl() {
        // Joins the lowercased base Url, the fixed epub/live/ folder and the Guid, lowercasing the
        // Guid too; e.g. Guid "AB12" ends the path with "epub/live/ab12.epub".
        return (getUrl() + "epub/live/" + Guid + ".epub").toLowerCase(Locale.ROOT);
    }

    public boolean isForcedPortrait() {
        return (ForceOrientation != null && ForceOrientation.equalsIgnoreCase("p"));
    }

    public boolean isForcedLandscape() {
        return (ForceOrientation != null && ForceOrientation.equalsIgnoreCase("l")) || IsSinglePage;
    }

    public boolean isSinglePage() {
        return IsSinglePage;
    }

    public String getFullFormattedName() {
        if (getTitleName() != null) {
            // With TitleName "Weekly" and Name " Issue 5 " this yields "Weekly | Issue 5"; with no
            // TitleName only the trimmed issue name is returned.
            return getTitleName() + " | " + getName();
        } else {
            return getName();
        }
    }

    public ArrayList<Integer> getDevicePreviewPages(boolean isLargeDevice) {
        // Large devices use the custom list for any custom issue, and custom-only issues use it on
        // every device; an empty custom list is still returned here, unlike in getPreviewPageUrl.
        if ((isLargeDevice && isCustom()) || isCustomOnly()) {
            return CustomPreviewPages;
        }
        return PreviewPages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields come first, matching super(in) as the first step of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.IssueSynopsis);
        dest.writeInt(this.NumberOfPages);
        dest.writeString(this.AndroidInAppPurchaseString);
        dest.writeList(this.PreviewPages);
        dest.writeList(this.CustomPreviewPages);
        dest.writeInt(this.PricingTier);
        dest.writeInt(this.ContentSubCategoryOrder);
        dest.writeString(this.ContentSubCategoryName);
        // Each boolean is one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.Free ? (byte) 1 : (byte) 0);
        dest.writeInt(this.MediaTypeId);
        dest.writeByte(this.AllowPrinting ? (byte) 1 : (byte) 0);
        dest.writeByte(this.AllowSearch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsSpecial ? (byte) 1 : (byte) 0);
        dest.writeByte(this.Custom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.CustomRetina ? (byte) 1 : (byte) 0);
        dest.writeString(this.MediaType);
        dest.writeByte(this.CustomOnly ? (byte) 1 : (byte) 0);
        dest.writeString(this.AmazonSku);
        dest.writeInt(this.TitleId);
        dest.writeInt(this.StoreCategoryId);
        dest.writeLong(this.OnSaleEpochDate);
        dest.writeByte(this.IsArabic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.HasEPub ? (byte) 1 : (byte) 0);
        dest.writeString(this.TitleName);
        dest.writeString(this.humanPrice);
        dest.writeString(this.currencyLocale);
        dest.writeLong(this.priceMicros);
        dest.writeString(this.ClientGuid);
        dest.writeString(this.ClientName);
        dest.writeString(this.TitleSynopsis);
        dest.writeString(this.TitleSlugURL);
        dest.writeString(this.IssueSlugURL);
        dest.writeString(this.FullSlugURL);
        dest.writeString(this.ForceOrientation);
        // Last field written; a new field must be appended here and read at the same point in the
        // Parcel constructor, or every later value shifts.
        dest.writeByte(this.IsSinglePage ? (byte) 1 : (byte) 0);
    }

    protected Issue(Parcel in) {
        super(in);
        this.Id = in.readInt();
        this.Name = in.readString();
        this.IssueSynopsis = in.readString();
        this.NumberOfPages = in.readInt();
        this.AndroidInAppPurchaseString = in.readString();
        // The lists are created before reading, so after a round trip both preview fields are
        // non-null lists.
        this.PreviewPages = new ArrayList<>();
        in.readList(this.PreviewPages, Integer.class.getClassLoader());
        this.CustomPreviewPages = new ArrayList<>();
        in.readList(this.CustomPreviewPages, Integer.class.getClassLoader());
        this.PricingTier = in.readInt();
        this.ContentSubCategoryOrder = in.readInt();
        this.ContentSubCategoryName = in.readString();
        this.Free = in.readByte() != 0;
        this.MediaTypeId = in.readInt();
        this.AllowPrinting = in.readByte() != 0;
        this.AllowSearch = in.readByte() != 0;
        this.IsSpecial = in.readByte() != 0;
        this.Custom = in.readByte() != 0;
        this.CustomRetina = in.readByte() != 0;
        this.MediaType = in.readString();
        this.CustomOnly = in.readByte() != 0;
        this.AmazonSku = in.readString();
        this.TitleId = in.readInt();
        this.StoreCategoryId = in.readInt();
        this.OnSaleEpochDate = in.readLong();
        this.IsArabic = in.readByte() != 0;
        this.HasEPub = in.readByte() != 0;
        this.TitleName = in.readString();
        this.humanPrice = in.readString();
        this.currencyLocale = in.readString();
        this.priceMicros = in.readLong();
        this.ClientGuid = in.readString();
        this.ClientName = in.readString();
        this.TitleSynopsis = in.readString();
        this.TitleSlugURL = in.readString();
        this.IssueSlugURL = in.readString();
        this.FullSlugURL = in.readString();
        this.ForceOrientation = in.readString();
        this.IsSinglePage = in.readByte() != 0;
    }
}
