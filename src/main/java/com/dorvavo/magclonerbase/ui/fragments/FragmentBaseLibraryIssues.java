/*
 * Shows the title's owned issues as a grid of cards and keeps the grid in step with downloads, the
 * filter and the hidden-item setting. onCreateView requests the issues once, and the response
 * keeps only the owned ones in mOwnedIssues. Every later change (spinner choice, menu toggle,
 * resume, LibraryUtils callbacks) goes through showIssues, which filters a copy and hands it to
 * LibraryAdapter. On custom builds the adapter then fetches the matching custom issues in the
 * background and redraws when they arrive, as long as its list is still the current one.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.base.BaseIssueCardRecyclerAdapter;
import com.dorvavo.magclonerbase.adapters.holders.IssueCardViewHolder;
import com.dorvavo.magclonerbase.ui.activities.ActivityHome;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.utils.GetCustomIssues;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.FilterObject;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import java.util.ArrayList;

/**
 * The library: the title's issues the reader owns, all of them or only those on this device, with
 * their download state and menu. Hidden issues show only when the setting asks for them.
 */
public class FragmentBaseLibraryIssues extends FragmentBaseLibraryInject {

    /**
     * These values double as spinner positions. The spinner's listener stores the selected
     * position straight into mFilter, and onResume adds the ALL entry first and DOWNLOADED second,
     * so position 0 means all issues and 1 means downloaded ones.
     */
    private static final int FILTER_ALL = 0;
    private static final int FILTER_DOWNLOADED = 1;

    private RecyclerView mRecyclerView;
    private TextView mEmptyView;
    private ProgressBar mProgressBar;
    private LibraryAdapter mAdapter;
    /**
     * Null until the first request answers or fails; showIssues does nothing while it is null, so
     * the progress bar stays visible.
     */
    private ArrayList<Issue> mOwnedIssues;
    private int mFilter = FILTER_ALL;

    /**
     * Builds an activity-scoped component for the hosting activity and injects this fragment's
     * fields through it. It needs an attached activity whose Application is a BaseApplication, or
     * the cast fails.
     */
    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's refresh and show-hidden items would not be added to the
        // options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        mRecyclerView = view.findViewById(R.id.library_recyclerview);
        mEmptyView = view.findViewById(R.id.library_empty);
        mProgressBar = view.findViewById(R.id.library_progress);

        int columnWidth = getResources().getDimensionPixelSize(R.dimen.pm_home_latest_issues_width);
        // Fits as many card widths as the screen holds, but never fewer than two columns. A 1080
        // px screen with 300 px cards gives 1080 / 300 = 3 columns; a 480 px screen gives 1, which
        // is raised to 2.
        int columns = Math.max(2, getResources().getDisplayMetrics().widthPixels / columnWidth);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        mAdapter = new LibraryAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        loadIssues(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof ActivityHome) {
            ((ActivityHome) getActivity()).setCurrentNavigationItem(NavigationDrawerBase.NAVIGATION.LIBRARY);
        }
        // The spinner is rebuilt on each resume with mFilter preselected, so the chosen filter
        // survives leaving the screen and coming back.
        ArrayList<FilterObject> filters = new ArrayList<>();
        filters.add(new FilterObject(FILTER_ALL, getString(R.string.library_filter_all)));
        filters.add(new FilterObject(FILTER_DOWNLOADED, getString(R.string.library_filter_downloaded)));
        if (getBaseActivity() != null) {
            getBaseActivity().setSpinner(filters, new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mFilter = position;
                    showIssues();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            }, mFilter);
        }
        // Downloads may have finished or been deleted elsewhere.
        showIssues();
    }

    private void loadIssues(boolean forceRefresh) {
        final Magazine magazine = mAppInfo.getStandaloneMagazine();
        mReaderRequests.getIssues(magazine, new Response.Listener<GetIssues>() {
            @Override
            public void onResponse(GetIssues response) {
                ArrayList<Issue> owned = new ArrayList<>();
                // A null response or a null issue array leaves the owned list empty rather than
                // null, so showIssues still runs and shows the empty view.
                ArrayList<Issue> issues = response == null ? null : response.getIssuesArray(magazine);
                if (issues != null) {
                    for (Issue issue : issues) {
                        if (issue.isOwned()) {
                            owned.add(issue);
                        }
                    }
                }
                mOwnedIssues = owned;
                showIssues();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure an earlier list is kept. Only when there is none yet is an empty one
                // set, so the progress bar goes away and the empty text appears.
                if (mOwnedIssues == null) {
                    mOwnedIssues = new ArrayList<>();
                }
                showIssues();
            }
        }, forceRefresh);
    }

    private void showIssues() {
        // Returns until issues have arrived, while the fragment is detached, or before
        // onCreateView has made the adapter. A response that lands after detaching is stored but
        // not drawn.
        if (mOwnedIssues == null || !isAdded() || mAdapter == null) {
            return;
        }
        ArrayList<Issue> issues = mFilter == FILTER_DOWNLOADED
                ? mLibraryUtils.getDownloadedIssues(mOwnedIssues)
                : new ArrayList<>(mOwnedIssues);
        if (!mPreferences.showHiddenItems()) {
            mArchivedItems.removeArchivedIssues(issues);
        }
        mProgressBar.setVisibility(View.GONE);
        mEmptyView.setVisibility(issues.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.setIssues(issues);
    }

    private void readIssue(Issue issue, View cover) {
        try {
            // Any exception while starting the reader is printed and turned into an error toast
            // instead of ending the screen.
            mStartReadMagazineUtil.StartReadMagazine(issue, ActivityAnimations.scaleUp(cover), "Library");
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.library, menu);
        menu.findItem(R.id.menu_show_hidden).setChecked(mPreferences.showHiddenItems());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            loadIssues(true);
            return true;
        } else if (item.getItemId() == R.id.menu_show_hidden) {
            // Options menu items are not toggled automatically, so the new state is the reverse of
            // the current check; it is saved and then applied by redrawing.
            boolean showHidden = !item.isChecked();
            item.setChecked(showHidden);
            mPreferences.setShowHiddenItems(showHidden);
            showIssues();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // LIBRARY UTILS CALLBACKS

    @Override
    public void refreshDownload(Issue issue) {
        showIssues();
    }

    /**
     * Only rebinds the existing cards so their progress updates; unlike the Issue overload, it
     * does not rerun the filter.
     */
    @Override
    public void refreshDownload(int issueId) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        showIssues();
    }

    /**
     * Issue cards with download pins; the custom editions of owned custom issues are fetched in the
     * background for their pins.
     */
    private class LibraryAdapter extends BaseIssueCardRecyclerAdapter {

        private ArrayList<Issue> mIssues = new ArrayList<>();
        private ArrayList<CustomIssue> mCustomIssues;

        LibraryAdapter(Context context) {
            super(context);
            init(context, 0);
            setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.pm_home_latest_issues_width));
        }

        /**
         * Keeps the list it is handed rather than a copy, and clears the custom issues so stale
         * ones are not drawn against new cards while the fetch runs.
         */
        void setIssues(final ArrayList<Issue> issues) {
            mIssues = issues;
            mCustomIssues = null;
            notifyDataSetChanged();
            // Custom issues are fetched only on a custom build. Otherwise mCustomIssues stays null
            // and every card's progress gets a null custom issue.
            if (mDeviceInfo.getCustomBuildVersion() != DeviceInfo.CUSTOM_BUILD_VERSION.NONE) {
                mGetCustomIssues.start(issues, new GetCustomIssues.OnGetCustomIssues() {
                    @Override
                    public void onGetCustomIssues(ArrayList<CustomIssue> customIssues) {
                        // The identity check drops late answers. If showIssues sets list B while
                        // the fetch for list A is still running, A's callback sees issues !=
                        // mIssues and leaves B's cards alone.
                        if (issues == mIssues) {
                            mCustomIssues = customIssues;
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        public IssueCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new IssueCardViewHolder(mLayoutInflater.inflate(R.layout.card_pm_latestissue_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final IssueCardViewHolder holder, int position) {
            final Issue issue = mIssues.get(position);
            holder.setImageContainer(setImage(issue.getLowCoverUrl(), holder.getImageContainer(), holder.getImage()));
            holder.getName().setText(issue.getName());
            holder.getIssueProgress().setIssue(issue);
            // Custom issues are matched by index, so the fetched list is taken to line up with
            // mIssues. A missing or shorter list gives null for the cards it does not cover.
            CustomIssue customIssue = mCustomIssues != null && mCustomIssues.size() > position ? mCustomIssues.get(position) : null;
            holder.getIssueProgress().getDownloadedAmountSync(issue, customIssue);
            setMagazineTypeIcon(holder, issue.getHasEPub(), issue.isCustom());
            holder.getOverflowButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupMenu(issue, v);
                }
            });
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the card opens the issue, using the cover view for the scale-up
                    // animation; the overflow button opens the menu instead.
                    readIssue(issue, holder.getImage());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mIssues.size();
        }
    }
}
