/*
 * Robolectric test of the bookmarks screen. It writes one bookmark straight into DBBookmarks,
 * opens the bookmarks entry from the home drawer, and follows that bookmark from the issue list to
 * the page grid, into the reader, and then through removal. The bookmark must be in the database
 * before the drawer is opened, because the list is asserted after a single idle of the main
 * looper.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerreader.databases.DBBookmarks;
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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BrandedFragmentBookmarksTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    /** A page bookmarked in the reader: its issue, its page, the reader at that page, and removal. */
    @Test
    public void bookmarkedPageOpensTheReaderThereAndCanBeRemoved() {
        ActivityBrandedHome home = BrandedHome.start();
        // The issue comes from the stub server's issue list for the title. Index 2 is the third
        // entry, which the list below shows as issue 39.
        Issue issue = new Gson().fromJson(BrandedHome.server("/getissues/getissues?titleguid=5849dc9a-3604-4a17-bfb4-77f76f904e66"),
                GetIssues.class).getIssuesArray(null).get(2);
        DBBookmarks db = new DBBookmarks(home);
        db.open();
        // There is one bookmark, labelled "Page 3" with page 2. The grid below must show "3", and
        // the reader's "page" extra must be 2.
        db.createBookmark(issue, "Page 3", 2);
        db.close();

        BrandedHome.drawer(home, R.id.nav_bookmarks);
        shadowOf(home.getMainLooper()).idle();
        RecyclerView issues = home.findViewById(R.id.bookmarks_recyclerview);
        assertEquals(Arrays.asList("Home Farmer", "Issue 39: Preserving the Harvest"), Ui.texts(issues));
        BrandedHome.click(issues.getChildAt(0).findViewById(R.id.bookmark_item_row));

        GridView pages = home.findViewById(R.id.bookmark_pages_gridview);
        assertTrue(Ui.texts(pages).contains("3"));
        // The first grid cell is the only bookmark, so clicking position 0 must start the reader
        // at that page.
        pages.performItemClick(pages.getChildAt(0), 0, 0);
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(ReaderPrintActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(2, reader.getIntExtra("page", -1));

        // Cancel keeps the bookmark, OK removes it.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            // The listener is called directly instead of simulating a long press. Cancel runs
            // first because the bookmark must still be in the grid for the OK pass. After OK, the
            // empty view shows.
            pages.getOnItemLongClickListener().onItemLongClick(pages, pages.getChildAt(0), 0, 0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(home.getMainLooper()).idle();
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, home.findViewById(R.id.bookmark_pages_empty).isShown());
        }
    }
}
