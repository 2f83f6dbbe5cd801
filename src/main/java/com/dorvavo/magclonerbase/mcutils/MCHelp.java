/*
 * Builds help, feedback and error-report emails prefilled with details about the app, device,
 * account and storage choice, and hands them to a system chooser through ACTION_SEND. Every public
 * sender shares getDefaultMessage for the body. sendErrorReport also runs CreateErrorReport on a
 * background serial executor, which captures this process's logcat through LogCatReport,
 * Base64-encodes it and writes it to a temp file. Back on the main thread it hides any loading
 * dialog and sends the email with that file attached through a FileProvider URI.
 */
package com.dorvavo.magclonerbase.mcutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.BuildConfig;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.datamodel.UserDetails;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.AppInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class MCHelp {
    /**
     * Both address constants hold the same recipient, so help and feedback differ only in chooser
     * title and subject.
     */
    private static final String HELP_EMAIL_ADDRESS = "help@support.example";
    private static final String FEEDBACK_EMAIL_ADDRESS = "help@support.example";
    /**
     * The context and the other dependencies below are read only by getDefaultMessage and for
     * resource strings.
     */
    private final Context mContext;
    private final AppInfo mAppInfo;
    private final MCPreferences mPreferences;
    private final AccountData mAccountData;
    private final StorageLocation mStorageLocation;

    public MCHelp(Context context,
            AppInfo appInfo,
            MCPreferences preferences,
            AccountData accountData, StorageLocation storageLocation
    ) {
        this.mContext = context;
        this.mAppInfo = appInfo;
        this.mPreferences = preferences;
        this.mAccountData = accountData;
        this.mStorageLocation = storageLocation;
    }

    /**
     * Uses the stock help subject from resources, whereas the overload below takes the caller's
     * subject.
     */
    public void sendHelpEmail(Activity activity) {
        sendEmail(
                activity,
                HELP_EMAIL_ADDRESS,
                mContext.getString(R.string.help_send_help_email),
                mContext.getString(R.string.help_android_app_help),
                getDefaultMessage()
        );
    }

    public void sendHelpEmail(Activity activity, String subject) {
        sendEmail(activity,
                HELP_EMAIL_ADDRESS,
                mContext.getString(R.string.help_send_help_email),
                subject,
                getDefaultMessage()
        );
    }

    /**
     * Same body as help emails; only the chooser title and recipient constant differ.
     */
    public void sendFeedbackEmail(Activity activity, String subject) {
        sendEmail(activity,
                FEEDBACK_EMAIL_ADDRESS,
                mContext.getString(R.string.help_send_feedback_email),
                subject,
                getDefaultMessage()
        );
    }

    @NonNull
    private String getDefaultMessage() {
        UserDetails userDetails = mAccountData.getUserDetails();

        String appTitle = mContext.getString(R.string.app_name);
        String appVersion = BuildConfig.VERSION_NAME + " - " + BuildConfig.VERSION_CODE;
        String deviceModel = Build.MODEL;
        int androidVersion = Build.VERSION.SDK_INT;
        String pushId = mPreferences.getRegistrationId();

        // Reported as External only when the saved location differs from the internal storage
        // path. The preference defaults to that path, so an unset preference or a
        // FileNotFoundException leaves it Internal.
        boolean storageIsExternal = false;
        try {
            String locationString = mPreferences.getStorageLocation(
                    mStorageLocation.getInternalStorageLocation().toString());
            storageIsExternal = !locationString.equals(
                    mStorageLocation.getInternalStorageLocation().toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The store label comes from AppInfo.isAmazon, and the PushId line is added only when the
        // registration id is not the empty string.
        String message = mContext.getString(R.string.help_email_info_description)
                + "\n\nApp Title: " + appTitle
                + " | Android (" + (mAppInfo.isAmazon() ? "Amazon" : "Google") + ")"
                + "\nVersion: " + appVersion
                + "\nAccount: " + userDetails.getUserGuid()
                + (!pushId.equals("") ? "\nPushId: " + pushId : "")
                + "\nDevice Type: " + deviceModel
                + "\nOS Version: " + androidVersion
                + "\nStorage: " + ((storageIsExternal) ? "External" : "Internal");
        // The account email is appended only for signed-in, non-anonymous users.
        if (!userDetails.isAnonymous()) {
            message += "\nUser Email: " + userDetails.getUsername();
        }

        return message;
    }

    /**
     * Any exception from building the intent or starting the chooser is caught and ignored, so the
     * caller gets no result either way.
     */
    private void sendEmail(Activity activity,
            String emailAddress,
            String chooserString,
            String subject,
            String message
    ) {
        try {
            Intent Email = new Intent(Intent.ACTION_SEND);
            Email.setType("text/plain");
            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            Email.putExtra(Intent.EXTRA_SUBJECT, subject);
            Email.putExtra(Intent.EXTRA_TEXT, message);
            activity.startActivity(Intent.createChooser(Email, chooserString));
        } catch (Exception e) {

        }
    }

    /**
     * The attachment goes out as a FileProvider content URI so the receiving app can read the
     * file. If errorReport is null, getUriForFile throws, the exception is printed and no chooser
     * opens.
     */
    private void sendEmail(Activity activity,
            String emailAddress,
            String chooserString,
            String subject,
            String message,
            File errorReport
    ) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(activity, "com.dorvavo.homefarmer.provider",
                            errorReport));
            activity.startActivity(Intent.createChooser(intent, chooserString));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The loading dialog is shown and hidden only when the activity is a BaseActivity; other
     * activities get no progress feedback.
     */
    public void sendErrorReport(FragmentActivity activity) {

        if (activity instanceof BaseActivity) {

            ((BaseActivity) activity).showLoadingDialog();
        }
        // The callback runs in onPostExecute on the main thread, so it can hide the dialog and
        // start the chooser directly.
        new CreateErrorReport(file -> {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideLoadingDialog();
            }
            sendEmail(
                    activity,
                    HELP_EMAIL_ADDRESS,
                    mContext.getString(R.string.help_send_help_email),
                    "Android error report",
                    getDefaultMessage(),
                    file
            );
        }, mContext.getExternalCacheDir()).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Delivers the written report file, or null if it could not be created.
     */
    private interface OnErrorReportCreated {
        void onReportCreated(File dumpFile);
    }

    private static class CreateErrorReport extends AsyncTask<Void, Void, File> {

        private final OnErrorReportCreated onErrorReportCreated;

        private final File externalCacheDir;

        private CreateErrorReport(OnErrorReportCreated onErrorReportCreated,
                File externalCacheDir
        ) {
            this.onErrorReportCreated = onErrorReportCreated;
            this.externalCacheDir = externalCacheDir;
        }

        @Override
        protected File doInBackground(Void... params) {
            // The log is turned into bytes with the platform default charset; Base64.DEFAULT
            // breaks the output into lines.
            String log = LogCatReport.getLog().toString();
            String encoded = Base64.encodeToString(log.getBytes(), Base64.DEFAULT);
            try {
                // Holds the result back for half a second; an interrupt only prints a trace and
                // the report is still saved.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return saveLogcatDump(encoded);
        }

        @Override
        protected void onPostExecute(File errorReportFile) {
            super.onPostExecute(errorReportFile);
            onErrorReportCreated.onReportCreated(errorReportFile);
        }

        /**
         * The temp file gets a "dump" prefix and the default ".tmp" suffix. It is returned even if
         * writing fails after creation, and null only when creation itself fails.
         */
        @Nullable
        private File saveLogcatDump(String dump) {
            File file = null;
            FileOutputStream fOut = null;
            OutputStreamWriter osw = null;
            try {
                file = File.createTempFile("dump", null, externalCacheDir);
                fOut = new FileOutputStream(file);
                osw = new OutputStreamWriter(fOut);
                osw.write(dump);
                osw.close();
                fOut.flush();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed here as well, so they are released when write throws;
                // close errors are ignored or printed.
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (Exception e) {
                    }
                }
                if (osw != null) {
                    try {
                        osw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return file;
        }
    }
}
