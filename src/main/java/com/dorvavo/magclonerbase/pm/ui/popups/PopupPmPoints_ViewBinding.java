/*
 * Links PopupPmPoints's view fields to views found under a root view and routes spend-button
 * clicks to onClickSpendButton. unbind reverses this: it clears the fields and the click listener
 * and allows only one call.
 */
package com.dorvavo.magclonerbase.pm.ui.popups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class PopupPmPoints_ViewBinding implements Unbinder {
  private PopupPmPoints target;

  private View view2131886609;

  /**
   * Uses the window's decor view as the root, so it only works after setContentView has inflated
   * the layout.
   */
  @UiThread
  public PopupPmPoints_ViewBinding(PopupPmPoints target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopupPmPoints_ViewBinding(final PopupPmPoints target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its view is missing or has the wrong type, and the quoted text names
    // the field in that error.
    target.mTextPointsBalance = Utils.findRequiredViewAsType(source, R.id.pm_points_detail_total, "field 'mTextPointsBalance'", TextView.class);
    target.mLinCurrentBalanceLeft = Utils.findRequiredViewAsType(source, R.id.pm_point_detail_balance_left, "field 'mLinCurrentBalanceLeft'", LinearLayout.class);
    target.mLinCurrentBalanceRight = Utils.findRequiredViewAsType(source, R.id.pm_point_detail_balance_right, "field 'mLinCurrentBalanceRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pm_point_button_spend, "field 'mButtonSpend' and method 'onClickSpendButton'");
    target.mButtonSpend = Utils.castView(view, R.id.pm_point_button_spend, "field 'mButtonSpend'", Button.class);
    // The button view is kept apart from the target so unbind can still remove its listener after
    // the target's fields are nulled.
    view2131886609 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so
    // onClickSpendButton is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpendButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupPmPoints target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above trip on any later call.
    this.target = null;

    target.mTextPointsBalance = null;
    target.mLinCurrentBalanceLeft = null;
    target.mLinCurrentBalanceRight = null;
    target.mButtonSpend = null;

    view2131886609.setOnClickListener(null);
    view2131886609 = null;
  }
}
