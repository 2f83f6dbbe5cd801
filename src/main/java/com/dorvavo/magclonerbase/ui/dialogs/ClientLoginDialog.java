/*
 * Offers three fixed sign-in or restore choices in a list dialog and reports the chosen one with
 * request code 20000. newInstance stores an optional subtitle for the print-subscription row in
 * the arguments; getListItems reads it back and falls back to a string resource when it is null.
 * onInject fills mAppInfo, which only decides which title the platform-restore row uses.
 */
package com.dorvavo.magclonerbase.ui.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.utils.AppInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public class ClientLoginDialog extends BaseListDialog {
    private static final String KEY_PRINT_SUBS_TEXT = "printsubstext";

    /**
     * These are the ids sent to the listener, and they do not follow row order: the rows run
     * LOGIN_CLIENT, LOGIN_PM, then RESTORE_PLATFORM, so tapping the second row reports 2.
     */
    public static final int LOGIN_CLIENT = 0;
    public static final int RESTORE_PLATFORM = 1;
    public static final int LOGIN_PM = 2;

    public static ClientLoginDialog newInstance(@Nullable String printSubText) {

        ClientLoginDialog d = new ClientLoginDialog();

        Bundle args = new Bundle();

        args.putString(KEY_PRINT_SUBS_TEXT, printSubText);

        d.setArguments(args);

        return d;
    }

    @Inject
    AppInfo mAppInfo;

    @Override
    void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    int getTitle() {
        return R.string.client_login_dialog_title;
    }

    @Override
    ArrayList<DialogItem> getListItems() {
        ArrayList<DialogItem> dialogItems = new ArrayList<>();

        String substext = getArguments().getString(KEY_PRINT_SUBS_TEXT);
        if (substext == null)
            substext = getString(R.string.restore_print_sub_subtitle);

        dialogItems.add(new DialogItem(R.string.restore_print_sub_title, substext, LOGIN_CLIENT));

        dialogItems.add(new DialogItem(R.string.restore_pm_title, getString(R.string.restore_pm_subtitle), LOGIN_PM));

        // Both branches add a row with id RESTORE_PLATFORM, so the list always holds exactly three
        // items.
        if (mAppInfo.isAmazon())
            dialogItems.add(new DialogItem(R.string.restore_native_title_amazon, getString(R.string.restore_native_subtitle), RESTORE_PLATFORM));
        else
            dialogItems.add(new DialogItem(R.string.restore_native_title, getString(R.string.restore_native_subtitle), RESTORE_PLATFORM));

        return dialogItems;
    }

    @Override
    int getRequestCode() {
        return 20000;
    }
}
