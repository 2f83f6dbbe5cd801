/*
 * Shows one homepage section: a header row with title, optional subtitle and a "see more" button,
 * above a horizontally scrolling RecyclerView. Construction injects mFiltering and mDeviceInfo,
 * then initUi inflates the layout and sets up the list with the layout manager, item spacing and
 * height from overridable getters. Callers then call setCallback and setHomeViewItem; the item
 * supplies the header text, decides whether the header is clickable, and its view type picks which
 * adapter setAdapter builds. Subclasses change the layout manager, the spacing, the height or the
 * adapter by overriding those hooks.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.HomeViewItem;
import com.dorvavo.magclonerbase.adapters.PmHomePageCollectionsAdapter;
import com.dorvavo.magclonerbase.adapters.PmStoreRecyclerAdapter;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.views.PreCachingLayoutManager;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

/**
 * A homepage section with a title header and a horizontally scrolling {@link RecyclerView}
 * whose adapter depends on the type of the {@link HomeViewItem} shown.
 */
public class PmFeaturedScrollingList extends LinearLayout {

    private static final String TAG = "PmFeaturedScrollingList";

    /**
     * Zero means no height has been set; getViewHeight then loads the default card height from
     * resources and stores it here.
     */
    private int mViewHeight = 0;

    protected RecyclerView mRecyclerView;
    private TextView mTextViewTitle;
    private TextView mTextViewSubTitle;
    private LinearLayout mHeaderRoot;
    private Button mButtonSeeMore;

    /**
     * Handed to every adapter built in setAdapter and used by the header click; set through
     * setCallback.
     */
    protected OnFeatureItemClick mCallback;
    protected PmHomepageLatestIssues.OnPopupMenuShown mOnPopupMenuShown;

    protected HomeViewItem mHomeViewItem; // cache the data so we know what to call in the callback


    /**
     * Filled by init through the filtering component; setAdapter uses it to filter issue lists.
     */
    @Inject
    Filtering mFiltering;
    @Inject
    DeviceInfo mDeviceInfo;


    public PmFeaturedScrollingList(Context context) {
        super(context);
        init(context);
    }


    public PmFeaturedScrollingList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public PmFeaturedScrollingList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Injection runs before initUi, so the fields are ready for any view work. A subclass override
     * of initUi runs here, from the superclass constructor, before the subclass constructor body
     * has run.
     */
    private void init(Context context){
        ((BaseApplication) context.getApplicationContext()).getFilteringComponent().inject(this);

        initUi();
    }


    public void setCallback(OnFeatureItemClick callback, PmHomepageLatestIssues.OnPopupMenuShown onPopupMenuShown){
        mCallback = callback;
        mOnPopupMenuShown = onPopupMenuShown;
    }


    /**
     * Does nothing if the list has not been created. Passing one pool to several lists lets them
     * reuse each other's item views.
     */
    public void setRecyclerViewPool(RecyclerView.RecycledViewPool recyclerViewPool){
        if (mRecyclerView != null){
            mRecyclerView.setRecycledViewPool(recyclerViewPool);
        }
    }


    /**
     * Each call replaces the header text, the click handling and the adapter. mHomeViewItem is
     * stored first because setAdapter and the header click read it.
     */
    public void setHomeViewItem(HomeViewItem item){
        mHomeViewItem = item;

        setTitle(item.getTitle(), item.getSubTitle());

        // Set click handling depending on the 'category' value. If this is null, then simply disable the button and header row
        if (item.getCategory() != null){
            mButtonSeeMore.setVisibility(View.VISIBLE);

            // The listener reads mCallback and mHomeViewItem when clicked, not when set, so it
            // follows later calls; mCallback must be set before the header is clicked.
            mHeaderRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onCategoryClick(mHomeViewItem.getCategory());
                }
            });
        } else {
            // Removing the listener means an item without a category, set after one that had one,
            // does not keep the old click.
            mButtonSeeMore.setVisibility(View.GONE);
            mHeaderRoot.setOnClickListener(null);
        }

        setAdapter();
    }


    /**
     * A zero height, whether never set or set explicitly, falls back to pm_card_home_height. For
     * example, setViewHeight(0) stores 0, and the list then gets the resource height.
     */
    public int getViewHeight() {
        if (mViewHeight == 0) {
            mViewHeight = this.getResources().getDimensionPixelSize(R.dimen.pm_card_home_height);
        }
        return mViewHeight;
    }


    /**
     * Calls getViewHeight rather than using the argument directly, so a zero value or a subclass
     * override of getViewHeight decides the final height.
     */
    public void setViewHeight(int viewHeight) {
        mViewHeight = viewHeight;
        mRecyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getViewHeight()));
    }


    /**
     * Only a null subtitle hides the second line; an empty string keeps it visible with no text.
     */
    public void setTitle(String title, String subTitle){
        mTextViewTitle.setText(title);

        if (subTitle == null){
            mTextViewSubTitle.setVisibility(View.GONE);
        } else {
            mTextViewSubTitle.setText(subTitle);
            mTextViewSubTitle.setVisibility(View.VISIBLE);
        }
    }


    public void setTitle(String title){
        setTitle(title, null);
    }


    protected void initUi() {
        // Attaching to this view adds the inflated children under this LinearLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.pm_homepage_featured_scrolling_list, this, true);

        mTextViewTitle = (TextView) findViewById(R.id.pm_featured_textview_heading);
        mTextViewSubTitle = (TextView) findViewById(R.id.pm_featured_textview_subheading);
        mButtonSeeMore = (Button) findViewById(R.id.pm_featured_button_seemore);
        mHeaderRoot = (LinearLayout) findViewById(R.id.pm_featured_title_root);
        mRecyclerView = (RecyclerView) findViewById(R.id.pm_featured_recyclerview);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.addItemDecoration(getItemDecoration());
        mRecyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getViewHeight()));
    }


    /**
     * Subclasses override this to change the spacing between items.
     * @return the ItemDecoration for the RecyclerView.
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Only a right offset is added, so each item, including the last, has a gap after it and
        // none before it.
        return new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.right = getResources().getDimensionPixelSize(R.dimen.gridview_card_padding); // Add padding
            }
        };
    }


    /**
     * @return The layout manager to use.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // A horizontal, non-reversed list, so items run left to right.
        return new PreCachingLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
    }


    /**
     * Sets the adapter for the recycler view, based on the view type of the HomeViewItem
     */
    protected void setAdapter(){

        // Only view types 0, 3, 6 and 9 get an adapter. Any other value is logged, and the
        // RecyclerView keeps whatever adapter it had before.
        switch (mHomeViewItem.getView()){

            case 0:
                // The issue list goes through mFiltering before the adapter is built over that
                // same list.
                mFiltering.removeOwnedIssues(mHomeViewItem.getArray());
                PmStoreRecyclerAdapter<Issue> issueAdapter = new PmStoreRecyclerAdapter<Issue>(getContext());
                issueAdapter.init(getContext(), mHomeViewItem.getArray(), mCallback, false, mHomeViewItem.getTitle());
                mRecyclerView.setAdapter(issueAdapter);
                break;

            case 3:
                PmStoreRecyclerAdapter<Magazine> magazineAdapter = new PmStoreRecyclerAdapter<>(getContext());
                // The same adapter class is used for magazines, but with the flag set to true
                // instead of false.
                magazineAdapter.init(getContext(), mHomeViewItem.getArray(), mCallback, true, mHomeViewItem.getTitle());
                mRecyclerView.setAdapter(magazineAdapter);
                break;

            case 9:
                PmHomePageCollectionsAdapter collectionsAdapter = new PmHomePageCollectionsAdapter(getContext(), mHomeViewItem.getArray(), mCallback, mHomeViewItem.getTitle());
                mRecyclerView.setAdapter(collectionsAdapter);
                break;

            case 6:
                PmStoreRecyclerAdapter<RecommendedTitle> recommendedAdapter = new PmStoreRecyclerAdapter<>(getContext());
                recommendedAdapter.init(getContext(), mHomeViewItem.getArray(), mCallback, false, mHomeViewItem.getTitle());
                mRecyclerView.setAdapter(recommendedAdapter);
                break;

            default:
                MCLog.e(TAG, "No adapter for this HomeViewItem type");

        }
    }


}
