/*
 * Wires the tour activity's views with ButterKnife. The constructor finds the two buttons, the
 * page indicator, the pager and the purchasing layout by id, stores them in the activity's fields,
 * and attaches debounced click listeners that call onClickSkip and onClickNext. unbind can run
 * only once; it nulls the fields and detaches both listeners.
 */
package com.dorvavo.magclonerbase.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ActivityWelcomeTourBase_ViewBinding implements Unbinder {
  private ActivityWelcomeTourBase target;

  private View viewButtonSkip;

  private View viewButtonNext;

  @UiThread
  public ActivityWelcomeTourBase_ViewBinding(ActivityWelcomeTourBase target) {
    // Uses the window's decor view as the search root, so it must run after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWelcomeTourBase_ViewBinding(final ActivityWelcomeTourBase target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.fragment_branded_welcome_button_skip, "field 'mButtonSkip' and method 'onClickSkip'");
    target.mButtonSkip = Utils.castView(view, R.id.fragment_branded_welcome_button_skip, "field 'mButtonSkip'", Button.class);
    // Kept so that unbind can detach the click listener later.
    viewButtonSkip = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap on Next advances only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_branded_welcome_button_next, "field 'mButtonNext' and method 'onClickNext'");
    target.mButtonNext = Utils.castView(view, R.id.fragment_branded_welcome_button_next, "field 'mButtonNext'", Button.class);
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_branded_welcome_circlepageindicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_branded_welcome_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPurchasingLayout = Utils.findRequiredViewAsType(source, R.id.welcome_tour_purchasing_root, "field 'mPurchasingLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWelcomeTourBase target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonSkip = null;
    target.mButtonNext = null;
    target.mCirclePageIndicator = null;
    target.mViewPager = null;
    target.mPurchasingLayout = null;

    // Removing the listeners stops the views from keeping references back to the activity.
    viewButtonSkip.setOnClickListener(null);
    viewButtonSkip = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}
