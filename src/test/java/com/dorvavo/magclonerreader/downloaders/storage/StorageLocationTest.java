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

/** Where issues are stored: the storage that the setting names, and the move back to this device. */
@RunWith(RobolectricTestRunner.class)
public class StorageLocationTest {

    @Rule
    public DownloadService mService = new DownloadService();

    @BeforeClass
    public static void startServer() {
        StubServer.get();
    }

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
        prefs.edit().putString("prefsstoragelocation", card.getPath()).commit();

        new DownloadServiceTool(null).startDownload(app, issue(140739, ""), false);
        mService.deliver();
        assertTrue(Waits.idleUntil(() -> sixPages(card)));
        assertFalse(sixPages(app.getExternalFilesDir(null)));

        // This device offers one storage only, so the settings hide the choice and bring the issues back.
        PreferenceFragment settings = (PreferenceFragment) Robolectric.buildActivity(ActivitySettings.class).setup().get()
                .getFragmentManager().findFragmentById(R.id.settings_container);
        assertNull(settings.findPreference("storagelocation"));
        assertTrue(Waits.idleUntil(() -> sixPages(app.getExternalFilesDir(null)) && !new File(card, TITLE_GUID).exists()));
        assertEquals(app.getExternalFilesDir(null).getPath(), prefs.getString("prefsstoragelocation", ""));
    }

    @Test
    public void withNoStorageMountedNoneIsOfferedAndImagesAreCachedInternally() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        StorageLocation storage = new StorageLocation(app,
                new MCPreferences(PreferenceManager.getDefaultSharedPreferences(app)), new ExternalStorage());

        assertTrue(storage.getExternalStorageLocations().isEmpty());
        assertEquals(new File(app.getCacheDir(), StorageLocation.STORE_CACHE), storage.getCacheDir());
    }
}
