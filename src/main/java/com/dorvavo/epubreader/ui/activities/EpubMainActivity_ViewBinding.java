/*
 * Binds and unbinds EpubMainActivity's seven view fields for ButterKnife. The one-argument
 * constructor searches the window's decor view; the two-argument one lets the superclass bind
 * BaseEpubActivity's views first, then looks up each id here. unbind clears these fields before
 * the superclass clears its own, and calling it a second time throws IllegalStateException.
 */
package com.dorvavo.epubreader.ui.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;

public class EpubMainActivity_ViewBinding extends BaseEpubActivity_ViewBinding {
  private EpubMainActivity target;

  @UiThread
  public EpubMainActivity_ViewBinding(EpubMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpubMainActivity_ViewBinding(EpubMainActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of the wrong class makes this throw, with the quoted field description
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epub_sections_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.epub_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.epub_collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mImageViewHeader = Utils.findRequiredViewAsType(source, R.id.epub_imageview_header, "field 'mImageViewHeader'", ImageView.class);
    target.mRelativeLayoutLoadingView = Utils.findRequiredViewAsType(source, R.id.epub_sections_loading, "field 'mRelativeLayoutLoadingView'", RelativeLayout.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.epub_sections_progressview, "field 'mCircleProgressView'", CircleProgressView.class);
    target.mTextViewLoading = Utils.findRequiredViewAsType(source, R.id.epub_sections_loading_text, "field 'mTextViewLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    EpubMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mImageViewHeader = null;
    target.mRelativeLayoutLoadingView = null;
    target.mCircleProgressView = null;
    target.mTextViewLoading = null;

    super.unbind();
  }
}
