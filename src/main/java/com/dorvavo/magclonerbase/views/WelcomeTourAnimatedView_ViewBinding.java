/*
 * Finds the base welcome-tour children by id and assigns them into the view's fields. The cover
 * views, main image frame and fab are looked up as optional and stay null when their ids are
 * absent. The devices image and the four device logos are required. unbind nulls every field and
 * may run only once per binding.
 */
package com.dorvavo.magclonerbase.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class WelcomeTourAnimatedView_ViewBinding implements Unbinder {

  private WelcomeTourAnimatedView target;

  @UiThread
  public WelcomeTourAnimatedView_ViewBinding(WelcomeTourAnimatedView target) {
    // The target serves as its own root view for the id lookups.
    this(target, target);
  }

  @UiThread
  public WelcomeTourAnimatedView_ViewBinding(WelcomeTourAnimatedView target, View source) {
    this.target = target;

    // An optional lookup returns null for a missing id instead of failing, so layouts without
    // covers or a fab still bind.
    target.mImageViewCover1 = Utils.findOptionalViewAsType(source, R.id.welcome_tour_image_cover1, "field 'mImageViewCover1'", ImageView.class);
    target.mImageViewCover2 = Utils.findOptionalViewAsType(source, R.id.welcome_tour_image_cover2, "field 'mImageViewCover2'", ImageView.class);
    target.mImageViewCover3 = Utils.findOptionalViewAsType(source, R.id.welcome_tour_image_cover3, "field 'mImageViewCover3'", ImageView.class);
    target.mFrameLayoutMainImage = Utils.findOptionalViewAsType(source, R.id.welcome_tour_framelayout_main_image, "field 'mFrameLayoutMainImage'", FrameLayout.class);
    target.mFab = Utils.findOptionalViewAsType(source, R.id.welcome_tour_fab, "field 'mFab'", FloatingActionButton.class);
    // A required lookup fails the binding at once if the id is missing.
    target.mImageViewDevices = Utils.findRequiredViewAsType(source, R.id.welcome_tour_image_devices, "field 'mImageViewDevices'", ImageView.class);
    // List order follows the ids 1 to 4.
    target.mImageViewDeviceLogos = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.welcome_tour_image_devices1, "field 'mImageViewDeviceLogos'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.welcome_tour_image_devices2, "field 'mImageViewDeviceLogos'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.welcome_tour_image_devices3, "field 'mImageViewDeviceLogos'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.welcome_tour_image_devices4, "field 'mImageViewDeviceLogos'", ImageView.class));
  }

  /**
   * Subclass bindings must call this after clearing their own fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    WelcomeTourAnimatedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewCover1 = null;
    target.mImageViewCover2 = null;
    target.mImageViewCover3 = null;
    target.mFrameLayoutMainImage = null;
    target.mFab = null;
    target.mImageViewDevices = null;
    target.mImageViewDeviceLogos = null;
  }
}
