/*
 * Hosts the login and register form as a popup and serves as the presenter's view. It binds the
 * form widgets, forwards clicks and keyboard actions to the presenter, and exposes setters for
 * visibility, text, errors and focus that the presenter calls. onCreate depends on its order: the
 * layout is inflated, ButterKnife binds the fields, initUi attaches listeners to them, and only
 * then is the presenter given this view and started. The popup ends with result 3007 from the
 * print subscription button, or 3008 when the presenter reports completion, for a caller that
 * opened it with request code 1001.
 */
package com.dorvavo.magclonerbase.ui.activities.login;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.PopupBase;
import com.dorvavo.magclonerbase.R;

import javax.inject.Inject;

public class LoginRegisterActivity extends PopupBase implements LoginRegisterPresenter.View {
    @BindView(R.id.login_radio_title)               TextView mTextViewRadioTitle;
    @BindView(R.id.login_radio_new)                 RadioButton mRadioNew;
    @BindView(R.id.login_radio_existing)            RadioButton mRadioExisting;
    @BindView(R.id.login_textinputlayout_email)     TextInputLayout mTextInputLayoutEmail;
    @BindView(R.id.login_textinput_email)           TextInputEditText mTextInputEmail;
    @BindView(R.id.login_textview_password_description)      TextView mTextViewPasswordDescription;
    @BindView(R.id.login_textinputlayout_password1)         TextInputLayout mTextInputLayoutPassword1;
    @BindView(R.id.login_textinput_password1)               TextInputEditText mTextInputPassword1;
    @BindView(R.id.login_lin_account_password)              LinearLayout mLinPassword;
    @BindView(R.id.login_textinputlayout_password2)         TextInputLayout mTextInputLayoutPassword2;
    @BindView(R.id.login_textinput_password2)               TextInputEditText mTextInputPassword2;
    @BindView(R.id.login_terms_textview)            TextView mTextViewTerms;
    @BindView(R.id.login_checkbox_terms)            CheckBox mCheckBoxTerms;
    @BindView(R.id.login_button_forgotten_password) Button mButtonForgottenPassword;
    @BindView(R.id.login_loading_screen)            View mLoadingScreen;
    @BindView(R.id.login_scrollview)                ScrollView mScrollView;
    @BindView(R.id.login_button_nextstep)           Button mButtonNext;
    @BindView(R.id.login_button_print_sub)          Button mButtonPrintSub;

    /**
     * Filled by onInject through the activity component; both must be set before onCreate calls
     * the presenter.
     */
    @Inject LoginRegisterPresenter mLoginRegisterPresenter;
    @Inject AccountManager mAccountManager;

    /**
     * Starting through the fragment routes the result to that fragment's onActivityResult; a null
     * fragment does nothing.
     */
    public static void show(Fragment fragment){
        if(fragment != null){
            Intent intent = new Intent(fragment.getActivity(), LoginRegisterActivity.class);
            fragment.startActivityForResult(intent, 1001);
        }
    }

    public static void show(Activity activity){
        // The result comes back to this activity's onActivityResult under request code 1001.
        Intent intent = new Intent(activity, LoginRegisterActivity.class);
        activity.startActivityForResult(intent, 1001);
    }


    /**
     * Adds an activity-scoped component built around this activity to the app component and
     * injects the fields marked with Inject.
     */
    @Override
    public void onInject() {
        ((BaseApplication)getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reports onCreate timing to Firebase Performance's app start trace under this class's
        // full name, before the base call.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_loginregister);

        // Only large screens get a fixed popup size; no size is set here otherwise.
        if(mDeviceInfo.isLargeScreen()) {
            //fixed size
            setPopupFixedSize();
        }

        setupToolbar();

        // Binding must come before initUi, which uses the bound fields.
        ButterKnife.bind(this);

        initUi();

        // true is the isHomePage flag; the presenter is started only after it holds this view.
        mLoginRegisterPresenter.init(this, true);
        mLoginRegisterPresenter.start();
    }


    @Override
    protected void initUi(){
        super.initUi();

        // Each field passes only the IME action id, and the presenter's boolean tells the TextView
        // whether the action was consumed.
        mTextInputEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
                return mLoginRegisterPresenter.onEmailNextPressed(actionid);
            }
        });
        mTextInputPassword1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
                return mLoginRegisterPresenter.onPassword1NextPressed(actionid);
            }
        });
        mTextInputPassword2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
                return mLoginRegisterPresenter.onPassword2NextPressed(actionid);
            }
        });
    }


    /**
     * Closes the popup with the print subscription result.
     */
    @OnClick(R.id.login_button_print_sub)
    void gotoPrintSub(){
        // Result 3007 tells the caller the print subscription button was chosen.
        setResult(3007);
        finish();
    }

    @OnClick(R.id.login_radio_new)
    void selectNew(){
        mLoginRegisterPresenter.selectNew();
    }

    @OnClick(R.id.login_radio_existing)
    void selectExisting(){
        mLoginRegisterPresenter.selectExisting();
    }

    @OnClick(R.id.login_button_forgotten_password)
    void forgottenPassword(){
        mLoginRegisterPresenter.clickForgottenPassword();
    }

    @OnClick(R.id.login_button_nextstep)
    void nextPressed(){
        mLoginRegisterPresenter.clickNext();
    }




    //***** LoginRegisterPresenter.View methods



    @Override
    public void setRadioTextVisibility(boolean visibility){
        // GONE rather than INVISIBLE, so hidden rows take no space in the form; the other
        // visibility setters below follow the same rule.
        mTextViewRadioTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRadioNewVisibility(boolean visibility){
        mRadioNew.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRadioExistingVisibility(boolean visibility){
        mRadioExisting.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the hidden PrintSub button
     */
    @Override
    public void showPrintSubButton(){
        mButtonPrintSub.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNextButtonText(int text){
        mButtonNext.setText(text);
    }


    @Override
    public boolean isExistingLogin(){
        // Reads the radio state directly on each call.
        return mRadioExisting.isChecked();
    }


    @Override
    public void onRegisterLoginComplete() {
        // 3008 is the result returned when the presenter reports completion; the popup closes at
        // once.
        setResult(3008);
        finish();
    }


    @Override
    public void showPasswordDescription(int text){
        // Made visible as well as filled, so the description stays hidden until the presenter
        // supplies text.
        mTextViewPasswordDescription.setVisibility(View.VISIBLE);
        mTextViewPasswordDescription.setText(text);
    }

    @Override
    public void setPasswordText(int text) {
        //not used in this activity
    }


    @Override
    public void showLoadingScreen(){
        mLoadingScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingScreen(){
        mLoadingScreen.setVisibility(View.GONE);
    }


    @Override
    public void requestFocusEmail(){
        // Posted to the field's queue so focus and keyboard are applied after pending layout work.
        mTextInputEmail.post(() -> {
            mTextInputEmail.requestFocus();
            showKeyboard(mTextInputEmail);
        });
    }

    @Override
    public void requestFocusPassword1(){
        mTextInputPassword1.post(() -> {
            mTextInputPassword1.requestFocus();
            showKeyboard(mTextInputPassword1);
        });
    }

    @Override
    public void requestFocusPassword2(){
        mTextInputPassword2.post(() -> {
            mTextInputPassword2.requestFocus();
            showKeyboard(mTextInputPassword2);
        });
    }


    private void showKeyboard(TextInputEditText textInputEditText){
        // The input method service can be absent, and then the keyboard is simply not shown;
        // SHOW_IMPLICIT marks the request as not user-initiated.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.showSoftInput(textInputEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public String getEmail(){
        // Returns the current text, an empty string when the field is blank.
        return mTextInputEmail.getText().toString();
    }

    @Override
    public String getPassword1(){
        return mTextInputPassword1.getText().toString();
    }

    @Override
    public String getPassword2(){
        return mTextInputPassword2.getText().toString();
    }

    @Override
    public void setPassword1ImeOptions(int options){
        // Lets the presenter choose the keyboard action for this field, such as next or done.
        mTextInputPassword1.setImeOptions(options);
    }

    @Override
    public void setForgottenPasswordVisibility(boolean visibility){
        mButtonForgottenPassword.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPassword2ImeOptions(int options){
        mTextInputPassword2.setImeOptions(options);
    }

    @Override
    public void setEmailEnabled(boolean enabled){
        mTextInputEmail.setEnabled(enabled);
    }

    @Override
    public void setPasswordLayoutVisibility(boolean visibility){
        mLinPassword.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPassword1Visibility(boolean visibility){
        mTextInputLayoutPassword1.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPassword2Visibility(boolean visibility){
        mTextInputLayoutPassword2.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTermsAndConditions(Spanned terms){
        mTextViewTerms.setText(terms);
        // LinkMovementMethod makes the link spans in the terms text respond to taps.
        mTextViewTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean isTandCChecked(){
        return mCheckBoxTerms.isChecked();
    }

    @Override
    public void setTermsCheckboxVisibility(boolean visibility){
        // The checkbox and its terms text are shown or hidden together.
        mCheckBoxTerms.setVisibility(visibility ? View.VISIBLE : View.GONE);
        mTextViewTerms.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestFocusTermsCheckbox(){
        scrollToView(mCheckBoxTerms);
    }


    private void scrollToView(View view){
        // Posted so getTop is read after layout; the target is the view's top offset within its
        // parent, so a view at 640 pixels scrolls to y 640.
        mScrollView.post(() -> {
            mScrollView.smoothScrollTo(0, view.getTop());
        });
    }


    @Override
    public void showEmailError(int error){
        // Error space is enabled before the message is set so the layout shows it; the resource id
        // is resolved to text here.
        mTextInputLayoutEmail.setErrorEnabled(true);
        mTextInputLayoutEmail.setError(getString(error));
        scrollToView(mTextInputLayoutEmail);
    }

    @Override
    public void showPassword1Error(int error){
        mTextInputLayoutPassword1.setErrorEnabled(true);
        mTextInputLayoutPassword1.setError(getString(error));
        scrollToView(mTextInputLayoutPassword1);
    }

    @Override
    public void showPassword2Error(int error){
        mTextInputLayoutPassword2.setErrorEnabled(true);
        mTextInputLayoutPassword2.setError(getString(error));
        scrollToView(mTextInputLayoutPassword2);
    }

    @Override
    public void showTermsError(int error){
        // The checkbox uses the TextView error popup rather than a TextInputLayout, so there is no
        // enable step.
        mCheckBoxTerms.setError(getString(error));
        scrollToView(mCheckBoxTerms);
    }

    @Override
    public void hideErrors(){
        // Null clears each message, but the error slots stay enabled.
        mTextInputLayoutEmail.setError(null);
        mTextInputLayoutPassword1.setError(null);
        mTextInputLayoutPassword2.setError(null);
        mCheckBoxTerms.setError(null);
    }


    @Override
    protected void onResume() {
        // Same app start trace reporting as onCreate, here for the resume stage and in onStart for
        // the start stage.
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity");
        super.onStart();
    }
}
