/*
 * Shows one title's store page and handles buying from it. onCreateView reads the magazine from
 * the arguments, wires the grid, the subscribe button and the info link, then starts two separate
 * loads. Issues go into mIssues, priced from stored prices, and subscriptions go into
 * mSubscriptions, which decides whether the subscribe button is shown. The popups report back
 * through onActivityResult, and the result code picks buying an issue, buying a subscription,
 * reopening subscriptions or reloading both lists. Every purchase path asks the subclass's
 * getPurchasing first and stops on null.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.PMStoreAdapter;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.purchasing.PurchasingBase;
import com.dorvavo.magclonerbase.ui.fragments.titleinfo.PmTitleInfoFragment;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.OnPurchaseComplete;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A title's page in the store: its issues, its subscriptions and a link to its details. An issue
 * opens the issue popup (buy, preview); a subscription opens the subscriptions popup. The store
 * that takes the payment is the subclass's.
 */
public abstract class FragmentPmStoreTitle extends FragmentPmBase implements OnPurchaseComplete {

    /**
     * Argument keys used alongside KEY_MAGAZINE, which is declared outside this class.
     */
    private static final String KEY_ISSUE = "issue";
    private static final String KEY_FROM = "from";
    /**
     * Only results with this request code are handled here; any other code goes to the superclass.
     */
    static final int REQUEST_POPUP = 1001;

    @Inject
    protected Pricing mPricing;

    private Magazine mMagazine;
    /**
     * Kept in response order. showSubscriptions takes index 0 as the latest issue.
     */
    private final ArrayList<Issue> mIssues = new ArrayList<>();
    @Nullable
    private GetSubscriptions.GetSubscriptionsValue mSubscriptions;

    private GridView mGridView;
    private TextView mEmptyView;
    private View mSubscribeButton;
    private TextView mTitleText;
    private TextView mSynopsisText;
    private ImageView mCover;

    /**
     * The store that takes payments. Returns null, after telling the user, when it cannot be had.
     */
    @Nullable
    protected abstract PurchasingBase getPurchasing();

    /**
     * The page of a title; with an issue, the page of its title with that issue's popup open.
     */
    public static FragmentPmStoreTitle newInstance(boolean amazon, Magazine magazine, @Nullable Issue issue, String from) {
        // The flag chooses the store subclass, which supplies getPurchasing.
        FragmentPmStoreTitle f = amazon ? new FragmentPmStoreTitleAmazon() : new FragmentPmStoreTitleGoogle();
        Bundle b = new Bundle();
        b.putParcelable(KEY_MAGAZINE, magazine);
        // The issue may be null; onCreateView then opens no popup.
        b.putParcelable(KEY_ISSUE, issue);
        b.putString(KEY_FROM, from);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu is called and the search menu appears.
        setHasOptionsMenu(true);
        mMagazine = getArguments().getParcelable(KEY_MAGAZINE);
        View v = inflater.inflate(R.layout.fragment_pm_store_title, container, false);
        mCover = v.findViewById(R.id.pm_store_title_cover);
        mTitleText = v.findViewById(R.id.pm_store_title_name);
        mSynopsisText = v.findViewById(R.id.pm_store_title_synopsis);
        mGridView = v.findViewById(R.id.pm_store_title_issues);
        mEmptyView = v.findViewById(R.id.pm_store_title_empty);
        mGridView.setEmptyView(mEmptyView);
        mSubscribeButton = v.findViewById(R.id.pm_store_title_subscribe);
        mSubscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSubscriptions();
            }
        });
        v.findViewById(R.id.pm_store_title_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivityPmHome != null) {
                    mActivityPmHome.loadFragment(PmTitleInfoFragment.newInstance(mMagazine, 0));
                }
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Issue issue = mIssues.get(position);
                // An owned issue goes straight to the reader. Any other issue opens the issue
                // popup anchored on the tapped cell.
                if (issue.isOwned()) {
                    startReading(issue);
                } else {
                    PopupIssue.show(FragmentPmStoreTitle.this, issue, view, 0, 0);
                }
            }
        });
        showMagazine();
        // The source given at creation is passed along with the title-view event.
        mAnalyticsSuite.viewTitle(mMagazine, getArguments().getString(KEY_FROM));
        refreshIssueData();
        refreshSubscriptionData();
        Issue issue = getArguments().getParcelable(KEY_ISSUE);
        // Opens the requested issue's popup only on first creation. When the fragment is rebuilt
        // from saved state, the popup is not opened again.
        if (savedInstanceState == null && issue != null) {
            PopupIssue.show(this, issue, null, 0, 0);
        }
        return v;
    }

    private void showMagazine() {
        getBaseActivity().getSupportActionBar().setTitle(mMagazine.getName());
        mTitleText.setText(mMagazine.getName());
        mSynopsisText.setText(mMagazine.getTitleSynopsis());
        mImageLoaderStatic.volleyLoadImage(mMagazine.getLowCoverUrl(), mCover);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.pm_titlelist, menu);
        loadSearchView(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivityPmHome != null) {
            mActivityPmHome.setCurrentNavigationItem(NavigationDrawerBase.NAVIGATION.OTHER);
        }
    }

    @Override
    public void refreshIssueData() {
        // Shown while the request runs, then replaced with the no-issues text once a response
        // arrives.
        mEmptyView.setText(R.string.pm_notification_centre_loading);
        mReaderRequests.getIssues(mMagazine, new Response.Listener<GetIssues>() {
            @Override
            public void onResponse(GetIssues response) {
                if (!isAdded()) return;
                // Cleared before refilling, so a reload after result 3008 replaces the list
                // instead of adding to it.
                mIssues.clear();
                ArrayList<Issue> issues = response != null ? response.getIssuesArray(mMagazine) : null;
                if (issues != null) {
                    for (Issue issue : issues) {
                        // Each issue's display price is read from shared preferences, keyed by its
                        // in-app purchase string.
                        issue.setHumanPrice(mPricing.getPriceFromSharedPrefs(issue.getAndroidInAppPurchaseString()));
                        mIssues.add(issue);
                    }
                }
                mEmptyView.setText(R.string.pm_store_title_no_issues);
                // A new adapter is set on each refresh, because the list was rebuilt.
                mGridView.setAdapter(new PMStoreAdapter<>(mContext, mIssues, PMStoreAdapter.ItemType.ISSUES, false));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                // On failure mIssues keeps its earlier contents, and the empty view shows the
                // no-connection text.
                mEmptyView.setText(R.string.pm_dialog_no_internt_title);
            }
        }, true);
    }

    @Override
    public void refreshSubscriptionData() {
        mAppRequests.getSubscriptions(mMagazine, new Response.Listener<GetSubscriptions>() {
            @Override
            public void onResponse(GetSubscriptions response) {
                if (!isAdded()) return;
                mSubscriptions = response != null ? response.value : null;
                // The button is shown only when subscription data exists and canBuySub is true; in
                // every other case it is hidden.
                mSubscribeButton.setVisibility(mSubscriptions != null && mSubscriptions.canBuySub() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, true);
    }

    private void showSubscriptions() {
        // The popup compares each subscription with the latest issue, so it needs one.
        if (mSubscriptions == null || mIssues.isEmpty()) {
            return;
        }
        mAnalyticsSuite.viewSubscriptions(mMagazine);
        // The first issue supplies both the price and the issue that the popup compares each
        // subscription against.
        Issue latest = mIssues.get(0);
        PopupSubscriptions.show(this, mSubscriptions, latest.getHumanPrice(), latest, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_POPUP) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Each result code selects one action; any other code does nothing.
        switch (resultCode) {
            case 3001:
                // The issue popup returns the chosen issue under its own key.
                buyIssue((Issue) data.getParcelableExtra(PopupIssue.KEY_ISSUE));
                break;
            case 3002:
                buySubscription((SubsInfoAppData) data.getParcelableExtra(PopupSubscriptions.KEY_SELECTED_SUB));
                break;
            case 3004:
                showSubscriptions();
                break;
            case 3008:
                // Both lists are reloaded, so that ownership and the subscribe button reflect the
                // change.
                refreshIssueData();
                refreshSubscriptionData();
                break;
        }
    }

    /**
     * With subscription credits left the user is asked whether to spend one on the issue.
     */
    private void buyIssue(final Issue issue) {
        if (issue == null) {
            return;
        }
        // Example: with 2 credits left and a paid issue the dialog is shown. A free issue, or 0
        // credits, goes straight to purchase.
        if (mSubscriptions != null && mSubscriptions.getSubsRemaining() > 0 && !issue.isFree()) {
            Dialogs.showUseCredits(mContext, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Positive spends a credit through the store, neutral buys the issue instead,
                    // and any other button does nothing.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        PurchasingBase purchasing = getPurchasing();
                        if (purchasing != null) purchasing.addCreditIssue(issue);
                    } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                        startIssuePurchase(issue);
                    }
                }
            });
        } else {
            startIssuePurchase(issue);
        }
    }

    private void startIssuePurchase(Issue issue) {
        PurchasingBase purchasing = getPurchasing();
        if (purchasing != null) {
            mAnalyticsSuite.issueEvent("buy_issue_pressed", issue);
            // The SKU depends on the store: the Amazon SKU on Amazon, otherwise the in-app
            // purchase string.
            purchasing.startIssuePurchase(getActivity(), issue, mAppInfo.isAmazon() ? issue.getAmazonSku() : issue.getAndroidInAppPurchaseString());
        }
    }

    private void buySubscription(SubsInfoAppData sub) {
        PurchasingBase purchasing = getPurchasing();
        if (sub == null || purchasing == null) {
            return;
        }
        // Auto-renewing subscriptions need only the plan. Credit subscriptions also take the
        // magazine the credits belong to.
        if (sub.isAutorenewable()) {
            purchasing.startAutoSubPurchase(sub);
        } else {
            purchasing.startCreditSubPurchase(sub, mMagazine);
        }
    }

    /**
     * Tells the user that the store cannot take payments on this device.
     */
    protected void showStoreUnavailable() {
        // Shown as an error dialog with the store-unavailable text.
        showDialog(R.string.error, R.string.pm_store_unavailable);
    }

    @Override
    public void startReading(Issue issue) {
        try {
            // The reader opens with a scale-up animation from the grid as a whole, not from the
            // tapped cell.
            mStartReadMagazineUtil.StartReadMagazine(issue, ActivityAnimations.scaleUp(mGridView), "store_title");
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
        }
    }
}
