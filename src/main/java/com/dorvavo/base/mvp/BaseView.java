/*
 * Operations a presenter calls on its screen: finishing it, showing toasts, showing loading and
 * alert dialogs, getting a Context, and starting Intents.
 */
package com.dorvavo.base.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;

public interface BaseView {

    void finishActivity();

    void showToast(@StringRes int text, int length);

    void showErrorToast(int error);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showDialog(@StringRes int title, @StringRes int message);

    void showDialog(@StringRes int title, @StringRes int message, DialogInterface.OnClickListener positiveButtonListener);

    /**
     * Takes string resources for the title, the message and both button labels, with a separate
     * click listener for each button.
     */
    void showDialog(@StringRes final int title, @StringRes final int message, @StringRes int positiveButton, final DialogInterface.OnClickListener positiveButtonListener, @StringRes final int negativeButton, final DialogInterface.OnClickListener negativeButtonListener);

    /**
     * Same as the two-ID form, but the message is passed as text that is already resolved.
     */
    void showDialog(@StringRes int title, String message);

    Context getActivityContext();

    void goToIntent(Intent intent);

    void goToIntent(Intent intent, Bundle bundle);
}
