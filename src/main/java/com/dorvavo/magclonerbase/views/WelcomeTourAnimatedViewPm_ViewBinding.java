/*
 * Binds the start frame and the three text logos of WelcomeTourAnimatedViewPm on top of the base
 * bindings, which the super constructor sets first. unbind clears these two fields, then lets the
 * base clear its own. All views here are required, so binding fails if the layout lacks any of
 * these ids.
 */
package com.dorvavo.magclonerbase.views;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class WelcomeTourAnimatedViewPm_ViewBinding extends WelcomeTourAnimatedView_ViewBinding {
    private WelcomeTourAnimatedViewPm target;

    @UiThread
    public WelcomeTourAnimatedViewPm_ViewBinding(WelcomeTourAnimatedViewPm target) {
        // With no separate source view, the target itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public WelcomeTourAnimatedViewPm_ViewBinding(WelcomeTourAnimatedViewPm target, View source) {
        // The base bindings must be in place before the subclass ones.
        super(target, source);

        this.target = target;

        target.mFrameLayoutStart = Utils.findRequiredViewAsType(source, R.id.welcome_tour_pm_framelayout_start, "field 'mFrameLayoutStart'", FrameLayout.class);
        target.mImageViewLogoText = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.welcome_tour_logo_2, "field 'mImageViewLogoText'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.welcome_tour_logo_3, "field 'mImageViewLogoText'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.welcome_tour_logo_4, "field 'mImageViewLogoText'", ImageView.class));
    }

    @Override
    public void unbind() {
        WelcomeTourAnimatedViewPm target = this.target;
        // A second unbind throws, because the target reference has already been dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayoutStart = null;
        target.mImageViewLogoText = null;

        // Base fields are cleared after this class's own.
        super.unbind();
    }
}
