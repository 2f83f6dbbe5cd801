/*
 * Binds the five view fields of the branded tour after the base binding has bound its own, and
 * clears them again on unbind. Butterknife's findRequiredViewAsType throws if an id is missing
 * from the tree or the view has a different type, naming the field in the message.
 */
package com.dorvavo.magclonerbase.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.views.WelcomeTourAnimatedView;

public class ActivityWelcomeTourBranded_ViewBinding extends ActivityWelcomeTourBase_ViewBinding {
  private ActivityWelcomeTourBranded target;

  @UiThread
  public ActivityWelcomeTourBranded_ViewBinding(ActivityWelcomeTourBranded target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWelcomeTourBranded_ViewBinding(ActivityWelcomeTourBranded target, View source) {
    super(target, source);

    this.target = target;

    // The ids here must match both the @BindView annotations and the layout used by the activity.
    target.mWelcomeTourAnimatedView = Utils.findRequiredViewAsType(source, R.id.fragment_branded_welcome_animated_view, "field 'mWelcomeTourAnimatedView'", WelcomeTourAnimatedView.class);
    target.mButtonIssue = Utils.findRequiredViewAsType(source, R.id.welcome_tour_purchasing_btn_issue, "field 'mButtonIssue'", Button.class);
    target.mButtonSub = Utils.findRequiredViewAsType(source, R.id.welcome_tour_purchasing_btn_sub, "field 'mButtonSub'", Button.class);
    target.textViewSub = Utils.findRequiredViewAsType(source, R.id.welcome_tour_purchasing_text_sub2, "field 'textViewSub'", TextView.class);
    target.mImageViewPurchase = Utils.findRequiredViewAsType(source, R.id.welcome_tour_purchasing_image, "field 'mImageViewPurchase'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityWelcomeTourBranded target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelcomeTourAnimatedView = null;
    target.mButtonIssue = null;
    target.mButtonSub = null;
    target.textViewSub = null;
    target.mImageViewPurchase = null;

    // Base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
