/*
 * Binds the fragment's root and empty-state LinearLayouts by id from an inflated view, and clears
 * them again on unbind. The constructor fails at once if either id is missing or is not a
 * LinearLayout. unbind nulls both fields and may be called only once per binding.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class FragmentPmMyPocketmags_ViewBinding implements Unbinder {
  private FragmentPmMyPocketmags target;

  @UiThread
  public FragmentPmMyPocketmags_ViewBinding(FragmentPmMyPocketmags target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.pmMyPocketmagsFragmentRoot, "field 'mRoot'", LinearLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPmMyPocketmags target = this.target;
    // The first unbind nulls the target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mEmpty = null;
  }
}
