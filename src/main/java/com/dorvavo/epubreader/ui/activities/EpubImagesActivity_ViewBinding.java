/*
 * Binds EpubImagesActivity's ViewPager and CirclePageIndicator fields to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType fails when a view is missing or has the wrong type, naming the
 * field in its message.
 */
package com.dorvavo.epubreader.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;
import com.viewpagerindicator.CirclePageIndicator;

public class EpubImagesActivity_ViewBinding implements Unbinder {
  private EpubImagesActivity target;

  @UiThread
  public EpubImagesActivity_ViewBinding(EpubImagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpubImagesActivity_ViewBinding(EpubImagesActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.epub_gallery_pager, "field 'mViewPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.epub_gallery_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpubImagesActivity target = this.target;
    // unbind works only once. After the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCirclePageIndicator = null;
  }
}
