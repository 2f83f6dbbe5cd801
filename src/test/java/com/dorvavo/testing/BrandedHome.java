package com.dorvavo.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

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

    /** Starts the home (the test holds the DownloadService rule) and waits for the silent sign-in of the device and what the home loads then. */
    public static ActivityBrandedHome start() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityBrandedHome home = Robolectric.buildActivity(ActivityBrandedHome.class).setup().get();
        assertTrue(Ui.idleUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("userguid")));
        assertTrue(Ui.idleUntilAnswered());
        // The welcome tour of the first run
        shadowOf(home).getNextStartedActivity();
        return home;
    }

    /**
     * ButterKnife lets one click through per main-looper pass and turns clicks back on by a posted task,
     * which a test that ends first leaves unrun for the next test.
     */
    public static void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Clicks a view and lets the main looper run, as the next tap of a user would. */
    public static void click(View view) {
        enableClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a drawer item and returns the screen it starts, if any. */
    public static Intent drawer(ActivityBrandedHome home, int itemId) {
        NavigationView navigation = home.findViewById(R.id.home_navigation_drawer);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The client-login chooser's place of "Log in to your account" (the store account's login popup). */
    public static final int STORE_LOGIN = 1;

    /** Logs in from the drawer with an existing account; returns the login popup, finished on success. */
    public static LoginRegisterActivity logIn(ActivityBrandedHome home, String email, String password) {
        return LoginPopup.logIn(logInChoice(home, STORE_LOGIN), email, password, false);
    }

    /** Picks "Log in" in the drawer, which this title's layout (LoginLayoutId 2) makes the client-login chooser, and a choice there. */
    public static Intent logInChoice(ActivityBrandedHome home, int choice) {
        drawer(home, R.id.nav_login);
        return choose(home, choice);
    }

    /** Picks an item of the list dialog shown last and returns the screen it starts, if any. */
    public static Intent choose(ActivityBrandedHome home, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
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
