/*
 * Builds the restore-purchases list dialog and reports picks with request code 10000. newInstance
 * stores in the arguments whether to show the print-subscription row, along with that row's
 * subtitle text. getListItems runs after onInject has filled mAppInfo, mAccountData and
 * mResources, and adds rows in a fixed order: store restore, optional login, optional print
 * subscription, optional gift code, then contact help.
 */
package com.dorvavo.magclonerbase.ui.dialogs;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.utils.AppInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public class RestorePurchaseDialog extends BaseListDialog {
    private static final String KEY_SHOW_PRINT_SUBS = "keyshowprintsubs";
    private static final String KEY_PRINT_SUBS_TEXT = "printsubstext";

    /**
     * These ids are reported on click and do not depend on row position, because optional rows may
     * be left out.
     */
    public static final int RESTORE_PURCHASES = 0;
    public static final int LOGIN = 1;
    public static final int GIFT_CODE = 2;
    public static final int PRINT_SUB = 3;
    public static final int HELP = 4;

    public static RestorePurchaseDialog newInstance(boolean showPrintSubscription, @Nullable String printSubText) {
        RestorePurchaseDialog d = new RestorePurchaseDialog();

        Bundle args = new Bundle();

        args.putBoolean(KEY_SHOW_PRINT_SUBS, showPrintSubscription);
        args.putString(KEY_PRINT_SUBS_TEXT, printSubText);

        d.setArguments(args);

        return d;
    }

    @Inject
    AppInfo mAppInfo;
    @Inject
    AccountData mAccountData;
    @Inject
    Resources mResources;


    @Override
    void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    int getTitle() {
        return R.string.restore_restore_exisiting_purchases;
    }

    @Override
    int getRequestCode() {
        return 10000;
    }

    @Override
    ArrayList<DialogItem> getListItems() {
        // getBoolean returns false when the key is absent, so the print row is hidden unless
        // newInstance asked for it.
        boolean showPrintSubscriptions = getArguments().getBoolean(KEY_SHOW_PRINT_SUBS);

        ArrayList<DialogItem> dialogItems = new ArrayList<>();

        if (mAppInfo.isAmazon())
            dialogItems.add(new DialogItem(R.string.restore_native_title_amazon, mResources.getString(R.string.restore_native_subtitle), RESTORE_PURCHASES));
        else
            dialogItems.add(new DialogItem(R.string.restore_native_title, mResources.getString(R.string.restore_native_subtitle), RESTORE_PURCHASES));

        if (mAccountData.shouldShowLoginOption())
            dialogItems.add(new DialogItem(R.string.restore_pm_title, mResources.getString(R.string.restore_pm_subtitle), LOGIN));

        // Example: on a non-Amazon build with no login option, the print row shown and no voucher,
        // the ids are 0, 3 and 4, and tapping the second row sends (10000, 3).
        if (showPrintSubscriptions)
            dialogItems.add(new DialogItem(R.string.restore_print_sub_title, getArguments().getString(KEY_PRINT_SUBS_TEXT), PRINT_SUB));

        if (mServerAppInfo.showVoucher())
            dialogItems.add(new DialogItem(R.string.restore_pm_gift_title, mResources.getString(R.string.restore_pm_gift_subtitle), GIFT_CODE));

        // Help is always added last, so the list is never empty.
        dialogItems.add(new DialogItem(R.string.restore_contact_us_title, mResources.getString(R.string.restore_contact_us_subtitle), HELP));



        return dialogItems;
    }
}
