/*
 * Caches store prices in SharedPreferences. Issue entries are keyed by a fixed prefix plus the
 * sku, and subscription entries by a prefix plus the numeric id. Each entry holds a display
 * string, an amount in micro-units and a currency locale. It also stores free-form price strings
 * under keys the caller supplies. The getters return null, or 0 for micros, when nothing has been
 * stored under a key.
 */
package com.dorvavo.magclonerbase.purchasing;

import android.content.SharedPreferences;

public class Pricing
{
    /**
     * Keys are made by joining prefix and sku, so sku "abc" gives "issuehumanprice_abc"; the three
     * prefixes keep an item's three values apart.
     */
    private static final String ISSUE_HUMAN_PRICE     = "issuehumanprice_";
    private static final String ISSUE_PRICE_MICROS    = "issuepricemicros_";
    private static final String ISSUE_CURRENCY_LOCALE = "issuecurrencylocale_";

    private static final String SUB_HUMAN_PRICE     = "subhumanprice_";
    private static final String SUB_PRICE_MICROS    = "subpricemicros_";
    private static final String SUB_CURRENCY_LOCALE = "subcurrencylocale_";

    /**
     * The store is shared with any other code that uses the same SharedPreferences, so keys must
     * not clash with these prefixes.
     */
    private final SharedPreferences mSharedPreferences;

    public Pricing(final SharedPreferences sharedPreferences)
    {
        mSharedPreferences = sharedPreferences;
    }

    public void setIssueData(final String sku, final String humanPrice, final long priceMicros, final String currencyLocale )
    {
        // All three values go into one editor; apply() updates the in-memory preferences at once
        // and writes them to disk asynchronously.
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(ISSUE_HUMAN_PRICE+sku, humanPrice);
        editor.putLong(ISSUE_PRICE_MICROS+sku, priceMicros);
        editor.putString(ISSUE_CURRENCY_LOCALE+sku, currencyLocale);
        editor.apply();
    }

    public String getIssueHumanPrice(final String sku)
    {
        return mSharedPreferences.getString(ISSUE_HUMAN_PRICE+sku, null);
    }

    public long getIssuePriceMicros(final String sku)
    {
        // Returns 0 when nothing is stored, which cannot be told apart from a stored price of 0.
        return mSharedPreferences.getLong(ISSUE_PRICE_MICROS+sku, 0L);
    }

    public String getIssueCurrencyLocale(final String sku)
    {
        return mSharedPreferences.getString(ISSUE_CURRENCY_LOCALE+sku, null);
    }


    /**
     * The key is used exactly as given, with no prefix, so a caller's key that begins with one of
     * the prefixes above would overwrite that entry.
     */
    public void addPriceToSharedPrefs(final String itemString, final String price)
    {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(itemString, price);
        editor.apply();
    }

    public String getPriceFromSharedPrefs(final String itemString)
    {
        return mSharedPreferences.getString(itemString, null);
    }

    public void setSubscriptionData(final int subId, final String humanPrice, final long priceMicros, final String currencyLocale )
    {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The int id is appended in decimal, so id 12 gives "subhumanprice_12", which is separate
        // from any issue key.
        editor.putString(SUB_HUMAN_PRICE+subId, humanPrice);
        editor.putLong(SUB_PRICE_MICROS+subId, priceMicros);
        editor.putString(SUB_CURRENCY_LOCALE+subId, currencyLocale);
        editor.apply();
    }

    public String getSubscriptionHumanPrice(final int subId)
    {
        return mSharedPreferences.getString(SUB_HUMAN_PRICE+subId, null);
    }

    public long getSubscriptionPriceMicros(final int subId)
    {
        return mSharedPreferences.getLong(SUB_PRICE_MICROS+subId, 0L);
    }

    public String getSubscriptionCurrencyLocale(final int subId)
    {
        return mSharedPreferences.getString(SUB_CURRENCY_LOCALE+subId, null);
    }
}
