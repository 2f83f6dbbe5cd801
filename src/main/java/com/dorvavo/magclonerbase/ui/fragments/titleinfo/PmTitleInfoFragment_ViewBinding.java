/*
 * Connects the six annotated view fields of PmTitleInfoFragment to views in an inflated layout,
 * and clears them again. The constructor looks up each id under the given root view and casts the
 * view to the field's type. unbind sets the same fields to null and can run once per binding.
 */
package com.dorvavo.magclonerbase.ui.fragments.titleinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class PmTitleInfoFragment_ViewBinding implements Unbinder {
  private PmTitleInfoFragment target;

  @UiThread
  public PmTitleInfoFragment_ViewBinding(PmTitleInfoFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message, so the layout must contain all six ids.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.pm_publisher_info_fl, "field 'mHeader'", FrameLayout.class);
    target.mSynopsisTextView = Utils.findRequiredViewAsType(source, R.id.pm_publisher_info_synopsis, "field 'mSynopsisTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.pm_publisher_info_title_text, "field 'mTitleTextView'", TextView.class);
    target.mCountryImageView = Utils.findRequiredViewAsType(source, R.id.pm_publisher_info_image_country, "field 'mCountryImageView'", ImageView.class);
    target.mLanguageTextView = Utils.findRequiredViewAsType(source, R.id.pm_publisher_info_text_language_value, "field 'mLanguageTextView'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.pm_publisher_info_linlayout, "field 'mRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PmTitleInfoFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mSynopsisTextView = null;
    target.mTitleTextView = null;
    target.mCountryImageView = null;
    target.mLanguageTextView = null;
    target.mRoot = null;
  }
}
