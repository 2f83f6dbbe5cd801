/*
 * Decides how an issue opens. getIntialChoice reduces the issue's flags (custom, custom-only, has
 * ePub), whether the device has a custom build version other than NONE, and the START_PRINT bit of
 * startOptions to one of four CHOICE codes. show calls the matching listener method directly, or
 * for CHOICE_GIVE_USER_CHOICE opens a cancelable dialog. That dialog lists the START codes from
 * getItemChoices through ChoiceAdapter and maps the tapped code back to a listener call.
 */
package com.dorvavo.magclonerreader.utils.issueread;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import java.util.ArrayList;

public class IssueStartChoice {
    private final Context mContext;
    private final DeviceInfo mDeviceInfo;

    /**
     * CHOICE codes are the results of getIntialChoice.
     */
    static final int CHOICE_PRINT = 0;
    static final int CHOICE_CANT_SHOW_CUSTOM = 1;
    static final int CHOICE_CUSTOM = 2;
    static final int CHOICE_GIVE_USER_CHOICE = 3;
    /**
     * START codes are both the dialog's list items and, for START_PRINT, a bit tested in
     * startOptions.
     */
    static final int START_CUSTOM = 0;
    static final int START_PRINT = 1;
    static final int START_EPUB = 2;
    static final int START_PRINT_EPUB = 3;

    public IssueStartChoice(Context context, DeviceInfo deviceInfo) {
        mContext = context;
        mDeviceInfo = deviceInfo;
    }

    public void show(final Issue issue, int startOptions, final OnIssueStartChoiceSelected listener){
        switch (getIntialChoice(issue, mDeviceInfo.getCustomBuildVersion() != DeviceInfo.CUSTOM_BUILD_VERSION.NONE, startOptions)){
            case CHOICE_PRINT:
                listener.startPrint();
                break;
            case CHOICE_CANT_SHOW_CUSTOM:
                listener.cannotShowCustom();
                break;
            case CHOICE_CUSTOM:
                listener.startCustom();
                break;
            // Reached for CHOICE_GIVE_USER_CHOICE and for any other code.
            default:
                ArrayList<Integer> choiceItems = getItemChoices(issue);

                final ChoiceAdapter adapter = new ChoiceAdapter(mContext, choiceItems);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(R.string.custom_pick_title)
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Literal values match the START constants: 0 is custom, 1 and 3
                                // (print, print with ePub) both start print, 2 is ePub.
                                switch (adapter.getItem(which)) {
                                    case 0:
                                        listener.startCustom();
                                        break;
                                    case 1:
                                    case 3:
                                        listener.startPrint();
                                        break;
                                    case 2:
                                        listener.startEpub();
                                        break;
                                }
                            }
                        });
                // Back press or a touch outside the dialog cancels it, which reports
                // listener.cancelled().
                builder.setCancelable(true);
                builder.setOnCancelListener(new Dialog.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.cancelled();
                    }
                });
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
        }
    }

    /**
     * Example: a custom issue with ePub on a device that can show custom gives [START_CUSTOM,
     * START_PRINT_EPUB, START_EPUB]. A non-custom issue without ePub matches no branch and gives
     * an empty list.
     */
    ArrayList<Integer> getItemChoices(Issue issue) {
        ArrayList<Integer> choiceItems = new ArrayList<>();

        if (issue.isCustom() && mDeviceInfo.getCustomBuildVersion() != DeviceInfo.CUSTOM_BUILD_VERSION.NONE && !issue.getHasEPub()) {
            //give user the option of Custom or print edition
            choiceItems.add(START_CUSTOM);
            choiceItems.add(START_PRINT);
        } else if (issue.isCustom() && mDeviceInfo.getCustomBuildVersion() != DeviceInfo.CUSTOM_BUILD_VERSION.NONE && issue.getHasEPub()) {
            //give user the option of Custom, Fixed-Layout or print edition
            choiceItems.add(START_CUSTOM);
            choiceItems.add(START_PRINT_EPUB);
            choiceItems.add(START_EPUB);
        } else if (issue.getHasEPub() && (!issue.isCustom() || (issue.isCustom() && mDeviceInfo.getCustomBuildVersion() == DeviceInfo.CUSTOM_BUILD_VERSION.NONE))) {
            //give user the option if they want Fixed-Layout or print edition (no custom)
            choiceItems.add(START_PRINT_EPUB);
            choiceItems.add(START_EPUB);
        }
        return choiceItems;
    }

    /**
     * Example: startOptions 0, custom but not custom-only, has ePub, device can show custom; the
     * first three tests fail and !isCustomOnly() gives CHOICE_GIVE_USER_CHOICE. With startOptions
     * 1 or 3 the START_PRINT bit is set and the result stays CHOICE_PRINT.
     */
    int getIntialChoice(Issue issue, boolean canDisplayCustom, int startOptions) {
        int selectedOption = CHOICE_PRINT;
        if((startOptions&START_PRINT) == START_PRINT ||
                (!issue.isCustom() && !issue.getHasEPub() && !issue.isCustomOnly())
                || (issue.isCustom() && !issue.isCustomOnly() && !canDisplayCustom
                && !issue.getHasEPub())){
            //no custom, no epub, no custom only or custom but can't download now and has print so load print
        } else if(issue.isCustomOnly() && !issue.getHasEPub()){
            //custom only
            selectedOption = (canDisplayCustom) ? CHOICE_CUSTOM : CHOICE_CANT_SHOW_CUSTOM;
        } else if(issue.isCustomOnly() && issue.getHasEPub() && !canDisplayCustom){
            //custom only, no custom but has epub and can't download now
            //do nothing (load print)
        } else if(!issue.isCustomOnly()
                    || (issue.isCustomOnly() && issue.getHasEPub() && canDisplayCustom) ){
            //regular or custom only with epub and can display custom
            selectedOption = CHOICE_GIVE_USER_CHOICE;
        }
        return selectedOption;
    }

    /**
     * Shows one row per START code, with the title, detail text and icon chosen by that code.
     */
    private class ChoiceAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private ArrayList<Integer> mList;

        public ChoiceAdapter(Context context, ArrayList<Integer> list) {
            mList = list;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Integer getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is the START code itself.
            return mList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call.
            View v = mInflater.inflate(R.layout.item_issue_start_choice, parent, false);

            ImageView image = (ImageView) v.findViewById(R.id.item_issue_start_choice_image);
            TextView title = (TextView) v.findViewById(R.id.item_issue_start_choice_text_header);
            TextView subTitle = (TextView) v.findViewById(R.id.item_issue_start_choice_text_body);

            switch (mList.get(position)) {
                case START_CUSTOM:
                    title.setText(R.string.read_choice_custom);
                    subTitle.setText(R.string.read_choice_custom_detail);
                    image.setImageResource(R.drawable.ic_read_choice_custom);
                    break;
                case START_PRINT:
                    title.setText(R.string.read_choice_print);
                    subTitle.setText(R.string.read_choice_print_detail);
                    image.setImageResource(R.drawable.ic_read_choice_print);
                    break;
                case START_EPUB:
                    title.setText(R.string.read_choice_mobile);
                    subTitle.setText(R.string.read_choice_mobile_detail);
                    image.setImageResource(R.drawable.ic_read_choice_epub);
                    break;
                case START_PRINT_EPUB:
                    title.setText(R.string.read_choice_print_mobile);
                    subTitle.setText(R.string.read_choice_print_mobile_detail);
                    // Print with ePub uses the same icon as print.
                    image.setImageResource(R.drawable.ic_read_choice_print);
                    break;
            }
            return v;
        }
    }

    /**
     * Callbacks through which show reports the chosen way to open the issue, or that the dialog
     * was cancelled.
     */
    public interface OnIssueStartChoiceSelected {
        public void startCustom();
        public void startPrint();
        public void startEpub();
        public void cannotShowCustom();
        public void cancelled();
    }
}
