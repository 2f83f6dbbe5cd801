/*
 * Connects the publisher screen's view fields and its header-button click to the views in its
 * layout, and later clears them again. The constructor looks up each view by id under a root view
 * and assigns it to the activity's field, while unbind reverses this and may run only once.
 */
package com.dorvavo.magclonerbase.ui.activities.morefrompub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class MoreFromPublisherActivity_ViewBinding implements Unbinder {
  private MoreFromPublisherActivity target;

  private View headerButtonView;

  @UiThread
  public MoreFromPublisherActivity_ViewBinding(MoreFromPublisherActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFromPublisherActivity_ViewBinding(final MoreFromPublisherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or, for the typed lookups, if the view has another
    // class.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.moreFromPubGridView, "field 'mGridView'", GridView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.moreFromPubProgress, "field 'mProgressBar'", ProgressBar.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.moreFromPubText, "field 'mTextViewError'", TextView.class);
    target.mPocketmagsHeader = Utils.findRequiredView(source, R.id.more_from_pub_pocketmags_header, "field 'mPocketmagsHeader'");
    view = Utils.findRequiredView(source, R.id.more_from_pub_button_pm, "method 'onHeaderClick'");
    headerButtonView = view;
    // Debounced so that several quick taps on the button produce one onHeaderClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFromPublisherActivity target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mProgressBar = null;
    target.mTextViewError = null;
    target.mPocketmagsHeader = null;

    headerButtonView.setOnClickListener(null);
    headerButtonView = null;
  }
}
