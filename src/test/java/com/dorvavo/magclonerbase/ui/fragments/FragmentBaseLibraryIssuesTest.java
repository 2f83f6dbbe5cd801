/*
 * Robolectric test of the library screen for a logged-in subscriber. After logging in through the
 * home, it opens the library from the drawer and checks the list against the issues the stub
 * server marks as owned for that user guid. It then switches the toolbar spinner to its second
 * entry and expects an empty list. Finally it switches back and opens the first issue through its
 * dialog into the reader.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Ui;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FragmentBaseLibraryIssuesTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    /** The subscriber's library holds the issues owned, not the others; "On this device" none yet. */
    @Test
    public void listsTheOwnedIssuesAndOpensOneInTheReader() {
        ActivityBrandedHome home = BrandedHome.start();
        // The login screen finishing is the sign that the credentials were accepted.
        assertTrue(BrandedHome.logIn(home, "reader@example.com", "growing123").isFinishing());
        BrandedHome.drawer(home, R.id.nav_library);
        shadowOf(home.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.library_recyclerview);
        // The list fills asynchronously, so the main looper is idled until a row exists.
        assertTrue(Ui.idleUntil(() -> list.getChildCount() > 0));
        // What the server marks owned: the subscription's 41 and 40 (and what other tests gave this reader).
        List<String> owned = new ArrayList<>();
        // The server is sent the same user guid the app stored at login, so its owned flags match
        // what the app fetched.
        String userGuid = PreferenceManager.getDefaultSharedPreferences(home).getString(AccountData.PREFS_USER_GUID, "");
        for (Issue issue : new Gson().fromJson(BrandedHome.server("/getissues/getissues?titleguid=5849dc9a-3604-4a17-bfb4-77f76f904e66&userguid="
                + userGuid), GetIssues.class).getIssuesArray(null)) {
            if (issue.isOwned()) {
                owned.add(issue.getName());
            }
        }
        // This uses containsAll rather than equals because other tests may have given this reader
        // more issues. The list must still match the owned names in server order.
        assertTrue(owned.containsAll(Arrays.asList("Issue 41: Spring Planting", "Issue 40: Winter Livestock")));
        assertEquals(owned, Ui.texts(list));

        // Before an issue is read, which downloads it
        Spinner shown = home.findViewById(R.id.spinner_toolbar);
        // Spinner entry 1 lists what is on this device. Nothing has been read, and so nothing
        // downloaded, so the list is empty.
        shown.setSelection(1);
        shadowOf(home.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
        assertTrue(home.findViewById(R.id.library_empty).isShown());

        shown.setSelection(0);
        assertTrue(Ui.idleUntil(() -> Ui.texts(list).equals(owned)));
        BrandedHome.click(list.getChildAt(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(ReaderPrintActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(140741, ((Issue) reader.getParcelableExtra("issue")).getId());
    }
}
