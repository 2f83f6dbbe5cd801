/*
 * Binds a list of Issue objects to issue cards, each showing the low-resolution cover, the issue
 * name, a download-progress pin, a magazine-type icon, an overflow button and a card click. Items
 * appear only after setIssues, which first hands the list to mArchivedItems.removeArchivedIssues
 * and, on custom builds, starts an asynchronous lookup of matching CustomIssue records that
 * triggers a full rebind when it returns. The pin for each card is fed by getDownloadedAmountSync,
 * which pairs the issue and custom issue at the same index. Card clicks and overflow presses go to
 * the two callbacks given to init, using the position captured at bind time.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.base.BaseIssueCardRecyclerAdapter;
import com.dorvavo.magclonerbase.adapters.holders.IssueCardViewHolder;
import com.dorvavo.magclonerbase.adapters.interfaces.OnPopupMenuCalled;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.ui.utils.GetCustomIssues;
import com.dorvavo.magclonerbase.views.IssuePinProgress;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import java.util.ArrayList;

/**
 * Displays the Latest Issues in the Pocketmags skin.
 */
public class PmLatestIssueRecyclerAdapter extends BaseIssueCardRecyclerAdapter {

    /**
     * Held by reference as passed to setIssues; while it is null getItemCount reports zero and no
     * card is bound.
     */
    protected ArrayList<Issue> mIssues;

    private OnPopupMenuCalled mOnPopUpMenuCalled;
    private OnFeatureItemClick mOnFeatureItemClick;
    /**
     * Read by position alongside mIssues, so index N is paired with issue N; null until the lookup
     * answers, and reset on every setIssues so old results are never paired with a new list.
     */
    private ArrayList<CustomIssue> mCustomIssues;

    public PmLatestIssueRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * Must run before binding: it sets the callbacks and the maximum card width from the
     * latest-issues dimension, passing 0 as the base init's second argument.
     */
    public void init(Context context, OnPopupMenuCalled onPopupMenuCalled
            , OnFeatureItemClick onFeatureItemClick) {
        super.init(context, 0);
        mOnPopUpMenuCalled = onPopupMenuCalled;
        mOnFeatureItemClick = onFeatureItemClick;
        setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.pm_home_latest_issues_width));

    }

    public void setIssues(ArrayList<Issue> issues) {
        mIssues = issues;
        mCustomIssues = null;
        // This runs before the custom lookup starts, so the lookup receives the list in the state
        // this call leaves it.
        mArchivedItems.removeArchivedIssues(mIssues);

        // Only custom builds need the extra records; on other builds mCustomIssues stays null and
        // every pin gets a null custom issue.
        if (mDeviceInfo.getCustomBuildVersion() != DeviceInfo.CUSTOM_BUILD_VERSION.NONE) {
            mGetCustomIssues.start(mIssues, new GetCustomIssues.OnGetCustomIssues() {
                @Override
                public void onGetCustomIssues(ArrayList<CustomIssue> customIssues) {
                    // Storing the result and calling notifyDataSetChanged rebinds every card, so
                    // each pin is recomputed with its custom entry.
                    mCustomIssues = customIssues;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public IssueCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = mLayoutInflater.inflate(R.layout.card_pm_latestissue_item, parent, false);

        return new IssueCardViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final IssueCardViewHolder holder, int position) {

        final Issue issue = mIssues.get(position);

        holder.setImageContainer(setImage(
                issue.getLowCoverUrl(),
                holder.getImageContainer(),
                holder.getImage()
        ));
        holder.getName().setText(issue.getName());
        holder.getIssueProgress().setIssue(issue);

        // Runs on every bind, so a recycled card always shows the progress of the issue it now
        // holds.
        getDownloadedAmountSync(position, holder.getIssueProgress());

        /*populate the popup menu, only if the on popup has been called*/
        addPopUpClickListener(holder.getOverflowButton(), position);

        setItemClickListener(holder, position);
        setMagazineTypeIcon(
                holder,
                issue.getHasEPub(),
                issue.isCustom()
        );

    }

    @Override
    public int getItemCount() {
        return mIssues == null ? 0 : mIssues.size();
    }

    private void addPopUpClickListener(ImageButton popupMenuBtn, final int position) {

        // With no popup callback the overflow button gets no listener at all.
        if (mOnPopUpMenuCalled != null) {
            popupMenuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnPopUpMenuCalled.showPopupMenu(v, position);
                }
            });
        }
    }

    private void setItemClickListener(final IssueCardViewHolder holder, final int position) {
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The issue is read from mIssues at click time with the position bound earlier;
                // "latest_issues" is passed as the source of the click.
                mOnFeatureItemClick.onIssueClick(
                        mIssues.get(position),
                        holder.getImage(),
                        "latest_issues"
                );
            }
        });
    }

    /**
     * Each list is bounds-checked on its own and null is passed for whichever has no entry; for
     * example, with 5 issues and 3 custom issues, position 4 yields the issue and a null custom
     * issue.
     */
    private void getDownloadedAmountSync(int position, IssuePinProgress pin) {
        Issue issue = null;
        CustomIssue customIssue = null;

        if (mIssues != null && mIssues.size() > position) {
            issue = mIssues.get(position);
        }

        if (mCustomIssues != null && mCustomIssues.size() > position) {
            customIssue = mCustomIssues.get(position);
        }

        pin.getDownloadedAmountSync(issue, customIssue);
    }

    /**
     * Lets a caller refresh one pin's download amount without rebinding the whole card.
     */
    public void updateDownloadedAmount(int position, IssuePinProgress progress){
        getDownloadedAmountSync(position, progress);
    }
}
