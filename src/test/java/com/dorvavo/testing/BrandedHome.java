package com.dorvavo.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/** The launcher's home as a tester meets it: started, its device signed in, its drawer and dialogs. */
public final class BrandedHome {

    private BrandedHome() {
    }

    /** Starts the home (download service bound) and waits for the silent sign-in of the device. */
    public static ActivityBrandedHome start() {
        StubServer.get();
        resetClickDebounce();
        Application app = RuntimeEnvironment.getApplication();
        IssueDownloadService service = Robolectric.buildService(IssueDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IssueDownloadService.class), service.onBind(null));
        ActivityBrandedHome home = Robolectric.buildActivity(ActivityBrandedHome.class).setup().get();
        assertTrue(Ui.idleUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("userguid")));
        // The welcome tour of the first run
        shadowOf(home).getNextStartedActivity();
        return home;
    }

    /**
     * ButterKnife lets one click through per main-looper pass and re-enables clicks by a posted
     * task; a test that ends before the looper runs it leaves clicks off for the next test.
     */
    private static void resetClickDebounce() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a view and lets the main looper run, as the next tap of a user would. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a drawer item and returns the screen it starts, if any. */
    public static Intent drawer(ActivityBrandedHome home, int itemId) {
        NavigationView navigation = home.findViewById(R.id.home_navigation_drawer);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Logs in from the drawer with an existing account; returns the login popup, finished on success. */
    public static LoginRegisterActivity logIn(ActivityBrandedHome home, String email, String password) {
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, drawer(home, R.id.nav_login)).setup().get();
        ((EditText) login.findViewById(R.id.login_textinput_email)).setText(email);
        click(login.findViewById(R.id.login_button_nextstep));
        assertTrue(Ui.idleUntil(() -> login.findViewById(R.id.login_textinputlayout_password1).isShown()));
        ((EditText) login.findViewById(R.id.login_textinput_password1)).setText(password);
        Dialog before = ShadowDialog.getLatestDialog();
        click(login.findViewById(R.id.login_button_nextstep));
        Ui.idleUntil(() -> login.isFinishing() || ShadowDialog.getLatestDialog() != before);
        return login;
    }

    /** The stand-in server's answer to a request of the app's API, e.g. "/getissues/getissues?titleguid=...". */
    public static String server(String pathAndQuery) {
        try (Scanner answer = new Scanner(new URL(StubServer.get().getBaseUrl() + pathAndQuery).openStream(), "UTF-8")) {
            return answer.useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The texts of the dialog shown last, empty when none is showing. */
    public static List<String> dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? Ui.texts(dialog.getWindow().getDecorView()) : Collections.<String>emptyList();
    }
}
