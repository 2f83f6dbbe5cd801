/*
 * Assigns PMFeaturedBanner's bound view fields from views found by id, and clears them again on
 * unbind. The single-argument constructor searches the banner itself, which works because initUi
 * inflates the layout into it before binding.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.views.ImageViewCropTop;

public class PMFeaturedBanner_ViewBinding implements Unbinder {
  private PMFeaturedBanner target;

  @UiThread
  public PMFeaturedBanner_ViewBinding(PMFeaturedBanner target) {
    this(target, target);
  }

  @UiThread
  public PMFeaturedBanner_ViewBinding(PMFeaturedBanner target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, with the quoted field description in the
    // message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.pm_featured_banner_image, "field 'mImage'", ImageViewCropTop.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.pm_featured_banner_text_title, "field 'mTextTitle'", TextView.class);
    target.mTextSynopsis = Utils.findRequiredViewAsType(source, R.id.pm_featured_banner_text_synopsis, "field 'mTextSynopsis'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.pm_featured_banner_root, "field 'mRoot'", FrameLayout.class);
    // mGradientView is declared as a plain View, so no type check is needed.
    target.mGradientView = Utils.findRequiredView(source, R.id.pm_featured_banner_gradient, "field 'mGradientView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PMFeaturedBanner target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the banner from holding its views after unbinding.
    target.mImage = null;
    target.mTextTitle = null;
    target.mTextSynopsis = null;
    target.mRoot = null;
    target.mGradientView = null;
  }
}
