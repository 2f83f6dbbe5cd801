/*
 * ButterKnife binding for PmCardView. It looks up all seven child views by id, assigns them to the
 * card's fields, and on unbind sets those fields back to null.
 */
package com.dorvavo.magclonerbase.views.cards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.views.IssuePinProgress;

public class PmCardView_ViewBinding implements Unbinder {
  private PmCardView target;

  @UiThread
  public PmCardView_ViewBinding(PmCardView target) {
    // Searches for the views inside the card itself.
    this(target, target);
  }

  @UiThread
  public PmCardView_ViewBinding(PmCardView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once, and the
    // quoted field name appears in that error.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.card_imageview_cover, "field 'mImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.card_textview_primary, "field 'mTitleText'", TextView.class);
    target.mSubTitleText = Utils.findRequiredViewAsType(source, R.id.card_textview_secondary, "field 'mSubTitleText'", TextView.class);
    target.mPopUpImageButton = Utils.findRequiredViewAsType(source, R.id.card_imagebutton_overflow, "field 'mPopUpImageButton'", ImageButton.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.card_textview_price, "field 'mPriceText'", TextView.class);
    target.mFlagImage = Utils.findRequiredViewAsType(source, R.id.card_imageview_flag, "field 'mFlagImage'", ImageView.class);
    target.mIssuePinProgress = Utils.findRequiredViewAsType(source, R.id.card_issue_progress, "field 'mIssuePinProgress'", IssuePinProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PmCardView target = this.target;
    // A binding can be unbound only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding itself no longer holds
    // the card.
    this.target = null;

    // Clearing the fields drops the card's references to its child views.
    target.mImage = null;
    target.mTitleText = null;
    target.mSubTitleText = null;
    target.mPopUpImageButton = null;
    target.mPriceText = null;
    target.mFlagImage = null;
    target.mIssuePinProgress = null;
  }
}
