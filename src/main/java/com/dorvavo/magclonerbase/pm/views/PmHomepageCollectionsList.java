/*
 * Turns the featured list into a wrapping grid that is sized to fit all of its items, so the grid
 * itself does not scroll. It keeps the header and adapter logic of PmFeaturedScrollingList. It
 * swaps in an AutoSpanGridLayoutManager with collection-width columns and even padding on every
 * side of each card. calculateHeight works out rows from the view width and item count, then sets
 * the list height. It runs after each setHomeViewItem and once after the first layout, when the
 * width is known.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.HomeViewItem;
import com.dorvavo.magclonerreader.utils.MCLog;

public class PmHomepageCollectionsList extends PmFeaturedScrollingList {

    private static final String TAG = "PmHomepageColelctionsList";

    public PmHomepageCollectionsList(Context context) {
        super(context);
    }


    public PmHomepageCollectionsList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public PmHomepageCollectionsList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initUi() {
        super.initUi();
        // The same side padding is subtracted from the width in calculateHeight, so both must stay
        // in step.
        mRecyclerView.setPadding(getResources().getDimensionPixelSize(R.dimen.default_padding), 0, getResources().getDimensionPixelSize(R.dimen.default_padding), 0);
        // Before the first layout, getWidth is 0, so the height is measured again once layout has
        // run. The listener removes itself so it runs only once.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                calculateHeight();
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // Add padding
                int padding = getResources().getDimensionPixelSize(R.dimen.gridview_card_padding);
                // Top and bottom padding are added to each row in calculateHeight, so changing
                // them here changes the needed height.
                outRect.bottom = padding;
                outRect.top = padding;
                outRect.left = padding;
                outRect.right = padding;
            }
        };
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        final int columnWidth = getResources().getDimensionPixelSize(R.dimen.pm_card_collection_item_width);
        return new AutoSpanGridLayoutManager(getContext(), columnWidth);
    }


    @Override
    public void setHomeViewItem(HomeViewItem item){
        super.setHomeViewItem(item);
        calculateHeight();
    }


    private void calculateHeight(){
        double height = 0;

        try {
            int columnWidth = this.getResources().getDimensionPixelSize(R.dimen.pm_card_collection_item_width);
            int spaceWidth = this.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
            // spaceWidth / columnWidth is integer division, so the floor is already taken. For
            // example, a width of 1000 with 16 padding on each side leaves 968, and 968 / 300
            // gives 3 columns.
            double columns = Math.max(1, Math.floor( spaceWidth / columnWidth ));
            // Partial rows count as full ones: 7 items in 3 columns give ceil(2.33), which is 3
            // rows.
            double rows = Math.ceil( mHomeViewItem.getArray().size() / columns);

            int itemHeight = getResources().getDimensionPixelSize(R.dimen.pm_card_collection_item_height);
            itemHeight += getResources().getDimensionPixelSize(R.dimen.gridview_card_padding);
            itemHeight += getResources().getDimensionPixelSize(R.dimen.gridview_card_padding);
            // Each row is the card height plus the top and bottom decoration padding. For example,
            // a card of 200 with padding 8 gives 216 per row, so 3 rows give 648.
            height = rows * (itemHeight);

            MCLog.v(TAG, "Rows: " + rows + " | Columns: " + columns);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        setViewHeight((int) height);
    }
}
