/*
 * Acts as the view for BaseStoreIssuesPresenter. onCreateView wires the grid, subscribe button and
 * error text, attaches itself, sets the magazine, then either forces a reload or lets the
 * presenter replay or load. Results come back through setIssues, setSubscriptions and
 * showIssuesError, each returning early once the fragment is detached or has no views. Purchases
 * and price lookups go through getPurchasing, which returns null here, so in this class every
 * purchase attempt shows the unavailable dialog and lookups do nothing. The OnPurchaseComplete
 * callbacks start reading or reload data through the presenter.
 */
package com.dorvavo.magclonerbase.ui.fragments.titlepage;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.adapters.PMStoreAdapter;
import com.dorvavo.magclonerbase.purchasing.PurchasingBase;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.OnPurchaseComplete;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A title's issues to buy or read, and its subscription offers. It takes the results of the issue
 * popup, the preview and the subscription popup (3001-3008) and starts the purchases through the
 * store's {@link PurchasingBase}, which subclasses supply.
 */
public class FragmentBaseStoreIssues extends BaseFragment implements BaseStoreIssuesPresenter.View,
        OnPurchaseComplete, AdapterView.OnItemClickListener {

    /**
     * Request code for the print-subscription web page; its result is handled before the
     * result-code switch.
     */
    private static final int REQUEST_PRINT_SUB = 1007;
    private static final String TAG = "FragmentBaseStoreIssues";

    @Inject
    protected BaseStoreIssuesPresenter mPresenter;
    @Inject
    protected AppInfo mAppInfo;
    @Inject
    protected DeviceInfo mDeviceInfo;
    @Inject
    protected AnalyticsSuite mAnalyticsSuite;
    @Inject
    protected AccountData mAccountData;

    /**
     * Zero means no tint, and setButtonColour then leaves the button's background as it is.
     */
    protected int mButtonColour;

    private GridView mGridView;
    private ProgressBar mProgressBar;
    private TextView mErrorView;
    protected Button mSubscribeButton;
    /**
     * Null until the first issues arrive; showIssuesError also uses it to tell whether a list is
     * already on screen.
     */
    private PMStoreAdapter<Issue> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_issues, container, false);
        mGridView = view.findViewById(R.id.store_issues_gridview);
        mProgressBar = view.findViewById(R.id.store_issues_progress);
        mErrorView = view.findViewById(R.id.store_issues_error);
        mSubscribeButton = view.findViewById(R.id.store_issues_button_subscribe);

        mGridView.setOnItemClickListener(this);
        mSubscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubscriptions();
            }
        });
        // Tapping the error text retries the issue load with a forced refresh, showing the
        // progress bar while it runs.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mPresenter.loadIssues(true);
            }
        });
        // Cleared for each new view so setIssues builds an adapter for the new grid rather than
        // updating one bound to a destroyed view.
        mAdapter = null;

        // The view must be attached and the magazine set before refresh or start sends any
        // request.
        mPresenter.init(this);
        mPresenter.setMagazine(getMagazine());
        // A forced refresh skips start's replay of cached data and reloads both lists.
        if (isForceRefresh()) {
            refresh();
        } else {
            mPresenter.start();
        }
        return view;
    }

    /**
     * True when the data is fetched again from the server instead of the stored copy.
     */
    protected boolean isForceRefresh() {
        return false;
    }

    protected Magazine getMagazine() {
        // Overridable; by default the app's standalone magazine.
        return mAppInfo.getStandaloneMagazine();
    }

    @Override
    public void setIssues(ArrayList<Issue> issues) {
        // Results can arrive after the fragment is detached or before the grid exists; both cases
        // are ignored.
        if (!isAdded() || mGridView == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        // The first list creates the adapter; later lists, for example after a refresh, update it
        // in place.
        if (mAdapter == null) {
            mAdapter = new PMStoreAdapter<>(getActivity(), issues, PMStoreAdapter.ItemType.ISSUES, false);
            mGridView.setAdapter(mAdapter);
        } else {
            mAdapter.updateArray(issues);
        }
        // Store prices are requested for each list received, so a refresh also asks for prices
        // again.
        lookUpIssuePrices(issues);
    }

    @Override
    public void setSubscriptions(GetSubscriptions.GetSubscriptionsValue subscriptions) {
        if (!isAdded() || mSubscribeButton == null) {
            return;
        }
        // A null value from a failed or empty response hides the button, as does an offer that
        // cannot be bought.
        if (subscriptions != null && subscriptions.canBuySub()) {
            mSubscribeButton.setVisibility(View.VISIBLE);
            mSubscribeButton.setText(subscriptions.getSubButtonText());
            setButtonColour(mSubscribeButton);
            // Subscription prices are looked up only when the button is shown.
            lookUpSubscriptionPrices(subscriptions.getListSubsInfoAppData());
        } else {
            mSubscribeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showIssuesError() {
        if (!isAdded() || mGridView == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        // With issues already shown, a failed refresh just stops the progress bar and keeps the
        // old grid; the error text appears only when nothing has loaded.
        if (mAdapter == null) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    protected void setButtonColour(Button button) {
        // Zero counts as unset, so colour 0, fully transparent black, cannot be applied as a tint.
        if (mButtonColour != 0) {
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(mButtonColour));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the grid shows the presenter's current list in the same order, so the position
        // indexes it.
        Issue issue = mPresenter.getIssues().get(position);
        // Owned issues open straight away, even offline; an unowned one opens the purchase popup
        // only when online.
        if (issue.isOwned()) {
            startReading(issue);
        } else if (!hasNoInternet()) {
            PopupIssue.show(this, issue, view, mToolBarColour, mButtonColour);
        }
    }

    /**
     * Shows the no-internet dialog when offline, as the store's screens need the server.
     */
    protected boolean hasNoInternet() {
        // Returns true when offline so callers stop after the dialog.
        if (!mDeviceInfo.isOnline()) {
            Dialogs.pmNoInternetForStore(getActivity());
            return true;
        }
        return false;
    }

    @Nullable
    protected Issue getLatestIssue() {
        ArrayList<Issue> issues = mPresenter.getIssues();
        // The first issue counts as the latest, so this relies on the list's order; null when
        // nothing has loaded.
        return issues == null || issues.isEmpty() ? null : issues.get(0);
    }

    protected void showSubscriptions() {
        if (hasNoInternet()) {
            return;
        }
        Issue latestIssue = getLatestIssue();
        // Logged before the popup opens; the latest issue's price goes along, or null when no
        // issues have loaded.
        mAnalyticsSuite.viewSubscriptions(getMagazine());
        PopupSubscriptions.show(this, mPresenter.getSubscriptions(),
                latestIssue == null ? null : latestIssue.getHumanPrice(), latestIssue, mToolBarColour, mButtonColour);
    }

    protected void showPrintSubscription() {
        // The user's guid goes to the page, and REQUEST_PRINT_SUB routes its return to
        // onActivityResult.
        WebViewActivity.showPrintSubscription(getContext(), this, getMagazine(), REQUEST_PRINT_SUB,
                mAccountData.getUserDetails().getUserGuid());
    }

    /**
     * Both reloads are forced and answer independently.
     */
    public void refresh() {
        mPresenter.loadIssues(true);
        mPresenter.loadSubscriptions(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PRINT_SUB) {
            // The activation page closes without a result; an activated subscription owns the issues.
            refresh();
            return;
        }
        // The popups report their choice through the result code; for example, 3001 carries the
        // chosen issue under PopupIssue.KEY_ISSUE and 3002 the chosen subscription under
        // PopupSubscriptions.KEY_SELECTED_SUB.
        switch (resultCode) {
            case 3001:
                // A 3001 or 3002 result must come with its intent, which is read here without a
                // null check.
                buyIssue((Issue) data.getParcelableExtra(PopupIssue.KEY_ISSUE));
                break;
            case 3002:
                buySubscription((SubsInfoAppData) data.getParcelableExtra(PopupSubscriptions.KEY_SELECTED_SUB));
                break;
            case 3004:
                showSubscriptions();
                break;
            case 3003:
            case 3008:
                refresh();
                break;
            case 3007:
                showPrintSubscription();
                break;
            default:
                // Other codes go to the base fragment's handling.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    // PURCHASING

    /**
     * The store's purchasing object; building it may throw when the store refuses to start.
     */
    @Nullable
    protected PurchasingBase getPurchasing() {
        return null;
    }

    /**
     * Overridable product id for the store; by default the issue's Android in-app purchase string.
     */
    protected String getIssueSku(Issue issue) {
        return issue.getAndroidInAppPurchaseString();
    }

    /**
     * Nothing is bought when the issue is null or no purchasing object is available; the latter
     * also shows the error dialog.
     */
    protected void buyIssue(@Nullable Issue issue) {
        PurchasingBase purchasing = startPurchasing();
        if (purchasing != null && issue != null) {
            purchasing.startIssuePurchase(getActivity(), issue, getIssueSku(issue));
        }
    }

    protected void buySubscription(@Nullable SubsInfoAppData sub) {
        PurchasingBase purchasing = startPurchasing();
        if (purchasing != null && sub != null) {
            // Auto-renewing offers go through the auto subscription purchase; others through the
            // credit purchase, which also takes the magazine.
            if (sub.isAutorenewable()) {
                purchasing.startAutoSubPurchase(sub);
            } else {
                purchasing.startCreditSubPurchase(sub, getMagazine());
            }
        }
    }

    protected void restorePurchases() {
        // Takes the same error path as buying when the store cannot be used.
        PurchasingBase purchasing = startPurchasing();
        if (purchasing != null) {
            purchasing.restorePurchases();
        }
    }

    /**
     * Returns null, after showing the purchase error, when the store cannot be used.
     */
    @Nullable
    private PurchasingBase startPurchasing() {
        // A getPurchasing that throws is handled like one returning null: the stack trace is
        // printed and the dialog shown.
        try {
            PurchasingBase purchasing = getPurchasing();
            if (purchasing != null) {
                // Registers this fragment for completion callbacks before any purchase starts.
                purchasing.setOnPurchaseComplete(this);
                return purchasing;
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
        showDialog(R.string.error, R.string.home_purchase_unavailable);
        return null;
    }

    /**
     * Unlike purchases, price lookups fail quietly, with only a log line and no dialog, since they
     * run on every load.
     */
    private void lookUpIssuePrices(ArrayList<Issue> issues) {
        try {
            PurchasingBase purchasing = getPurchasing();
            if (purchasing != null) {
                purchasing.getIssuePrices(issues);
            }
        } catch (RuntimeException ex) {
            MCLog.e(TAG, "No store prices: " + ex.getMessage());
        }
    }

    private void lookUpSubscriptionPrices(@Nullable ArrayList<SubsInfoAppData> subs) {
        try {
            PurchasingBase purchasing = getPurchasing();
            // A null offer list skips the lookup.
            if (purchasing != null && subs != null) {
                purchasing.getSubscriptionPrices(subs);
            }
        } catch (RuntimeException ex) {
            MCLog.e(TAG, "No store prices: " + ex.getMessage());
        }
    }

    @Override
    public void startReading(Issue issue) {
        try {
            // Start failures are printed and shown as a toast instead of reaching the caller.
            mStartReadMagazineUtil.StartReadMagazine(issue, null, "StoreIssues");
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
        }
    }

    @Override
    public void refreshIssueData() {
        // Forced, so the issue list is fetched again from the server rather than the stored copy.
        mPresenter.loadIssues(true);
    }

    @Override
    public void refreshSubscriptionData() {
        mPresenter.loadSubscriptions(true);
    }
}
