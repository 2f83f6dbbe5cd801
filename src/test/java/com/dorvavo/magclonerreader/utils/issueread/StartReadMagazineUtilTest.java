/*
 * Checks the decisions made before an issue opens, using ActivityReaderShortcut as the entry
 * point. read() returns the activity started at once, or null when a dialog is shown instead.
 * shownDialog() waits for the latest AlertDialog's texts. Each test picks the network with
 * Network.set and the issue's JSON through issue()'s second argument, then checks the dialog, the
 * started service and the started activity.
 */
package com.dorvavo.magclonerreader.utils.issueread;

import static com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest.issue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dorvavo.epubreader.ui.activities.EpubMainActivity;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Reading an issue: the edition chosen, the download started first where needed, its reader opened. */
@RunWith(RobolectricTestRunner.class)
public class StartReadMagazineUtilTest {

    @Rule
    public DownloadService mService = new DownloadService();
    private Application mApp;

    @BeforeClass
    public static void startServer() {
        StubServer.get();
    }

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Wi-Fi is the default here; the second test changes it.
        Network.set(ConnectivityManager.TYPE_WIFI);
    }

    /** Starts reading the issue (from a shortcut's screen); returns the screen started at once, if any. */
    private Intent read(Issue issue) {
        return shadowOf(Robolectric.buildActivity(ActivityReaderShortcut.class,
                ActivityReaderShortcut.getIntent(mApp, issue, 0)).setup().get()).getNextStartedActivity();
    }

    private static List<String> shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's views may be filled after it is shown, so the texts are read only once
        // there are some.
        Ui.idleUntil(() -> !Ui.texts(dialog.getWindow().getDecorView()).isEmpty());
        return Ui.texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void anEpubIssueOffersPrintAndTextEditionsAndTheTextEditionOpensTheEpubReader() {
        // An EPUB issue shows the edition choice instead of starting a screen.
        assertNull(read(issue(140741, "")));

        List<String> choices = shownDialog();
        assertTrue(choices.toString(), choices.contains("Print edition") && choices.contains("Text edition"));
        // Item 1 is the text edition; its activity is started through the application, so the
        // check reads the application's record.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(EpubMainActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void printReadingWaitsForWifiOrConsentAndNeedsAConnectionUntilSomethingIsDownloaded() {
        Issue issue = issue(140739, "");
        // With -1 as the network type, the test expects the no-internet dialog and no download
        // service.
        Network.set(-1);
        assertNull(read(issue));
        assertTrue(shownDialog().toString(), shownDialog().contains(mApp.getString(R.string.dialog_no_internet)));
        assertNull(shadowOf(mApp).getNextStartedService());

        // On mobile data, the Wi-Fi dialog appears first and nothing starts until the user agrees.
        Network.set(ConnectivityManager.TYPE_MOBILE);
        assertNull(read(issue));
        assertTrue(shownDialog().contains(mApp.getString(R.string.dialog_no_wifi_detail)));
        // The positive button gives consent; the download intent must then carry allowmobile set
        // to true.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effects run on the main looper, so it is idled before the checks.
        shadowOf(mApp.getMainLooper()).idle();
        // Consent given: the download may use mobile data and the reader opens at once.
        assertTrue(shadowOf(mApp).getNextStartedService().getBooleanExtra("allowmobile", false));
        assertEquals(ReaderPrintActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTabletOnlyIssueOnAPhoneSaysSoAndOpensNothing() {
        // The JSON fragment marks the issue CustomOnly; on the default screen the test expects the
        // tablet-only dialog and no download.
        assertNull(read(issue(140740, "\"CustomOnly\": true")));
        assertTrue(shownDialog().contains(mApp.getString(R.string.custom_edition_tablet_only)));
        assertNull(shadowOf(mApp).getNextStartedService());
    }
}
