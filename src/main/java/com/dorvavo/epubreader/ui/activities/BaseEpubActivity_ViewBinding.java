/*
 * Binds the activity's optional bottom toolbar view and clears it again on unbind. The
 * single-argument constructor searches from the window's decor view. unbind may only be called
 * once per binding.
 */
package com.dorvavo.epubreader.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.epubreader.ui.menu.SplitToolbar;
import com.dorvavo.homefarmer.R;

public class BaseEpubActivity_ViewBinding implements Unbinder {
  private BaseEpubActivity target;

  @UiThread
  public BaseEpubActivity_ViewBinding(BaseEpubActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseEpubActivity_ViewBinding(BaseEpubActivity target, View source) {
    this.target = target;

    // Optional lookup, so a layout without this id leaves the field null instead of throwing.
    target.mToolbarBottom = Utils.findOptionalViewAsType(source, R.id.epub_toolbar_bottom, "field 'mToolbarBottom'", SplitToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEpubActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBottom = null;
  }
}
