/*
 * Lists the issues that have bookmarked pages and opens the page list of the one tapped. Each time
 * the fragment resumes, it reads the bookmark database into a new adapter and shows an empty
 * message when there are no rows. Taps come back through onBookmarkIssueClick and go to the home
 * activity. When the host is another activity, both navigation calls are skipped.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.BookmarksAdapter;
import com.dorvavo.magclonerbase.ui.activities.ActivityHome;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerreader.databases.DBBookmarks;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.pocketmags.PMBookmarkIssue;

import java.util.ArrayList;

/**
 * The issues the reader bookmarked pages in; one opens the list of its bookmarked pages.
 */
public class BrandedFragmentBookmarks extends BaseFragment implements BookmarksAdapter.OnBookmarkIssueClick {

    /**
     * Built in onCreateView and given a new adapter on every resume.
     */
    private RecyclerView mRecyclerView;
    /**
     * Shown only while the bookmark list is empty.
     */
    private TextView mEmptyView;

    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain both ids below, or the later calls on these views fail.
        View view = inflater.inflate(R.layout.fragment_bookmarks, container, false);
        mRecyclerView = view.findViewById(R.id.bookmarks_recyclerview);
        mEmptyView = view.findViewById(R.id.bookmarks_empty);
        // The layout manager is set once here; onResume only swaps the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The drawer highlight is set only when the host is ActivityHome; in any other host
        // nothing is highlighted.
        if (getActivity() instanceof ActivityHome) {
            ((ActivityHome) getActivity()).setCurrentNavigationItem(NavigationDrawerBase.NAVIGATION.BOOKMARKS);
        }
        // Read again on every return, as the reader adds and removes bookmarks.
        DBBookmarks db = new DBBookmarks(getActivity());
        // The database is opened for this read only and closed straight after, before any view
        // work.
        db.open();
        ArrayList<PMBookmarkIssue> items = db.getPMBookmarkIssues();
        db.close();
        // A null result is treated as an empty list, so the adapter and the empty check below
        // never see null.
        if (items == null) {
            items = new ArrayList<>();
        }
        // With no rows, the message is visible and the list is empty; with rows, the message is
        // gone.
        mEmptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter receives this fragment as the click listener for onBookmarkIssueClick.
        mRecyclerView.setAdapter(new BookmarksAdapter(getActivity(), items, this));
    }

    @Override
    public void onBookmarkIssueClick(PMBookmarkIssue issue) {
        // The bookmark record is wrapped in a new Issue before loading the pages fragment. In
        // another host activity the tap does nothing.
        if (getActivity() instanceof ActivityHome) {
            ((ActivityHome) getActivity()).loadFragmentBookmarkPages(new Issue(issue));
        }
    }
}
