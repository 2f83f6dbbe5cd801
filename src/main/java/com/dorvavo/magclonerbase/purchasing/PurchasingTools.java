package com.dorvavo.magclonerbase.purchasing;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Helpers for the prices the stores show.
 */
public class PurchasingTools {

    /**
     * Reads the amount from a display price such as "£2.99" or "2,99 €": currency symbols, spaces
     * and grouping marks are dropped, and the locale's decimal separator marks the fraction.
     *
     * @throws NumberFormatException when the text holds no amount
     */
    public static BigDecimal parse(String humanPrice, Locale locale) {
        char decimalSeparator = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
        StringBuilder amount = new StringBuilder();
        for (int i = 0; i < humanPrice.length(); i++) {
            char c = humanPrice.charAt(i);
            if (Character.isDigit(c)) {
                amount.append(c);
            } else if (c == decimalSeparator) {
                amount.append('.');
            }
        }
        return new BigDecimal(amount.toString());
    }
}
