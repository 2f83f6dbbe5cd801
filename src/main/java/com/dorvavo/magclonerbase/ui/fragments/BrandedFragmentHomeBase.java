/*
 * Home screen of a single-title app, sitting on the store-issues fragment. Two server requests run
 * when the view is built: the home layout and print-subscription availability. An answered layout
 * sets the toolbar and button colours, the logo, the subscribe button and app parameters, and can
 * open the Amazon migration popup or the login. The welcome tour is decided once, after the layout
 * request has answered or failed, the subscriptions have arrived and the issue list is non-empty.
 * A restore dialog and a client login dialog report back through onListItemClick. Results from the
 * tour and the popup come back through onActivityResult.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.activities.ActivityHome;
import com.dorvavo.magclonerbase.ui.activities.ActivityWelcomeTourBranded;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.magclonerbase.ui.dialogs.BaseListDialog;
import com.dorvavo.magclonerbase.ui.dialogs.ClientLoginDialog;
import com.dorvavo.magclonerbase.ui.dialogs.RestorePurchaseDialog;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.FragmentBaseStoreIssues;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.popups.PopupAmazonMigration;
import com.dorvavo.magclonerreader.datamodel.GetHomeLayout;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.HomeLayout;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.GetPrintSubs;
import com.dorvavo.magclonerreader.debugTools.DebugSetup;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The home of a single-title app: the title's issues and subscriptions, coloured and set up by the
 * server's home layout. It shows the welcome tour on the first run and offers restoring purchases,
 * login, gift codes and the print subscription.
 */
public class BrandedFragmentHomeBase extends FragmentBaseStoreIssues implements BaseListDialog.ListDialogListener {

    /**
     * Argument key read by isForceRefresh. It is removed after the first view is built, so a
     * recreated view does not force again.
     */
    protected static final String KEY_REFRESH = "refresh";
    /**
     * Request code that onActivityResult matches to tell tour and popup results apart from the
     * superclass's results.
     */
    private static final int REQUEST_WELCOME = 6001;

    @Inject
    protected AppRequests mAppRequests;
    @Inject
    protected MCPreferences mPreferences;
    @Inject
    protected ServerAppInfo mServerAppInfo;
    @Inject
    protected LoginTools mLoginTools;
    @Inject
    protected MCHelp mHelp;

    private ImageView mLogo;
    @Nullable
    private HomeLayout mHomeLayout;
    @Nullable
    private GetPrintSubs.PrintSubsData mPrintSubsData;
    /**
     * These three flags gate checkShowWelcomeTour. The first two are set when their answers
     * arrive; the last makes the check happen at most once per fragment instance.
     */
    private boolean mHomeLayoutAnswered;
    private boolean mSubscriptionsAnswered;
    private boolean mWelcomeTourChecked;

    /**
     * Static helper for the subclasses' newInstance methods. It builds the argument bundle holding
     * the force-refresh flag.
     */
    protected static Bundle getArguments(boolean forceRefresh) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_REFRESH, forceRefresh);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A forced refresh reloads the home layout along with the issues, in refresh().
        boolean forceRefresh = isForceRefresh();
        // The flag is read above, before this call and before the key is removed below, so both
        // see the value passed to newInstance.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mLogo = view.findViewById(R.id.store_issues_logo);
        mAnalyticsSuite.logEvent("view_home");
        // With forceRefresh false, the layout request is sent with its own force flag false.
        if (!forceRefresh) {
            loadHomeLayout(false);
        }
        // Print-subscription availability is requested on every view creation, forced or not.
        loadPrintSubscriptions();
        // A forced refresh applies to the first view only.
        if (getArguments() != null) {
            getArguments().remove(KEY_REFRESH);
        }
        return view;
    }

    @Override
    protected boolean isForceRefresh() {
        // False when there are no arguments or the key is absent, e.g. after the first view
        // removed it.
        return getArguments() != null && getArguments().getBoolean(KEY_REFRESH, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof ActivityHome) {
            ((ActivityHome) getActivity()).setCurrentNavigationItem(NavigationDrawerBase.NAVIGATION.HOME);
        }
        // The colour is applied again on each resume. It has no effect until a layout has supplied
        // a non-zero colour.
        applyToolbarColour();
    }

    @Override
    public void refresh() {
        super.refresh();
        // After the superclass reload, the layout is also requested with forceRefresh true.
        loadHomeLayout(true);
    }

    private void loadHomeLayout(boolean forceRefresh) {
        mReaderRequests.getHomeLayout(forceRefresh, getMagazine(), new Response.Listener<GetHomeLayout>() {
            @Override
            public void onResponse(GetHomeLayout response) {
                // The flag is set before the isAdded check, so the tour gate counts a late or
                // empty answer as answered.
                mHomeLayoutAnswered = true;
                // A detached fragment or a response with no value keeps the current layout and
                // colours.
                if (isAdded() && response != null && response.value != null) {
                    setHomeLayout(response.value);
                }
                checkShowWelcomeTour();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request still counts as answered, so a layout error does not block the
                // welcome tour.
                mHomeLayoutAnswered = true;
                checkShowWelcomeTour();
            }
        });
    }

    private void loadPrintSubscriptions() {
        mAppRequests.getPrintSubsAvailability(getMagazine().getTitleGuid(), new Response.Listener<GetPrintSubs>() {
            @Override
            public void onResponse(GetPrintSubs response) {
                // On error, or on a null response, mPrintSubsData keeps its old value, which is
                // null until the first answer arrives.
                if (response != null) {
                    mPrintSubsData = response.value;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    private void setHomeLayout(HomeLayout homeLayout) {
        mHomeLayout = homeLayout;
        // Only a layout with app parameters updates the server app info, the toolbar items and the
        // drawer items.
        if (homeLayout.getAppParams() != null) {
            mServerAppInfo.setAppSetupInfo(homeLayout);
            updateToolBarItems();
            if (getActivity() instanceof ActivityHome) {
                ((ActivityHome) getActivity()).updateNavigationItems();
            }
        }

        // If getButtonColour throws, mToolBarColour may already hold the new colour while
        // mLoadedCustomColour stays as it was.
        try {
            mToolBarColour = homeLayout.getTitleColour();
            mButtonColour = homeLayout.getButtonColour();
            mLoadedCustomColour = true;
        } catch (RuntimeException ex) {
            // The layout names no colours; the app's own stay.
            ex.printStackTrace();
        }
        applyToolbarColour();
        // Colours are applied right after they are read, so the toolbar and subscribe button match
        // the new layout.
        setButtonColour(mSubscribeButton);

        // A null or empty logo URL leaves the logo view as it was.
        if (homeLayout.AppLogoURL != null && !homeLayout.AppLogoURL.isEmpty()) {
            mToolbarLogoUrl = homeLayout.AppLogoURL;
            mLogo.setVisibility(View.VISIBLE);
            mImageLoaderStatic.volleyLoadImage(mToolbarLogoUrl, mLogo);
        }
        // Once hidden here, the subscribe button stays hidden; no line in this class shows it
        // again.
        if (homeLayout.hasActiveApiSubscription()) {
            mSubscribeButton.setVisibility(View.GONE);
        }

        // The migration popup is marked seen before it shows, so it appears once per install on
        // Amazon builds. Because of the else, the forced login is skipped in any run that shows
        // the popup.
        if (homeLayout.isAmazonNewsstandMigration() && mAppInfo.isAmazon() && !mPreferences.seenAmazonMigration()) {
            mPreferences.setSeenAmazonMigration();
            PopupAmazonMigration.show(this);
        } else if (homeLayout.isForceAPILogin() && mAccountData.shouldShowLoginOption()) {
            showLogin();
        }
    }

    private void applyToolbarColour() {
        // A colour of 0 counts as none loaded, and then the activity toolbar is left alone.
        if (mToolBarColour != 0 && getActivity() instanceof ActivityHome) {
            ((ActivityHome) getActivity()).setToolbar(mToolBarColour, true);
        }
    }

    @Override
    public void setIssues(ArrayList<Issue> issues) {
        super.setIssues(issues);
        // New issues may complete the tour's preconditions, so the tour check runs again.
        checkShowWelcomeTour();
    }

    @Override
    public void setSubscriptions(GetSubscriptions.GetSubscriptionsValue subscriptions) {
        super.setSubscriptions(subscriptions);
        // The layout's rule is applied again after super.setSubscriptions, so the button ends up
        // hidden whichever of the two answers arrives last.
        if (mHomeLayout != null && mHomeLayout.hasActiveApiSubscription() && mSubscribeButton != null) {
            mSubscribeButton.setVisibility(View.GONE);
        }
        mSubscriptionsAnswered = true;
        checkShowWelcomeTour();
    }

    /**
     * Once the issues, the subscriptions and the home layout's parameters are in, the tour is shown
     * on the first run, unless the server turns it off.
     */
    private void checkShowWelcomeTour() {
        ArrayList<Issue> issues = mPresenter.getIssues();
        // Example: layout answered, subscriptions answered and 3 issues lead on to the check
        // below. If the issues are still null, the method returns, and a later setIssues call
        // retries.
        if (mWelcomeTourChecked || !isAdded() || !mHomeLayoutAnswered || !mSubscriptionsAnswered
                || issues == null || issues.isEmpty()) {
            return;
        }
        // Set before the decision, so a tour is never started twice, even when it is not shown.
        mWelcomeTourChecked = true;
        // The debug setting shows the tour on every first check. Otherwise it takes the server's
        // flag and no earlier viewing.
        if (DebugSetup.displayWelcomeScreen() || (mServerAppInfo.showWelcomeScreen() && !mPreferences.seenWelcomeTour())) {
            mPreferences.setSeenWelcomeTour();
            ActivityWelcomeTourBranded.show(this, issues, mPresenter.getSubscriptions());
        }
    }

    public void showLogin() {
        mLoginTools.showLogin(this, mPrintSubsData);
    }

    public void showRestoreDialog() {
        // With no print data, the dialog gets false and a null button text.
        RestorePurchaseDialog dialog = RestorePurchaseDialog.newInstance(
                mPrintSubsData != null && mPrintSubsData.HasPrintSubscription,
                mPrintSubsData == null ? null : mPrintSubsData.ActivationButtonText);
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "restore");
    }

    public void showGiftActivation() {
        GiftActivationActivity.show(this);
    }

    @Override
    public void onListItemClick(int requestCode, int itemId) {
        // The items compared in this branch are RestorePurchaseDialog's, and those in the next are
        // ClientLoginDialog's. Any other code or item id does nothing.
        if (requestCode == 10000) {
            switch (itemId) {
                case RestorePurchaseDialog.RESTORE_PURCHASES:
                    restorePurchases();
                    break;
                case RestorePurchaseDialog.LOGIN:
                    showLogin();
                    break;
                case RestorePurchaseDialog.GIFT_CODE:
                    showGiftActivation();
                    break;
                case RestorePurchaseDialog.PRINT_SUB:
                    showPrintSubscription();
                    break;
                case RestorePurchaseDialog.HELP:
                    mHelp.sendHelpEmail(getActivity());
                    break;
            }
        } else if (requestCode == 20000) {
            switch (itemId) {
                case ClientLoginDialog.LOGIN_CLIENT:
                    // Choosing the client login opens the print-subscription flow, the same as the
                    // restore dialog's print item.
                    showPrintSubscription();
                    break;
                case ClientLoginDialog.RESTORE_PLATFORM:
                    restorePurchases();
                    break;
                case ClientLoginDialog.LOGIN_PM:
                    LoginRegisterActivity.show(this);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 0 for this request goes to the superclass, along with every other request.
        if (requestCode == REQUEST_WELCOME && resultCode != 0) {
            // From the welcome tour or the Amazon migration popup.
            switch (resultCode) {
                case 6002:
                    buyIssue(getLatestIssue());
                    break;
                case 6003:
                    showSubscriptions();
                    break;
                case 6004:
                case 6006:
                    showLogin();
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The home's items are added after the superclass's menu.
        inflater.inflate(R.menu.branded_home, menu);
        // The restore item is shown only when the server app info allows restoring.
        menu.findItem(R.id.menu_restore).setVisible(mServerAppInfo.showRestore());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            refresh();
            return true;
        } else if (item.getItemId() == R.id.menu_restore) {
            showRestoreDialog();
            return true;
        }
        // Items other than refresh and restore are left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
