/*
 * Drives a login-or-register screen as a small state machine over a passive View. It reads the
 * email and password fields, validates them, and tells the view which controls to show.
 * mCurrentStep records whether the user is still entering an email, logging into an existing
 * account or creating a new one, and clickNext and the keyboard-action handlers dispatch on it.
 * checkEmailAddress asks the server whether the address exists and switches to login or register
 * controls; both paths end in login, which stores the user details and calls
 * registerLoginComplete. init must run before start so that mView and the flags are set.
 */
package com.dorvavo.magclonerbase.ui.activities.login;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;
import com.dorvavo.magclonerreader.datamodel.v5.GetLogin;
import com.dorvavo.magclonerreader.datamodel.v5.GetPrintSubs;
import com.dorvavo.magclonerreader.debugTools.DebugSetup;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import javax.inject.Inject;

/**
 * The injected public fields are filled after construction, so none of them can be used in the
 * constructor; they are first read once init and start run.
 */
public class LoginRegisterPresenter extends BasePresenter<LoginRegisterPresenter.View> {

    @Inject
    public AppRequests mAppRequests;
    @Inject
    public AccountData mAccountData;
    @Inject
    public DeviceInfo mDeviceInfo;
    @Inject
    public AppInfo mAppInfo;
    @Inject
    public LocalIssueCache mLocalIssueCache;
    @Inject
    public AnalyticsSuite mAnalyticsSuite;
    @Inject
    public Resources mResources;

    /**
     * Public and non-final, so callers can swap the email check; the private isEmailValid always
     * delegates to whatever matcher is held here.
     */
    public PatternMatcher mPatternMatcher = new PatternMatcherImpl();
    /**
     * Set by init; when true, start and the email-check callback also reset focus, the radio rows
     * and the password description themselves.
     */
    protected boolean mIsHomePageLogin;
    /**
     * Defaults to true; the two-argument init keeps it on, and only the three-argument form can
     * turn off the print subscription lookup in start.
     */
    protected boolean mCheckForPrintSub = true;

    /**
     * Null until start runs for an anonymous user or a control switch sets it; while it is null
     * clickNext runs no branch.
     */
    Step mCurrentStep;

    /**
     * ENTER_EMAIL asks only for the address, ENTER_PASSWORD_LOGIN for one password to an existing
     * account, and ENTER_PASSWORD_REGISTER for two passwords plus the terms box for a new account.
     */
    enum Step {
        ENTER_EMAIL,
        ENTER_PASSWORD_LOGIN,
        ENTER_PASSWORD_REGISTER
    }

    @Inject
    public LoginRegisterPresenter(){
    }

    /**
     * Shorthand that leaves the print subscription check switched on.
     */
    public void init(@NonNull View view, boolean isHomePageLogin) {
        super.init(view);
        init(view, isHomePageLogin, true);
    }

    public void init(@NonNull View view, boolean isHomePageLogin, boolean checkForPrintSub) {
        super.init(view);
        mView               = view;
        mIsHomePageLogin    = isHomePageLogin;
        mCheckForPrintSub   = checkForPrintSub;
        // The terms text is pushed once here rather than in start, so the HTML is parsed once per
        // init.
        mView.setTermsAndConditions(getTermsAndConditions());
    }

    @Override
    public void start() {
        mView.hideErrors();
        // DebugSetup.showAsLoggedOut lets a signed-in user still see the entry flow; otherwise a
        // signed-in user goes straight to completion.
        if (mAccountData.getUserDetails().isAnonymous() || DebugSetup.showAsLoggedOut()) {
            mCurrentStep = Step.ENTER_EMAIL;
            if(!mAppInfo.isPocketmagsApp() && mCheckForPrintSub)
                checkForPrintSub();
            // Order matters: showLoginControls locks the email and sets the login step, then the
            // lines below unlock the email, restore the Next label, and showInitialControls
            // returns the step to ENTER_EMAIL and hides password1, leaving the password layout and
            // forgotten-password link visible.
            if(mIsHomePageLogin){
                showLoginControls();        // default for homepage login is to show login controls
                mView.requestFocusEmail();
                mView.setEmailEnabled(true);
                mView.setNextButtonText(R.string.gift_button_next_step);
                showInitialControls();      // Reset the controls back to the initial layout
            }
        } else {
            // Clears the bookmarked issue before completion is reported, as also happens after a
            // fresh login.
            mLocalIssueCache.resetLastReadIssue();   // Get rid of any bookmarked issue
            registerLoginComplete(false);
        }
    }

    /**
     * Email step runs the server lookup, login step merges accounts and then logs in, and register
     * step creates the account.
     */
    public void clickNext() {
        mView.hideErrors();
        if (mCurrentStep==Step.ENTER_EMAIL) {
            // On the home page, when the view reports an existing login, the lookup is skipped and
            // only focus moves; the step stays ENTER_EMAIL.
            if(mIsHomePageLogin && mView.isExistingLogin()) {   // Shortcut if already known and logging in
                mView.requestFocusPassword1();
            }else {
                checkEmailAddress();
            }
        } else if (mCurrentStep==Step.ENTER_PASSWORD_LOGIN) {
            mergeAccounts();
        } else if (mCurrentStep==Step.ENTER_PASSWORD_REGISTER) {
            register();
        }
    }

    public void clickForgottenPassword() {
        mView.hideErrors();
        // Empty is checked before the pattern, so a blank field gets the enter-email message
        // rather than not-valid. The toast appears before the request is sent and no matter how it
        // ends, since the request has no callback.
        if (getEmailNormalised().equals("")) {
            mView.showEmailError(R.string.login_enter_email_address);
        } else if(!isEmailValid(getEmailNormalised())) {
            mView.showEmailError(R.string.login_email_not_valid);
        }else{
            mView.showToast(R.string.login_forgotten_password_sent, Toast.LENGTH_SHORT);
            mAppRequests.sendForgottenPassword(getEmailNormalised());
        }
    }

    /**
     * Enters the login step without the server lookup; password2 and the terms box keep whatever
     * state they had.
     */
    void selectExisting() {
        mView.hideErrors();
        mView.setPassword1Visibility(true);
        mCurrentStep = Step.ENTER_PASSWORD_LOGIN;
        mView.setNextButtonText(R.string.login);
        mView.requestFocusPassword1();
    }

    /**
     * Back to the email step with password1 hidden, so the next Next press runs checkEmailAddress
     * again.
     */
    void selectNew() {
        mView.hideErrors();
        mView.setPassword1Visibility(false);
        mCurrentStep = Step.ENTER_EMAIL;
        mView.setNextButtonText(R.string.gift_button_next_step);
        mView.requestFocusEmail();
    }

    /**
     * Returns true only for IME_ACTION_NEXT, telling the editor the action was consumed; any other
     * action is left to default handling.
     */
    public boolean onEmailNextPressed(int actionid) {
        mView.hideErrors();
        boolean handled = false;
        if (actionid == EditorInfo.IME_ACTION_NEXT) {
            // On the home page, once the login step is active, Next only moves focus instead of
            // repeating the lookup.
            if(mIsHomePageLogin && mCurrentStep==Step.ENTER_PASSWORD_LOGIN)
                mView.requestFocusPassword1();
            else
                checkEmailAddress();
            handled = true;
        }
        return handled;
    }

    public boolean onPassword1NextPressed(int actionId) {
        mView.hideErrors();
        boolean handled = false;
        // DONE submits only in the login step, where showLoginControls gave password1 the DONE
        // action; NEXT in the register step moves on to the confirm field. Any other pairing
        // returns false.
        if (actionId == EditorInfo.IME_ACTION_DONE && mCurrentStep==Step.ENTER_PASSWORD_LOGIN) {
            clickNext();
            handled = true;
        }else if (actionId == EditorInfo.IME_ACTION_NEXT && mCurrentStep==Step.ENTER_PASSWORD_REGISTER) {
            mView.requestFocusPassword2();
            handled = true;
        }
        return handled;
    }

    public boolean onPassword2NextPressed(int actionId) {
        mView.hideErrors();
        // Consumes every action whatever actionId is, moving focus on to the terms checkbox.
        mView.requestFocusTermsCheckbox();
        return true;
    }

    /**
     * Checks run in order (connectivity, email, password1) and only the first failure is shown.
     */
    void mergeAccounts() {
        mView.hideErrors();
        if(!mDeviceInfo.isOnline())
            mView.showDialog(R.string.error, R.string.pm_dialog_no_internt_title);
        else if (getEmailNormalised().equals(""))
            mView.showEmailError(R.string.gift_error_missing_email);
        else if (getPassword1Normalised().equals(""))
            mView.showPassword1Error(R.string.gift_error_missing_password);
        else {
            // The loading screen stays up through the following login call and is hidden by its
            // success path or by showGenericError.
            mView.showLoadingScreen();
            mAppRequests.mergeAccounts(getEmailNormalised(), getPassword1Normalised(),
                    new Response.Listener<BaseJsonResponse>() {
                        public void onResponse(BaseJsonResponse response) {
                            // A null body or success=false is treated like a network failure:
                            // generic dialog plus a crash log.
                            if (response != null && response.success) {
                                login();
                            } else {
                                showGenericError();
                                // CrashReporter.log can throw IllegalStateException here; it is
                                // swallowed so logging never interrupts the error path.
                                try {
                                    CrashReporter.log(getEmailNormalised());
                                    if(response!=null)
                                        CrashReporter.log(response.toString());
                                } catch (IllegalStateException e) {
                                }
                                reportError("Merging accounts", new Throwable("Response null or success = false"));
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        public void onErrorResponse(VolleyError error) {
                            reportError(error, "Merging accounts");
                            showGenericError();
                        }
                    });
        }
    }

    /**
     * Takes no credentials and is called only after mergeAccounts or register reports success.
     */
    private void login() {
        mView.hideErrors();
        mAppRequests.login(
                new Response.Listener<GetLogin>() {
                    @Override
                    public void onResponse(GetLogin response) {
                        // Success needs both a body and a non-null value; the details are stored
                        // and the bookmark cleared before completion is reported.
                        if (response != null && response.value != null) {
                            mView.hideLoadingScreen();
                            mAccountData.setUserDetails(response);
                            mLocalIssueCache.resetLastReadIssue();
                            registerLoginComplete(true);
                            mAnalyticsSuite.logEvent("login");
                        } else {
                            showGenericError();
                            reportError("Login", new Throwable("Response null or value null"));
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showGenericError();
                        reportError(error, "Login");
                    }
                }
        );
    }

    /**
     * Single point for crash logging, swallowing IllegalStateException from CrashReporter.
     */
    private void reportError(String login, Throwable throwable) {
        try {
            CrashReporter.log(login, throwable);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * The dialog text depends on mCurrentStep through getLoginSuccessMessage; the view is told the
     * flow is complete after the dialog is shown.
     */
    protected void registerLoginComplete(boolean showStep) {
        mView.hideErrors();
        mView.showDialog(R.string.login, getLoginSuccessMessage());
        mView.onRegisterLoginComplete();
    }

    /**
     * success=true means the account exists and switches to login controls. Otherwise the local
     * pattern check picks between a not-valid error and register controls, so a malformed address
     * is flagged only after a server round trip. A null body or network error only hides the
     * spinner and logs, leaving the step unchanged.
     */
    void checkEmailAddress() {
        mView.hideErrors();
        if(!mDeviceInfo.isOnline())
            mView.showDialog(R.string.error, R.string.pm_dialog_no_internt_title);
        else if (getEmailNormalised().equals(""))
            mView.showEmailError(R.string.gift_error_missing_email);
        else {
            mView.showLoadingScreen();
            mAppRequests.checkEmailExists(getEmailNormalised(), new Response.Listener<BaseJsonResponse>() {
                        public void onResponse(BaseJsonResponse response) {
                            mView.hideLoadingScreen();
                            if (response == null) {
                                reportError("Check email address", new Throwable("Response null"));
                            } else if (response.success) {
                                // On the home page the existing/new radio rows are hidden and a
                                // description is shown in their place.
                                if(mIsHomePageLogin) {
                                    mView.setRadioExistingVisibility(false);
                                    mView.setRadioNewVisibility(false);
                                    mView.setRadioTextVisibility(false);
                                    mView.showPasswordDescription(R.string.login_already_have_account);
                                }
                                showLoginControls();
                                mView.requestFocusPassword1();
                            } else if(!isEmailValid(getEmailNormalised())){
                                mView.showEmailError(R.string.login_email_not_valid);
                            } else {
                                if(mIsHomePageLogin) {
                                    mView.showPasswordDescription(R.string.login_create_password_for_account);
                                }
                                showRegisterControls();
                                mView.requestFocusPassword1();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        public void onErrorResponse(VolleyError error) {
                            mView.hideLoadingScreen();
                            reportError(error, "Check email address");
                        }
                    });
        }
    }

    /**
     * Lets callers pass the VolleyError first; it is logged as the Throwable.
     */
    private void reportError(VolleyError error, String action) {
        reportError(action, error);
    }

    /**
     * Checks connectivity, password1, password2, their match, then the terms box, stopping at the
     * first failure; the email is not rechecked here. Because both passwords are trimmed, " abc "
     * and "abc" count as matching.
     */
    void register() {
        mView.hideErrors();
        if(!mDeviceInfo.isOnline())
            mView.showDialog(R.string.error, R.string.pm_dialog_no_internt_title);
        else if (getPassword1Normalised().equals(""))
            mView.showPassword1Error(R.string.gift_error_missing_password);
        else if (getPassword2Normalised().equals(""))
            mView.showPassword2Error(R.string.gift_error_missing_password);
        else if (!getPassword1Normalised().equals(getPassword2Normalised()))
            mView.showPassword2Error(R.string.gift_error_passwords_not_match);
        else if(!mView.isTandCChecked())
            mView.showTermsError(R.string.login_select_tandc);
        else {
            mView.showLoadingScreen();
            mAppRequests.registerPocketmags(getEmailNormalised(), getPassword1Normalised(), false, false,
                    new Response.Listener<BaseJsonResponse>() {
                        public void onResponse(BaseJsonResponse response) {
                            if (response != null && response.success) {
                                login();
                                // The sign_up event is logged right after login() is started,
                                // before its response arrives.
                                mAnalyticsSuite.logEvent("sign_up");
                            } else {
                                showGenericError();
                                reportError("Register pm account", new Throwable("Response null or success = false"));
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        public void onErrorResponse(VolleyError error) {
                            showGenericError();
                            reportError(error, "Register pm account");
                        }
                    });
        }
    }

    /**
     * Hides the loading screen before the dialog, so every failure path that uses this leaves the
     * spinner off.
     */
    private void showGenericError() {
        mView.hideLoadingScreen();
        mView.showDialog(R.string.error, R.string.error_login_generic);
    }

    /**
     * getStandaloneMagazine must return non-null, since getTitleGuid is called on it directly.
     * Only a response with HasPrintSubscription true changes the view; an error response changes
     * nothing.
     */
    void checkForPrintSub() {
        Magazine magazine = mAppInfo.getStandaloneMagazine();
        mAppRequests.getPrintSubsAvailability(magazine.getTitleGuid(),
                new Response.Listener<GetPrintSubs>() {
                    @Override
                    public void onResponse(GetPrintSubs response) {
                        if (response != null && response.value != null && response.value.HasPrintSubscription) {
                            mView.showPrintSubButton();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

    }

    /**
     * Any step other than ENTER_PASSWORD_LOGIN, null included, yields the registration message.
     */
    int getLoginSuccessMessage() {
        return mCurrentStep==Step.ENTER_PASSWORD_LOGIN ? R.string.login_success :
                R.string.registration_success;
    }

    /**
     * Only resets the step and hides password1; all other visibility is left as it was.
     */
    private void showInitialControls() {
        mCurrentStep = Step.ENTER_EMAIL;
        mView.setPassword1Visibility(false);
    }

    /**
     * Email locked, a single password whose DONE action submits through onPassword1NextPressed,
     * forgotten-password link shown and terms hidden.
     */
    protected void showLoginControls() {
        mView.hideErrors();
        mCurrentStep = Step.ENTER_PASSWORD_LOGIN;
        mView.setEmailEnabled(false);
        mView.setPasswordLayoutVisibility(true);
        mView.setPassword2Visibility(false);
        mView.setPassword1Visibility(true);
        mView.setPassword1ImeOptions(EditorInfo.IME_ACTION_DONE);
        mView.setPasswordText(R.string.gift_enter_password);
        mView.setNextButtonText(R.string.login);
        mView.setForgottenPasswordVisibility(true);
        mView.setTermsCheckboxVisibility(false);
    }

    /**
     * Both password fields use NEXT, so the keyboard walks from password1 to password2 to the
     * terms box through the two handlers.
     */
    protected void showRegisterControls() {
        mView.hideErrors();
        mCurrentStep = Step.ENTER_PASSWORD_REGISTER;

        // Reset it from login
        mView.setRadioExistingVisibility(false);
        mView.setRadioNewVisibility(false);
        mView.setRadioTextVisibility(false);

        mView.setEmailEnabled(false);
        mView.setPasswordText(R.string.gift_create_password);
        mView.setPassword1Visibility(true);
        mView.setPassword1ImeOptions(EditorInfo.IME_ACTION_NEXT);
        mView.setPasswordLayoutVisibility(true);
        mView.setPassword2Visibility(true);
        mView.setPassword2ImeOptions(EditorInfo.IME_ACTION_NEXT);
        mView.requestFocusPassword1();
        mView.setNextButtonText(R.string.register);
        mView.setTermsCheckboxVisibility(true);
    }

    /**
     * All three getters trim, so surrounding spaces never reach validation or the server, and a
     * field of only spaces counts as empty.
     */
    private String getEmailNormalised() {
        return mView.getEmail().trim();
    }

    private String getPassword1Normalised() {
        return mView.getPassword1().trim();
    }

    private String getPassword2Normalised() {
        return mView.getPassword2().trim();
    }

    @SuppressWarnings("deprecation")
    Spanned getTermsAndConditions() {
        // Android N and later use the flag-taking fromHtml; older releases use the deprecated
        // one-argument form, hence the suppression.
        return DeviceInfo.isMinN() ? Html.fromHtml(mResources.getString(R.string.login_terms_092017), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(mResources.getString(R.string.login_terms_092017));
    }

    /**
     * The presenter pushes all state through these calls and reads input only through
     * isExistingLogin, isTandCChecked and the three getters.
     */
    public interface View extends BaseView{
        void showEmailError(@StringRes int messageRes);
        void setRadioExistingVisibility(boolean visible);
        void setRadioNewVisibility(boolean visible);
        void setRadioTextVisibility(boolean visible);
        void setPassword1Visibility(boolean visible);
        void setPassword2Visibility(boolean visible);
        void showPassword1Error(@StringRes int messageRes);
        void showPassword2Error(@StringRes int messageRes);
        void showTermsError(@StringRes int messageRes);
        void hideErrors();
        void showLoadingScreen();
        void hideLoadingScreen();
        void showPrintSubButton();
        void requestFocusEmail();
        void setEmailEnabled(boolean enable);
        void requestFocusPassword1();
        void requestFocusPassword2();
        void requestFocusTermsCheckbox();
        void setPassword1ImeOptions(int imeOption);
        void setPassword2ImeOptions(int imeOption);
        void setPasswordText(int messageId);
        void setNextButtonText(int messageId);
        void setForgottenPasswordVisibility(boolean visible);
        void setTermsCheckboxVisibility(boolean visible);
        void onRegisterLoginComplete();
        void setPasswordLayoutVisibility(boolean visible);
        void setTermsAndConditions(Spanned termsAndConditions);
        boolean isExistingLogin();
        boolean isTandCChecked();
        String getEmail();
        String getPassword1();
        String getPassword2();
        void showPasswordDescription(int stringRes);
    }

    /**
     * Wraps the email check so it can be replaced through mPatternMatcher.
     */
    public interface PatternMatcher {
        boolean isEmailValid(String email);
    }

    class PatternMatcherImpl implements PatternMatcher{
        @Override
        public boolean isEmailValid(String email) {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    private boolean isEmailValid(String email) {
        return mPatternMatcher.isEmailValid(email);
    }
}
