/*
 * Runs the gift-code activation screen as a passive view. Each button press, keyboard action and
 * field read is handed to GiftActivationRegisterPresenter. The presenter then drives the screen by
 * calling the View methods here, which switch layouts on or off, set texts and IME options, move
 * focus, and show errors, loading dialogs and toasts. onInject asks Dagger to fill the presenter
 * and AccountManager, and ButterKnife binds the views in onCreate before the presenter is
 * initialised and started, since the presenter's callbacks touch the bound views. Callers open the
 * screen for a result with request code 1001, and it sets result code 3003 after a completed login
 * or a successful activation.
 */
package com.dorvavo.magclonerbase.ui.activities.gifting;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.utils.Dialogs;

import javax.inject.Inject;

public class GiftActivationActivity extends BaseActivity implements GiftActivationRegisterPresenter.View {

    /**
     * Injected in onInject. onCreate calls init and start on it, and every click and keyboard
     * listener forwards to it.
     */
    @Inject
    GiftActivationRegisterPresenter mGiftActivationPresenter;

    @Inject
    AccountManager mAccountManager;

    /**
     * Views bound by ButterKnife.bind in onCreate from activity_gift_activation. They are null
     * until then and are set back to null by the binding's unbind.
     */
    @BindView(R.id.login_textinput_email)
    TextInputEditText mTextInputEmail;
    @BindView(R.id.login_textinput_password1)
    TextInputEditText mTextInputPassword1;
    @BindView(R.id.login_textinput_password2)
    TextInputEditText mTextInputPassword2;
    @BindView(R.id.login_textinputlayout_email)
    TextInputLayout mTextInputLayoutEmail;
    @BindView(R.id.login_textinputlayout_password1)
    TextInputLayout mTextInputLayoutPassword1;
    @BindView(R.id.login_textinputlayout_password2)
    TextInputLayout mTextInputLayoutPassword2;
    @BindView(R.id.gift_textview_heading)
    TextView mTextHeader;
    @BindView(R.id.gift_edittext_code)
    EditText mEditCode;
    @BindView(R.id.gift_button_nextstep)
    Button mButtonNext;
    @BindView(R.id.gift_lin_account)
    LinearLayout mLinAccount;
    @BindView(R.id.login_lin_account_password)
    LinearLayout mLinPassword;
    @BindView(R.id.gift_lin_code)
    LinearLayout mLinCode;
    @BindView(R.id.gift_button_forgotten_password)
    Button mButtonForgottenPassword;
    @BindView(R.id.login_checkbox_terms)
    CheckBox mCheckBoxTerms;
    @BindView(R.id.login_terms_textview)
    TextView mTextViewTerms;
    /**
     * mContext is set to the activity itself in onCreate and passed to Dialogs.showLoadingDialog.
     */
    @BindView(R.id.login_scrollview)
    ScrollView mScrollView;    private Context mContext;

    /**
     * Starts the screen from a fragment, so the result comes back to that fragment's
     * onActivityResult under request code 1001. A null fragment is ignored and nothing starts.
     */
    public static void show(Fragment targetFragment) {
        if (targetFragment != null) {
            Intent intent = new Intent(targetFragment.getActivity(), GiftActivationActivity.class);
            targetFragment.startActivityForResult(intent, 1001);
        }
    }

    /**
     * Activity variant: the result arrives in targetActivity.onActivityResult with request code
     * 1001. targetActivity is used directly, so it must not be null.
     */
    public static void show(Activity targetActivity) {
        Intent intent = new Intent(targetActivity, GiftActivationActivity.class);
        targetActivity.startActivityForResult(intent, 1001);
    }

    /**
     * Sends the raw code text, which may be empty, to the presenter; any checking of the code
     * happens there.
     */
    @OnClick(R.id.gift_button_activate)
    void activatePressed() {
        mGiftActivationPresenter.activateCode(mEditCode.getText().toString());
    }

    @Override
    protected void onInject() {
        ((BaseApplication) this.getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records this activity's onCreate time with Firebase Performance's app start trace before
        // the rest of onCreate runs.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity");
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each bound view in the
        // window's decor view.
        setContentView(R.layout.activity_gift_activation);
        mContext = this;
        ButterKnife.bind(this);
        // initUi attaches the listeners before init and start, so presenter callbacks find bound
        // views and early key actions reach the presenter.
        initUi();
        mGiftActivationPresenter.init(this, false);
        mGiftActivationPresenter.start();
    }

    @Override
    protected void initUi() {
        super.initUi();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Each keyboard listener returns the presenter's answer. True consumes the action; false
        // lets the TextView run its default IME behaviour, such as moving focus to the next field.
        mEditCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the code field also passes the KeyEvent and the current text. The event is
                // null when the action comes from the soft keyboard's action button.
                return mGiftActivationPresenter.onCodeNextPressed(actionId, event, mEditCode.getText().toString());
            }
        });
        mTextInputEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
                return mGiftActivationPresenter.onEmailNextPressed(actionid);
            }
        });
        mTextInputPassword1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return mGiftActivationPresenter.onPassword1NextPressed(actionId);
            }
        });
        mTextInputPassword2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return mGiftActivationPresenter.onPassword2NextPressed(actionId);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow enabled in initUi, closes the screen without setting a result here.
        // Unless one was set earlier, the caller receives RESULT_CANCELED; other items go to the
        // base class.
        boolean handled = true;
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            this.finish();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @OnClick(R.id.gift_button_nextstep)
    void nextPressed() {
        mGiftActivationPresenter.clickNext();
    }

    @OnClick(R.id.gift_button_forgotten_password)
    public void clickForgottenPassword() {
        mGiftActivationPresenter.clickForgottenPassword();
    }

    /**
     * Records result 3003 but keeps the screen open. The caller only receives it once the activity
     * finishes, for example from the success dialog or the up button.
     */
    @Override
    public void onRegisterLoginComplete() {
        setResult(3003);
    }

    @Override
    public void showSuccessDialog() {
        // The dialog's button handler sets the same result 3003 and finishes, ending the screen.
        showDialog(R.string.success, R.string.gift_activation_sucess, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setResult(3003);
                finish();
            }
        });
    }

    @Override
    public void setGiftTitleText(int stringId) {
        mTextHeader.setText(stringId);
    }

    @Override
    public void showPrintSubButton() {

    }

    @Override
    public void setCodeLayoutVisibility(boolean isVisible) {
        mLinCode.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPasswordDescription(int textId) {

    }

    @Override
    public boolean isExistingLogin() {
        return false;
    }

    @Override
    public void setNextButtonText(int stringId) {
        mButtonNext.setText(stringId);
    }

    @Override
    public void showLoadingScreen() {
        Dialogs.showLoadingDialog(mContext);
    }

    @Override
    public void hideLoadingScreen() {
        Dialogs.hideLoadingDialog();
    }

    @Override
    public void showToast(int stringId, int toastLength) {
        Toast.makeText(this, stringId, toastLength).show();
    }

    @Override
    public void requestFocusEmail() {
        // Posting runs the focus change and keyboard request on the UI thread after the current
        // message is handled, so changes the presenter makes in the same pass are applied first.
        mTextInputEmail.post(() -> {
            mTextInputEmail.requestFocus();
            showKeyboard(mTextInputEmail);
        });
    }

    @Override
    public void requestFocusPassword1() {
        mTextInputPassword1.post(() -> {
            mTextInputPassword1.requestFocus();
            showKeyboard(mTextInputPassword1);
        });
    }

    @Override
    public void requestFocusPassword2() {
        mTextInputPassword2.post(() -> {
            mTextInputPassword2.requestFocus();
            showKeyboard(mTextInputPassword2);
        });
    }

    /**
     * Asks the input method to show for the given field with SHOW_IMPLICIT, which the system may
     * decline. If no InputMethodManager is returned, nothing happens.
     */
    private void showKeyboard(TextInputEditText textInputPassword2) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(textInputPassword2, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Each getter returns the field's current text as a string, empty when nothing was typed.
     */
    @Override
    public String getEmail() {
        return mTextInputEmail.getText().toString();
    }

    @Override
    public String getPassword1() {
        return mTextInputPassword1.getText().toString();
    }

    @Override
    public String getPassword2() {
        return mTextInputPassword2.getText().toString();
    }

    @Override
    public void setPassword1ImeOptions(int imeOptions) {
        mTextInputPassword1.setImeOptions(imeOptions);
    }

    @Override
    public void setPasswordText(int passwordDescription) {

    }

    @Override
    public void setForgottenPasswordVisibility(boolean isVisible) {
        mButtonForgottenPassword.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPassword2ImeOptions(int imeOptions) {
        mTextInputPassword2.setImeOptions(imeOptions);
    }

    @Override
    public void setRadioExistingVisibility(boolean isVisible) {

    }

    @Override
    public void setRadioNewVisibility(boolean isVisible) {

    }

    @Override
    public void setRadioTextVisibility(boolean isVisible) {

    }

    @Override
    public void setEmailEnabled(boolean b) {
        mTextInputEmail.setEnabled(b);
    }

    @Override
    public void setPassword1Visibility(boolean isVisible) {
        mTextInputLayoutPassword1.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPasswordLayoutVisibility(boolean isVisible) {
        mLinPassword.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAccountLayoutVisibility(boolean isVisible) {
        mLinAccount.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPassword2Visibility(boolean isVisible) {
        mTextInputLayoutPassword2.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTermsAndConditions(Spanned legalString) {
        mTextViewTerms.setText(legalString);
        // LinkMovementMethod makes the clickable spans in the legal text respond to taps; without
        // it links would show but do nothing.
        mTextViewTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean isTandCChecked() {
        return mCheckBoxTerms.isChecked();
    }

    @Override
    public void setTermsCheckboxVisibility(boolean isVisible) {
        mCheckBoxTerms.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mTextViewTerms.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestFocusTermsCheckbox() {
        scrollToView(mCheckBoxTerms);
    }

    private void scrollToView(final View view) {
        // Posted so getTop() is read after pending layout. The ScrollView then scrolls smoothly to
        // x 0 and a y equal to the view's top.
        mScrollView.post(() -> mScrollView.smoothScrollTo(0, view.getTop()));
    }

    @Override
    public void showEmailError(int errorStringId) {
        // Error mode is turned on first, then the message is set and the field scrolled into view;
        // hideErrors turns the mode off again.
        mTextInputLayoutEmail.setErrorEnabled(true);
        mTextInputLayoutEmail.setError(getString(errorStringId));
        scrollToView(mTextInputLayoutEmail);
    }

    @Override
    public void showPassword1Error(int errorStringId) {
        mTextInputLayoutPassword1.setErrorEnabled(true);
        mTextInputLayoutPassword1.setError(getString(errorStringId));
        scrollToView(mTextInputLayoutPassword1);
    }

    @Override
    public void showPassword2Error(int errorStringId) {
        mTextInputLayoutPassword2.setErrorEnabled(true);
        mTextInputLayoutPassword2.setError(getString(errorStringId));
        scrollToView(mTextInputLayoutPassword2);
    }

    @Override
    public void showTermsError(int errorStringId) {
        // CheckBox has no error area of its own, so TextView's setError shows an error icon and
        // popup on it.
        mCheckBoxTerms.setError(getString(errorStringId));
        scrollToView(mCheckBoxTerms);
    }

    @Override
    public void hideErrors() {
        // Turning error mode off clears each layout's message. The checkbox error is cleared by
        // passing null.
        mTextInputLayoutEmail.setErrorEnabled(false);
        mTextInputLayoutPassword1.setErrorEnabled(false);
        mTextInputLayoutPassword2.setErrorEnabled(false);
        mCheckBoxTerms.setError(null);
    }

    @Override
    protected void onResume() {
        // Records the onResume time with the app start trace, as onStart does below, before
        // calling the base class.
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity");
        super.onStart();
    }
}
