/*
 * Checks that the first-read report for issue 140739 is marked in the default shared preferences
 * only after the server accepts it. Opened with no signed-in device, the refusal is logged and the
 * flag stays false. After BrandedHome.start() signs the device in, opening again sets
 * "issuereadfirstpage_140739" to true.
 */
package com.dorvavo.magclonerreader.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.reader.ReaderTesting;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The first read of an issue, reported through the store API's Retrofit endpoint when the reader opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReaderUtilsTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    @Test
    public void theFirstReadIsMarkedSentOnlyOnceTheServerAcceptsIt() throws Exception {
        StubServer.get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ReaderTesting.setUp(mDownloads);
        Issue issue = ReaderTesting.downloaded(140739);
        // No reader signed in yet: the server's envelope refuses, and the report stays to be sent.
        ReaderTesting.open(issue, 0);
        // The refusal shows up only as a logged throwable whose message contains "Unknown user";
        // String.valueOf turns a null message into "null" instead of throwing.
        assertTrue(Ui.idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.throwable != null
                && String.valueOf(log.throwable.getMessage()).contains("Unknown user"))));
        assertFalse(prefs.getBoolean("issuereadfirstpage_140739", false));

        // start() waits until "userguid" is stored, so the second open reports as a signed-in
        // reader.
        BrandedHome.start();
        ReaderTesting.open(issue, 0);
        assertTrue(Ui.idleUntil(() -> prefs.getBoolean("issuereadfirstpage_140739", false)));
    }
}
