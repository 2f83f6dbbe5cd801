package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical grid with as many columns of the given width as fit the available width (at least
 * one).
 */
public class AutoSpanGridLayoutManager extends GridLayoutManager {

    private final int mColumnWidth;

    public AutoSpanGridLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        mColumnWidth = columnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int totalSpace = getWidth() - getPaddingRight() - getPaddingLeft();
        if (mColumnWidth > 0 && totalSpace > 0) {
            setSpanCount(Math.max(1, totalSpace / mColumnWidth));
        }
        super.onLayoutChildren(recycler, state);
    }
}
