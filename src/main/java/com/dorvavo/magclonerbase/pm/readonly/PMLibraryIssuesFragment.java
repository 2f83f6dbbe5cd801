/*
 * Takes a Magazine from the arguments, requests that title's issues through
 * ReaderRequests.getIssues, keeps only the owned ones in mIssues and shows them in a grid through
 * PMStoreAdapter. A tap hands the tapped issue to StartReadMagazineUtil. The empty view doubles as
 * a status line: loading while the request runs, no issues after an answer, and no internet after
 * an error. mIssues is read by both the adapter and the click listener, so grid positions index it
 * directly.
 */
package com.dorvavo.magclonerbase.pm.readonly;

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
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmBase;
import com.dorvavo.magclonerreader.anim.ActivityAnimations;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;

import java.util.ArrayList;

/**
 * The issues of one title that the user owns; a tap opens the issue in the reader.
 */
public class PMLibraryIssuesFragment extends FragmentPmBase {

    private GridView mGridView;
    private TextView mEmptyView;
    private Magazine mMagazine;
    /**
     * Final and shared with the adapter. It is cleared and refilled in place and never replaced.
     */
    private final ArrayList<Issue> mIssues = new ArrayList<>();

    public static PMLibraryIssuesFragment newInstance(Magazine magazine) {
        PMLibraryIssuesFragment f = new PMLibraryIssuesFragment();
        Bundle b = new Bundle();
        // The magazine goes into the arguments so the system can rebuild the fragment with it.
        // newInstance is the only shown path that sets it, and onCreateView needs it for the title
        // and the request.
        b.putParcelable(KEY_MAGAZINE, magazine);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read each time the view is built. Without this argument, setTitle below would fail on a
        // null magazine.
        mMagazine = getArguments().getParcelable(KEY_MAGAZINE);
        View v = inflater.inflate(R.layout.fragment_pm_library, container, false);
        mGridView = v.findViewById(R.id.pm_library_grid);
        mEmptyView = v.findViewById(R.id.pm_library_empty);
        // The grid shows mEmptyView while it has no adapter or the adapter is empty, so the text
        // set on it acts as the status line.
        mGridView.setEmptyView(mEmptyView);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mIssues directly, which holds because the adapter is built
                // over that same list.
                readIssue(mIssues.get(position), view);
            }
        });
        getBaseActivity().getSupportActionBar().setTitle(mMagazine.getName());
        // Every new view starts a fresh request, for example when the fragment is shown again from
        // the back stack.
        loadIssues();
        return v;
    }

    private void loadIssues() {
        mEmptyView.setText(R.string.pm_notification_centre_loading);
        mReaderRequests.getIssues(mMagazine, new Response.Listener<GetIssues>() {
            @Override
            public void onResponse(GetIssues response) {
                // The answer may arrive after the fragment is detached. Touching its views and
                // context then would act on a screen that is gone, so the answer is dropped.
                if (!isAdded()) return;
                mIssues.clear();
                // A null answer or a null array leaves mIssues empty, and the grid then shows the
                // no-issues text.
                ArrayList<Issue> issues = response != null ? response.getIssuesArray(mMagazine) : null;
                if (issues != null) {
                    for (Issue issue : issues) {
                        // Only owned issues are kept: if 10 come back and 3 are owned, the grid
                        // shows 3.
                        if (issue.isOwned()) {
                            mIssues.add(issue);
                        }
                    }
                }
                mEmptyView.setText(R.string.pm_library_no_issues);
                // A new adapter is set on each answer, replacing any earlier one, over the
                // refilled list.
                mGridView.setAdapter(new PMStoreAdapter<>(mContext, mIssues, PMStoreAdapter.ItemType.ISSUES, false));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                mEmptyView.setText(R.string.pm_dialog_no_internt_title);
            }
        }, true);
    }

    private void readIssue(Issue issue, View view) {
        // Any exception while starting the reader becomes an error toast with
        // READ_START_PRINT_ERROR instead of a crash.
        try {
            mStartReadMagazineUtil.StartReadMagazine(issue, ActivityAnimations.scaleUp(view), "library");
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
        }
    }
}
