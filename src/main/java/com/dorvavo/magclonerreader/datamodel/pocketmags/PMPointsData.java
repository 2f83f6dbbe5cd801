package com.dorvavo.magclonerreader.datamodel.pocketmags;

/**
 * A points balance in one currency.
 */
public class PMPointsData {

    private int Amount;
    private String CurrencyCode;

    public int getAmount() {
        return Amount;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }
}
