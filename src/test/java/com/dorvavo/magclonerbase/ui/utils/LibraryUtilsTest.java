/*
 * Robolectric tests of the library's per-issue overflow menu for a subscriber who owns issues 40
 * and 41. Setup waits for the device's own sign-in, swaps in the subscriber's user guid and loads
 * the library, so every test starts from rows 41 then 40. Helpers find a row by name, open its
 * menu, and read a progress pin's private progress. Download tests then wait for files on disk and
 * a full pin. The delete and hide tests check which menu items show and how the list changes
 * afterwards.
 */
package com.dorvavo.magclonerbase.ui.utils;

import static com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest.TITLE_GUID;
import static com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest.files;
import static com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest.issue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.adapters.holders.IssueCardViewHolder;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.views.PinProgressButton;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;
import com.dorvavo.testing.Waits;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The library's issue menu: download (print or EPUB), delete, hide and unhide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LibraryUtilsTest {

    /**
     * Row names as the stub server gives them. In the file checks below, issue 40 has id 140740
     * and issue 41 has id 140741.
     */
    private static final String ISSUE_40 = "Issue 40: Winter Livestock";
    private static final String ISSUE_41 = "Issue 41: Spring Planting";

    @Rule
    public DownloadService mService = new DownloadService();
    private Application mApp;
    private ActivityBrandedHome mHome;
    private RecyclerView mList;

    /**
     * One stub server serves every test in the class.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.get();
    }

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Downloads in these tests run on a Wi-Fi network.
        Network.set(ConnectivityManager.TYPE_WIFI);
        // A tablet has memory enough for the custom (tablet) editions.
        ShadowSystemProperties.override("dalvik.vm.heapsize", "512m");
        mHome = Robolectric.buildActivity(ActivityBrandedHome.class).setup().get();
        // Once the device has signed in, the reader is the store's subscriber, who owns issues 40 and 41.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mApp);
        // Waits for the device's sign-in to store a user guid, then replaces it with the
        // subscriber's. commit writes synchronously, so the library loaded next reads the new
        // guid.
        assertTrue(Ui.idleUntil(() -> !prefs.getString("userguid", "").isEmpty()));
        prefs.edit().putString("userguid", "425d8ab0-21b1-4620-b3a7-ff311e0df923").commit();
        mHome.loadFragmentLibrary();
        shadowOf(mApp.getMainLooper()).idle();
        mList = mHome.findViewById(R.id.library_recyclerview);
        assertTrue(Ui.idleUntil(() -> Ui.texts(mList).equals(Arrays.asList(ISSUE_41, ISSUE_40))));
    }

    /**
     * Idles the looper first so the list reflects the latest state, then matches rows by name. A
     * missing row fails with the names that were shown.
     */
    private IssueCardViewHolder row(String name) {
        shadowOf(mApp.getMainLooper()).idle();
        for (int i = 0; i < mList.getChildCount(); i++) {
            IssueCardViewHolder holder = (IssueCardViewHolder) mList.getChildViewHolder(mList.getChildAt(i));
            if (holder.getName().getText().toString().equals(name)) {
                return holder;
            }
        }
        throw new AssertionError(name + " not in " + Ui.texts(mList));
    }

    /**
     * Opens the row's overflow button and returns the popup menu it shows.
     */
    private PopupMenu menu(String name) {
        row(name).getOverflowButton().performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /**
     * The id picks the pin: print, EPUB or custom edition.
     */
    private PinProgressButton pin(String name, int id) {
        return row(name).getIssueProgress().findViewById(id);
    }

    /**
     * The pin keeps its progress in a private field, read here by reflection. A value of 100 means
     * complete.
     */
    private static int progress(PinProgressButton pin) {
        return ReflectionHelpers.getField(pin, "mProgress");
    }

    @Test
    public void downloadFromTheMenuShowsItsProgressAndThenTheDownloadedIssue() {
        assertEquals(0, progress(pin(ISSUE_40, R.id.progress_print)));
        menu(ISSUE_40).getMenu().performIdentifierAction(R.id.menu_download, 0);
        // deliver is called after each download start in this class, before waiting on the result.
        mService.deliver();

        // The open library is told of the progress: its pin fills and is checked.
        assertTrue(Waits.idleUntil(() -> pin(ISSUE_40, R.id.progress_print).isChecked() && files(140740, "low") == 8));
        assertEquals(100, progress(pin(ISSUE_40, R.id.progress_print)));
    }

    @Test
    public void theTextEditionChoiceDownloadsTheEpubAndUnpacksItForTheEpubReader() {
        menu(ISSUE_41).getMenu().performIdentifierAction(R.id.menu_download, 0);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Ui.idleUntil(() -> Ui.texts(choice.getListView()).contains("Text edition")));
        // Index 1 is the item picked in the edition choice. The EPUB must end up unpacked under
        // the title's folder for issue 140741.
        shadowOf(choice).clickOnItem(1);

        File unpacked = new File(mApp.getExternalFilesDir(null), TITLE_GUID + "/140741/epubunpacked");
        // list() returns null while the folder does not exist, hence the null test.
        assertTrue(Waits.idleUntil(() -> unpacked.list() != null && unpacked.list().length > 0
                && progress(pin(ISSUE_41, R.id.progress_epub)) == 100));
    }

    @Test
    @Config(qualifiers = "+large")
    public void onATabletTheTabletEditionIsDownloadedFromTheMenuAndItsOwnPinFills() {
        PinProgressButton customPin = pin(ISSUE_40, R.id.progress_custom);
        assertEquals(View.VISIBLE, customPin.getVisibility());
        menu(ISSUE_40).getMenu().performIdentifierAction(R.id.menu_download, 0);
        assertTrue(Ui.idleUntil(() -> Ui.texts(ShadowAlertDialog.getLatestAlertDialog().getListView()).contains("Tablet edition")));
        // Item 0 picks the tablet edition.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        mService.deliver();

        // The pin's custom issue comes from the library's prefetch of its owned custom issues.
        assertTrue(Waits.idleUntil(() -> progress(pin(ISSUE_40, R.id.progress_custom)) == 100));
        // Only the tablet edition was downloaded: 6 files under custom/low and none under low.
        assertEquals(6, files(140740, "custom/low"));
        assertEquals(0, files(140740, "low"));
    }

    @Test
    public void deleteFromTheMenuRemovesTheIssuesPagesOnceConfirmed() {
        // Downloads issue 40's print edition directly, outside the menu, and waits until it is no
        // longer downloading, so delete has pages to remove.
        new DownloadServiceTool(null).startDownload(mApp, issue(140740, ""), false);
        mService.deliver();
        assertTrue(Waits.idleUntil(() -> !mService.get().getPrintIssueDownload().checkIsDownloading(issue(140740, ""))));

        PopupMenu menu = menu(ISSUE_40);
        // Archive shows for a downloaded issue and is gone once its pages are deleted.
        assertTrue(menu.getMenu().findItem(R.id.menu_archive).isVisible());
        menu.getMenu().performIdentifierAction(R.id.menu_archive, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(Waits.idleUntil(() -> files(140740, "high") == 0 && files(140740, "low") == 0));
        assertFalse(pin(ISSUE_40, R.id.progress_print).isChecked());
        assertFalse(menu(ISSUE_40).getMenu().findItem(R.id.menu_archive).isVisible());
    }

    @Test
    public void hiddenIssuesLeaveTheLibraryUntilShownOrUnhidden() {
        PopupMenu menu = menu(ISSUE_40);
        // Only the store app shows these items; this title's app keeps them out of the menu.
        assertFalse(menu.getMenu().findItem(R.id.menu_hide).isVisible());
        // The hide item is run directly even though it is not visible, and the issue leaves the
        // list.
        menu.getMenu().performIdentifierAction(R.id.menu_hide, 0);
        assertTrue(Ui.idleUntil(() -> Ui.texts(mList).equals(Collections.singletonList(ISSUE_41))));

        // This options item toggles showing hidden issues. The first selection shows issue 40
        // again so it can be unhidden, and the second turns the option off.
        RoboMenuItem showHidden = new RoboMenuItem(R.id.menu_show_hidden);
        mHome.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, showHidden);
        assertTrue(Ui.idleUntil(() -> Ui.texts(mList).equals(Arrays.asList(ISSUE_41, ISSUE_40))));
        menu(ISSUE_40).getMenu().performIdentifierAction(R.id.menu_unhide, 0);
        mHome.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, showHidden);
        // After a second of idling, issue 40 is still listed because it is no longer hidden.
        shadowOf(mApp.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(ISSUE_41, ISSUE_40), Ui.texts(mList));
    }
}
