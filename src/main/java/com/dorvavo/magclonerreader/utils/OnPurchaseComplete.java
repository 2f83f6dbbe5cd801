package com.dorvavo.magclonerreader.utils;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.dorvavo.magclonerreader.datamodel.Issue;

/**
 * The screen a purchase was started from: it shows the purchase dialogs and refreshes its data
 * when a purchase is done. The dialog methods have the same form as BaseActivity's.
 */
public interface OnPurchaseComplete {

    void startReading(Issue issue);

    void refreshIssueData();

    void refreshSubscriptionData();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showDialog(@StringRes int title, @StringRes int message);

    void showDialog(@StringRes int title, @StringRes int message, @StringRes int positiveButton, DialogInterface.OnClickListener positiveButtonListener, @StringRes int negativeButton, DialogInterface.OnClickListener negativeButtonListener);
}
