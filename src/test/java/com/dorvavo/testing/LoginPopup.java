package com.dorvavo.testing;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The login popup that a screen started: an existing account logs in there, or a new one signs up. */
public final class LoginPopup {

    private LoginPopup() {
    }

    /** Returns the popup once it has answered: finished with its result if the login succeeded, else showing a dialog. */
    public static LoginRegisterActivity logIn(Intent popup, String email, String password, boolean register) {
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, popup).setup().get();
        ((EditText) login.findViewById(R.id.login_textinput_email)).setText(email);
        BrandedHome.click(login.findViewById(R.id.login_button_nextstep));
        assertTrue(Ui.idleUntil(() -> login.findViewById(R.id.login_textinputlayout_password1).isShown()));
        ((EditText) login.findViewById(R.id.login_textinput_password1)).setText(password);
        if (register) {
            ((EditText) login.findViewById(R.id.login_textinput_password2)).setText(password);
            login.findViewById(R.id.login_checkbox_terms).performClick();
        }
        Dialog before = ShadowDialog.getLatestDialog();
        BrandedHome.click(login.findViewById(R.id.login_button_nextstep));
        Ui.idleUntil(() -> login.isFinishing() || ShadowDialog.getLatestDialog() != before);
        return login;
    }
}
