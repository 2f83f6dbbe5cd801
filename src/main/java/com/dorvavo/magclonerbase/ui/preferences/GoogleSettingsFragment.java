/*
 * Shows the account-link preference either as a logout entry or as a link-account entry, depending
 * on whether the stored user is anonymous, and removes the account category for proofing apps or
 * when the server info turns login off. Logout goes from a click, through an online check and a
 * confirmation dialog, to a server logout request. On success the returned details are stored and
 * a background task stops downloads, deletes downloaded content, resets the last-read issue and
 * clears bookmarks. Once that task ends, a login listener is registered and login is started, and
 * every outcome of that login finishes the hosting activity with a result code. Dependencies,
 * including fields inherited from BaseSettingsFragment, are filled through the application's
 * activity-scoped component.
 */
package com.dorvavo.magclonerbase.ui.preferences;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.DBBookmarks;
import com.dorvavo.magclonerreader.datamodel.UserDetails;
import com.dorvavo.magclonerreader.datamodel.v5.GetLogin;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

public class GoogleSettingsFragment extends BaseSettingsFragment {

    private static final String TAG = "GoogleSettingsFragment";

    @Inject
    LoginController mLoginController;

    @Inject
    AnalyticsSuite mAnalytics;

    @Inject
    FileTools mFileTools;

    /** Holds user details, including when they log in */
    @Inject
    AccountData mAccountData;

    /**
     * Builds an activity-scoped component from the application component, with a module for the
     * hosting activity, and injects this fragment. This fills the fields declared here and the
     * inherited ones. It needs getActivity() to be non-null, so it can only run while the fragment
     * is attached.
     */
    @Override
    protected void onInject() {
        ((BaseApplication) getActivity().getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    protected void loadPreferencesXml() {
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.settings_google);
        // The base class's loading runs after this screen's resource has been added, so anything
        // it does works on preferences that already include the entries from settings_google.
        super.loadPreferencesXml();
    }

    /**
     * Sets the title, summary and click action of linkAccount from the stored UserDetails. A named
     * user gets the linked-to text followed by a space and the username, plus a click action that
     * starts logout. An anonymous user gets the link-account strings and a click action that opens
     * login.
     */
    @Override
    public void getAccountDetails() {
        // Get account details
        UserDetails userDetails = mAccountData.getUserDetails();

        // Any exception here is printed and skipped, for example one thrown when the user details
        // are null, so the category removal below still runs.
        try {
            if (!userDetails.isAnonymous()) {
                String summary = getString(R.string.settings_account_linked_to) + " " + userDetails.getUsername();
                linkAccount.setSummary(summary);
                linkAccount.setTitle("Logout");
                linkAccount.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    public boolean onPreferenceClick(Preference preference) {
                        logout();
                        return true;
                    }
                });
            } else {
                linkAccount.setSummary(R.string.settings_link_account_summary);
                linkAccount.setTitle(R.string.settings_link_account);
                linkAccount.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    public boolean onPreferenceClick(Preference preference) {
                        LoginTools.showLoginPm(getActivity());
                        return true;
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        /* Remove login options for proofing apps or when the server hides login */
        if (mAppInfo.isProofingApp() || !mServerAppInfo.showLogin()) {
            // The category is looked up by the key held in the settings_account string resource.
            PreferenceCategory cat = (PreferenceCategory) findPreference(
                    getResources().getString(R.string.settings_account));
            // If the category is absent, for example because an earlier call already removed it,
            // nothing is removed, so repeated calls skip this step.
            if (cat != null) {
                mRootCategory.removePreference(cat);
                MCLog.v(TAG, "Remove login settings");
            }
        }
    }

    /**
     * Only an online device is offered the confirmation dialog. Offline, the no-internet dialog is
     * shown and no account state changes. Both dialog buttons go to the same shared listener.
     */
    private void logout() {
        if (!mDeviceInfo.isOnline()) {
            Dialogs.showDialogNoInternet(getActivity());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.dialog_logout_message)
                    .setTitle(R.string.dialog_logout)
                    .setPositiveButton(R.string.yes, logoutDialogListener)
                    .setNegativeButton(R.string.cancel, logoutDialogListener)
                    .setCancelable(true);
            AlertDialog alert = builder.create();
            alert.show();
        }

    }

    /**
     * Dismisses the dialog first, then branches on the button id. Only the positive button does
     * any work, while the negative button ends the handling. Cancelling with back does not reach
     * this listener at all.
     */
    private DialogInterface.OnClickListener logoutDialogListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            switch (id) {
                case AlertDialog.BUTTON_POSITIVE:
                    // On the error paths this dialog is hidden again. On the success path it is
                    // not hidden here and stays up through the wipe and re-login.
                    Dialogs.showLoadingDialog(getActivity());

                    mAnalytics.logEvent("Starting logout");

                    /* Set the user as logged out */
                    mAppRequests.logoutGoogle(new Response.Listener<GetLogin>() {
                        @Override
                        public void onResponse(GetLogin result) {
                            // A null result, a null value or success set to false all count as a
                            // server error, and no local data is changed.
                            if (result == null || result.value == null || !result.success) {
                                Dialogs.hideLoadingDialog();
                                Dialogs.showDialogServerError(getActivity());
                                CrashReporter.log("Error logging out. GetLogin null or unsuccessful", new Throwable());
                            } else {
                                // The stored details are replaced by the server's response before
                                // any local content is wiped.
                                mAccountData.setUserDetails(result);
                                new DoLogout().execute();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Dialogs.hideLoadingDialog();
                            Dialogs.showDialogServerError(getActivity());
                            CrashReporter.log("Error logging out", error);
                        }
                    });

                    break;

                case AlertDialog.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    /**
     * Runs the local wipe off the main thread. onPostExecute then runs on the UI thread to start a
     * new login.
     */
    private class DoLogout extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Ensure all downloads have stopped
            DownloadServiceTool downloadServiceTool = new DownloadServiceTool(null);
            // Downloads are stopped and the service unbound before any downloaded content is
            // deleted.
            downloadServiceTool.stopDownloads(mContext);
            downloadServiceTool.doUnbindService(mContext);

            /* Remove all downloaded content */
            mFileTools.deleteAllDownloadedContent();

            /* Wipe the database */
            mLocalIssueCache.resetLastReadIssue();
            // The bookmark database is opened, emptied and closed in that order, because deleteAll
            // needs an open database.
            DBBookmarks dbBookmarks = new DBBookmarks(mContext);
            dbBookmarks.open();
            dbBookmarks.deleteAll();
            dbBookmarks.close();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // For logging straight back in, listen for when authorisation has been obtained
            mLoginController.setListener(new LoginController.LoginListener() {
                @Override
                public void onLoginComplete(boolean sessionCreateSuccess, boolean restartApp) {
                    restartApp();
                }

                @Override
                public void onRegisterComplete(boolean success) {
                    restartApp();
                }

                @Override
                public void onLoginFail(LoginController.LOGIN_ERROR loginError) {
                    restartApp();
                }

                @Override
                public void getGoogleAccountName() {
                    // Not relevant here
                }
            });

            // Start the login process
            mLoginController.startLogin(false, true);
        }
    }

    /**
     * Restart the app fresh
     */
    private void restartApp() {
        // A callback can arrive after the fragment has been detached. In that case getActivity()
        // returns null and nothing happens.
        if (getActivity() != null) {
            // Result code asking the calling activity to restart the app
            getActivity().setResult(3003);
            getActivity().finish();
        }
    }
}
