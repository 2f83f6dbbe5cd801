/*
 * Drives sign-in and anonymous registration against the app's server and reports results through a
 * LoginListener. startLogin picks the Amazon or Google path from AppInfo, and both reach
 * loginVolley when an id is stored and the device is online. On Google with no stored Android id,
 * registerGoogle either asks the listener for an account name or stores "<name>_temp" and tries a
 * login. If that login fails, it creates an anonymous Google account and then logs in. Request
 * callbacks arrive asynchronously through Volley.
 */
package com.dorvavo.magclonerbase.account;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.datamodel.UserDetails;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;
import com.dorvavo.magclonerreader.datamodel.v5.GetLogin;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.Dialogs;

public class LoginController
{
	private final Context mContext;
	private final AppInfo mAppInfo;
	private final AccountData mAccountData;
	private final AppRequests mAppRequests;
	private final DeviceInfo mDeviceInfo;

	/**
	 * Set through setListener and used on every path without a null check, so it must be set
	 * before startLogin.
	 */
	private LoginListener mListener;

	/**
	 * Null until setGoogleAccountName is called; while it is null, the Google register path asks
	 * the listener for a name instead of contacting the server.
	 */
	private String mGoogleAccountName;

	public LoginController(Context context, AppInfo appInfo, AccountData accountData, AppRequests appRequests, DeviceInfo deviceInfo)
	{
		mContext = context;
		mAppInfo = appInfo;
		mAccountData = accountData;
		mAppRequests = appRequests;
		mDeviceInfo = deviceInfo;
	}

	public void setListener(LoginListener loginListener)
	{
		mListener = loginListener;
	}

	public void setGoogleAccountName(String accountName)
	{
		mGoogleAccountName = accountName;
	}

	// Entry point for login flow
	public void startLogin(boolean displayErrors, boolean refreshHomepage)
	{
		if (mAppInfo.isAmazon())
		{
			loginAmazon(refreshHomepage);
		}
		else
		{
			loginGoogle(displayErrors, refreshHomepage);
		}
	}

	/**
	 * checkGoogleAccountExists runs when a username is already stored or when displayNetworkError
	 * is true. With no username and displayNetworkError false, the loading dialog is only hidden
	 * and no listener callback follows.
	 */
	private void registerGoogle(final boolean displayNetworkError)
	{
		if (mGoogleAccountName == null)
		{
			// No account name known yet, ask the listener for one
			Dialogs.hideLoadingDialog();
			mListener.getGoogleAccountName();
		}
		else
		{
			UserDetails userDetails = mAccountData.getUserDetails();

			if(!userDetails.getUsername().equals(""))
			{
				// User account details exist
				checkGoogleAccountExists(mGoogleAccountName );
			}
			else
			{
				// A device account exists, but no user details found. Register user or associate anon with device account.
				if (displayNetworkError)
				{
					checkGoogleAccountExists(mGoogleAccountName);
				}
				else
				{
					Dialogs.hideLoadingDialog();
				}
			}
		}
	}

	/**
	 * Does nothing when an Amazon id is already stored, so repeated calls register only once. The
	 * new id is saved before the registration request is sent.
	 */
	public void registerAmazon(String users)
	{
		UserDetails userDetails = mAccountData.getUserDetails();
		if (userDetails != null && userDetails.getAmazonId().equals(""))
		{
			mAccountData.setAmazonId(users);
			registerAmazonUser();
		}
	}

	private void registerAmazonUser()
	{
		mAppRequests.registerAmazonAnon(new Response.Listener<BaseJsonResponse>()
		{
			@Override
			public void onResponse(BaseJsonResponse response)
			{
				// On success a login follows only when no username is stored yet; a stored
				// username ends the flow here with no callback.
				if( (response != null) && response.success )
				{
					UserDetails userDetails = mAccountData.getUserDetails();
					if(userDetails.getUsername().equals(""))
					{
						loginAmazon(true);
					}
				}
				else
				{
					mListener.onRegisterComplete(false);
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				mListener.onRegisterComplete(false);
			}
		});
	}

	private void loginGoogle(boolean displayErrors, boolean refreshHomepage)
	{
		UserDetails userDetails = mAccountData.getUserDetails();

		// On the register path this dialog is left open for the listener's callbacks to hide, and
		// registerGoogle hides it where no callback follows. It is hidden on the login path or
		// after an exception.
		Dialogs.showLoadingDialog(mContext, "Signing in...");

		try{
			// An empty stored Android id means this device has no Google registration yet, so
			// registration runs instead of a login.
			if(userDetails.getAndroidId().equals(""))
			{
				registerGoogle(displayErrors);
			}
			else
			{
				Dialogs.hideLoadingDialog();
				if( mDeviceInfo.isOnline() )
				{
					loginVolley(refreshHomepage);
				}
				else
				{
					mListener.onLoginFail(LOGIN_ERROR.OFFLINE);
				}
			}
		} catch (Exception e)
		{
			Dialogs.hideLoadingDialog();
		}
	}

	private void loginAmazon(boolean refreshHomepage)
	{
		UserDetails userDetails = mAccountData.getUserDetails();

		// With no Amazon id there is nothing to log in with, so the listener gets
		// onLoginComplete(false) rather than onLoginFail.
		if(userDetails.getAmazonId().equals(""))
		{
			mListener.onLoginComplete(false, refreshHomepage);
		}
		else if( mDeviceInfo.isOnline() )
		{
			loginVolley(refreshHomepage);
		}
		else
		{
			mListener.onLoginFail(LOGIN_ERROR.OFFLINE);
		}
	}

	private void loginVolley(final boolean refreshHomepage)
	{
		mAppRequests.login(new Response.Listener<GetLogin>()
		{
			@Override
			public void onResponse(GetLogin login)
			{
				// Success needs a response, its success flag and a value. Details are saved before
				// the listener runs, so the listener reads the new user. A failed or empty
				// response maps to SERVER_ERROR and a Volley error maps to NETWORK_ERROR.
				if( (login != null) && (login.success) && (login.value != null) )
				{
					mAccountData.setUserDetails(login);
					mListener.onLoginComplete(true, refreshHomepage);
				}
				else
				{
					mListener.onLoginFail(LOGIN_ERROR.SERVER_ERROR);
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				mListener.onLoginFail(LOGIN_ERROR.NETWORK_ERROR);
			}
		});
	}

	private void checkGoogleAccountExists(String googleAccount)
	{
		// For the account name "reader", the stored Android id becomes "reader_temp" before the
		// login request is sent.
		String appAccount = googleAccount + AccountData.ACCOUNT_NAME_END;
		mAccountData.setAndroidId(appAccount);

		mAppRequests.login(new Response.Listener<GetLogin>()
		{
			@Override
			public void onResponse(GetLogin data)
			{
				if( (data != null) && (data.success) && (data.value != null) )
				{
					// A successful response that lacks Email or UserId is handled like a failure,
					// so an anonymous account is created.
					if( (data.value.Email == null) || (data.value.UserId == null) )
					{
						//Login returned success but no values, must now create anon google account
						createAnonGoogleAccount();
					}
					else
					{
						mAccountData.setUserDetails(data);
						mListener.onLoginComplete(true, true);
					}
				}
				else
				{
					//some kind of problem, create anon google account
					createAnonGoogleAccount();
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				//some kind of problem, create anon google account
				createAnonGoogleAccount();
			}
		});
	}

	private void createAnonGoogleAccount()
	{
		mAppRequests.registerGoogleAnon(new Response.Listener<GetLogin>()
		{
			@Override
			public void onResponse(GetLogin data)
			{
				// A successful registration is followed by a login that refreshes the homepage.
				// Its result reaches the listener through the login callbacks, not through
				// onRegisterComplete(true).
				if(data != null && data.success)
				{
					loginVolley(true);
				}
				else
				{
					mListener.onRegisterComplete(false);
				}
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				mListener.onRegisterComplete(false);
			}
		});
	}

	public interface LoginListener
	{
		void onRegisterComplete(boolean success);
		void onLoginComplete(boolean success, boolean refreshHomepage);
		void onLoginFail(LOGIN_ERROR error);
		void getGoogleAccountName();
	}

	public enum LOGIN_ERROR
	{
		NETWORK_ERROR,
		OFFLINE,
		SERVER_ERROR
	}
}
