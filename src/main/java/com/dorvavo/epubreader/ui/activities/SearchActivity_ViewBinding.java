/*
 * Fills four of the search activity's view fields from its decor view after the base binding has
 * run. On unbind it nulls them and then lets the base class release its views. unbind may be
 * called only once, because the stored target doubles as the already-unbound flag.
 */
package com.dorvavo.epubreader.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;

/**
 * Binds the search list, its progress bar and its error view after the base class views.
 */
public class SearchActivity_ViewBinding extends BaseEpubActivity_ViewBinding {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root view, lookups search the window's decor view, so the content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view has a different
    // type, so a layout change that drops one of them fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_search_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.activity_search_error_view, "field 'mErrorView'", LinearLayout.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.list_error_view_text, "field 'mErrorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mErrorView = null;
    target.mErrorTextView = null;

    super.unbind();
  }
}
