/*
 * Shows the complimentary issues on offer in a grid and lets the user add one for free. The list
 * comes from getRegisterIssues and is kept in mIssues, and the grid's click handler reads that
 * list by position. A tap opens a three-button dialog: preview, cancel or add. Adding calls
 * purchaseFreeIssue behind a loading dialog. Success shows a dialog that either returns result
 * 3003 or starts reading the issue, and failure shows a dialog offering retry or a help email.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.PMStoreAdapter;
import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.activities.ActivityPreview;
import com.dorvavo.magclonerbase.views.ListErrorView;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazines;
import com.dorvavo.magclonerreader.datamodel.v5.PurchaseIssueResponse;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Implements StartReadMagazineUtil.Callback so that successDialog can register this activity on
 * the reader utility; onCancelled is the only callback method defined here.
 */
public class ActivityPmRegisterIssueSelect extends BaseActivity implements StartReadMagazineUtil.Callback {

    /**
     * Set by the injector in onInject, along with mHelp; both are used only from user actions and
     * network callbacks.
     */
    @Inject
    AppRequests             mAppRequests;
    @Inject
    MCHelp       mHelp;
    /**
     * mContext and mActivity both point at this activity and are set in onCreate; the anonymous
     * listeners use them because inside a listener "this" is the listener.
     */
    private Context         mContext;
    private Activity         mActivity;
    private GridView        mGrid;
    /**
     * Stays null until a response with at least one issue arrives; the grid's click handler
     * indexes it by position, which lines up because the adapter is built from this same list.
     */
    private ArrayList<Issue> mIssues;
    private ListErrorView   mErrorView;

    /**
     * Starts the screen with request code 0; the caller may receive result 3003 from the success
     * dialog's continue button.
     */
    public static void show(Activity context) {
        context.startActivityForResult(new Intent(context, ActivityPmRegisterIssueSelect.class),0);
    }

    @Override
    public void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm_register_issue_select);

        mContext = this;
        mActivity = this;

        // initUi must run before loadIssues, because loadIssues uses mErrorView, which initUi
        // looks up.
        initUi();
        loadIssues();
    }

    @Override
    protected void initUi() {
        super.initUi();

        mGrid = (GridView) findViewById(R.id.pm_register_issue_select_gridview);
        // The empty view shows while the grid has no items, so loadIssues can reuse it as the
        // loading indicator.
        mGrid.setEmptyView(findViewById(R.id.empty));
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                Dialogs.showPMAddRegisterIssue(mContext, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int buttonIndex) {
                        // The button index decides the action: neutral opens the preview for the
                        // tapped issue, negative only closes the dialog, and positive starts the
                        // free purchase and closes the dialog.
                        switch (buttonIndex) {
                            case AlertDialog.BUTTON_NEUTRAL:
                                ActivityPreview.show(mActivity, mIssues.get(position), null, false, 0, null);
                                break;
                            case AlertDialog.BUTTON_NEGATIVE:
                                dialogInterface.dismiss();
                                break;
                            case AlertDialog.BUTTON_POSITIVE:
                                addIssue(mIssues.get(position));
                                dialogInterface.dismiss();
                                break;
                        }
                    }
                });
            }
        });

        mErrorView = (ListErrorView) findViewById(R.id.pm_register_issue_select_error);
        // Tapping the error view repeats the load, which hides the error view again while the
        // request runs.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadIssues();
            }
        });
    }

    /**
     * Shows the empty view as a loading state, then fetches the issues. A list of, say, 5 issues
     * fills the grid. An empty list means the user already had the free issue. A null response, a
     * null list or a Volley error shows the generic error text.
     */
    private void loadIssues() {

        findViewById(R.id.empty).setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);

        mAppRequests.getRegisterIssues(new Response.Listener<GetIssueMagazine>() {
            @Override
            public void onResponse(GetIssueMagazine getIssueMagazine) {

                if (getIssueMagazine != null && getIssueMagazine.value != null && getIssueMagazine.value.size() > 0) {
                    mIssues = getIssueMagazine.value;
                    PMStoreAdapter<Issue> adapter = new PMStoreAdapter<Issue>(mContext, mIssues, PMStoreAdapter.ItemType.ISSUES, false);
                    mGrid.setAdapter(adapter);
                }
                else
                    if (getIssueMagazine != null && getIssueMagazine.value != null && getIssueMagazine.value.size() == 0) {
                        onUserHadFreeIssue();
                    }
                    else {
                        onErrorLoadingIssues();
                    }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onErrorLoadingIssues();
            }
        });
    }

    /**
     * Protected, so a subclass can change what is shown when the server returns an empty list.
     */
    protected void onUserHadFreeIssue() {
        findViewById(R.id.empty).setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setTextResource(R.string.pm_register_select_had_free_issue);
    }

    private void onErrorLoadingIssues() {
        findViewById(R.id.empty).setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setTextResource(R.string.pm_register_select_error);
    }

    /**
     * Shows a loading dialog that both callbacks hide before showing anything else. Success
     * requires a non-null response with success set. The error paths keep the tapped issue, so a
     * retry sends the same id again.
     */
    private void addIssue(final Issue issue) {
        Dialogs.showLoadingDialog(mContext);
        mAppRequests.purchaseFreeIssue(issue.getId(), new Response
                .Listener<PurchaseIssueResponse>() {
            @Override
            public void onResponse(PurchaseIssueResponse purchaseIssueResponse) {

                Dialogs.hideLoadingDialog();

                if (purchaseIssueResponse != null && purchaseIssueResponse.success) {
                    // Fires a refresh of the user's titles with the last flag set to true; both of
                    // its callbacks ignore the result, and the success dialog is shown without
                    // waiting for it.
                    mAppRequests.getAllUserTitles(new Response.Listener<GetMagazines>() {
                        @Override
                        public void onResponse(GetMagazines getMagazines) {
                            //dont care
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            //dont care
                        }
                    },true);
                    // The success dialog receives the issue returned in the purchase response, not
                    // the one tapped in the grid.
                    successDialog(purchaseIssueResponse.getIssue());
                }
                else {
                    errorDialog(issue);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Dialogs.hideLoadingDialog();
                errorDialog(issue);
            }
        });
    }

    /**
     * Any exception while building or showing the dialog is printed and dropped, so the screen
     * stays open without a dialog.
     */
    private void successDialog(final Issue issue) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.store_purchase_success_free)
                    .setTitle(R.string.store_free_successful);

            // Captured so the listener can pass this activity as the reader callback.
            ActivityPmRegisterIssueSelect select = this;
            builder.setPositiveButton(mContext.getString(R.string.store_button_continue_shopping), new
                    DialogInterface
                            .OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Returns result 3003 to the activity that opened this screen with
                            // show.
                            setResult(3003);
                            finish();
                        }
                    }).setNegativeButton(mContext.getString(R.string.store_button_goto_library), new
                    DialogInterface
                            .OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                // If this call throws NullPointerException, the activity is set as
                                // the utility's callback and the same call is tried once more. Any
                                // other failure, or a failure of the second try, prints the trace
                                // and shows the read-start error toast. The activity finishes in
                                // every case.
                                mStartReadMagazineUtil.StartReadMagazine(issue, null, "Purchase Screen");
                            }
                            catch (NullPointerException ex) {
                                mStartReadMagazineUtil.setCallback(select);
                                try {
                                    mStartReadMagazineUtil.StartReadMagazine(issue, null, "Purchase Screen");
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                    showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
                                }
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
                            }
                            finish();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Retry calls addIssue again, which shows a new loading dialog and can end in this dialog
     * again. Contact us sends a help email with a fixed subject and closes the screen. Exceptions
     * are printed and dropped, as in successDialog.
     */
    private void errorDialog(final Issue issue) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.purchase_error_free_details)
                    .setTitle(R.string.error);

            ActivityPmRegisterIssueSelect select = this;

            builder.setPositiveButton(mContext.getString(R.string.purchase_retry), new
                            DialogInterface
                                    .OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    addIssue(issue);
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton(mContext.getString(R.string.purchase_contact_us), new
                            DialogInterface
                                    .OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    mHelp.sendHelpEmail(select, "Error adding complimentary issue");
                                    dialog.dismiss();
                                    finish();
                                }
                            });

            AlertDialog alert = builder.create();
            alert.show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Left empty, so a cancelled read start has no effect on this screen.
     */
    @Override
    public void onCancelled() {

    }
}
