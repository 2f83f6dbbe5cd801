package com.dorvavo.magclonerreader.datamodel;

import android.content.SharedPreferences;

import com.dorvavo.magclonerbase.account.AccountData;

/**
 * The signed-in user as AccountData stored it. Strings default to "".
 */
public class UserDetails {

    private final String mUsername;
    private final String mAndroidId;
    private final String mAmazonId;
    private final String mUserGuid;

    public UserDetails(SharedPreferences prefs) {
        mUsername = prefs.getString(AccountData.PREFS_USERNAME, "");
        mAndroidId = prefs.getString(AccountData.PREFS_GOOGLE_ID, "");
        mAmazonId = prefs.getString(AccountData.PREFS_AMAZON_ID, "");
        mUserGuid = prefs.getString(AccountData.PREFS_USER_GUID, "");
    }

    /**
     * Anonymous until an e-mail account is linked: no username yet, or the username is the
     * device's own id (a Google account name ending in "_temp", or the Amazon id).
     */
    public boolean isAnonymous() {
        return mUsername.equals("") || mUsername.endsWith(AccountData.ACCOUNT_NAME_END) || mUsername.equals(mAmazonId);
    }

    public String getUsername() {
        return mUsername;
    }

    public String getAndroidId() {
        return mAndroidId;
    }

    public String getAmazonId() {
        return mAmazonId;
    }

    public String getUserGuid() {
        return mUserGuid;
    }
}
