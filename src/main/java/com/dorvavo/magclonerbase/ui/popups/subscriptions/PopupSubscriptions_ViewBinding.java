/*
 * Attaches five views of the subscriptions popup layout to fields of a PopupSubscriptions object
 * and clears them again. Each view is found by id under a root view and cast to the field's type.
 * unbind sets those fields back to null and can succeed only once per binding.
 */
package com.dorvavo.magclonerbase.ui.popups.subscriptions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class PopupSubscriptions_ViewBinding implements Unbinder {
  private PopupSubscriptions target;

  @UiThread
  public PopupSubscriptions_ViewBinding(PopupSubscriptions target) {
    // The decor view is used as the root, so the layout must already be set on the window or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopupSubscriptions_ViewBinding(PopupSubscriptions target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when a view with this id is missing or has
    // the wrong type.
    target.mImageViewCover = Utils.findRequiredViewAsType(source, R.id.popup_subscriptions_imageview_cover, "field 'mImageViewCover'", ImageView.class);
    target.mTextViewFrequency = Utils.findRequiredViewAsType(source, R.id.popup_subscriptions_textview_frequency_amount, "field 'mTextViewFrequency'", TextView.class);
    target.mTextViewSingleIssuePrice = Utils.findRequiredViewAsType(source, R.id.popup_subscriptions_textview_issue_price_amount, "field 'mTextViewSingleIssuePrice'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.popup_subscriptions_linearlayout_subs, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextViewSingleIssuePriceDescription = Utils.findRequiredViewAsType(source, R.id.popup_subscriptions_textview_issue_price, "field 'mTextViewSingleIssuePriceDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupSubscriptions target = this.target;
    // A second unbind finds target already null and throws, which makes double unbinding visible
    // instead of silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewCover = null;
    target.mTextViewFrequency = null;
    target.mTextViewSingleIssuePrice = null;
    target.mLinearLayout = null;
    target.mTextViewSingleIssuePriceDescription = null;
  }
}
