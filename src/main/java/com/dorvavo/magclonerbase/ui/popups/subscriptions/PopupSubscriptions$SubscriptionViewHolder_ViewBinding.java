/*
 * Connects one subscription option's views to a PopupSubscriptions.SubscriptionViewHolder and
 * later releases them. The constructor looks up each required view in the inflated option layout,
 * stores it in the holder's fields and routes button clicks to the holder's onClick. unbind
 * reverses this once, clearing the fields and the listener.
 */
package com.dorvavo.magclonerbase.ui.popups.subscriptions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.views.ViewCornerTriangle;

public class PopupSubscriptions$SubscriptionViewHolder_ViewBinding implements Unbinder {
  private PopupSubscriptions.SubscriptionViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it set on the button.
   */
  private View buttonView;

  @UiThread
  public PopupSubscriptions$SubscriptionViewHolder_ViewBinding(
      final PopupSubscriptions.SubscriptionViewHolder target, View source) {
    this.target = target;

    View view;
    target.duration = Utils.findRequiredViewAsType(source, R.id.popup_subscriptions_sub_textview_duration, "field 'duration'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.popup_subscriptions_sub_textview_details, "field 'details'", TextView.class);
    target.details2 = Utils.findRequiredViewAsType(source, R.id.popup_subscriptions_sub_textview_details2, "field 'details2'", TextView.class);
    // One lookup serves both the button field and its click listener, so the same View is cast,
    // kept and wired.
    view = Utils.findRequiredView(source, R.id.popup_subscriptions_sub_button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.popup_subscriptions_sub_button, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener ignores repeat clicks that land before the main thread re-enables
    // it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bestValueView = Utils.findRequiredView(source, R.id.popup_subscriptions_sub_best_value, "field 'bestValueView'");
    target.triangle = Utils.findRequiredViewAsType(source, R.id.popup_subscriptions_triangle, "field 'triangle'", ViewCornerTriangle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupSubscriptions.SubscriptionViewHolder target = this.target;
    // A second unbind fails here instead of touching the fields of a holder that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duration = null;
    target.details = null;
    target.details2 = null;
    target.button = null;
    target.bestValueView = null;
    target.triangle = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
