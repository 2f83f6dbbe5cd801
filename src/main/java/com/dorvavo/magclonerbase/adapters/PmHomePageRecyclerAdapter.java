/*
 * Drives the home page feed: each HomeViewItem carries a view type from 0 to 5, which picks the
 * custom view to build, and a separate getView code, which picks the data pushed into that view.
 * onCreateViewHolder builds a fresh custom view for each type, wraps it in a HomepageHolder, and
 * gives the click and popup callbacks to the views that accept them. onBindViewHolder casts the
 * holder to the typed variable that matches the item's view type. It then configures the featured
 * scrolling list for type 0, or dispatches on getView for every other type. One RecycledViewPool
 * is shared by every featured scrolling list row.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.holders.HomepageHolder;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.pm.views.PMHomepageBanner;
import com.dorvavo.magclonerbase.pm.views.PMRegisterCard;
import com.dorvavo.magclonerbase.pm.views.PmFeaturedScrollingList;
import com.dorvavo.magclonerbase.pm.views.PmHomepageCollectionsList;
import com.dorvavo.magclonerbase.pm.views.PmHomepageLatestIssues;
import com.dorvavo.magclonerbase.pm.views.PmRatingCard;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

public class PmHomePageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PmHomePageRecyclerAdapter";
    private ArrayList<HomeViewItem> mArray;
    private final OnFeatureItemClick mCallback;
    private final PmHomepageLatestIssues.OnPopupMenuShown mOnPopupMenuShown;
    /**
     * Created once per adapter and given to every PmFeaturedScrollingList on bind, so those nested
     * lists can reuse item views among themselves.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private Context mContext;

    public PmHomePageRecyclerAdapter(Context context, ArrayList<HomeViewItem> array, OnFeatureItemClick callback, PmHomepageLatestIssues.OnPopupMenuShown onPopupMenuShown) {
        mContext = context;
        mArray = array;
        mCallback = callback;
        mOnPopupMenuShown = onPopupMenuShown;
        mRecycledViewPool = new RecyclerView.RecycledViewPool();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        HomepageHolder holder = null;
        // viewType comes from getItemViewType, which returns the item's view type. Any value
        // outside 0 to 5 falls to the empty default and returns a null holder.
        switch (viewType) {
            case 0:
                PmFeaturedScrollingList list = new PmFeaturedScrollingList(mContext);
                // Callbacks are wired once at creation, so rebinding a recycled row keeps them.
                list.setCallback(mCallback, mOnPopupMenuShown);
                holder = new HomepageHolder<>(list, parent);
                break;
            case 1:
                PMHomepageBanner banner1 = new PMHomepageBanner(mContext);
                holder = new HomepageHolder<>(banner1, parent);
                break;
            case 2:
                PMRegisterCard registerCard = new PMRegisterCard(mContext);
                holder = new HomepageHolder<>(registerCard, parent);
                break;
            case 3:
                PmHomepageLatestIssues li = new PmHomepageLatestIssues(mContext);
                li.setCallback(mCallback, mOnPopupMenuShown);
                holder = new HomepageHolder<>(li, parent);
                break;
            case 4:
                PmRatingCard container = new PmRatingCard(mContext);
                holder = new HomepageHolder<>(container, parent);
                break;
            case 5:
                PmHomepageCollectionsList pmHomepageCollectionsList = new PmHomepageCollectionsList(mContext);
                pmHomepageCollectionsList.setCallback(mCallback, mOnPopupMenuShown);
                holder = new HomepageHolder<>(pmHomepageCollectionsList, parent);
                break;
            default:
        }


        return holder;
    }

    @Override
    public int getItemCount() {
        return (mArray == null) ? 0 : mArray.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        final HomeViewItem item = mArray.get(position);

        // Only the variable matching the item's view type is assigned below. The others stay null,
        // so the null checks further down skip content that does not fit the holder.
        HomepageHolder<PmFeaturedScrollingList> listViewHolder = null;
        HomepageHolder<PMHomepageBanner> bannerViewHolder = null;
        HomepageHolder<PMRegisterCard> registerViewHolder = null;
        HomepageHolder<PmHomepageLatestIssues> latestIssuesViewHolder = null;
        HomepageHolder<PmRatingCard> ratingViewHolder = null;
        HomepageHolder<PmHomepageCollectionsList> collectionsViewHolder = null;

        // Cast the holder to the type matching the item's view type
        try {
            // The casts are to the raw HomepageHolder, so the generic view type is not checked at
            // runtime. A ClassCastException comes only when the holder is not a HomepageHolder at
            // all; it is logged, and the variables stay null.
            switch (item.getViewType()) {
                case 0:
                    listViewHolder = ((HomepageHolder) baseHolder);
                    break;
                case 1:
                    bannerViewHolder = ((HomepageHolder) baseHolder);
                    break;
                case 2:
                    registerViewHolder = ((HomepageHolder) baseHolder);
                    break;
                case 3:
                    latestIssuesViewHolder = ((HomepageHolder) baseHolder);
                    break;
                case 4:
                    ratingViewHolder = ((HomepageHolder) baseHolder);
                    break;
                case 5:
                    collectionsViewHolder = ((HomepageHolder) baseHolder);
                    registerViewHolder = ((HomepageHolder) baseHolder);
                    break;
            }
        }
        catch (ClassCastException ex) {
            ex.printStackTrace();
            MCLog.e(TAG, "Tried to cast the wrong kind of holder");
        }

        // View type 0 is handled apart from the getView dispatch; a missing holder is logged
        // instead of skipped silently.
        if (item.getViewType() == 0) {
            if (listViewHolder != null) {
                // The height is read from resources on every bind. The shared pool and the item
                // are handed over each time, so a recycled row shows its new item.
                listViewHolder.getView().setViewHeight(mContext.getResources().getDimensionPixelSize(R.dimen.pm_card_home_height));
                listViewHolder.getView().setRecyclerViewPool(mRecycledViewPool);
                listViewHolder.getView().setHomeViewItem(item);
            }
            else {
                MCLog.e(TAG, "ListViewHolder is null");
            }
        }
        else {
            // The getView codes differ from the view-type numbers. Codes 1, 2 and 4 need the
            // banner holder (type 1), 5 the register card (type 2), 7 the latest issues (type 3),
            // 8 the rating card (type 4) and 9 the collections list (type 5). For example, an item
            // with type 3 and code 7 fills latestIssuesViewHolder. A pairing whose holder variable
            // is null leaves the card unbound.
            switch (item.getView()) {
                case 1:
                    MCLog.v(TAG, "GetView Banner");
                    if (bannerViewHolder != null) {
                        // The banner shows the item's first unbought issue, together with its
                        // category and the click callback.
                        bannerViewHolder.getView().setIssue(item.getFirstUnboughtIssue(), mCallback, item.getCategory());
                        bannerViewHolder.getView().setTitle(item.getTitle());
                    }
                    break;
                case 2:
                    MCLog.v(TAG, "GetView Single Issue");
                    if (bannerViewHolder != null) {
                        // getItem is cast to Issue here and to Magazine in the code-4 branch. A
                        // mismatched item throws outside the try block above.
                        bannerViewHolder.getView().setMagOfTheDay((Issue)item.getItem(), mCallback);
                        bannerViewHolder.getView().setTitle(item.getTitle());
                    }
                    break;
                case 4:
                    MCLog.v(TAG, "GetView Single Issue");
                    if (bannerViewHolder != null) {
                        bannerViewHolder.getView().setMagazine((Magazine)item.getItem(), mCallback);
                        bannerViewHolder.getView().setTitle(item.getTitle(), item.getSubTitle());
                    }
                    break;
                case 5:
                    if (registerViewHolder != null) {
                        // The parent width comes from the RecyclerView passed when the holder was
                        // created.
                        registerViewHolder.getView().getFreeIssues(mContext, registerViewHolder.getParent().getWidth());
                        registerViewHolder.getView().setListener(item.getRegisterListener());
                    }
                    break;
                case 7:
                    if (latestIssuesViewHolder != null) {
                        latestIssuesViewHolder.getView().setHomeViewItem(item);
                        latestIssuesViewHolder.getView().setTitle(item.getTitle());
                    }
                    break;
                case 8:
                    if (ratingViewHolder != null) {
                        ratingViewHolder.getView().setListener(item.getRegisterListener());
                    }
                    break;
                case 9:
                    if (collectionsViewHolder != null) {
                        collectionsViewHolder.getView().setHomeViewItem(item);
                        collectionsViewHolder.getView().setTitle(item.getTitle());
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own view type, and 0 when the list is null. getItemCount reports 0 in
        // that case, so no position is asked for.
        return (mArray == null) ? 0 : mArray.get(position).getViewType();
    }

    /**
     * Swaps in the new list reference and triggers a full rebind. View types are recomputed from
     * the new items.
     */
    public void updateArray(ArrayList<HomeViewItem> homeViewItems) {
        mArray = homeViewItems;
        notifyDataSetChanged();
    }
}
