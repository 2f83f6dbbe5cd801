/*
 * Binds FragmentPmCategory's pager and tab views from a given view and clears them again on
 * unbind.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class FragmentPmCategory_ViewBinding implements Unbinder {
  private FragmentPmCategory target;

  @UiThread
  public FragmentPmCategory_ViewBinding(FragmentPmCategory target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the view or the view found is not of the
    // requested type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pm_store_category_page_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.pm_store_category_page_tabs, "field 'mTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPmCategory target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabs = null;
  }
}
