/*
 * Shows the app's alert dialogs, loading dialog and toasts through static calls. Public methods
 * pick string resources and hand them to private builders for one, two or three button dialogs, or
 * to a simple dialog whose only OK button just dismisses it. In multi-button dialogs one listener
 * receives every button, so callers tell buttons apart by the which argument. A single shared
 * ProgressDialog field holds the current loading dialog; showLoadingDialog replaces it and
 * hideLoadingDialog dismisses it. The builders return silently on a null context and drop any
 * exception thrown while building or showing.
 */
package com.dorvavo.magclonerreader.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dorvavo.homefarmer.R;

public class Dialogs {

    private static final String TAG = "Dialogs";
    /**
     * Shared by every caller; because showLoadingDialog dismisses the previous dialog before
     * replacing it, at most one loading dialog tracked here is showing at a time.
     */
    private static ProgressDialog progressDialog;


    public static void showLoadingDialog(Context context, String text) {
        try {
            if (context != null) {
                // Dismissing first keeps a second call from stacking a new dialog over one this
                // field would no longer reference.
                hideLoadingDialog();

                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(text);
                // Back cannot close it, so callers must call hideLoadingDialog when the work ends.
                progressDialog.setCancelable(false);
                progressDialog.show();

            } else {
                MCLog.e(TAG, "Context is null");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The context must not be null here, because getString runs before the null check in the
     * two-argument overload.
     */
    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, context.getString(R.string.loading));
    }


    /**
     * Does nothing when no dialog was created or it is already closed; the field stays set, so
     * repeated calls just repeat the isShowing check.
     */
    public static void hideLoadingDialog() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pmNoInternetForStore(final Context context) {
        showSimpleDialog(R.string.pm_dialog_no_internt_title, R.string.pm_dialog_no_internet_store_message, context);
    }

    public static void showHowToRead(final Context context) {
        showSimpleDialog(R.string.dialog_how_to_read_title, R.string.dialog_how_to_read, context);
    }

    /**
     * Positive, negative and neutral buttons are OK, Cancel and Preview, all reported to the one
     * listener.
     */
    public static void showPMAddRegisterIssue(Context context, DialogInterface.OnClickListener listener) {
        show3ButtonDialog(context, R.string.dialog_add_free, R.string.dialog_add_free_message, R.string.ok, R.string.cancel, R.string.preview, listener);
    }

    /**
     * Yes, Cancel and No map to positive, negative and neutral.
     */
    public static void showUseCredits(Context context, DialogInterface.OnClickListener listener) {
        show3ButtonDialog(context, R.string.dialog_use_credit, R.string.dialog_use_credit_message, R.string.yes, R.string.cancel, R.string.no, listener);
    }

    public static void showAskSubscribe(Context context, DialogInterface.OnClickListener listener) {
        show2ButtonDialog(context, R.string.dialog_ask_subscribe, R.string.dialog_ask_subscribe_detail, R.string.yes, R.string.no, listener);
    }

    public static void showDialogNoInternet(Context context) {
        showSimpleDialog(R.string.dialog_error, R.string.dialog_no_internet, context);
    }

    public static void showDialogServerError(Context context) {
        showSimpleDialog(R.string.dialog_error, R.string.dialog_error_no_server, context);
    }

    /**
     * Unlike the dialog helpers, the toast methods do not check the context for null.
     */
    public static void showToastServerError(Context context) {
        Toast.makeText(context, R.string.dialog_error_no_server, Toast.LENGTH_SHORT).show();
    }

    public static void showToastNoInternet(Context context) {
        Toast.makeText(context, R.string.toast_no_internet, Toast.LENGTH_SHORT).show();
    }

    public static void showDeleteIssueDialog(final Context context, DialogInterface.OnClickListener listener) {
        show2ButtonDialog(context, R.string.dialog_archive, R.string.dialog_archive_message, R.string.ok, R.string.cancel, listener);
    }

    public static void showDeleteMultipleIssueDialog(final Context context, DialogInterface.OnClickListener listener) {
        show2ButtonDialog(context, R.string.dialog_archive, R.string.dialog_delete_message_multi, R.string.ok, R.string.cancel, listener);
    }

    /**
     * Takes string resource ids, while the overload below takes resolved strings; in both, OK only
     * dismisses and back cancels the dialog.
     */
    private static void showSimpleDialog(int title, int message, final Context context) {
        if (context == null) {
            return;
        }

        // Any exception while building or showing is discarded without logging, so the caller sees
        // no dialog and no error.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                        }
                    }).setCancelable(true);

            AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception e) {
        }
    }

    /**
     * Used for text the caller has already resolved, as previousCompanyRestore does.
     */
    private static void showSimpleDialog(String title, String message, final Context context) {
        if (context == null) {
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                        }
                    }).setCancelable(true);

            AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception e) {
        }
    }

    /**
     * The cancelable flag lets a caller block closing by back, as showNoPrintIssues does so that
     * closing it goes through the OK button and its listener.
     */
    private static void show1ButtonDialog(Context context, int title, int message, int button1Text, final DialogInterface.OnClickListener listener, boolean cancelable) {

        if (context == null) {
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(button1Text, listener)
                    .setCancelable(cancelable);

            AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception e) {
        }
    }

    /**
     * The listener sees DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE as which; cancelling
     * with back calls neither.
     */
    private static void show2ButtonDialog(Context context, int title, int message, int button1Text, int button2Text, final DialogInterface.OnClickListener listener) {

        if (context == null) {
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(button1Text, listener)
                    .setNegativeButton(button2Text, listener)
                    .setCancelable(true);

            AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception e) {
        }
    }


    /**
     * The third button is neutral, so callers match which against BUTTON_NEUTRAL for it.
     */
    private static void show3ButtonDialog(Context context, int title, int message, int button1Text, int button2Text, int button3Text, final DialogInterface.OnClickListener listener) {

        if (context == null) {
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(button1Text, listener)
                    .setNegativeButton(button2Text, listener)
                    .setNeutralButton(button3Text, listener)
                    .setCancelable(true);

            AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception e) {
        }
    }


    public static void showHowToReadCustom(Context context) {
        showSimpleDialog(R.string.dialog_how_to_read_custom_title, R.string.dialog_how_to_read_custom, context);
    }

    public static void showDeveloperModeDialog(Context context) {
        showSimpleDialog(R.string.settings_developer_mode, R.string.dialogs_developer_mode_description, context);
    }


    /**
     * Resolves its strings before the call, so the context must not be null here despite the null
     * check in showSimpleDialog.
     */
    public static void previousCompanyRestore(Context context) {
        showSimpleDialog(context.getString(R.string.app_update_title),
                context.getString(R.string.app_update_description),
                context
        );
    }

    /**
     * Not cancelable, so the user can close it only with OK, which reaches the listener.
     */
    public static void showNoPrintIssues(Context context, DialogInterface.OnClickListener onClickListener) {
        show1ButtonDialog(
                context,
                R.string.custom_only_filter_title,
                R.string.custom_only_filter_description,
                R.string.ok,
                onClickListener,
                false
        );
    }


    public static void showRemoveBookmark(Context context, DialogInterface.OnClickListener onClickListener) {
        show2ButtonDialog(
                context,
                R.string.bookmarks,
                R.string.dialog_remove_bookmark,
                R.string.ok,
                R.string.cancel,
                onClickListener
        );
    }

}
