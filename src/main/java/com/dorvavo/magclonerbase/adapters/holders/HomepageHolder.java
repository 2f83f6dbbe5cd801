/*
 * Holds a recycled item view cast to a caller-chosen type `T`, together with the parent
 * `ViewGroup` it was created for.
 */
package com.dorvavo.magclonerbase.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class HomepageHolder<T> extends RecyclerView.ViewHolder {

    private T mView;
    private ViewGroup mParent;

    public HomepageHolder(View itemView, ViewGroup parent) {
        super(itemView);

        // An unchecked cast: because `T` is erased, nothing is checked here, and a wrong `T` shows
        // up later as a `ClassCastException` where `getView()` is used.
        mView = (T) itemView;
        mParent = parent;
    }

    public T getView() {
        return mView;
    }

    public ViewGroup getParent() {
        return mParent;
    }

}
