/*
 * Shows the bookmarked pages of the issue from the arguments as a grid read from the local
 * bookmark database, then looks up the same issue by guid in the title's server issue list and
 * reloads the grid around that fuller record. mBookmarks is shared by the adapter and both click
 * handlers. Each reload replaces it and sets a new adapter, so the positions the handlers receive
 * index the list on screen. A long press asks for confirmation, deletes that page's bookmark and
 * reloads from the database.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.base.utils.ErrorCodes;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.databases.DBBookmarks;
import com.dorvavo.magclonerreader.datamodel.Bookmark;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.reader.adapters.ReaderBookmarksAdapter;
import com.dorvavo.magclonerreader.utils.Dialogs;

import java.util.ArrayList;

/**
 * The bookmarked pages of one issue. A page opens the reader there; a long press removes the
 * bookmark.
 */
public class FragmentBookmarkPages extends BaseFragment {

    /**
     * Argument key under which newInstance stores the issue and onCreateView reads it back.
     */
    private static final String KEY_ISSUE = "issue";

    private Issue mIssue;
    private GridView mGridView;
    private TextView mEmptyView;
    /**
     * Replaced as a whole by loadBookmarks; grid positions index whichever list was loaded last.
     */
    private ArrayList<Bookmark> mBookmarks = new ArrayList<>();

    /**
     * The issue travels in the arguments bundle so a recreated fragment gets it back;
     * putParcelable requires Issue to be Parcelable.
     */
    public static FragmentBookmarkPages newInstance(Issue issue) {
        FragmentBookmarkPages fragment = new FragmentBookmarkPages();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ISSUE, issue);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injects this fragment through an activity-scoped component built from the application's
     * component.
     */
    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmark_pages, container, false);
        mGridView = view.findViewById(R.id.bookmark_pages_gridview);
        mEmptyView = view.findViewById(R.id.bookmark_pages_empty);
        TextView title = view.findViewById(R.id.bookmark_pages_title);
        // A fragment built without newInstance has no arguments, and this call then throws before
        // any view is set up.
        mIssue = getArguments().getParcelable(KEY_ISSUE);
        title.setText(mIssue.getFullFormattedName());

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter was built on this same mBookmarks, so the position indexes the
                // bookmark that was tapped.
                openPage(mBookmarks.get(position).page);
            }
        });
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) {
                // The dialog outlives this call; position is captured as final and read only when
                // the user answers.
                Dialogs.showRemoveBookmark(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any other button leaves the bookmark in place.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            removeBookmark(mBookmarks.get(position));
                        }
                    }
                });
                // Returning true consumes the long press, so the grid does not also treat it as a
                // tap that opens the page.
                return true;
            }
        });
        // The grid is filled at once with the issue from the arguments; loadIssue refills it if
        // the server answers with a match.
        loadBookmarks();
        loadIssue();
        return view;
    }

    /**
     * A bookmark stores only the issue's name, guids and address; the issue's full data, which
     * reading and the page thumbnails need, comes from the title's issue list.
     */
    private void loadIssue() {
        // The issue list is requested for the title built from this issue.
        final Magazine magazine = new Magazine(mIssue);
        mReaderRequests.getIssues(magazine, new Response.Listener<GetIssues>() {
            @Override
            public void onResponse(GetIssues response) {
                ArrayList<Issue> issues = response == null ? null : response.getIssuesArray(magazine);
                // isAdded stops the reload once the fragment has left its activity, since
                // loadBookmarks needs getActivity(). A null response, a null list or no guid match
                // leaves the first grid as it is.
                if (issues != null && isAdded()) {
                    for (Issue issue : issues) {
                        // Issues without a guid are skipped, and the first match wins.
                        if (issue.getGuid() != null && issue.getGuid().equals(mIssue.getGuid())) {
                            mIssue = issue;
                            // Reloads so the new adapter is built with the matched issue, which it
                            // takes alongside the list.
                            loadBookmarks();
                            break;
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored; the grid stays as first loaded.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, false);
    }

    private void loadBookmarks() {
        // Each load opens and closes its own database connection.
        DBBookmarks db = new DBBookmarks(getActivity());
        db.open();
        // Rows are looked up by issue guid, which the matched issue shares with the one from the
        // arguments.
        mBookmarks = db.getBookmarksForIssue(mIssue.getGuid());
        db.close();
        // The empty text shows when no bookmarks are left, for example after the last one is
        // removed.
        mEmptyView.setVisibility(mBookmarks.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter rather than an update, so it holds both the current list and the current
        // issue.
        mGridView.setAdapter(new ReaderBookmarksAdapter(mBookmarks, getActivity(), mIssue));
    }

    private void removeBookmark(Bookmark bookmark) {
        DBBookmarks db = new DBBookmarks(getActivity());
        db.open();
        // Deleted by issue guid and page; the list is then read again rather than edited in
        // memory.
        db.deleteBookmark(bookmark.issueGuid, bookmark.page);
        db.close();
        loadBookmarks();
    }

    private void openPage(int page) {
        // Any exception from starting the reader is printed and shown as a read-start error toast
        // instead of reaching the caller.
        try {
            mStartReadMagazineUtil.StartReadMagazine(mIssue, null, page, "Bookmarks");
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorToast(ErrorCodes.READ_START_PRINT_ERROR);
        }
    }
}
