/*
 * Lists the pages of one issue that contain a query. onCreateView reads the query and issue from
 * the arguments set by newInstance and starts the search; the answer fills mResults, showResults
 * turns each result into a row, and a tap hands the row's page to the hosting ActivitySearchIssue.
 * A failed request shows an error text in the empty view instead of rows.
 */
package com.dorvavo.magclonerreader.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.SearchIssueResults;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The pages of an issue that hold the searched text, each with the text around the hit.
 */
public class FragmentSearchIssue extends BaseFragment {

    private static final String KEY_QUERY = "query";
    private static final String KEY_ISSUE = "issue";

    @Inject
    AnalyticsSuite mAnalyticsSuite;

    private ListView mListView;
    private ProgressBar mProgressBar;
    private TextView mEmptyView;
    /**
     * Kept in the same order as the list rows, so a row's position indexes its result directly in
     * the click listener.
     */
    private final ArrayList<SearchIssueResults.Result> mResults = new ArrayList<>();

    public static FragmentSearchIssue newInstance(String query, Issue issue) {
        FragmentSearchIssue fragment = new FragmentSearchIssue();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_QUERY, query);
        bundle.putParcelable(KEY_ISSUE, issue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_issue, container, false);
        mListView = view.findViewById(R.id.search_issue_listview);
        mProgressBar = view.findViewById(R.id.search_issue_progress);
        mEmptyView = view.findViewById(R.id.search_issue_empty);
        // The host is cast to ActivitySearchIssue, so this fragment only works inside that
        // activity; the page handed on is the result's PageNumber unchanged, which is 0-based.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ((ActivitySearchIssue) getActivity()).onPageSelected(mResults.get(position).PageNumber);
            }
        });
        // Runs on every view creation, so a recreated view sends a new request and logs a new
        // analytics search.
        search(getArguments().getString(KEY_QUERY), (Issue) getArguments().getParcelable(KEY_ISSUE));
        return view;
    }

    private void search(final String query, Issue issue) {
        mAnalyticsSuite.search(query);
        mReaderRequests.searchIssue(query, issue, new Response.Listener<SearchIssueResults>() {
            @Override
            public void onResponse(SearchIssueResults response) {
                // The answer can arrive after the fragment has left its activity; getString would
                // then throw for lack of a context, so late answers are dropped.
                if (!isAdded()) {
                    return;
                }
                mResults.clear();
                // A null answer or a null value counts as no hits and leads to the no-results text
                // naming the query.
                if (response != null && response.value != null) {
                    mResults.addAll(response.value);
                }
                showResults(getString(R.string.search_issue_no_results, query));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                mResults.clear();
                showResults(getString(R.string.search_issue_error));
            }
        });
    }

    /**
     * @param emptyText shown when no page holds the text
     */
    private void showResults(String emptyText) {
        mProgressBar.setVisibility(View.GONE);
        ArrayList<String> rows = new ArrayList<>();
        for (SearchIssueResults.Result result : mResults) {
            // The row adds 1 to the 0-based page, so a result with PageNumber 4 reads as page 5.
            rows.add(getString(R.string.search_issue_result, result.PageNumber + 1, result.Text));
        }
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        // The same call serves both no hits and errors, with only the passed text telling them
        // apart.
        if (rows.isEmpty()) {
            mEmptyView.setText(emptyText);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
