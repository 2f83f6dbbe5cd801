/*
 * Robolectric tests of where issue files are stored. The "prefsstoragelocation" preference names
 * the folder, and a card folder is added with ShadowEnvironment.addExternalDir. One test downloads
 * issue 140739 to the card, then opens the settings on a device offering one storage and expects
 * the files and the preference to move back to the app's external files dir. Another makes a move
 * fail and checks the source file survives, and the last unmounts storage and checks that no
 * location is offered and the cache falls back inside the app.
 */
package com.dorvavo.magclonerreader.downloaders.storage;

import static com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest.TITLE_GUID;
import static com.dorvavo.magclonerreader.downloaders.IssueDownloadServiceTest.issue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.ui.activities.ActivitySettings;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Waits;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** Where issues are stored: the storage that the setting names, and the move back to this device. */
@RunWith(RobolectricTestRunner.class)
public class StorageLocationTest {

    @Rule
    public DownloadService mService = new DownloadService();

    @BeforeClass
    public static void startServer() {
        // Created once per class, before any test, so the stub server exists before issue()
        // queries it.
        StubServer.get();
    }

    /**
     * True only when root/TITLE_GUID/140739/low exists and holds exactly 6 entries, the page count
     * of issue 140739; a missing folder gives false.
     */
    private static boolean sixPages(File root) {
        String[] low = new File(root, TITLE_GUID + "/140739/low").list();
        return low != null && low.length == 6;
    }

    @Test
    public void issuesGoToTheChosenStorageAndMoveBackWhenItIsNoLongerOffered() {
        Application app = RuntimeEnvironment.getApplication();
        Network.set(ConnectivityManager.TYPE_WIFI);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // A memory card chosen earlier in the settings.
        File card = ShadowEnvironment.addExternalDir("sdcard1");
        // commit writes synchronously, so the card path is stored before the download reads it.
        prefs.edit().putString("prefsstoragelocation", card.getPath()).commit();

        new DownloadServiceTool(null).startDownload(app, issue(140739, ""), false);
        mService.deliver();
        assertTrue(Waits.idleUntil(() -> sixPages(card)));
        // Nothing of the issue may land in the device folder while the card is chosen.
        assertFalse(sixPages(app.getExternalFilesDir(null)));

        // This device offers one storage only, so the settings hide the choice and bring the issues back.
        PreferenceFragment settings = (PreferenceFragment) Robolectric.buildActivity(ActivitySettings.class).setup().get()
                .getFragmentManager().findFragmentById(R.id.settings_container);
        assertNull(settings.findPreference("storagelocation"));
        // Both sides of the move must hold: the six pages are back on the device and the card's
        // title folder is gone.
        assertTrue(Waits.idleUntil(() -> sixPages(app.getExternalFilesDir(null)) && !new File(card, TITLE_GUID).exists()));
        // The preference is rewritten to the device path.
        assertEquals(app.getExternalFilesDir(null).getPath(), prefs.getString("prefsstoragelocation", ""));
    }

    @Test
    public void aMoveThatCannotCopyEveryFileKeepsTheOriginals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        File card = ShadowEnvironment.addExternalDir("sdcard1");
        prefs.edit().putString("prefsstoragelocation", card.getPath()).commit();
        File pages = new File(card, TITLE_GUID + "/140739/low");
        pages.mkdirs();
        Files.write(new File(pages, "0.bin").toPath(), new byte[100]);
        Files.write(new File(pages, "1.bin").toPath(), new byte[100]);
        // A folder left on the device where one of the pages is to go.
        new File(app.getExternalFilesDir(null), TITLE_GUID + "/140739/low/1.bin").mkdirs();

        AtomicReference<Exception> error = new AtomicReference<>();
        // StorageLocation is built directly with these preferences; of the listener's callbacks,
        // only onError records anything.
        new StorageLocation(app, new MCPreferences(prefs), new ExternalStorage())
                .setNewStorageLocation(app.getExternalFilesDir(null).getPath(), new StorageLocation.StorageMoveListener() {
                    public void getNoFilesToMove(int files) {
                    }

                    public void updateFileMoveProgress() {
                    }

                    public void onMoveComplete() {
                    }

                    public void onError(Exception ex) {
                        error.set(ex);
                    }
                });
        // The move must report an error rather than finish.
        assertTrue(Waits.idleUntil(() -> error.get() != null));
        // The card's 1.bin keeps its 100 bytes, so the failed move removed no original.
        assertEquals(100, new File(pages, "1.bin").length());
    }

    @Test
    public void withNoStorageMountedNoneIsOfferedAndImagesAreCachedInternally() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        StorageLocation storage = new StorageLocation(app,
                new MCPreferences(PreferenceManager.getDefaultSharedPreferences(app)), new ExternalStorage());

        assertTrue(storage.getExternalStorageLocations().isEmpty());
        // With nothing mounted, the cache dir is the STORE_CACHE folder inside the app's internal
        // cache.
        assertEquals(new File(app.getCacheDir(), StorageLocation.STORE_CACHE), storage.getCacheDir());
    }
}
