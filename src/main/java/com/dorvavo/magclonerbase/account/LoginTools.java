/*
 * Opens the sign-in screen from either a Fragment or an activity. If the server settings saved in
 * "ParamPrefs" enable the alternative client login and mAppInfo.isPocketmagsApp() is false, a
 * ClientLoginDialog is shown; otherwise LoginRegisterActivity opens. mAppInfo is field-injected,
 * so instances must come through Dagger before showLogin is called.
 */
package com.dorvavo.magclonerbase.account;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.magclonerbase.ui.dialogs.ClientLoginDialog;
import com.dorvavo.magclonerreader.datamodel.v5.GetPrintSubs;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import javax.inject.Inject;

public class LoginTools
{
	@Inject AppInfo mAppInfo;

	@Inject
	public LoginTools()
	{

	}

	public void showLogin(Fragment currentFragment, @Nullable GetPrintSubs.PrintSubsData printSubsData)
	{
		if (showClientLoginPopup(currentFragment.getContext()))
		{
			// The dialog's button text comes from the print subscription's ActivationButtonText,
			// or stays null when no data is given.
			String buttonText = null;
			if (printSubsData != null)
			{
				buttonText = printSubsData.ActivationButtonText;
			}
			DialogFragment clientLoginDialog = ClientLoginDialog.newInstance(buttonText);
			clientLoginDialog.show(currentFragment.getFragmentManager(), "clientlogin");
		}
		else
		{
			showLoginPm(currentFragment);
		}
	}

	public void showLogin(AppCompatActivity currentActivity, @Nullable GetPrintSubs.PrintSubsData printSubsData)
	{
		if (showClientLoginPopup(currentActivity))
		{
			String buttonText = null;
			if (printSubsData != null)
			{
				buttonText = printSubsData.ActivationButtonText;
			}
			DialogFragment clientLoginDialog = ClientLoginDialog.newInstance(buttonText);
			clientLoginDialog.show(currentActivity.getSupportFragmentManager(), "clientlogin");
		}
		else
		{
			showLoginPm(currentActivity);
		}
	}

	private static void showLoginPm(Fragment currentFragment)
	{
		LoginRegisterActivity.show(currentFragment);
	}

	public static void showLoginPm(Activity currentActivity)
	{
		LoginRegisterActivity.show(currentActivity);
	}

	private boolean showClientLoginPopup(Context context)
	{
		// Settings are read again from preferences on each call, so the most recently saved server
		// values decide the choice.
		ServerAppInfo serverAppInfo = new ServerAppInfo(context.getSharedPreferences("ParamPrefs", Context.MODE_PRIVATE));
		return serverAppInfo.displayAlternativeClientLogin() && !mAppInfo.isPocketmagsApp();
	}
}
