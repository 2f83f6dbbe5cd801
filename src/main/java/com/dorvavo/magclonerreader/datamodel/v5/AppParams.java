package com.dorvavo.magclonerreader.datamodel.v5;

/**
 * Server switches for the app's features, part of the home layout.
 */
public class AppParams {

    public boolean ShowLogin;
    public boolean ShowPurchasing;
    public boolean ShowVouchers;
    public boolean ShowWelcomeScreen;
}
