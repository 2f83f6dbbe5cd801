/*
 * Reads the e-mail and password, sends them through AppRequests.readOnlyLogin, and on a successful
 * answer stores the user in AccountData and asks ActivityReadOnlyHome to show the titles. A
 * loading dialog covers the request; both the answer and the error path close it before showing
 * anything. mAccountData is set by onInject, while mAppRequests and mAnalyticsSuite are fields set
 * on FragmentPmBase.
 */
package com.dorvavo.magclonerbase.pm.readonly;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmBase;
import com.dorvavo.magclonerreader.datamodel.v5.GetLogin;

import javax.inject.Inject;

/**
 * E-mail and password sign-in of the read-only app. A user who is already signed in goes straight
 * on to the titles.
 */
public class FragmentReadOnlyLogin extends FragmentPmBase {

    @Inject
    AccountData mAccountData;

    private EditText mEmail;
    private EditText mPassword;

    public static FragmentReadOnlyLogin newInstance() {
        return new FragmentReadOnlyLogin();
    }

    /**
     * Builds an activity component from the application's component and injects this fragment
     * through it. It uses getActivity(), so it needs the fragment to be attached.
     */
    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_read_only_login, container, false);
        mEmail = v.findViewById(R.id.read_only_login_email);
        mPassword = v.findViewById(R.id.read_only_login_password);
        v.findViewById(R.id.read_only_login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        getBaseActivity().getSupportActionBar().setTitle(R.string.app_name);
        // The switch is posted so that it runs after onCreateView has returned, rather than
        // replacing this fragment while its own view is still being created.
        if (!mAccountData.isUserAnon()) {
            v.post(new Runnable() {
                @Override
                public void run() {
                    showTitles();
                }
            });
        }
        return v;
    }

    private void login() {
        // Only the e-mail is trimmed. A password made of spaces is kept as typed, so it passes the
        // empty check.
        String email = mEmail.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (email.length() == 0 || password.length() == 0) {
            showDialog(R.string.read_only_login_title, R.string.read_only_login_missing);
            return;
        }
        showLoadingDialog();
        mAppRequests.readOnlyLogin(email, password, new Response.Listener<GetLogin>() {
            @Override
            public void onResponse(GetLogin response) {
                hideLoadingDialog();
                // Success needs all three: a non-null answer, the success flag and a value. A
                // success flag with a null value falls through to the message or the generic
                // failure.
                if (response != null && response.success && response.value != null) {
                    mAccountData.setUserDetails(response);
                    mAnalyticsSuite.logEvent("read_only_login");
                    showTitles();
                } else if (response != null && response.message != null && response.message.length() > 0) {
                    showDialog(R.string.read_only_login_title, response.message);
                } else {
                    showDialog(R.string.read_only_login_title, R.string.read_only_login_failed);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingDialog();
                // Every Volley error, whatever its cause, is reported with the no-internet text.
                showDialog(R.string.read_only_login_title, R.string.pm_dialog_no_internt_title);
            }
        });
    }

    private void showTitles() {
        // The answer can arrive after the fragment was removed or while it sits in another
        // activity. This check skips the switch then, instead of casting a null or foreign
        // activity.
        if (isAdded() && getActivity() instanceof ActivityReadOnlyHome) {
            ((ActivityReadOnlyHome) getActivity()).showTitles();
        }
    }
}
