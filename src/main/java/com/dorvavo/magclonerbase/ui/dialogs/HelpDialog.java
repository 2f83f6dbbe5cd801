package com.dorvavo.magclonerbase.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.mcutils.MCHelp;

import javax.inject.Inject;

/**
 * Offers the help e-mail and the error report with the app's log.
 */
public class HelpDialog extends DialogFragment {

    private static final int CONTACT_US = 0;
    private static final int ERROR_REPORT = 1;

    @Inject
    MCHelp mHelp;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((BaseApplication) getActivity().getApplication()).getAppComponent().inject(this);

        CharSequence[] items = {getString(R.string.restore_contact_us_title), getString(R.string.help_send_error_report)};
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.help_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == CONTACT_US) {
                            mHelp.sendHelpEmail(getActivity());
                        } else if (which == ERROR_REPORT) {
                            mHelp.sendErrorReport(getActivity());
                        }
                    }
                })
                .create();
    }
}
