/*
 * Binds views from ActivityWelcomeTourPm's layout to its fields and connects the login button's
 * clicks to onClickLogin, after the ActivityWelcomeTourBase binding has done its own work. unbind
 * undoes this in reverse: it clears the subclass fields and the click listener first, then hands
 * off to the base unbind.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityWelcomeTourBase_ViewBinding;
import com.dorvavo.magclonerbase.views.WelcomeTourAnimatedViewPm;

public class ActivityWelcomeTourPm_ViewBinding extends ActivityWelcomeTourBase_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as already
   * cleared.
   */
  private ActivityWelcomeTourPm target;

  /**
   * Keeps the login button's view so unbind can detach its click listener after the target's field
   * has been cleared.
   */
  private View view2131886355;

  @UiThread
  public ActivityWelcomeTourPm_ViewBinding(ActivityWelcomeTourPm target) {
    // With no explicit root, the window's decor view is used, so views are searched in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWelcomeTourPm_ViewBinding(final ActivityWelcomeTourPm target, View source) {
    // The base binding runs first, so base-class views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // The description strings are only used in the failure message when a required view cannot be
    // found or has the wrong type.
    target.mWelcomeTourAnimatedViewPm = Utils.findRequiredViewAsType(source, R.id.fragment_pm_welcome_animated_view, "field 'mWelcomeTourAnimatedViewPm'", WelcomeTourAnimatedViewPm.class);
    view = Utils.findRequiredView(source, R.id.welcome_tour_purchasing_btn_login, "field 'mButtonLogin' and method 'onClickLogin'");
    target.mButtonLogin = Utils.castView(view, R.id.welcome_tour_purchasing_btn_login, "field 'mButtonLogin'", Button.class);
    view2131886355 = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, so a fast double tap calls onClickLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.welcome_tour_pm_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityWelcomeTourPm target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelcomeTourAnimatedViewPm = null;
    target.mButtonLogin = null;
    target.mRecyclerView = null;

    view2131886355.setOnClickListener(null);
    view2131886355 = null;

    // The base unbind runs last, after this class's fields and listener are cleared.
    super.unbind();
  }
}
