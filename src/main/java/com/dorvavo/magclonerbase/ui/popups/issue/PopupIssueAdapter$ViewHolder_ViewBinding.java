/*
 * Finds a preview thumbnail's ImageView and root FrameLayout inside its item view and stores them
 * on the ViewHolder. unbind sets both fields to null and throws if called a second time.
 */
package com.dorvavo.magclonerbase.ui.popups.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class PopupIssueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopupIssueAdapter.ViewHolder target;

  @UiThread
  public PopupIssueAdapter$ViewHolder_ViewBinding(PopupIssueAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.popup_issue_thumbnail_imageview, "field 'mImageView'", ImageView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.popup_issue_thumbnail_root, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupIssueAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails at this check instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mFrameLayout = null;
  }
}
