/*
 * Turns subscription and single-issue prices, all held in micros (millionths of a currency unit),
 * into a per-issue subscription price and a percentage saving. Both public methods get the
 * per-issue price from getPriceForSubIssueMicros. Each returns a neutral value (0 or an empty
 * string) when the issue has no price or when any exception occurs, because the whole calculation
 * sits inside a catch-all.
 */
package com.dorvavo.magclonerbase.purchasing;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

import javax.inject.Inject;

public class SubscriptionPricing {

    private static final String TAG = "SubscriptionPricing";
    public static long MINIMUM_SAVING = 5;

    @Inject
    public SubscriptionPricing(){

    }

    /**
     * Example: single issue 4,990,000 micros and sub issue 3,990,000 micros give a ratio of
     * 0.7996, so 100 - 79.96 = 20.04, which rounds to 20. A price per sub issue above the
     * single-issue price gives a negative result.
     */
    public long getSavingPercent(SubsInfoAppData subData, Issue issue, int frequecy) {

        MCLog.v(TAG, "Getting Subscription Pricing");
        MCLog.v(TAG, subData.toString() + "\n" + issue.toString() + "\nFrequency: " + frequecy);

        long savingPercent = 0;

        // Returning early for a zero price avoids dividing by it below.
        if(issue.getPriceAmountMicros() == 0){
            return 0;
        }

        try {

            long priceForSingleIssuesMicros = issue.getPriceAmountMicros();
            long priceForSubIssueMicros = getPriceForSubIssueMicros(subData, frequecy);

            MCLog.v(TAG, "Price for sub issue: " + priceForSubIssueMicros);

            savingPercent = Math.round(100.0 - (((double) priceForSubIssueMicros / priceForSingleIssuesMicros) * 100.0));

            MCLog.v(TAG, "Saving Percent: " + savingPercent);


        } catch (Exception ex){
            ex.printStackTrace();
        }

        return savingPercent;
    }

    /**
     * A currency code is preferred and formatted for the default locale. Without one, the stored
     * symbol is put before a two-place price. An unknown code throws inside Currency.getInstance
     * and leaves the empty string.
     */
    public String getPricePerIssueHuman(SubsInfoAppData subData, Issue issue, int frequecy) {
        MCLog.v(TAG, "Getting Subscription Pricing");
        MCLog.v(TAG, subData.toString() + "\n" + issue.toString() + "\nFrequency: " + frequecy);
        String pricePerIssueHuman = "";

        if(issue.getPriceAmountMicros() == 0){
            return pricePerIssueHuman;
        }

        try {

            long priceForSubIssueMicros = getPriceForSubIssueMicros(subData, frequecy);
            double priceForSubIssue = priceForSubIssueMicros / 1000000.0;

            if(subData.getPriceCurrencyCode() != null && !subData.getPriceCurrencyCode().equals("")) {
                NumberFormat nf = NumberFormat.getCurrencyInstance();
                Currency c = Currency.getInstance(subData.getPriceCurrencyCode());
                nf.setCurrency(c);
                pricePerIssueHuman = nf.format(priceForSubIssue);
            } else {
                String roundedPrice = round(priceForSubIssue, 2);
                pricePerIssueHuman = subData.getCurrencySymbol() + roundedPrice;
            }

            MCLog.v(TAG, "Price per issue: " + pricePerIssueHuman);


        } catch (Exception ex){
            ex.printStackTrace();
        }

        return pricePerIssueHuman;
    }

    /**
     * frequecy is used as the number of issues per year. Example: auto-renewing, 3 months at
     * 9,990,000 micros gives 12/3 = 4 periods, an annual price of 39,960,000, and at 12 issues a
     * year 3,330,000 per issue. All divisions are on integers, so remainders are dropped, and a
     * divisor of 0 throws an exception that the callers catch.
     */
    private long getPriceForSubIssueMicros(SubsInfoAppData subData, int frequecy) {
        long priceForSubIssueMicros;
        if(subData.isAutorenewable()){
            // Scale the period price up to a year, then split it over the yearly issues
            int periodsPerAnnum = (12 / subData.getNumberOfMonths());
            long annualPriceMicros = subData.getPriceAmountMicros() * periodsPerAnnum;
            priceForSubIssueMicros = annualPriceMicros / frequecy;
        } else {
            priceForSubIssueMicros = subData.getPriceAmountMicros() / subData.getNumberOfIssues(frequecy);
        }
        return priceForSubIssueMicros;
    }


    private static String round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        BigDecimal bd = new BigDecimal(value);
        // ROUND_CEILING always rounds up, so 2.991 becomes "3.00".
        bd = bd.setScale(places, BigDecimal.ROUND_CEILING);
        return bd.toPlainString();
    }



}
