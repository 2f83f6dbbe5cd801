/*
 * Binds the views of the login and registration layout into fields of LoginRegisterActivity
 * through ButterKnife and routes five clicks to its methods. The constructor looks up each id
 * under a root view and throws if any is missing or of the wrong type. It keeps the clickable
 * views so that unbind can later detach their listeners. unbind nulls every field and listener so
 * the activity no longer references its views, and it may run only once per binding.
 */
package com.dorvavo.magclonerbase.ui.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and that null doubles as the guard against a second
   * unbind.
   */
  private LoginRegisterActivity target;

  /**
   * Raw references to the five click targets, kept only so unbind can remove their listeners after
   * the typed fields on the target are nulled.
   */
  private View buttonNextView;

  private View buttonPrintSubView;

  private View radioNewView;

  private View radioExistingView;

  private View buttonForgottenPasswordView;

  @UiThread
  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mTextInputEmail = Utils.findRequiredViewAsType(source, R.id.login_textinput_email, "field 'mTextInputEmail'", TextInputEditText.class);
    target.mTextInputPassword1 = Utils.findRequiredViewAsType(source, R.id.login_textinput_password1, "field 'mTextInputPassword1'", TextInputEditText.class);
    target.mTextInputPassword2 = Utils.findRequiredViewAsType(source, R.id.login_textinput_password2, "field 'mTextInputPassword2'", TextInputEditText.class);
    target.mTextInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.login_textinputlayout_email, "field 'mTextInputLayoutEmail'", TextInputLayout.class);
    target.mTextInputLayoutPassword1 = Utils.findRequiredViewAsType(source, R.id.login_textinputlayout_password1, "field 'mTextInputLayoutPassword1'", TextInputLayout.class);
    target.mTextInputLayoutPassword2 = Utils.findRequiredViewAsType(source, R.id.login_textinputlayout_password2, "field 'mTextInputLayoutPassword2'", TextInputLayout.class);
    // Views that are also click targets are looked up as plain Views, cast separately, and their
    // raw reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_button_nextstep, "field 'mButtonNext' and method 'nextPressed'");
    target.mButtonNext = Utils.castView(view, R.id.login_button_nextstep, "field 'mButtonNext'", Button.class);
    buttonNextView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable step runs, so a
    // quick double tap calls nextPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextPressed();
      }
    });
    target.mLinPassword = Utils.findRequiredViewAsType(source, R.id.login_lin_account_password, "field 'mLinPassword'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mLoadingScreen = Utils.findRequiredView(source, R.id.login_loading_screen, "field 'mLoadingScreen'");
    view = Utils.findRequiredView(source, R.id.login_button_print_sub, "field 'mButtonPrintSub' and method 'gotoPrintSub'");
    target.mButtonPrintSub = Utils.castView(view, R.id.login_button_print_sub, "field 'mButtonPrintSub'", Button.class);
    buttonPrintSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPrintSub();
      }
    });
    // A click listener, not a checked-change listener, so selectNew runs on user taps but not when
    // the checked state is changed in code.
    view = Utils.findRequiredView(source, R.id.login_radio_new, "field 'mRadioNew' and method 'selectNew'");
    target.mRadioNew = Utils.castView(view, R.id.login_radio_new, "field 'mRadioNew'", RadioButton.class);
    radioNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_radio_existing, "field 'mRadioExisting' and method 'selectExisting'");
    target.mRadioExisting = Utils.castView(view, R.id.login_radio_existing, "field 'mRadioExisting'", RadioButton.class);
    radioExistingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectExisting();
      }
    });
    target.mTextViewRadioTitle = Utils.findRequiredViewAsType(source, R.id.login_radio_title, "field 'mTextViewRadioTitle'", TextView.class);
    target.mTextViewPasswordDescription = Utils.findRequiredViewAsType(source, R.id.login_textview_password_description, "field 'mTextViewPasswordDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_button_forgotten_password, "field 'mButtonForgottenPassword' and method 'forgottenPassword'");
    target.mButtonForgottenPassword = Utils.castView(view, R.id.login_button_forgotten_password, "field 'mButtonForgottenPassword'", Button.class);
    buttonForgottenPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgottenPassword();
      }
    });
    // The terms checkbox gets no listener here; only its field is bound.
    target.mCheckBoxTerms = Utils.findRequiredViewAsType(source, R.id.login_checkbox_terms, "field 'mCheckBoxTerms'", CheckBox.class);
    target.mTextViewTerms = Utils.findRequiredViewAsType(source, R.id.login_terms_textview, "field 'mTextViewTerms'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.login_scrollview, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextInputEmail = null;
    target.mTextInputPassword1 = null;
    target.mTextInputPassword2 = null;
    target.mTextInputLayoutEmail = null;
    target.mTextInputLayoutPassword1 = null;
    target.mTextInputLayoutPassword2 = null;
    target.mButtonNext = null;
    target.mLinPassword = null;
    target.mLoadingScreen = null;
    target.mButtonPrintSub = null;
    target.mRadioNew = null;
    target.mRadioExisting = null;
    target.mTextViewRadioTitle = null;
    target.mTextViewPasswordDescription = null;
    target.mButtonForgottenPassword = null;
    target.mCheckBoxTerms = null;
    target.mTextViewTerms = null;
    target.mScrollView = null;

    // Removing each listener drops the anonymous listener that captures the activity, so a view
    // that outlives the activity no longer keeps it reachable.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    buttonPrintSubView.setOnClickListener(null);
    buttonPrintSubView = null;
    radioNewView.setOnClickListener(null);
    radioNewView = null;
    radioExistingView.setOnClickListener(null);
    radioExistingView = null;
    buttonForgottenPasswordView.setOnClickListener(null);
    buttonForgottenPasswordView = null;
  }
}
