/*
 * Builds the home screen as a vertical list of cards, each a HomeViewItem tagged with one of the
 * ITEM_* view types. getPocketmagsData clears the list and fires several independent network
 * requests through mAppRequests. Each Volley listener turns its response into one or more items
 * and passes them to addHomeViewItem, which drops duplicates and counts additions. Once at least
 * getMinimumItemsToShow items exist, updateAdapter sorts the shared mHomeViewItems list and hands
 * it to a PmHomePageRecyclerAdapter, and every later arrival refreshes it. Because the instance is
 * retained, the list survives view recreation and is reused instead of refetched, while onResume
 * moves the last read issue to the front of the latest-issues row.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.adapters.HomeViewItem;
import com.dorvavo.magclonerbase.adapters.PmHomePageRecyclerAdapter;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityWelcomeTourPm;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.pm.utils.HomepageTargeting;
import com.dorvavo.magclonerbase.pm.views.PmHomepageCardBase;
import com.dorvavo.magclonerbase.pm.views.PmHomepageLatestIssues;
import com.dorvavo.magclonerbase.push.amazon.AmazonPushSetup;
import com.dorvavo.magclonerbase.push.google.GooglePushSetup;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.views.PreCachingLayoutManager;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetPromotions;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetRecommendedTitles;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetStoreCategories;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PmPromotion;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazines;
import com.dorvavo.magclonerreader.debugTools.DebugSetup;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.downloaders.interfaces.OnUpdateDownloadStatus;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

/**
 * Implements OnUpdateDownloadStatus so that download progress for one issue can be pushed into the
 * latest-issues row. onAttach requires the host to be an ActivityPmHome.
 */
public class FragmentPmHome extends FragmentPmBase implements OnUpdateDownloadStatus {

    /**
     * View type ids for the cards: each HomeViewItem carries one, and updateLatestIssues finds the
     * latest-issues row by comparing getViewType with ITEM_USER_LATEST_ISSUES. Promotion cards
     * take ids counting up from 11, and featured-category rows use the LIST and BANNER ids.
     */
    public static final int ITEM_FEATURED_ISSUES = 8;
    public static final int ITEM_TOP_SUBS = 30;
    public static final int ITEM_USER_LATEST_ISSUES = 3;
    protected static final int ITEM_OTHER = 1000;
    public static final int ITEM_MAG_OF_THE_DAY = 10;
    public static final int ITEM_LATEST_ISSUES = 70;
    protected static final String KEY_REFRESH = "refresh";
    private static final int ITEM_RATING = 4;
    private static final int ITEM_FEATURED_CAT_LIST1 = 20;
    private static final int ITEM_FEATURED_CAT_LIST2 = 50;
    private static final int ITEM_FEATURED_CAT_LIST3 = 60;
    private static final int ITEM_FEATURED_CAT_LIST4 = 90;
    private static final int ITEM_FEATURED_CAT_BANNER1 = 40;
    private static final int ITEM_FEATURED_CAT_BANNER2 = 80;
    private static final String TAG = "PocketmagsHome";
    private static final int ITEM_LATEST_EPUBS = 6;
    private static final int ITEM_LATEST_CUSTOM = 7;
    private static final int ITEM_USER_RECOMMENDED = 5;
    private static final int ITEM_REGISTER = 0;
    private static final String KEY_HOME_ITEMS = "homeitems";
    /**
     * Number of items that must be added after a reset before the list is first shown; see
     * getMinimumItemsToShow.
     */
    private static final int MINIMUM_ITEMS = 5;
    /**
     * Recommended titles are requested only when the user has strictly more latest issues than
     * this, so at least 7.
     */
    private static final int MIN_ISSUES_FOR_RECOMMENDED = 6;
    @BindView(R.id.fragment_pm_home_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    View mEmptyView;
    @Inject
    AccountData mAccountData;
    @Inject
    LocalIssueCache mLocalIssueCache;
    @Inject
    GooglePushSetup mGooglePushSetup;
    @Inject
    AmazonPushSetup mAmazonPushSetup;
    @Inject
    DeviceInfo mDeviceInfo;
    @Inject
    HomepageTargeting mHomepageTargeting;
    @Inject
    Filtering mFiltering;
    @Inject
    MCPreferences mPreferences;
    @Inject
    ArchivedItems mArchivedItems;
    /**
     * Counts items accepted by addHomeViewItem since the last reset in getPocketmagsData, not
     * completed requests; it is compared with getMinimumItemsToShow to decide when to show the
     * list.
     */
    private int mRequestCompleteCount;
    private PmHomePageRecyclerAdapter mPmHomePageRecyclerAdapter;
    /**
     * Shared with the adapter: this same list object is passed to its constructor and to
     * updateArray, and it is sorted in place.
     */
    private ArrayList<HomeViewItem> mHomeViewItems = new ArrayList<>();
    private Unbinder unbinder;
    private ActivityPmHome mActivity;
    /**
     * Issues of the user's latest-issues row, kept so that updateDownloadStatus can check whether
     * a reported issue belongs to that row.
     */
    private ArrayList<Issue> mLatestIssues;

    /**
     * The forceRefresh flag is read once in onCreateView, and the arguments are then cleared so
     * that a later view recreation does not force another refresh.
     */
    public static FragmentPmHome newInstance(boolean forceRefresh) {
        FragmentPmHome f = new FragmentPmHome();
        Bundle b = new Bundle();
        b.putBoolean(KEY_REFRESH, forceRefresh);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inform the framework that your fragment has a menu
        setHasOptionsMenu(true);
        // Retaining the instance keeps mHomeViewItems and the adapter across configuration
        // changes, which is what lets the branch below reuse items instead of refetching them.
        setRetainInstance(true);

        View view = inflater.inflate(R.layout.fragment_pm_home, container, false);
        // Binds mRecyclerView and mEmptyView; they are released again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);


        // set the layout manager for the recycler view
        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.app_name);

        mAnalyticsSuite.logEvent("view_home");

        checkShowWelcomeTour();

        // There are three outcomes. A forced refresh always refetches. A retained, non-empty list
        // is reattached without network calls. A restored state with an empty list refetches
        // without forcing. For example, after rotation with ten items kept, only updateAdapter
        // runs.
        boolean forceRefresh = getArguments().getBoolean(KEY_REFRESH, false);
        if (!forceRefresh && (savedInstanceState != null || (mHomeViewItems != null && mHomeViewItems.size() != 0))) {//already have values
            if (mHomeViewItems != null && mHomeViewItems.size() != 0) {
                updateAdapter();
            } else {
                getPocketmagsData(false);
            }

        } else {
            //no values, try to get them
            getPocketmagsData(forceRefresh);
        }


        // Clearing means the next onCreateView reads false for KEY_REFRESH.
        getArguments().clear();

        setUpPushNotifications();

        return view;
    }

    /**
     * Public entry for a forced reload, also used by the refresh menu item.
     */
    public void refresh() {
        getPocketmagsData(true);
    }

    /**
     * Resets all list state before new requests go out. The counter returns to zero, the list is
     * emptied, and the adapter is detached and dropped so that updateAdapter builds a fresh one.
     * The empty view stays visible until enough items arrive.
     */
    private void getPocketmagsData(boolean forceRefresh) {

        mRequestCompleteCount = 0;
        if (mHomeViewItems != null) {
            mHomeViewItems.clear();

        }
        mRecyclerView.setAdapter(null);
        mPmHomePageRecyclerAdapter = null;
        mEmptyView.setVisibility(View.VISIBLE);


        // The requests below run asynchronously, so items arrive in whatever order the responses
        // come back; display order is set later by the sort in updateAdapter.
        getUserLatestIssues(forceRefresh);

        loadAppSpecificData(forceRefresh);


        // The register card is added synchronously, so when it is shown it counts as the first of
        // the items needed to reach the minimum.
        showRegisterCard();

    }

    /**
     * Small screens get the latest-epubs row and large screens the latest-custom row, never both;
     * the remaining requests run on every device.
     */
    protected void loadAppSpecificData(boolean forceRefresh) {
        if (!mDeviceInfo.isLargeScreen()) {
            getLatestEpubs(forceRefresh);
        } else {
            getLatestCustom(forceRefresh);
        }
        getTopSubscriptions(forceRefresh);
        getFeaturedIssues(forceRefresh);

        getFeaturedCategories(forceRefresh);

        getPromotions(forceRefresh);
    }

    /**
     * Builds the user's latest-issues row and, from it, the rating card and the recommended row.
     * Those two therefore depend on this response succeeding with at least one issue.
     */
    private void getUserLatestIssues(boolean forceRefresh) {
        mAppRequests.getUserLatestIssues(
                new Response.Listener<GetIssueMagazine>() {
                    @Override
                    public void onResponse(GetIssueMagazine response) {
                        // Responses can arrive after the fragment is detached, and getString and
                        // the view work below need an attached fragment; each listener in this
                        // class starts with the same check.
                        if (!isAdded())
                            return;
                        if (response != null && response.value != null && response.value.size() > 0) {
                            mLatestIssues = response.value;
                            mFiltering.removeCustomOnlyIssues(mLatestIssues);

                            //check if we have an issue cached
                            //add it to the start if we do, and then
                            //remove off other copies of the
                            //same issue
                            Issue i = mLocalIssueCache.getLastReadIssue();
                            // An archived last-read issue is not pushed to the front. Otherwise it
                            // goes to index 0 before duplicate removal, so the row starts with the
                            // issue the user last opened.
                            if (i != null && !mArchivedItems.isIssueArchived(i)) {
                                mLatestIssues.add(0, i);

                                mFiltering.removeDuplicateIssues(mLatestIssues);
                            }
                            HomeViewItem hvi = new HomeViewItem<>(mLatestIssues, ITEM_USER_LATEST_ISSUES, getString(R.string.pm_feature_my_latest_issues), 7);
                            addHomeViewItem(hvi);

                            // Needs mLatestIssues set above, since the rating decision is based on
                            // its size.
                            checkShowRatingView();

                            // we want to get recommended
                            if (mLatestIssues != null && mLatestIssues.size() > MIN_ISSUES_FOR_RECOMMENDED) {
                                getUserRecommended(forceRefresh);
                            }

                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }, forceRefresh
        );
    }

    protected void getUserRecommended(boolean forceRefresh) {
        mAppRequests.getUserRecommendedTitles(
                new Response.Listener<GetRecommendedTitles>() {
                    @Override
                    public void onResponse(GetRecommendedTitles response) {
                        if (!isAdded())
                            return;
                        if (response != null &&
                                response.value != null &&
                                response.value.size() > 0) {
                            // Shuffled in place so the recommended row shows titles in a different
                            // order on each load.
                            Collections.shuffle(response.value);
                            HomeViewItem hvi = new HomeViewItem<>(response.value, ITEM_USER_RECOMMENDED, getString(R.string.pm_feature_recommended_magazines), 6);
                            addHomeViewItem(hvi);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                },
                forceRefresh);
    }

    /**
     * Fetches a row with the arguments 28 and 30 and filters it through getIssuesList. The error
     * listener is empty, so a failed request leaves the row out and adds nothing to the count.
     */
    private void getLatestCustom(boolean forceRefresh) {
        mAppRequests.getLatestCustom(
                28,
                30,
                new Response.Listener<GetIssueMagazine>() {
                    @Override
                    public void onResponse(GetIssueMagazine response) {
                        if (!isAdded())
                            return;
                        if (response != null &&
                                response.value != null &&
                                response.value.size() > 0) {
                            HomeViewItem hvi = new HomeViewItem<>(getIssuesList(response.value), ITEM_LATEST_CUSTOM, getString(R.string.pm_feature_custom_title), 0);
                            addHomeViewItem(hvi);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
                ,
                forceRefresh);
    }

    /**
     * Same flow as getLatestCustom, but for the epubs row; failures likewise leave the row out.
     */
    private void getLatestEpubs(boolean forceRefresh) {
        mAppRequests.getLatestEpubs(
                28,
                30,
                new Response.Listener<GetIssueMagazine>() {
                    @Override
                    public void onResponse(GetIssueMagazine response) {
                        if (!isAdded())
                            return;
                        if (response != null &&
                                response.value != null &&
                                response.value.size() > 0) {
                            HomeViewItem hvi = new HomeViewItem<>(getIssuesList(response.value), ITEM_LATEST_EPUBS, getString(R.string.pm_feature_epubs_title), 0);
                            addHomeViewItem(hvi);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
                ,
                forceRefresh);
    }

    /**
     * Adds the top-subscriptions row with a subtitle. The response holds magazines rather than
     * issues, so it is not passed through getIssuesList.
     */
    private void getTopSubscriptions(boolean forceRefresh) {
        mAppRequests.getTopSubscriptions(
                new Response.Listener<GetMagazines>() {
                    @Override
                    public void onResponse(GetMagazines response) {
                        if (!isAdded())
                            return;
                        if (response != null &&
                                response.value != null &&
                                response.value.size() > 0) {

                            HomeViewItem hvi = new HomeViewItem<>(response.value, ITEM_TOP_SUBS, getString(R.string.pm_feature_top_subs_title), ITEM_USER_LATEST_ISSUES);
                            hvi.setSubTitle(getString(R.string.pm_feature_top_subs_subtitle));
                            addHomeViewItem(hvi);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
                ,
                forceRefresh);
    }

    /**
     * One response feeds two cards: the featured-issues row and a single magazine-of-the-day card
     * picked from the filtered list.
     */
    private void getFeaturedIssues(boolean forceRefresh) {
        mAppRequests.getFeaturedIssues(
                new Response.Listener<GetIssueMagazine>() {
                    @Override
                    public void onResponse(GetIssueMagazine response) {
                        if (!isAdded())
                            return;
                        if (response != null &&
                                response.value != null &&
                                response.value.size() > 0) {
                            // getIssuesList filters in place, so a response whose issues are all
                            // removed yields no cards at all.
                            ArrayList<Issue> tempIssues = getIssuesList(response.value);
                            if (tempIssues.isEmpty())
                                return;
                            // getIssuesList returns the same list object it is given, so this call
                            // also reshuffles tempIssues, and the search below runs over the order
                            // the row now has.
                            HomeViewItem hvi = new HomeViewItem<>(getIssuesList(response.value), ITEM_FEATURED_ISSUES, getString(R.string.pm_feature_issues), 0);
                            addHomeViewItem(hvi);
                            // Scans from the end and picks the last issue whose country matches
                            // the device locale, ignoring case. With locale country GB and
                            // countries [US, GB, GB], index 2 wins. With no match, the last issue
                            // is used.
                            String countryCode = Locale.getDefault().getCountry();
                            Issue featuredIssue = null;
                            for (int i = tempIssues.size() - 1; i > -1; i--) {
                                if (tempIssues.get(i).getCountryCode().equalsIgnoreCase(countryCode)) {
                                    featuredIssue = tempIssues.get(i);
                                    break;
                                }
                            }
                            if (featuredIssue == null) {
                                featuredIssue = tempIssues.get(tempIssues.size() - 1);
                            }
                            HomeViewItem hvi1 = new HomeViewItem<>(featuredIssue, ITEM_MAG_OF_THE_DAY, getString(R.string.pm_feature_magazine), 2);
                            addHomeViewItem(hvi1);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
                ,
                forceRefresh);
    }


    /**
     * Chooses up to six random store categories and starts one row request for each; each chosen
     * category's loop index becomes its slot on the page.
     */
    private void getFeaturedCategories(boolean forceRefresh) {
        mAppRequests.getStoreCategories(
                new Response.Listener<GetStoreCategories>() {
                    @Override
                    public void onResponse(GetStoreCategories response) {
                        if (!isAdded())
                            return;
                        if (response != null &&
                                response.value != null &&
                                response.value.Categories != null) {

                            // tempCategories is the response's own list, so the removals here
                            // alter it.
                            Random rand = new Random();
                            ArrayList<StoreCategory> tempCategories = response.value.Categories;


                            //leave out category 1036 when picking random categories
                            int index = -1;
                            // Scans the whole list and keeps the last matching index, then removes
                            // by index after the loop so the list is not modified during
                            // iteration.
                            for (StoreCategory category : tempCategories) {
                                if (category.Id == 1036) {
                                    index = tempCategories.indexOf(category);
                                }
                            }
                            if (index > -1) {
                                tempCategories.remove(index);
                            }

                            // Random picks without replacement: each chosen category is removed so
                            // it cannot be picked twice, and the loop stops early if fewer than
                            // six remain. With four categories left, slots 0 to 3 are filled and
                            // slots 4 and 5 stay empty.
                            for (int i = 0; i < 6 && !tempCategories.isEmpty(); i++) {
                                StoreCategory cat = (tempCategories.get(rand.nextInt(tempCategories.size())));
                                getFeaturedCategoryItems(cat, i, forceRefresh);
                                tempCategories.remove(cat);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
                ,
                forceRefresh);
    }

    /**
     * i is the slot index 0 to 5 from getFeaturedCategories; it is mapped to a view type only when
     * the response arrives.
     */
    private void getFeaturedCategoryItems(final StoreCategory cat, final int i, boolean forceRefresh) {
        mAppRequests.getTopCategoryIssues(
                cat.Id,
                0,
                11,
                30,
                new Response.Listener<GetIssueMagazine>() {
                    @Override
                    public void onResponse(GetIssueMagazine response) {
                        if (!isAdded())
                            return;
                        int item = getFeatureCategoryPosition(i);
                        if (response != null &&
                                response.value != null &&
                                response.value.size() > 0) {
                            ArrayList<Issue> tempIssues = getIssuesList(response.value);
                            if (tempIssues.isEmpty())
                                return;
                            //some times we want to show a magazine style, othertime we want a list
                            HomeViewItem hvi;
                            // Slots 1 and 4 map to the banner types and get the generic magazine
                            // heading; the other slots use the category name. Both kinds keep the
                            // category on the item.
                            if (item == ITEM_FEATURED_CAT_BANNER1 || item == ITEM_FEATURED_CAT_BANNER2) {
                                hvi = new HomeViewItem<>(tempIssues, item, getString(R.string.pm_feature_magazine), 1);
                                hvi.setCategory(cat);
                            } else {
                                hvi = new HomeViewItem<>(tempIssues, item, cat.Name, 0);
                                hvi.setCategory(cat);
                            }


                            addHomeViewItem(hvi);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                },
                forceRefresh);
    }

    /**
     * Each usable promotion becomes its own card with a distinct view type, starting at 11.
     */
    private void getPromotions(boolean forceRefresh) {
        mAppRequests.getPromotions(
                new Response.Listener<GetPromotions>() {
                    @Override
                    public void onResponse(GetPromotions response) {
                        if (!isAdded())
                            return;
                        if (response != null &&
                                response.value != null) {
                            int type = ITEM_LATEST_CUSTOM + 4;//7+4
                            for (PmPromotion promo : response.value.Promotions) {
                                HomeViewItem hvi;
                                // Issue promotions and title promotions each use a single-item
                                // card for exactly one entry and a list card for more. Null or
                                // empty lists are skipped.
                                if (promo.IsIssues) {
                                    if (promo.Issues == null || promo.Issues.size() == 0) {
                                        continue;
                                    } else if (promo.Issues.size() == 1) {
                                        hvi = new HomeViewItem<>(promo.Issues.get(0), type, promo.Heading, 2);
                                    } else {
                                        hvi = new HomeViewItem<>(promo.Issues, type, promo.Heading, 0);
                                    }
                                } else {
                                    if (promo.Titles == null || promo.Titles.size() == 0) {
                                        continue;
                                    } else if (promo.Titles.size() == 1) {
                                        hvi = new HomeViewItem<>(promo.Titles.get(0), type, promo.Heading, ITEM_RATING);
                                    } else {
                                        hvi = new HomeViewItem<>(promo.Titles, type, promo.Heading, ITEM_USER_LATEST_ISSUES);
                                    }
                                }
                                // Incremented only after a card is built, since skipped promotions
                                // continue before this line. For promotions [no issues, one title,
                                // three issues], the cards get types 11 and 12.
                                type++;

                                hvi.setSubTitle(promo.SubHeading);
                                addHomeViewItem(hvi);

                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
                ,
                forceRefresh);
    }

    /**
     * Mutates and returns the list it is given. The shuffle comes first so that the country sort
     * and filters start from a random order. mFiltering then sorts by country and removes
     * custom-only issues and repeated titles.
     */
    private ArrayList<Issue> getIssuesList(ArrayList<Issue> issues) {
        Collections.shuffle(issues);//shuffling so we don't get the same positions
        mFiltering.sortIssuesByCountry(issues);
        mFiltering.removeCustomOnlyIssues(issues);
        mFiltering.removeDuplicateTitles(issues);
        return issues;
    }

    /**
     * Adds the register card when mHomepageTargeting allows it. Signing up opens the login screen,
     * and hiding removes the item from the shared list and refreshes the adapter.
     */
    public void showRegisterCard() {
        if (mHomepageTargeting.showRegisterCard()) {
            final HomeViewItem item = new HomeViewItem<>(ITEM_REGISTER, 5);
            item.setRegisterListener(new PmHomepageCardBase.CardListener() {
                @Override
                public void onSignUp() {
                    LoginTools.showLoginPm(getActivity());
                }

                @Override
                public void onHide() {
                    mHomeViewItems.remove(item);
                    updateAdapter();
                }
            });
            addHomeViewItem(item);
        }

    }

    /**
     * Adds the rating card when targeting allows it for the current number of latest issues.
     * Hiding removes it from the shared list, as with the register card.
     */
    private void checkShowRatingView() {
        if (mLatestIssues != null) {
            if (mHomepageTargeting.showRatingCard(mLatestIssues.size())) {
                final HomeViewItem item = new HomeViewItem<>(ITEM_RATING, 8);
                item.setRegisterListener(new PmHomepageCardBase.CardListener() {
                    @Override
                    public void onSignUp() {

                    }

                    @Override
                    public void onHide() {
                        mHomeViewItems.remove(item);
                        updateAdapter();
                    }
                });
                addHomeViewItem(item);
            }
        }
    }

    /**
     * Ignores an item equal to one already present, so a duplicate neither appears twice nor
     * counts toward the minimum. Otherwise it appends the item and, once the count reaches
     * getMinimumItemsToShow, refreshes the adapter on this and every later addition. With a
     * minimum of 5, the fifth accepted item is the first to show the list.
     */
    protected synchronized void addHomeViewItem(HomeViewItem hvi) {
        if (mHomeViewItems != null) {
            for (HomeViewItem item : mHomeViewItems) {
                if (item.equals(hvi)) {
                    return;
                }
            }
        } else {
            mHomeViewItems = new ArrayList<>();
        }

        mHomeViewItems.add(hvi);

        mRequestCompleteCount++;
        if (mRequestCompleteCount >= getMinimumItemsToShow())
            updateAdapter();
    }

    /**
     * Hides the empty view, sorts the shared list in place, then creates the adapter on first use
     * or passes it the list again. The adapter is attached only when the recycler view has none,
     * which covers both the detach in getPocketmagsData and a new view after the instance is
     * retained.
     */
    private synchronized void updateAdapter() {
        if (!isAdded())
            return;

        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        Collections.sort(mHomeViewItems);


        if (mPmHomePageRecyclerAdapter == null) {
            mPmHomePageRecyclerAdapter = new PmHomePageRecyclerAdapter(
                    mContext,
                    mHomeViewItems,
                    this,
                    new PmHomepageLatestIssues.OnPopupMenuShown() {
                        @Override
                        public IssueDownloadService getDownloadService() {
                            return mActivityPmHome.getDownloadServiceTool().getService(mContext, false);
                        }
                    });
        } else {
            mPmHomePageRecyclerAdapter.updateArray(mHomeViewItems);
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mPmHomePageRecyclerAdapter);
        }
    }

    /**
     * Turns a category slot into a view type, so slots 1 and 4 become banners and the rest become
     * lists; slot 3, for example, gets type 60. Any other slot gives -1, which
     * getFeaturedCategories never passes because it stops at six.
     */
    private int getFeatureCategoryPosition(int i) {
        switch (i) {
            case 0:
                return ITEM_FEATURED_CAT_LIST1;
            case 1:
                return ITEM_FEATURED_CAT_BANNER1;
            case 2:
                return ITEM_FEATURED_CAT_LIST2;
            case 3:
                return ITEM_FEATURED_CAT_LIST3;
            case 4:
                return ITEM_FEATURED_CAT_BANNER2;
            case 5:
                return ITEM_FEATURED_CAT_LIST4;
            default:
                return -1;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.pm_home, menu);
        // loadSearchView is given the inflated menu so that the search item can be set up.
        loadSearchView(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            refresh();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }


    /**
     * If the issue is one of the latest issues and the first child of the list
     * is the latest issues row, tell that view to update its download status.
     */
    @Override
    public void updateDownloadStatus(int issueId) {
        // Only issues in mLatestIssues are relayed; other ids are ignored.
        if (mLatestIssues != null) {
            Issue issue = null;
            for (Issue i : mLatestIssues) {
                if (i.getId() == issueId) {
                    issue = i;
                    break;
                }
            }

            if (issue != null && mPmHomePageRecyclerAdapter != null) {

                // getChildAt(0) is the first attached child, so the update reaches the row only
                // while that row is the topmost view on screen; otherwise nothing is updated.
                View v = mRecyclerView.getLayoutManager().getChildAt(0);

                if (v != null && v instanceof PmHomepageLatestIssues) {
                    PmHomepageLatestIssues latestIssuesView = (PmHomepageLatestIssues) v;
                    latestIssuesView.updateDownloadStatus(issueId);
                }
            }

        }
    }

    /**
     * Threshold used by addHomeViewItem; overriding it changes how many items must arrive before
     * the list first appears.
     */
    protected int getMinimumItemsToShow() {
        return MINIMUM_ITEMS;
    }

    /**
     * Shows the welcome tour when the debug switch asks for it, or when a login option applies and
     * the tour has not been seen. It is then marked as seen, so that second path fires only once.
     */
    private void checkShowWelcomeTour() {
        boolean shouldShow = DebugSetup.displayWelcomeScreen();
        if (shouldShow || (mAccountData.shouldShowLoginOption() && !mPreferences.seenWelcomeTour())) {
            ActivityWelcomeTourPm.show(this);
            mPreferences.setSeenWelcomeTour();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This request code paired with this result code opens the login screen; every other
        // result goes to the superclass.
        if (requestCode == 6001 && resultCode == 6004) {
            LoginTools.showLoginPm(getActivity());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks home as the current drawer item each time the fragment returns to the foreground.
        mActivity.setCurrentNavigationItem(NavigationDrawerBase.NAVIGATION.HOME);

        updateLatestIssues();

    }

    /**
     * Moves the last read issue to the front of every latest-issues row that already contains it,
     * matching with equals; an issue not already in the row is not added here. The adapter is then
     * refreshed directly, which skips the minimum-count threshold, and the row's download status
     * is updated for that issue.
     */
    private void updateLatestIssues() {

        Issue lastReadIssue = mLocalIssueCache.getLastReadIssue();


        if (lastReadIssue != null && mHomeViewItems != null) {
            for (HomeViewItem homeViewItem : mHomeViewItems) {
                if (homeViewItem.getViewType() == ITEM_USER_LATEST_ISSUES) {

                    ArrayList<Issue> issues = homeViewItem.getArray();


                    //we need to remove the last read issue (if it's in the latest issues)
                    //and then add it in the first position.

                    Issue toRemove = null;

                    for (Issue issue : issues) {
                        if (issue.equals(lastReadIssue)) {
                            toRemove = issue;
                            break;
                        }
                    }

                    if (toRemove != null) {

                        // The list is the row's own, so the adapter sees the change at the
                        // updateAdapter call below.
                        homeViewItem.getArray().remove(toRemove);
                        homeViewItem.getArray().add(0, lastReadIssue);
                    }
                }
            }

            updateAdapter();
            updateDownloadStatus(lastReadIssue.getId());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be an ActivityPmHome; onResume relies on this field.
        mActivity = (ActivityPmHome) activity;

    }


    /**
     * Chooses push setup by store: register on the Amazon setup, otherwise checkRegistration on
     * the Google setup.
     */
    private void setUpPushNotifications() {
        if (mAppInfo.isAmazon()) {
            mAmazonPushSetup.register();
        } else {
            mGooglePushSetup.checkRegistration();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views; with a retained instance, onCreateView binds new ones
        // when the view is rebuilt.
        unbinder.unbind();
    }
}
