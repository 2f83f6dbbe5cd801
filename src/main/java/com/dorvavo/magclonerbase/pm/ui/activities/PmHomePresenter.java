/*
 * Routes the home screen's launch intent. handleIntent records a push-notification press when the
 * intent carries a platform id, then passes any data URI to routeDeepLink. routeDeepLink maps the
 * URL to a DeepLinkPosition and either calls a View method at once or, for issues, titles and
 * categories, first fetches data through AppRequests and chooses the screen from the response.
 * Request failures, empty responses and unmatched categories all end in the same link-not-found
 * dialog. mView is used both directly and inside the asynchronous callbacks.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.indexing.DeepLinkPosition;
import com.dorvavo.magclonerbase.indexing.DeepLinking;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetStoreCategories;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazine;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Decides what the store home opens: a pressed push notification is counted, and a deep link opens
 * the screen it names.
 */
public class PmHomePresenter extends BasePresenter<PmHomePresenter.View> {

    /**
     * Filled by PmHomePresenter_MembersInjector after construction, so neither field is set while
     * the constructor runs.
     */
    @Inject
    AppRequests mAppRequests;
    @Inject
    AnalyticsSuite mAnalyticsSuite;

    /**
     * Empty on purpose: the dependencies arrive by field injection, and PmHomePresenter_Factory
     * calls this constructor.
     */
    @Inject
    public PmHomePresenter() {
    }

    @Override
    protected void init(View view) {
        super.init(view);
    }

    /**
     * Runs once per start of the app's home.
     */
    @Override
    protected void start() {
        mAnalyticsSuite.appOpened();
    }

    void handleIntent(Intent intent) {
        if (intent.hasExtra(NotificationUtils.DATA_PUSH_NOTIFICATION_PLATFORM_ID)) {
            // The default of 0 applies only when the extra is present but stored as something
            // other than an int, because hasExtra has already confirmed that the key exists.
            mAnalyticsSuite.pressedPushNotification(intent.getIntExtra(NotificationUtils.DATA_PUSH_NOTIFICATION_PLATFORM_ID, 0));
        }
        Uri data = intent.getData();
        // An intent with no data URI only counts the notification press and routes nowhere.
        if (data != null) {
            routeDeepLink(data.toString());
        }
    }

    void routeDeepLink(final String url) {
        DeepLinkPosition position = DeepLinking.getDeepLinkLocation(url);
        // The named positions open a screen with no request. Reader and category links fetch data
        // first, and every other position is treated as a title's store page.
        switch (position) {
            case HOMEPAGE:
                // Passes false, so the home screen is shown without asking for a forced refresh.
                mView.showHome(false);
                break;
            case MY_LIBRARY:
                mView.showLibrary();
                break;
            case MY_POCKETMAGS:
                mView.showMyAccount();
                break;
            case SETTINGS:
                mView.showSettings();
                break;
            case LOGIN_REGISTER:
                mView.showLogin();
                break;
            case CODE_ACTIVATION:
                mView.showCodeActivation();
                break;
            case READER:
                openIssue(url);
                break;
            case CATEGORY:
                openCategory(DeepLinking.getCategorySlugLink(url));
                break;
            // Any position not listed above falls through to a title lookup by the store-page slug
            // in the URL.
            default:
                openTitle(DeepLinking.getTitleNameForStorePage(url));
                break;
        }
    }

    private void openIssue(String url) {
        mAppRequests.getIssueForUrl(url, new Response.Listener<GetIssues>() {
            @Override
            public void onResponse(GetIssues response) {
                // No magazine is known yet, so null is passed. A null response and an empty list
                // are both handled as an unknown link.
                ArrayList<Issue> issues = response != null ? response.getIssuesArray(null) : null;
                if (issues == null || issues.isEmpty()) {
                    showLinkError();
                } else if (issues.get(0).isOwned()) {
                    mView.readIssue(issues.get(0));
                } else {
                    // An issue that is not owned opens the store page of a magazine built from
                    // that issue. Unlike openTitle, the issue itself is passed as the second
                    // argument.
                    mView.showStorePage(new Magazine(issues.get(0)), issues.get(0));
                }
            }
        }, mLinkErrorListener);
    }

    private void openTitle(String slug) {
        mAppRequests.getMagazineForUrl(slug, new Response.Listener<GetMagazine>() {
            @Override
            public void onResponse(GetMagazine response) {
                // A response with no value counts as an unknown title, the same as a request
                // error.
                if (response != null && response.value != null) {
                    mView.showStorePage(response.value, null);
                } else {
                    showLinkError();
                }
            }
        }, mLinkErrorListener);
    }

    private void openCategory(final String slug) {
        mAppRequests.getStoreCategories(new Response.Listener<GetStoreCategories>() {
            @Override
            public void onResponse(GetStoreCategories response) {
                StoreCategory category = null;
                // Each level of the response is null-checked, so a partial response falls through
                // to the link error instead of throwing.
                if (response != null && response.value != null && response.value.Categories != null) {
                    category = findCategory(response.value.Categories, slug);
                }
                if (category != null) {
                    mView.showCategory(category);
                } else {
                    showLinkError();
                }
            }
        }, mLinkErrorListener, false);
    }

    /**
     * The category whose page address ends in the slug, or else whose name reads as the slug.
     */
    @Nullable
    private static StoreCategory findCategory(ArrayList<StoreCategory> categories, String slug) {
        for (StoreCategory category : categories) {
            try {
                // Compares the last path segment, ignoring case: a page address ending in /food
                // matches the slug "food".
                if (slug.equalsIgnoreCase(category.getFullSlugUrl().getLastPathSegment())) {
                    return category;
                }
            } catch (RuntimeException ex) {
                // A category without a page address is matched by its name below.
            }
            // Hyphens in the slug become spaces before the name comparison: the slug "home-garden"
            // matches a category named "Home Garden".
            if (slug.replace('-', ' ').equalsIgnoreCase(category.Name)) {
                return category;
            }
        }
        return null;
    }

    /**
     * A single error listener shared by all three deep-link requests, so any network failure shows
     * the same dialog.
     */
    private final Response.ErrorListener mLinkErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            showLinkError();
        }
    };

    private void showLinkError() {
        mView.showDialog(R.string.error, R.string.pm_link_not_found);
    }

    /**
     * The screens the presenter can ask for. The host implements these and the presenter never
     * touches Android views itself.
     */
    public interface View extends BaseView {
        void showHome(boolean forceRefresh);

        void showMyAccount();

        void showLibrary();

        void showSettings();

        void showLogin();

        void showCodeActivation();

        void showCategory(StoreCategory category);

        void showStorePage(Magazine magazine, @Nullable Issue issue);

        void readIssue(Issue issue);
    }
}
