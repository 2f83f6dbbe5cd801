/*
 * Answers questions about the running build from its resources and package name: name, brand
 * colour, title id and guid, target store and app kind. isAmazon steers most other answers,
 * choosing the link scheme in getAppStoreIntent, the platform string in getPlatform and whether
 * needsRestore can be true. Each call reads resources anew through the Context given at
 * construction, so nothing is cached and calls can come in any order.
 */
package com.dorvavo.magclonerreader.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.dorvavo.magclonerbase.BuildConfig;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Magazine;

public class AppInfo {

    private final Context mContext;

    public AppInfo(Context context) {
        mContext = context;
    }

    public String getAppName() {
        return mContext.getString(R.string.app_name);
    }

    @ColorInt public int getAppBrandColour() {
        return ContextCompat.getColor(mContext, R.color.app_brand_colour);
    }

    public boolean isProofingApp() {
        return mContext.getResources().getBoolean(R.bool.is_proofing_app);
    }

    /**
     * Any store id other than the string "0" counts as multi-title.
     */
    public boolean isClientMultiTitleApp() {
        return !mContext.getString(R.string.multi_title_store_id).equals("0");
    }

    public boolean isPocketmagsApp() {
        return mContext.getString(R.string.title_id).equals("2306");
    }

    /**
     * Only guid, name and title id come from resources; the other text fields are left empty.
     * Integer.valueOf throws NumberFormatException if title_id is not a plain integer, here and in
     * getTitleId.
     */
    public Magazine getStandaloneMagazine() {
        return new Magazine(
                mContext.getString(R.string.guid),
                mContext.getString(R.string.app_name),
                "",
                "",
                Integer.valueOf(mContext.getString(R.string.title_id)),
                "",
                "",
                "",
                "",
                ""
        );
    }


    public Intent getAppStoreIntent(Magazine magazine, String referral) {
        return getAppStoreIntent(magazine.getAppLink(isAmazon()), referral);
    }

    /**
     * The known prefix is stripped before being added back, so a bare package such as com.a.b and
     * a full store link give the same URI; the referral is used only for Google Play links.
     */
    public Intent getAppStoreIntent(String sku, @Nullable String referral) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (isAmazon()) {
            intent.setData(Uri.parse("amzn://apps/android?p=" + sku.replace("amzn://apps/android?p=", "")));
        } else {
            intent.setData(getGooglePlayLink(sku, referral));
        }
        return intent;
    }

    public Intent getPocketmagsAppStoreIntent(String referral) {
        String sku;
        if (isAmazon()) {
            sku = "com.jfc.pocketmags";
        } else {
            sku = "com.triactivemedia.pocketmags";
        }
        return getAppStoreIntent(sku, referral);
    }

    private Uri getGooglePlayLink(String sku, String referral) {
        String referralLink = "";
        if (referral != null) {
            referralLink = "&referrer=" + referral;
        }
        return Uri.parse("market://details?id=" + sku.replace("market://details?id=", "") + referralLink);
    }

    public boolean isSubscriptionOnly() {
        return mContext.getResources().getBoolean(R.bool.is_subscription_only);
    }

    /**
     * A few fixed package names force true before the is_pixelmags flag is read.
     */
    public boolean isPixelMagsTakeOver() {
        String packageName = mContext.getPackageName();
        if (packageName.startsWith("air.com.pixelmags.reader.managed.android_amazon.aceville")
                || packageName.startsWith("air.com.pixelmags.reader.managed.android_amazon.acevile")
                || packageName.equals("air.com.pixel_mags.reader.managed.android_amazon.factory.skiing")) {
            return true;
        }
        return mContext.getResources().getBoolean(R.bool.is_pixelmags);
    }

    /**
     * Only Amazon builds qualify, either through isPixelMagsTakeOver or a fixed package-name
     * prefix.
     */
    public boolean needsRestore() {
        if (!isAmazon()) {
            return false;
        }
        if (isPixelMagsTakeOver()) {
            return true;
        }
        final String packageName = mContext.getPackageName();
        return packageName.startsWith("com.futurenet.");
    }

    public int getTitleId() {
        return Integer.valueOf(mContext.getString(R.string.title_id));
    }

    public String getTitleGuid() {
        return mContext.getString(R.string.guid);
    }

    /**
     * A missing is_Amazon resource is logged and the build is treated as not Amazon instead of
     * crashing.
     */
    public boolean isAmazon() {
        boolean isAmazon = false;
        try {
            isAmazon = mContext.getResources().getBoolean(R.bool.is_Amazon);
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        }
        return isAmazon;
    }

    public int getStoreId() {
        return 1;
    }

    /**
     * Order matters: a multi-title build returns "AndroidMultiTitle" even if isPocketmagsApp is
     * also true, and only after both checks does the store pick between "amazon" and "android".
     */
    public String getPlatform() {
        if (isClientMultiTitleApp()) {
            return "AndroidMultiTitle";
        }
        if (isPocketmagsApp()) {
            if (isAmazon()) {
                return "androidkindlefirepocketmags";
            } else {
                return "pocketmagsandroid";
            }
        }
        String platform = "android";
        if (isAmazon()) {
            platform = "amazon";
        }
        return platform;
    }


    public boolean isCloudTest() {
        if (BuildConfig.BUILD_TYPE.equals("cloudtest")) {
            return true;
        }
        return false;
    }

}
