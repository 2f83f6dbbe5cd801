/*
 * Connects PopupIssue's view fields to the views of its layout through ButterKnife and routes
 * clicks on the buy button to onClickBuyButton. The constructor looks each view up by id and
 * throws if a required one is missing or has the wrong type. unbind reverses this by nulling the
 * same fields and removing the click listener. One binding supports one unbind; a second call
 * throws.
 */
package com.dorvavo.magclonerbase.ui.popups.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.views.MagazineTypeIcon;

public class PopupIssue_ViewBinding implements Unbinder {
  private PopupIssue target;

  /**
   * Keeps the buy button view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131886328;

  @UiThread
  public PopupIssue_ViewBinding(PopupIssue target) {
    // For an activity the window's decor view is searched, so the popup's content views must
    // already be in the window when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopupIssue_ViewBinding(final PopupIssue target, View source) {
    this.target = target;

    View view;
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.popup_issue_textview_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.popup_issue_textview_description, "field 'mTextViewDescription'", TextView.class);
    target.mTextViewTitleName = Utils.findRequiredViewAsType(source, R.id.popup_issue_textview_title_name, "field 'mTextViewTitleName'", TextView.class);
    target.mTextViewTitleDescription = Utils.findRequiredViewAsType(source, R.id.popup_issue_textview_title_description, "field 'mTextViewTitleDescription'", TextView.class);
    target.mImageViewCover = Utils.findRequiredViewAsType(source, R.id.popup_issue_imageview_cover, "field 'mImageViewCover'", ImageView.class);
    // The button is looked up once as a plain View and then cast, so the same reference can carry
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.popup_issue_button_buy_issue, "field 'mButton' and method 'onClickBuyButton'");
    target.mButton = Utils.castView(view, R.id.popup_issue_button_buy_issue, "field 'mButton'", AppCompatButton.class);
    view2131886328 = view;
    // DebouncingOnClickListener drops a tap that follows the previous one too quickly, so a rapid
    // double tap reaches onClickBuyButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuyButton();
      }
    });
    target.mTextViewCustom = Utils.findRequiredViewAsType(source, R.id.popup_issue_textview_custom, "field 'mTextViewCustom'", TextView.class);
    target.mRecyclerViewPreview = Utils.findRequiredViewAsType(source, R.id.popup_issue_recyclerview_preview, "field 'mRecyclerViewPreview'", RecyclerView.class);
    target.mViewCustom = Utils.findRequiredView(source, R.id.popup_issue_custom, "field 'mViewCustom'");
    target.mViewEpub = Utils.findRequiredView(source, R.id.popup_issue_epub, "field 'mViewEpub'");
    target.mIconCustom = Utils.findRequiredViewAsType(source, R.id.popup_issue_custom_icon, "field 'mIconCustom'", MagazineTypeIcon.class);
    target.mIconEpub = Utils.findRequiredViewAsType(source, R.id.popup_issue_epub_icon, "field 'mIconEpub'", MagazineTypeIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupIssue target = this.target;
    // The null check comes before the fields are cleared, so a repeated unbind fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewDescription = null;
    target.mTextViewTitleName = null;
    target.mTextViewTitleDescription = null;
    target.mImageViewCover = null;
    target.mButton = null;
    target.mTextViewCustom = null;
    target.mRecyclerViewPreview = null;
    target.mViewCustom = null;
    target.mViewEpub = null;
    target.mIconCustom = null;
    target.mIconEpub = null;

    // The anonymous listener holds the target activity, so removing it keeps the button from
    // referencing the activity after unbind.
    view2131886328.setOnClickListener(null);
    view2131886328 = null;
  }
}
