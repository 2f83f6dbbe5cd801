/*
 * Featured list variant for the newest issues. It uses its own adapter and a fixed height, and
 * updates download progress and popup menus in place. It injects LibraryUtils and ArchivedItems
 * through an activity component, after the superclass has done its own injection. showPopupMenu
 * opens the LibraryUtils menu with this view as the listener. refresh then strips archived issues
 * and rebuilds the adapter, and the refreshDownload methods redraw every item.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.PmLatestIssueRecyclerAdapter;
import com.dorvavo.magclonerbase.adapters.interfaces.OnPopupMenuCalled;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.ui.utils.LibraryUtils;
import com.dorvavo.magclonerbase.views.IssuePinProgress;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

public class PmHomepageLatestIssues extends PmFeaturedScrollingList implements OnPopupMenuCalled, LibraryUtils.OnLibraryUtilsListener {

    /**
     * Rebuilt on every setAdapter call; updateDownloadStatus and the refreshDownload methods work
     * on the current one.
     */
    private PmLatestIssueRecyclerAdapter mAdapter;


    @Inject
    LibraryUtils mLibraryUtils;
    @Inject
    ArchivedItems mArchivedItems;


    /**
     * Gives access to the download service; only stored by setCallback in the shown code.
     */
    public interface OnPopupMenuShown{
        IssueDownloadService getDownloadService();
    }


    public PmHomepageLatestIssues(Context context) {
        super(context);
        init(context);
    }


    public PmHomepageLatestIssues(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public PmHomepageLatestIssues(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Runs after the superclass constructor, so initUi has already run with the superclass's
     * getViewHeight.
     */
    private void init(Context context){
        ((BaseApplication) context.getApplicationContext())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(context))
                .inject(this);
    }


    @Override
    public int getViewHeight() {
        // Always the latest-issue height; values given to setViewHeight are ignored.
        return getResources().getDimensionPixelSize(R.dimen.pm_home_latest_issue_height);
    }


    @Override
    protected void setAdapter() {
        mAdapter = new PmLatestIssueRecyclerAdapter(getContext());
        mAdapter.init(getContext(), this, mCallback);
        // The adapter gets the item's list itself, so list positions match adapter positions.
        mAdapter.setIssues(mHomeViewItem.getArray());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }


    public void updateDownloadStatus( int issueId ){
        // Locate the view on the screen that needs updating
        int issuePositionInArray = -1;
        // Linear search by issue id. Every element is cast to Issue, so the list must hold only
        // issues.
        for (int i = 0; i < mHomeViewItem.getArray().size(); i++) {
            if (((Issue) mHomeViewItem.getArray().get(i)).getId() == issueId) {
                issuePositionInArray = i;
                break;
            }
        }

        if (issuePositionInArray != -1){
            // Off-screen items have no view; they are updated when bound again
            View v = mRecyclerView.getLayoutManager().findViewByPosition(issuePositionInArray);
            MCLog.v("PmHomePageLatestIssue", "fixedPosition = " + issuePositionInArray);
            if (v == null) {
                return;
            }

            IssuePinProgress pin = (IssuePinProgress) v.findViewById(R.id.card_issue_progress);

            // The view is handed to the adapter, so only the progress pin of this one card is
            // updated.
            mAdapter.updateDownloadedAmount(issuePositionInArray, pin);
        }
    }


    /** Shows the popup menu for the issue at the given position */
	@Override
	public void showPopupMenu(View anchor, int position) {
        // The position indexes the same list the adapter shows.
        Issue issue = (Issue) mHomeViewItem.getArray().get(position);
		mLibraryUtils.getPopupMenu(issue, anchor, this).show();
	}

    @Override
    public void showPopupMenu(View v, Issue issue) {

    }


    @Override
    public void showPopupMenu(View v, Magazine magazine) {

    }


    @Override
    public void refresh() {
        // Archived issues are removed from the list before a new adapter is built over it.
        mArchivedItems.removeArchivedIssues(mHomeViewItem.getArray());

        // Update the view
        setAdapter();
    }


    @Override
    public void refreshDownload(Issue mIssue) {
        // Redraws every item instead of finding the one that changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDownload(int issueId) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void reBindToService() {
    }

}
