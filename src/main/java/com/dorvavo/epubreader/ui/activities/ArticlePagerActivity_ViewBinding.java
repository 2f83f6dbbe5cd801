/*
 * Looks up the activity's ViewPager in its decor view and stores it on the activity. On unbind it
 * clears that field again before the base class clears its own fields.
 */
package com.dorvavo.epubreader.ui.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;

/**
 * Binds the pager after BaseEpubActivity_ViewBinding has bound the base class views.
 */
public class ArticlePagerActivity_ViewBinding extends BaseEpubActivity_ViewBinding {
  private ArticlePagerActivity target;

  @UiThread
  public ArticlePagerActivity_ViewBinding(ArticlePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticlePagerActivity_ViewBinding(ArticlePagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if the layout lacks this id or the view found
    // is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.epub_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ArticlePagerActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    super.unbind();
  }
}
