/*
 * Central set of debug flags: each public getter combines its own constant with the master
 * IS_DEBUGGING switch through getValue, so while IS_DEBUGGING is false every getter returns false,
 * whatever its own constant says.
 */
package com.dorvavo.magclonerreader.debugTools;

public class DebugSetup {

    /**
     * Master switch; while it is false, none of the individual flags below can take effect.
     */
    private final static boolean IS_DEBUGGING = false;

    /**
     * Gate shared by every getter, for example IS_DEBUGGING false and value true gives false.
     */
    private static boolean getValue(boolean value) {
        return IS_DEBUGGING && value;
    }





    //test server with test db
    private final static boolean USE_TEST_SERVER = false;
    public static boolean useTestServer(){
        return getValue( USE_TEST_SERVER );
    }

    //display first run welcome
    private static final boolean DISPLAY_WELCOME_SCREEN = false;
    public static boolean displayWelcomeScreen(){
        return getValue( DISPLAY_WELCOME_SCREEN );
    }

    //hide the purchase options
    private static final boolean HIDE_PURCHASING_OPTIONS = false;
    public static boolean hidePurchasingOptions(){
        return getValue( HIDE_PURCHASING_OPTIONS );
    }

    //show as logged out
    private static final boolean SHOW_AS_LOGGED_OUT = false;
    public static boolean showAsLoggedOut(){
        return getValue( SHOW_AS_LOGGED_OUT );
    }

    //show rating screen
    private static final boolean SHOW_RATING_SCREEN = false;
    public static boolean showRatingScreen(){
        return getValue( SHOW_RATING_SCREEN );
    }



    /**
     * Set to true, yet its getter returns false while IS_DEBUGGING is false; SHOW_ANNUAL_SUBS_ONLY
     * behaves the same way.
     */
    private static final boolean AMAZON_MIGRATION = true;
    public static boolean showAmazonMigration(){
        return getValue( AMAZON_MIGRATION );
    }

    //show annual subscriptions only
    private static final boolean SHOW_ANNUAL_SUBS_ONLY = true;
    public static boolean showAnnualSubsOnly(){
        return getValue( SHOW_ANNUAL_SUBS_ONLY );
    }


    //force login
    private static final boolean FORCE_LOGIN = false;
    public static boolean isForceLogin() {
        return getValue( FORCE_LOGIN );
    }
}
