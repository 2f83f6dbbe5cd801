/*
 * Looks up the reader activity's views by id under a source view, stores them in the activity's
 * fields, and attaches a click handler; unbind clears all of it again. The one-argument
 * constructor searches the window's decor view, and the two-argument constructor does the lookups.
 * Required lookups fail when an id is missing, while contentsLayout may stay null. unbind must be
 * called at most once after construction, since it clears the target and detaches the listener.
 */
package com.dorvavo.magclonerreader.reader.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.reader.views.CustomViewPager;
import com.dorvavo.magclonerreader.reader.views.ReversibleSeekBar;
import com.viewpagerindicator.UnderlinePageIndicator;

public class ReaderBaseActivity_ViewBinding implements Unbinder {
  private ReaderBaseActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewSource;

  @UiThread
  public ReaderBaseActivity_ViewBinding(ReaderBaseActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderBaseActivity_ViewBinding(final ReaderBaseActivity target, View source) {
    this.target = target;

    target.mDownloadingProgressBar = Utils.findRequiredViewAsType(source, R.id.readerProgressBar, "field 'mDownloadingProgressBar'", ProgressBar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.readerRootLayout, "field 'mRoot'", FrameLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", CustomViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.readerUnderlinePageIndicator, "field 'mPageIndicator'", UnderlinePageIndicator.class);
    target.mThumbnailsBackground = Utils.findRequiredView(source, R.id.readerThumbnailsBackground, "field 'mThumbnailsBackground'");
    target.mRecyclerViewThumbnails = Utils.findRequiredViewAsType(source, R.id.reader_recyclerview_thumbnails, "field 'mRecyclerViewThumbnails'", RecyclerView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.readerSeekBar, "field 'mSeekBar'", ReversibleSeekBar.class);
    // Optional lookup leaves contentsLayout null when the layout has no such id, so any code that
    // reads it must check for null.
    target.contentsLayout = Utils.findOptionalViewAsType(source, R.id.readerContentsLayout, "field 'contentsLayout'", LinearLayout.class);
    viewSource = source;
    // The listener goes on the source view itself, which is the decor view in the one-argument
    // case. The debouncing base class drops repeat clicks that arrive in quick succession.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThumbnailBackground();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderBaseActivity target = this.target;
    // target is cleared just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadingProgressBar = null;
    target.mRoot = null;
    target.mPager = null;
    target.mPageIndicator = null;
    target.mThumbnailsBackground = null;
    target.mRecyclerViewThumbnails = null;
    target.mSeekBar = null;
    target.contentsLayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
