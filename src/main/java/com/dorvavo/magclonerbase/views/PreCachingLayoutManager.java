package com.dorvavo.magclonerbase.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager that lays out one extra screen of items beyond the visible ones, so rows
 * and their images are ready before they scroll into view.
 */
public class PreCachingLayoutManager extends LinearLayoutManager {

    private final Context mContext;

    public PreCachingLayoutManager(Context context) {
        super(context);
        mContext = context;
    }

    public PreCachingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mContext = context;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            return mContext.getResources().getDisplayMetrics().widthPixels;
        }
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }
}
