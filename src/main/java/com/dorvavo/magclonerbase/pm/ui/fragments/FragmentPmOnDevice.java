/*
 * Shows a grid of the issues that are stored on the device. loadTitles fetches every title of the
 * user, loadIssues then fetches each title's issues, and LibraryUtils keeps only the downloaded
 * ones. Those are appended to mIssues, the list that backs the grid adapter. There is one request
 * per title, so the grid fills in step by step, in the order the responses arrive. Errors are
 * ignored, which leaves the empty view in place. Tapping an item starts the reader for that issue.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.PMStoreAdapter;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.utils.LibraryUtils;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazines;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The owned issues that are downloaded to this device, readable without a connection. The lists
 * come from the request cache when offline.
 */
public class FragmentPmOnDevice extends FragmentPmBase {

    @Inject
    LibraryUtils mLibraryUtils;

    private GridView mGridView;
    private TextView mEmptyView;
    /**
     * Final and handed to the adapter itself. loadIssues changes this list and then calls
     * notifyDataSetChanged, so the grid and the list stay in step.
     */
    private final ArrayList<Issue> mIssues = new ArrayList<>();
    private PMStoreAdapter<Issue> mAdapter;

    public static FragmentPmOnDevice newInstance() {
        return new FragmentPmOnDevice();
    }

    /**
     * Builds a fresh activity component from the application component on each injection and
     * injects this fragment's fields through it.
     */
    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pm_library, container, false);
        mGridView = v.findViewById(R.id.pm_library_grid);
        mEmptyView = v.findViewById(R.id.pm_library_empty);
        // The grid shows mEmptyView whenever the adapter has no items, which covers both loading
        // and a library with nothing downloaded.
        mGridView.setEmptyView(mEmptyView);
        mAdapter = new PMStoreAdapter<>(mContext, mIssues, PMStoreAdapter.ItemType.ISSUES, false);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position indexes mIssues directly, which works because that list is the
                    // adapter's data. Any exception while starting the reader becomes an error
                    // toast.
                    mStartReadMagazineUtil.StartReadMagazine(mIssues.get(position), ActivityAnimations.scaleUp(view), "on_device");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
                }
            }
        });
        getBaseActivity().getSupportActionBar().setTitle(R.string.pm_on_device_title);
        mEmptyView.setText(R.string.pm_on_device_empty);
        // Loading starts each time the view is created. mIssues is not cleared, so duplicates are
        // kept out by the contains check in loadIssues.
        loadTitles();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivityPmHome != null) {
            mActivityPmHome.setCurrentNavigationItem(NavigationDrawerBase.NAVIGATION.OTHER);
        }
    }

    private void loadTitles() {
        mAppRequests.getAllUserTitles(new Response.Listener<GetMagazines>() {
            @Override
            public void onResponse(GetMagazines response) {
                // After the fragment is detached the response is dropped, so that no views or
                // later requests are touched.
                if (!isAdded() || response == null || response.value == null) return;
                for (Magazine magazine : response.value) {
                    loadIssues(magazine);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, false);
    }

    private void loadIssues(final Magazine magazine) {
        mReaderRequests.getIssues(magazine, new Response.Listener<GetIssues>() {
            @Override
            public void onResponse(GetIssues response) {
                // The owning magazine is passed, unlike the presenter's lookup by link.
                ArrayList<Issue> issues = response != null ? response.getIssuesArray(magazine) : null;
                if (!isAdded() || issues == null) return;
                // Only issues that LibraryUtils reports as downloaded are added. Other owned
                // issues are left out of this screen.
                for (Issue issue : mLibraryUtils.getDownloadedIssues(issues)) {
                    // Uses Issue.equals. When the view is created again, issues already in the
                    // list are not added a second time.
                    if (!mIssues.contains(issue)) {
                        mIssues.add(issue);
                    }
                }
                // Called once per title response, after all of that title's downloaded issues have
                // been added.
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, false);
    }
}
