/*
 * Static helpers that map a web URL to an in-app destination and pull a title or category slug out
 * of store links. getDeepLinkLocation chooses the destination screen. The other methods cut path
 * segments out of the URL by string positions, and removeCountryCode drops a leading two-letter
 * country segment.
 */
package com.dorvavo.magclonerbase.indexing;

import android.content.Context;

import com.dorvavo.magclonerreader.datamodel.Magazine;

public class DeepLinking {

    public static DeepLinkPosition getDeepLinkLocation(String url) {
        // Matching ignores case, and the checks run in order so that the first hit wins: a URL
        // containing both mylibrary and login maps to MY_LIBRARY. A URL that matches none of the
        // checks is treated as a store title page.
        url = url.toLowerCase();
        DeepLinkPosition deepLinkPosition;
        if (url.endsWith(".com") || url.endsWith(".com/")) {
            deepLinkPosition = DeepLinkPosition.HOMEPAGE;
        } else if (url.contains("mylibrary")) {
            deepLinkPosition = DeepLinkPosition.MY_LIBRARY;
        } else if (url.contains("mysubscriptions") || url.contains("mypoints") || url.contains("pocketmags-points")) {
            deepLinkPosition = DeepLinkPosition.MY_POCKETMAGS;
        } else if (url.contains("mynotifications")) {
            deepLinkPosition = DeepLinkPosition.SETTINGS;
        } else if (url.contains("login") || url.contains("register")) {
            deepLinkPosition = DeepLinkPosition.LOGIN_REGISTER;
        } else if (url.contains("onlinereader")) {
            deepLinkPosition = DeepLinkPosition.READER;
        } else if (url.contains("codeactivation")){
            deepLinkPosition = DeepLinkPosition.CODE_ACTIVATION;
        }else if (url.contains("magazines/")){
            deepLinkPosition = DeepLinkPosition.CATEGORY;
        }
        else {
            deepLinkPosition = DeepLinkPosition.STORE_TITLE;
        }
        return deepLinkPosition;
    }

    public static String getTitleNameForStorePage(String url) {
        // Worked example: "x.com/gb/abc/def" becomes "gb/abc/def" after the last ".com/", then
        // "abc/def" once the country code is removed, then "abc" after cutting at the first slash.
        url = url.substring(url.lastIndexOf(".com/") + 5);
        url = removeCountryCode(url);

        if (url.contains("/")) {
            url = url.substring(0, url.indexOf("/"));
        }
        return url;
    }

    /**
     * Extracts the category slug from a category link.
     */
    public static String getCategorySlugLink(String url) {
        url = removeCountryCode(url);
        // 11 is the length of "/magazines/". For "x.com/magazines/sport/y", this step leaves
        // "sport/y" and the cut below leaves "sport".
        url = url.substring(url.lastIndexOf("/magazines/") + 11);

        if (url.contains("/")) {
            url = url.substring(0, url.indexOf("/"));
        }
        return url;
    }

    /**
     * The input needs at least three characters, because the check reads the character at index 2.
     */
    private static String removeCountryCode(String url){
        // Remove country code if existing, this should be in the form xx/ where xx is the code (e.g. en)
        if(url.substring(2, 3).equals("/")){
            url = url.substring(3);
        }
        return url;
    }

    public static String universalUrlToTitle(String url){
        // Only one trailing slash is stripped, so "a/b/title/" yields "title".
        if(url.substring(url.length()-1).equals("/")) {
            url = url.substring(0, url.length() - 1);
        }
        url = url.substring(url.lastIndexOf("/") + 1);
        return url;
    }

    public static void checkReferralLink(final Context context, final DeepLinkListener listener){
    }

    /**
     * Callback for a dialog choice, reporting a busy flag together with the chosen magazine.
     */
    public interface DeepLinkListener{
        void onDialogClick(boolean busy, Magazine magazine);
    }
}
