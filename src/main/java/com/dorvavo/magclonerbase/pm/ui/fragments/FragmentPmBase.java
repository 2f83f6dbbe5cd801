/*
 * Base for the store fragments. It gets dependencies through an activity-scoped component, keeps
 * the hosting ActivityPmHome, and adds a toolbar search view whose suggestions mix saved search
 * history with titles fetched from the server. Clicks coming through OnFeatureItemClick (issues,
 * titles, categories, "see more" rows) are sent to ActivityPmHome's loadFragment methods, most of
 * them only after an online check that shows a no-internet dialog. onAttach must run before
 * loadSearchView, because the search setup uses mContext and mPmSearchTitleUtil. Server
 * suggestions are fetched again only when the first two typed characters change.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.pm.readonly.ActivityReadOnlyHome;
import com.dorvavo.magclonerbase.pm.search.PmSearchTitleUtil;
import com.dorvavo.magclonerbase.pm.search.SearchSuggestionsAdapter;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazines;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.Dialogs;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Base Fragment for all PM app Fragments (just to add search functionality)
 *
 * This extends BaseFragment to provide things like toast messages for when no internet
 */
public abstract class FragmentPmBase extends BaseFragment implements OnFeatureItemClick {
    @Inject protected AppRequests mAppRequests;
    @Inject protected AnalyticsSuite mAnalyticsSuite;
    @Inject protected AppInfo mAppInfo;
    @Inject protected DeviceInfo mDeviceInfo;
    /**
     * Stays null when the host is an ActivityReadOnlyHome.
     */
    protected ActivityPmHome mActivityPmHome;
    protected Context mContext;
    protected SearchView mSearchView;
    private SearchSuggestionsAdapter mSearchAdapter;
    /**
     * The two-character prefix used for the last suggestion request, kept in the case it was
     * typed.
     */
    private String mSuggestionsText;
    /**
     * The titles from the last successful suggestion response; null until the first one arrives.
     */
    private ArrayList<Magazine> mSearchSuggestions;

    private PmSearchTitleUtil mPmSearchTitleUtil;
    private static final String TAG = "FragmentPmBase";

    /**
     * Builds a new activity component from the application component on each call, bound to the
     * current activity.
     */
    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //to allow reader to have it's own drawer
        if (!(activity instanceof ActivityReadOnlyHome)) {
            // Any host that is not an ActivityReadOnlyHome is cast to ActivityPmHome, so a host of
            // another type throws ClassCastException here.
            mActivityPmHome = (ActivityPmHome) activity;
        }
        mContext = activity;
        if (mActivityPmHome != null) {
            //ensure drawer is closed on rotation change / recreate
            mActivityPmHome.closeNavigationDrawer();
        }
        // The search history lives in the default shared preferences, so it is shared by every
        // fragment that uses it.
        mPmSearchTitleUtil = new PmSearchTitleUtil(new PreferenceLoader(mContext).getDefaultSharedPreferences());
    }

    private void showSearchFragment(String query){
        mActivityPmHome.loadFragmentSearch(query);
    }

    /**
     * Call this while the options menu is being built. It does nothing if the menu is null, the
     * fragment is detached, or the menu has no search item.
     */
    protected void loadSearchView(Menu menu){
        if(menu != null && getActivity() != null){
            MenuItem menuSearch = menu.findItem(R.id.menu_search);
            if (menuSearch != null) { //sometimes for non-pm apps it doesnt have search.
                SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

                mSearchView = (SearchView) MenuItemCompat.getActionView(menuSearch); // Get the SearchView and set the searchable configuration
                mSearchView.setQueryHint(getString(R.string.search));

                // Configure the search info and add any event listeners
                mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                mSearchView.setIconifiedByDefault(true); // Show the widget as an icon by default
                mSearchView.setFocusable(false); // prevent search view being focused on start
                // Returning true from submit marks the query as handled by startSearch. Returning
                // false from text change lets SearchView keep its default handling, including
                // showing the suggestion dropdown.
                mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        startSearch(query);
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // The adapter is refreshed at once with the titles already held; if a new
                        // request is sent, its response refreshes the adapter again.
                        populateAdapter(newText);
                        if(needsNewSuggestions(newText)){
                            getSearchSuggestions();
                        }
                        return false;
                    }
                });

                setupSearchSuggestions();
            }
        }
    }

    /**
     * Only the first two characters decide. "ab" after "xy" stores "ab" and returns true; "abc"
     * then returns false (same prefix); "AB" also returns false because the check ignores case;
     * "a" returns false because it is shorter than two characters.
     */
    private boolean needsNewSuggestions(String query){
        boolean result = false;
        if(query.length() >= 2){
            String twoChars = query.substring(0, 2);
            if(!twoChars.equalsIgnoreCase(mSuggestionsText)){
                mSuggestionsText = query.substring(0, 2);
                result = true;
            }
        }
        return result;
    }

    /**
     * Opens the results page first, then drops focus to hide the keyboard, saves the query to
     * history and reports it to analytics.
     */
    private void startSearch(String query){
        showSearchFragment(query);
        mSearchView.clearFocus();
        mPmSearchTitleUtil.addSearchTextToHistory(query);
        mAnalyticsSuite.search(query);
    }

    private void setupSearchSuggestions(){
        // Starts with the cursor for an empty query, so the adapter exists before any text is
        // typed.
        mSearchAdapter = new SearchSuggestionsAdapter(
                mContext,
                mPmSearchTitleUtil.getCursor("", mSearchSuggestions),
                2
        );
        mSearchView.setSuggestionsAdapter(mSearchAdapter);
        // Both callbacks return false, so SearchView also performs its own default action after
        // onSuggestionPressed.
        mSearchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                onSuggestionPressed(position);
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                onSuggestionPressed(position);
                return false;
            }
        });
    }

    /**
     * Reads the row's type and title from the adapter's cursor. Type 0 runs a text search for the
     * title. Any other type opens the store page of the fetched title whose name matches exactly,
     * and falls back to a text search if none matches.
     */
    private void onSuggestionPressed(int position) {
        Cursor c = mSearchAdapter.getCursor();
        c.moveToPosition(position);
        int type = mSearchAdapter.getType(c);
        String query = mSearchAdapter.getTitleName(c);
        if (type != 0) {
            // open the matching title directly, otherwise fall back to a text search
            for (Magazine m : mSearchSuggestions) {
                if (m.getName().equals(query)) {
                    // No image view is passed, and the title is not marked as coming from
                    // subscriptions.
                    onMagazineClick(m, null, false, "search_suggestion");
                    mAnalyticsSuite.search(m.getName());
                    return;
                }
            }
        }
        startSearch(query);
    }

    private void populateAdapter(String query) {
        Cursor c = mPmSearchTitleUtil.getCursor(query, mSearchSuggestions);
        mSearchAdapter.changeCursor(c);
        setSearchDropDownHeight(c.getCount());
    }

    /**
     * The height grows with the row count but stops at six rows: with a row height h, 3 items give
     * 3h and 10 items give 6h.
     */
    private int calculateSearchDropdownHeight(int items) {
        int totalItemHeight = items * mContext.getResources().getDimensionPixelSize(R.dimen.pm_search_suggestion_height);
        int max = mContext.getResources().getDimensionPixelSize(R.dimen.pm_search_suggestion_height) * 6;
        return Math.min(totalItemHeight, max);
    }

    private void setSearchDropDownHeight(int items) {
        @SuppressWarnings("ResourceType")
        SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        autoComplete.setDropDownHeight(calculateSearchDropdownHeight(items));
    }

    private void getSearchSuggestions() {
        // The request sends only the stored two-character prefix. The response is filtered against
        // the full text in the search view at that moment, so it matches what the user has typed
        // since. A failed request keeps the previous list.
        mAppRequests.getSearchSuggestions(mSuggestionsText, new Response.Listener<GetMagazines>() {
            @Override
            public void onResponse(GetMagazines getMagazines) {
                if (getMagazines != null && getMagazines.value != null) {
                    mSearchSuggestions = getMagazines.value;
                    populateAdapter(mSearchView.getQuery().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    @Override
    public void onIssueClick(Issue issueMagazine, ImageView imageView, String from) {

        // An owned issue opens in the reader. If that throws NullPointerException, the util's
        // callback is set to this fragment and the start is tried once more; any other failure
        // shows the READ_START_PRINT_ERROR toast. An issue the user does not own opens its store
        // page when online.
        if (issueMagazine.isOwned()) {
            try {
                mStartReadMagazineUtil.StartReadMagazine(issueMagazine, ActivityAnimations.scaleUp(imageView),
                        "HomePageLatestIssue");
            } catch (NullPointerException ex) {
                mStartReadMagazineUtil.setCallback(this);
                try {
                    mStartReadMagazineUtil.StartReadMagazine(issueMagazine, ActivityAnimations.scaleUp(imageView),
                            "HomePageLatestIssue");
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
            }
        } else {
            if (!hasNoInternet()) {
                mActivityPmHome.loadFragmentTitleStorePage(issueMagazine, from);
            }
        }
    }

    @Override
    public void onMagazineClick(Magazine magazine, ImageView imageView, boolean isFromSubs, String from) {
        if (!hasNoInternet()) {
            mActivityPmHome.loadFragmentTitleStorePage(magazine, isFromSubs, from);
        }
    }

    @Override
    public void onSeeMoreItems(int position) {
        // Only position 0 has an action (the subscriptions list); other positions do nothing.
        if (position == 0) {
            mActivityPmHome.loadFragmentMySubscriptions();
        }
    }

    @Override
    public void onCategoryClick(StoreCategory cat) {
        if (!hasNoInternet() && cat != null) {
            mActivityPmHome.loadFragmentCategory(cat);
        }
    }

    /**
     * Returns true when the device is offline and shows the no-internet dialog at the same time,
     * so callers only need to test the negation.
     */
    protected boolean hasNoInternet() {
        boolean result = false;
        if ((!mDeviceInfo.isOnline())) {
            Dialogs.pmNoInternetForStore(mContext);
            result = true;
        }
        return result;
    }

    /**
     * See more latest issues
     * @param type
     * @param list
     * @param title
     */
    @Override public void onSeeMoreIssues(int type, ArrayList<Issue> list, String title) {
        if(!hasNoInternet()) {
            // Every case passes 5 as the list type. Types 8 and 70 replace the title with a string
            // resource; any other type keeps the caller's title.
            switch (type) {
                case 8:
                    mActivityPmHome.loadFragmentIssuesList(5, list, getString(R.string.pm_feature_issues));
                    break;
                case 70:
                    mActivityPmHome.loadFragmentIssuesList(5, list, getString(R.string.pm_feature_latest_issues_title));
                    break;
                default:
                    mActivityPmHome.loadFragmentIssuesList(5, list, title);
                    break;
            }
        }
    }

    @Override public void onSeeMoreMagazines(int type, ArrayList<Magazine> magazines, String title) {
        if(!hasNoInternet()) {
            mActivityPmHome.loadFragmentTitlesList(type, magazines, title);
        }
    }

    @Override
    public void onSeeMoreRecommendedMagazines(int type, ArrayList<RecommendedTitle> list) {
        // Unlike the other handlers here, this opens the list without checking for an internet
        // connection.
        mActivityPmHome.loadFragmentRecommendedTitlesList(type, list, getString(R.string.pm_feature_recommended_magazines));
    }

    @Override
    public void onSeeMoreCategory(int type, StoreCategory category) {
        // Opens the category page when online.
        if(!hasNoInternet()) {
            mActivityPmHome.loadFragmentCategory(category);
        }
    }
}
