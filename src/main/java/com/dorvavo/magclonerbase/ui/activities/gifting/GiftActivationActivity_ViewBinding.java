/*
 * Binds GiftActivationActivity's annotated fields and click handlers to views in its layout, and
 * can undo the binding. The constructor looks up each view by id under the given source view and
 * casts it to the field's type. It also attaches debouncing click listeners that call nextPressed,
 * clickForgottenPassword and activatePressed. It keeps the three clickable views so unbind can
 * remove their listeners, and unbind also clears every bound field and may run only once.
 */
package com.dorvavo.magclonerbase.ui.activities.gifting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class GiftActivationActivity_ViewBinding implements Unbinder {
  private GiftActivationActivity target;

  /**
   * Kept only so unbind can detach the listeners. activateView has no matching field on the
   * activity.
   */
  private View nextStepView;

  private View forgottenPasswordView;

  private View activateView;

  @UiThread
  public GiftActivationActivity_ViewBinding(GiftActivationActivity target) {
    // Using the window's decor view as the root means setContentView must have run first, or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftActivationActivity_ViewBinding(final GiftActivationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong type, so a layout mismatch shows up at bind time.
    target.mTextInputEmail = Utils.findRequiredViewAsType(source, R.id.login_textinput_email, "field 'mTextInputEmail'", TextInputEditText.class);
    target.mTextInputPassword1 = Utils.findRequiredViewAsType(source, R.id.login_textinput_password1, "field 'mTextInputPassword1'", TextInputEditText.class);
    target.mTextInputPassword2 = Utils.findRequiredViewAsType(source, R.id.login_textinput_password2, "field 'mTextInputPassword2'", TextInputEditText.class);
    target.mTextInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.login_textinputlayout_email, "field 'mTextInputLayoutEmail'", TextInputLayout.class);
    target.mTextInputLayoutPassword1 = Utils.findRequiredViewAsType(source, R.id.login_textinputlayout_password1, "field 'mTextInputLayoutPassword1'", TextInputLayout.class);
    target.mTextInputLayoutPassword2 = Utils.findRequiredViewAsType(source, R.id.login_textinputlayout_password2, "field 'mTextInputLayoutPassword2'", TextInputLayout.class);
    target.mTextHeader = Utils.findRequiredViewAsType(source, R.id.gift_textview_heading, "field 'mTextHeader'", TextView.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.gift_edittext_code, "field 'mEditCode'", EditText.class);
    // The next-step view is looked up once and used both for the mButtonNext field and as the
    // click source; castView checks that it is a Button.
    View view = Utils.findRequiredView(source, R.id.gift_button_nextstep, "field 'mButtonNext' and method 'nextPressed'");
    target.mButtonNext = Utils.castView(view, R.id.gift_button_nextstep, "field 'mButtonNext'", Button.class);
    nextStepView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextPressed();
      }
    });
    target.mLinAccount = Utils.findRequiredViewAsType(source, R.id.gift_lin_account, "field 'mLinAccount'", LinearLayout.class);
    target.mLinPassword = Utils.findRequiredViewAsType(source, R.id.login_lin_account_password, "field 'mLinPassword'", LinearLayout.class);
    target.mLinCode = Utils.findRequiredViewAsType(source, R.id.gift_lin_code, "field 'mLinCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_button_forgotten_password, "field 'mButtonForgottenPassword' and method 'clickForgottenPassword'");
    target.mButtonForgottenPassword = Utils.castView(view, R.id.gift_button_forgotten_password, "field 'mButtonForgottenPassword'", Button.class);
    forgottenPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgottenPassword();
      }
    });
    target.mCheckBoxTerms = Utils.findRequiredViewAsType(source, R.id.login_checkbox_terms, "field 'mCheckBoxTerms'", CheckBox.class);
    target.mTextViewTerms = Utils.findRequiredViewAsType(source, R.id.login_terms_textview, "field 'mTextViewTerms'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.login_scrollview, "field 'mScrollView'", ScrollView.class);
    // The activate button only has a click handler and no field, so it is looked up with
    // findRequiredView and no cast.
    view = Utils.findRequiredView(source, R.id.gift_button_activate, "method 'activatePressed'");
    activateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activatePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftActivationActivity target = this.target;
    // Setting target to null first makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextInputEmail = null;
    target.mTextInputPassword1 = null;
    target.mTextInputPassword2 = null;
    target.mTextInputLayoutEmail = null;
    target.mTextInputLayoutPassword1 = null;
    target.mTextInputLayoutPassword2 = null;
    target.mTextHeader = null;
    target.mEditCode = null;
    target.mButtonNext = null;
    target.mLinAccount = null;
    target.mLinPassword = null;
    target.mLinCode = null;
    target.mButtonForgottenPassword = null;
    target.mCheckBoxTerms = null;
    target.mTextViewTerms = null;
    target.mScrollView = null;

    // The listeners are removed so the views no longer hold references back to the activity
    // through the anonymous listener classes.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    forgottenPasswordView.setOnClickListener(null);
    forgottenPasswordView = null;
    activateView.setOnClickListener(null);
    activateView = null;
  }
}
