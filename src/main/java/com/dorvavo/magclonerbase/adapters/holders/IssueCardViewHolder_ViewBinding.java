/*
 * Binds an `IssueCardViewHolder` to its layout by looking up each id in the source view and
 * assigning the result to the matching field. The two required lookups fail with an exception if
 * the view is missing or of another type. The six optional ones leave the field null when the id
 * is absent. `unbind` clears every view field and the target reference, after which a second
 * `unbind` throws `IllegalStateException`.
 */
package com.dorvavo.magclonerbase.adapters.holders;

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
import com.dorvavo.magclonerbase.views.MagazineTypeIcon;

public class IssueCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first `unbind`; that null state is how a repeated
   * `unbind` is detected.
   */
  private IssueCardViewHolder target;

  @UiThread
  public IssueCardViewHolder_ViewBinding(IssueCardViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.image = Utils.findRequiredViewAsType(source, R.id.card_imageview_cover, "field 'image'", ImageView.class);
    target.mTypeIcon = Utils.findRequiredViewAsType(source, R.id.card_pin_type, "field 'mTypeIcon'", MagazineTypeIcon.class);
    // Optional lookup: a layout without `card_textview_primary` leaves `name` null instead of
    // failing.
    target.name = Utils.findOptionalViewAsType(source, R.id.card_textview_primary, "field 'name'", TextView.class);
    target.subTitle = Utils.findOptionalViewAsType(source, R.id.card_textview_secondary, "field 'subTitle'", TextView.class);
    target.price = Utils.findOptionalViewAsType(source, R.id.card_textview_price, "field 'price'", TextView.class);
    target.issueProgress = Utils.findOptionalViewAsType(source, R.id.card_issue_progress, "field 'issueProgress'", IssuePinProgress.class);
    target.overflowButton = Utils.findOptionalViewAsType(source, R.id.card_imagebutton_overflow, "field 'overflowButton'", ImageButton.class);
    target.imageFlag = Utils.findOptionalViewAsType(source, R.id.card_imageview_flag, "field 'imageFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and nulls the field before clearing, so the binding no longer points at
    // the holder even if clearing stops partway.
    IssueCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps these views reachable once
    // unbound.
    target.image = null;
    target.mTypeIcon = null;
    target.name = null;
    target.subTitle = null;
    target.price = null;
    target.issueProgress = null;
    target.overflowButton = null;
    target.imageFlag = null;
  }
}
