/*
 * Reads and writes the signed-in account's identifiers in the given SharedPreferences under the
 * PREFS_* keys. getUserDetails builds a fresh UserDetails from those same preferences on each
 * call, so it reflects the latest writes. shouldShowLoginOption combines that state with a debug
 * override and the server's showLogin setting.
 */
package com.dorvavo.magclonerbase.account;

import android.content.SharedPreferences;
import android.util.Log;

import com.dorvavo.magclonerreader.datamodel.UserDetails;
import com.dorvavo.magclonerreader.datamodel.v5.GetLogin;
import com.dorvavo.magclonerreader.debugTools.DebugSetup;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

public class AccountData
{
	/**
	 * LoginController appends this to a Google account name before storing it through
	 * setAndroidId.
	 */
	public final static String ACCOUNT_NAME_END = "_temp";

	public static final String PREFS_USERNAME = "prefsusername";
	public static final String PREFS_USER_ID = "userid";
	public static final String PREFS_GOOGLE_ID = "prefsandroidid";
	public static final String PREFS_AMAZON_ID = "amazonid";
	public static final String PREFS_USER_GUID = "userguid";
	public static final String PREFS_HAD_FREE_ISSUE = "hadfreeissue";

	private final SharedPreferences mSharedPreferences;
	private final ServerAppInfo mServerAppInfo;

	public AccountData(SharedPreferences sharedPreferences, ServerAppInfo serverAppInfo){
		mSharedPreferences = sharedPreferences;
		mServerAppInfo = serverAppInfo;
	}

	/**
	 * Needs the server to allow login, plus either an anonymous user or the debug "show as logged
	 * out" flag.
	 */
	public boolean shouldShowLoginOption()
	{
		return (isUserAnon() || DebugSetup.showAsLoggedOut()) &&
				mServerAppInfo.showLogin();
	}

	public boolean isUserAnon()
	{
		UserDetails userDetails = getUserDetails();
		return userDetails != null && userDetails.isAnonymous();
	}

	/**
	 * All four fields go into one editor and are applied together, and apply writes
	 * asynchronously. A null login or null value writes nothing and only logs.
	 */
	public void setUserDetails(GetLogin login)
	{
		if (login != null && login.value != null)
		{
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString(PREFS_USERNAME, login.value.Email);
			editor.putString(PREFS_USER_ID,  login.value.UserId);
			editor.putString(PREFS_USER_GUID, login.value.UserGuid);
			editor.putBoolean(PREFS_HAD_FREE_ISSUE, login.value.FreeIssueReceived);
			editor.apply();
		}
		else
		{
			Log.e("AccountData", "Login data null");
		}
	}

	public UserDetails getUserDetails()
	{
		return new UserDetails(mSharedPreferences);
	}

	/**
	 * Returns the empty string when no Amazon id has been stored.
	 */
	public String getAmazonId()
	{
		return mSharedPreferences.getString(PREFS_AMAZON_ID, "");
	}

	public void setAmazonId(String amazonId)
	{
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(PREFS_AMAZON_ID, amazonId);
		editor.apply();
	}

	/**
	 * Stored under PREFS_GOOGLE_ID; LoginController passes the account name with ACCOUNT_NAME_END
	 * appended.
	 */
	public void setAndroidId(String androidId)
	{
		mSharedPreferences.edit().putString(PREFS_GOOGLE_ID, androidId).apply();
	}
}
