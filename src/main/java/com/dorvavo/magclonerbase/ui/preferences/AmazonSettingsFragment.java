/*
 * Amazon account settings screen. It loads its own preference XML and then the base preferences.
 * When the stored username differs from the Amazon id, it disables the link-account preference and
 * shows which user the account is linked to. A click on the "amazonid" preference opens a dialog
 * that shows the id in an edit field.
 */
package com.dorvavo.magclonerbase.ui.preferences;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.UserDetails;

public class AmazonSettingsFragment extends BaseSettingsFragment {

    @Override
    protected void loadPreferencesXml() {
        // The Amazon entries are added before the base method runs, so they come ahead of anything
        // it adds.
        addPreferencesFromResource(R.xml.settings_amazon);
        super.loadPreferencesXml();
    }

    @Override
    public void getAccountDetails() {

        UserDetails details = mAccountData.getUserDetails();

        // For example, username "u1" with Amazon id "a9" disables the link-account preference and
        // gives it the summary "<linked-to text> u1". Matching values leave the preference
        // unchanged. A null username throws here.
        if (!details.getUsername().equals(details.getAmazonId())) {
            linkAccount.setEnabled(false);
            String  summary = getString(R.string.settings_account_linked_to) + " " + details.getUsername();
            linkAccount.setSummary(summary);
        }

        // findPreference returns null when no preference with this key was loaded, and that would
        // fail on the next line.
        Preference viewAmazonId = findPreference("amazonid");
        viewAmazonId.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showAmazonId();
                // Returning false marks the click as not handled, so the preference's default
                // click handling still runs.
                return false;
            }
        });
    }

    private void showAmazonId() {
        // Any exception while building or showing the dialog is caught and ignored, so in that
        // case no dialog appears.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(R.string.amazon_app_id));

            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_settings_amazonid, null);
            EditText et = (EditText) v.findViewById(R.id.settings_amazonid_edittext);

            String amazonId = mAccountData.getUserDetails().getAmazonId();
            et.setText(amazonId);

            builder.setView(v);

            // OK only dismisses the dialog, and text edited in the field is never read back.
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {

        }

    }
}
