/*
 * Binds FragmentPmHome's recycler view and empty view from an inflated layout on construction, and
 * clears both fields on unbind.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class FragmentPmHome_ViewBinding implements Unbinder {
  private FragmentPmHome target;

  @UiThread
  public FragmentPmHome_ViewBinding(FragmentPmHome target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView; the empty view below
    // only has to exist.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_pm_home_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPmHome target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
