/*
 * Shows the user's page as four stacked rows: a points total, subscriptions, latest issues and
 * recommended titles. getData clears the page, puts four blank placeholder views into the root
 * layout and fires four independent network requests. Each useful response builds its row view and
 * hands it to addFeaturedItem, which queues a handler message that swaps the row in for its
 * placeholder, spacing the swaps 750 ms apart. The host must be an ActivityPmHome attached before
 * onCreateView, and the refresh menu item reruns the whole load.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.pm.views.PMFeaturedList;
import com.dorvavo.magclonerbase.pm.views.PMMySubscriptions;
import com.dorvavo.magclonerbase.pm.views.PMPoints;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetPMPointsData;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetRecommendedTitles;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PMPointsData;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazines;

import java.util.ArrayList;

import javax.inject.Inject;

public class FragmentPmMyPocketmags extends FragmentPmBase {

    /**
     * These values index mFakeViews, not request order: rows end up top to bottom as subscriptions
     * (0), points (1), latest issues (2) and recommended (3), whichever response arrives first.
     */
    private static final int ITEM_POCKETMAG_POINTS = 1;
    public static final int ITEM_SUBSCRIPTIONS = 0;
    public static final int ITEM_LATEST_ISSUES = 2;
    private static final int ITEM_RECOMMENDED = 3;

    @BindView(R.id.pmMyPocketmagsFragmentRoot)
    LinearLayout mRoot;

    @BindView(R.id.empty)
    LinearLayout mEmpty;

    private ActivityPmHome mActivity;

    private ArrayList<Magazine> mSubscriptions;
    private ArrayList<RecommendedTitle> mRecommendedTitles;

    private ArrayList<Issue> mUserLatestIssues;
    /**
     * Four blank placeholders created by getData, one per ITEM_ value; addFeaturedItem finds a
     * row's slot by looking up its placeholder in mRoot.
     */
    private ArrayList<View> mFakeViews;

    /**
     * Bound to the looper of the thread that constructs the fragment, and runs every placeholder
     * swap; getData and onDestroyView both empty its queue.
     */
    private Handler mHandler = new Handler();
    /**
     * Uptime at which the latest swap is scheduled; zero means nothing has been scheduled since
     * getData last ran.
     */
    private long mLastPostTime = 0;
    private OnFeatureItemClick mCallback;
    private Unbinder unbinder;

    @Inject
    Filtering mFiltering;

    public static FragmentPmMyPocketmags newInstance() {
        return new FragmentPmMyPocketmags();
    }

    /**
     * Injects this fragment's fields from an activity-level component built around the host
     * activity; getActivity() must be non-null when this runs.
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
        // The cast throws ClassCastException for any other host; onResume and onCreateView both
        // dereference mActivity set here.
        mActivity = (ActivityPmHome) activity;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this screen as the current item in the navigation drawer each time the fragment
        // resumes.
        mActivity.setCurrentNavigationItem(NavigationDrawerBase.NAVIGATION.MY_POCKETMAGS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment itself serves as the click callback passed to the featured-list rows.
        mCallback = this;

        View v = inflater.inflate(R.layout.fragment_pm_my_pocketmags, container, false);
        // Binding must come before getData, which touches mRoot and mEmpty straight away.
        unbinder = ButterKnife.bind(this, v);
        mActivity.getSupportActionBar().setTitle(R.string.pm_drawer_my_pocketmags);
        setHasOptionsMenu(true);
        getData();

        mAnalyticsSuite.logEvent("view_my_pocketmags");

        return v;
    }

    private void getData() {
        if (mRoot.getChildCount() > 0) {
            mRoot.removeAllViews();
        }
        // The empty view stays visible until a response adds a row; if no request produces one, it
        // remains shown above four blank placeholders.
        mEmpty.setVisibility(View.VISIBLE);
        mUserLatestIssues = null;
        mRecommendedTitles = null;
        mUserLatestIssues = null;
        mFakeViews = new ArrayList<>();
        // Pending swaps from an earlier load are dropped; left queued, they would look up the new
        // placeholders by index and put old rows into the refreshed page.
        mHandler.removeCallbacksAndMessages(null);
        // Reset so that the next addFeaturedItem reads the clock afresh instead of continuing the
        // old schedule.
        mLastPostTime = 0;

        // Placeholders keep each row at its position whatever order the responses arrive in
        for (int i = 0; i < 4; i++) {
            View v = new View(getActivity());
            mFakeViews.add(v);
            mRoot.addView(v);
        }

        // Get+Add points
        getPocketmagsPoints();

        // Get+Add subscriptions
        getSubscriptions();

        // Get+Add latest issues
        getLatestIssues();

        // Get+Add recommended titles
        getRecommendedTitles();
    }

    /**
     * A null or empty list adds nothing and leaves slot 2 blank; errors are only printed.
     */
    private void getLatestIssues() {
        mAppRequests.getUserLatestIssues(new Response.Listener<GetIssueMagazine>() {
            @Override
            public void onResponse(GetIssueMagazine response) {
                if (response != null && response.value != null &&
                        response.value.size() > 0) {
                    mUserLatestIssues = response.value;
                    addLatestIssues();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, false);
    }

    private void getRecommendedTitles() {
        mAppRequests.getUserRecommendedTitles(new Response.Listener<GetRecommendedTitles>() {
            @Override
            public void onResponse(GetRecommendedTitles response) {
                if (response != null && response.value != null &&
                        response.value.size() > 0) {
                    mRecommendedTitles = response.value;
                    // The list is sorted in place before the row is built, so the row shows the
                    // sorted order.
                    mFiltering.sortRecommendedByCountry(mRecommendedTitles);
                    addRecommendedTitles();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, false);
    }

    private void getSubscriptions() {
        mAppRequests.getAllUserTitles(new Response.Listener<GetMagazines>() {
            @Override
            public void onResponse(GetMagazines response) {
                if (response != null && response.value != null &&
                        response.value.size() > 0) {
                    // Kept in a field because addSubscriptions reads mSubscriptions rather than
                    // taking a parameter.
                    mSubscriptions = response.value;
                    addSubscriptions();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, false);
    }

    private void getPocketmagsPoints() {

        mAppRequests.getPMPoints(new Response.Listener<GetPMPointsData>() {
            @Override
            public void onResponse(GetPMPointsData response) {
                // Unlike the other rows, an empty list still adds this row, with a total of 0;
                // amounts 120 and 30 would show 150.
                if (response != null && response.value != null) {
                    int total = 0;
                    if (response.value.size() > 0) {
                        for (PMPointsData data : response.value) {
                            total += data.getAmount();
                        }
                    }
                    addPocketmagsPoints(total);
                }
            }
        }, new Response.ErrorListener() {
            // Failures are dropped without the stack trace the other requests print, and the
            // points slot stays blank.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, false);
    }

    // Add the latest issues row - add to pos 2
    private void addLatestIssues() {
        try {

            mEmpty.setVisibility(View.GONE);

            PMFeaturedList list = new PMFeaturedList(getActivity(), mCallback);
            // The width passed to the list is the default display's full width in pixels, not the
            // width of this fragment's view.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            list.setViewWidth(width);
            list.setIssues(mUserLatestIssues, 2, false);
            list.setTitle(getString(R.string.pm_feature_my_latest_issues));

            addFeaturedItem(list, ITEM_LATEST_ISSUES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Add the Recommended row - add to pos 3
    private void addRecommendedTitles() {
        try {
            mEmpty.setVisibility(View.GONE);

            PMFeaturedList list = new PMFeaturedList(getActivity(), mCallback);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            list.setViewWidth(width);
            list.setRecommendedTitles(mRecommendedTitles, 7);
            list.setTitle(getString(R.string.pm_feature_recommended_magazines));

            addFeaturedItem(list, ITEM_RECOMMENDED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Add the Pocketmags points row - add to pos 1
    private void addPocketmagsPoints(int points) {
        try {
            // Hiding the empty view is repeated in each row builder because any of the four
            // responses may arrive first.
            mEmpty.setVisibility(View.GONE);

            PMPoints pmPoints = new PMPoints(getActivity(), getActivity());
            pmPoints.setPocketmagsPoints(points);

            addFeaturedItem(pmPoints, ITEM_POCKETMAG_POINTS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Add the Pocketmags subscriptions row - add to pos 0
    protected void addSubscriptions() {
        try {
            mEmpty.setVisibility(View.GONE);

            // The fragment is passed to the subscriptions row as its second argument, as it also
            // serves as mCallback for the list rows.
            PMMySubscriptions pmSubs = new PMMySubscriptions(getActivity(), this);
            pmSubs.setMagazines(mSubscriptions);
            addFeaturedItem(pmSubs, ITEM_SUBSCRIPTIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the placeholder for the given row, staggering insertions 750ms apart
    private void addFeaturedItem(final View v, final int type) {
        // Staggers insertions 750 ms apart in uptime. If the first post lands at 10000, the next
        // ones run at 10750, 11500 and 12250, whichever response comes first. The clock is read
        // on the first call after each load starts; later calls add 750 to the
        // previous value. A time already past runs as soon as the handler can.
        if (mLastPostTime == 0) {
            mLastPostTime = SystemClock.uptimeMillis();
        } else {
            mLastPostTime += 750;
        }

        // postAtTime compares against SystemClock.uptimeMillis, the same clock read above, so the
        // schedule does not advance while the device is in deep sleep.
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                try {
                    // The placeholder is located by its current position, since mRoot holds only
                    // the four children getData added; -1 means the placeholder is no longer there
                    // and the row is discarded.
                    int index = mRoot.indexOfChild(mFakeViews.get(type));
                    if (index > -1) {
                        mRoot.removeViewAt(index);
                        // Inserting at the placeholder's index keeps the rows in ITEM_ order no
                        // matter which swap runs first.
                        mRoot.addView(v, index);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, mLastPostTime);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.pm_my_pocketmags, menu);
        loadSearchView(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Refresh discards every row and placeholder and runs all four requests again from
        // scratch.
        if (item.getItemId() == R.id.menu_refresh) {
            getData();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mRoot and mEmpty. Runnables posted earlier are removed; late responses
        // then meet null views, and their try/catch blocks absorb the failure.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
