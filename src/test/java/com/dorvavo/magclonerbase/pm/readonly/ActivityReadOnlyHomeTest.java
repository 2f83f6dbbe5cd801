/*
 * Drives the read-only home through its login form. signIn fills the email and password fields and
 * clicks the button, and shown() reports which fragment sits in the home container. A correct
 * password leads to PMLibraryTitles, and tapping a title leads to PMLibraryIssuesFragment with
 * only the owned issues. A wrong password keeps FragmentReadOnlyLogin in place and shows the
 * server's message in a dialog.
 */
package com.dorvavo.magclonerbase.pm.readonly;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Taps;
import com.dorvavo.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The read-only app's home (the proofing app's launcher): sign in, the account's titles, a title's issues. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ActivityReadOnlyHomeTest {

    private ActivityReadOnlyHome mHome;
    private View mScreen;

    @Before
    public void start() {
        StubServer.get();
        mHome = Robolectric.buildActivity(ActivityReadOnlyHome.class).setup().get();
        // mScreen is the fragment container, so text checks on it cover what the current fragment
        // shows.
        mScreen = mHome.findViewById(R.id.read_only_home_container);
    }

    private void signIn(String email, String password) {
        ((EditText) mHome.findViewById(R.id.read_only_login_email)).setText(email);
        ((EditText) mHome.findViewById(R.id.read_only_login_password)).setText(password);
        BrandedHome.click(mHome.findViewById(R.id.read_only_login_button));
    }

    private Fragment shown() {
        return mHome.getSupportFragmentManager().findFragmentById(R.id.read_only_home_container);
    }

    @Test
    public void signedInReaderSeesTheTitlesThenATitlesOwnedIssues() {
        signIn("reader@example.com", "growing123");
        assertTrue(Ui.idleUntil(() -> shown() instanceof PMLibraryTitles
                && Ui.texts(mScreen).containsAll(Arrays.asList("Home Farmer", "Garden Plot"))));
        Taps.text(mScreen, "Home Farmer");
        // The issues fragment is checked right after the tap, before its issue list has arrived;
        // the list is waited for on the next line.
        assertTrue(shown() instanceof PMLibraryIssuesFragment);
        assertTrue(Ui.idleUntil(() -> Ui.texts(mScreen).containsAll(Arrays.asList("Issue 41: Spring Planting", "Issue 40: Winter Livestock"))));
        // Issue 38 is a Home Farmer issue (the register picker in this package lists it), so its
        // absence shows the list keeps to the account's owned issues.
        assertTrue(!Ui.texts(mScreen).contains("Issue 38: Autumn Orchard"));
    }

    @Test
    public void wrongPasswordShowsTheServersAnswerAndStaysOnTheLogin() {
        signIn("reader@example.com", "not-my-password");
        assertTrue(Ui.idleUntil(() -> BrandedHome.dialog().contains("Wrong email or password")));
        // The fragment is still the login after the dialog appears, so a failed sign-in does not
        // move the screen on.
        assertTrue(shown() instanceof FragmentReadOnlyLogin);
    }
}
