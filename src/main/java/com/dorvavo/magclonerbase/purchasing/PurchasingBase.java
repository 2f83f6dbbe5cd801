/*
 * Runs issue and subscription purchases for the app, sending free and credit issue purchases to
 * the server through AppRequests and leaving store purchases, prices and restores to subclasses.
 * The optional OnPurchaseComplete listener receives all UI feedback: loading dialogs, success and
 * error dialogs, data refreshes and starting to read an issue. Every call to that listener is
 * null-guarded, so with no listener set a purchase still runs but shows nothing. Subclasses report
 * the result of a store purchase through the package-private completion methods, which hide the
 * loading dialog first and then refresh data or show dialogs. The listener should be set before a
 * purchase starts, because it is read when each response arrives.
 */
package com.dorvavo.magclonerbase.purchasing;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.PurchaseIssueResponse;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.OnPurchaseComplete;

import java.util.ArrayList;

abstract public class PurchasingBase {

    protected final Context mContext;
    protected final AppRequests mAppRequests;
    protected final AnalyticsSuite mAnalyticsSuite;
    SubsInfoAppData mPurchasingCredit;
    @Nullable
    private OnPurchaseComplete mOnPurchaseComplete;

    public PurchasingBase(Context context,
                          AppRequests appRequests,
                          AnalyticsSuite analytics
                          ){
        mContext = context;
        mAppRequests = appRequests;
        mAnalyticsSuite = analytics;
    }

    /**
     * Passing null turns off all purchase UI feedback and refresh callbacks; a request already in
     * flight reads the field when its response arrives, so it sees the new value.
     */
    public void setOnPurchaseComplete(@Nullable OnPurchaseComplete onPurchaseComplete){
        mOnPurchaseComplete = onPurchaseComplete;
    }

    // Returns true when the purchase was handled here (free issue or missing SKU),
    // false when the caller should continue with the store purchase.
    public boolean startIssuePurchase(Context context, Issue issue, String issueSku){
        boolean handled = true;

        // The free check comes first, so a free issue takes the server path even when its SKU is
        // null or empty.
        if(issue.isFree()){
            addFreeIssue(issue);
        } else if(issueSku == null || issueSku.equals("")){
            // A missing SKU is reported to the server with the app name and issue id, and the
            // loading dialog is hidden, because no store purchase will follow.
            mAppRequests.sendMissingIaps(context.getString(R.string.app_name),
                    "Issue SKU == null\n\n" + issue.getId());
            MCLog.wtf("GifHeaderParser", "issue purchase string is null");
            hideLoadingDialog();
        } else {
            handled = false;
        }
        return handled;
    }

    abstract public void startAutoSubPurchase(SubsInfoAppData sub);
    abstract public void startCreditSubPurchase(SubsInfoAppData sub, Magazine mag);
    abstract public void restorePurchases();
    abstract public void getSubscriptionPrices(ArrayList<SubsInfoAppData> subs);
    abstract public void getIssuePrices(ArrayList<Issue> issues);
    abstract public void getAllPocketmagsPrices();

    private void addFreeIssue(final Issue issue) {
        // Nothing is shown for a null or paid issue: no loading dialog and no request.
        if(issue == null || !issue.isFree())
            return;

        // Analytics are recorded before the request is sent, so a free issue is counted even if
        // the server later fails.
        mAnalyticsSuite.addFreeIssue(issue);

        showLoadingDialog();

        mAppRequests.purchaseFreeIssue(issue.getId(),
                new Response.Listener<PurchaseIssueResponse>() {
                    @Override
                    public void onResponse(PurchaseIssueResponse response) {
                        hideLoadingDialog();
                        if(response != null && response.success){
                            if(mOnPurchaseComplete != null){
                                // A successful free purchase opens the issue straight away, with
                                // no success dialog, unlike credit and store purchases.
                                mOnPurchaseComplete.startReading(issue);
                                mOnPurchaseComplete.refreshIssueData();
                            }

                        } else {
                            showProblemOnServer();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoadingDialog();
                        showProblemOnServer();
                    }
                }
        );
    }

    public void addCreditIssue(final Issue issue) {
        showLoadingDialog();

        // Spends a subscription credit on the issue on the server; a null response, one whose
        // success is false, and a network error all end in the same server-error dialog.
        mAppRequests.purchaseIssueWithCredit(
                issue.getId(),
                new Response.Listener<PurchaseIssueResponse>() {
                    @Override
                    public void onResponse(PurchaseIssueResponse response) {
                        hideLoadingDialog();
                        if(response != null && response.success){
                            // The dialog uses the issue returned by the server rather than the
                            // issue passed in.
                            showPurchaseSuccessDialog(false, response.getIssue());
                            if(mOnPurchaseComplete != null){
                                // Issue data and subscription data are both refreshed after a
                                // credit purchase.
                                mOnPurchaseComplete.refreshIssueData();
                                mOnPurchaseComplete.refreshSubscriptionData();
                            }
                        } else {
                            showProblemOnServer();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoadingDialog();
                        showProblemOnServer();
                    }
                }
        );
    }

    /**
     * Called after a store issue purchase; isFree only chooses the dialog wording, and isCredit
     * adds a subscription-data refresh on top of the issue refresh.
     */
    void purchaseIssueComplete(boolean success, boolean isFree, boolean isCredit, boolean showConfirmationDialog, Issue issue) {
        hideLoadingDialog();
        if(success){
            if(showConfirmationDialog){
                showPurchaseSuccessDialog(isFree, issue);
            }
            if(isCredit){
                if(mOnPurchaseComplete != null)
                    mOnPurchaseComplete.refreshSubscriptionData();
            }
            if(mOnPurchaseComplete != null)
                mOnPurchaseComplete.refreshIssueData();
        } else {
            showProblemOnServer();
        }
    }

    /**
     * Subscription data is refreshed whether or not the purchase succeeded; a failure shows no
     * error dialog, and a success dialog appears only when showConfirmationDialog is true.
     */
    void creditPurchaseComplete(boolean success, boolean showConfirmationDialog){
        hideLoadingDialog();
        if(showConfirmationDialog) {
            creditSubscriptionComplete(success);
        }
        if(mOnPurchaseComplete != null)
            mOnPurchaseComplete.refreshSubscriptionData();
    }

    void purchaseAutoSubComplete(boolean showSuccessDialog){
        MCLog.v("PurchasingController", "PurchaseAutoSubComplete");

        hideLoadingDialog();
        if(mOnPurchaseComplete != null){
            mOnPurchaseComplete.refreshIssueData();
            mOnPurchaseComplete.refreshSubscriptionData();
            // A BadTokenException is thrown when the window behind the dialog has gone; it is
            // caught so that the data refresh above still counts as done.
            if(showSuccessDialog) {
                try {
                    mOnPurchaseComplete.showDialog(R.string.store_purchase_successful, R.string.store_autosub_purchase_success);
                } catch (WindowManager.BadTokenException ex){
                    ex.printStackTrace();
                }
            }
        }
    }

    private void creditSubscriptionComplete(boolean success) {
        hideLoadingDialog();
        if(success){
            if(mOnPurchaseComplete != null)
                mOnPurchaseComplete.showDialog(R.string.store_purchase_successful, R.string.store_sub_purchase_success);

        }
    }

    private void showLoadingDialog(){
        if(mOnPurchaseComplete != null)
            mOnPurchaseComplete.showLoadingDialog();
    }

    private void hideLoadingDialog(){
        if(mOnPurchaseComplete != null)
            mOnPurchaseComplete.hideLoadingDialog();
    }

    private void showProblemOnServer() {
        if(mOnPurchaseComplete != null)
            mOnPurchaseComplete.showDialog(R.string.error, R.string.dialog_error_purchasing_server);
    }

    /**
     * Hides the loading dialog itself as well, so it also works when a caller has not hidden it.
     * The first button opens the issue in the reader, and the second only dismisses the dialog.
     */
    private void showPurchaseSuccessDialog(boolean isFree, final Issue issue){
        if(mOnPurchaseComplete != null) {
            mOnPurchaseComplete.hideLoadingDialog();
            int title;
            int message;
            if(isFree){
                title = R.string.store_free_successful;
                message = R.string.store_purchase_success_free;
            } else {
                title = R.string.store_purchase_successful;
                message = R.string.store_purchase_success;
            }
            mOnPurchaseComplete.showDialog(
                    title,
                    message,
                    R.string.store_button_goto_library,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The listener is checked again because it may have been cleared
                            // between showing the dialog and the click.
                            if(mOnPurchaseComplete != null)
                                mOnPurchaseComplete.startReading(issue);
                        }
                    },
                    R.string.store_button_continue_shopping,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
        }
    }


}
