/*
 * Opens the restore dialog from the home's drawer and checks that it lists the native, print, gift
 * and contact-us entries by their strings. Choosing the first item, the store's own restore, ends
 * at the purchase-unavailable dialog.
 */
package com.dorvavo.magclonerbase.ui.dialogs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RestorePurchaseDialogTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    @Test
    public void offersTheWaysBackAndAGoogleRestoreEndsAtTheLicenceRefusal() {
        ActivityBrandedHome home = BrandedHome.start();
        BrandedHome.drawer(home, R.id.nav_restore);
        // The dialog appears only once the looper is idled, so the latest dialog is fetched after
        // that.
        shadowOf(home.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList(home.getString(R.string.restore_native_title),
                home.getString(R.string.restore_pm_title), home.getString(R.string.restore_pm_gift_title), home.getString(R.string.restore_contact_us_title))));
        // The first item, RestorePurchaseDialog.RESTORE_PURCHASES: the store's own restore.
        dialog.getListView().performItemClick(null, 0, RestorePurchaseDialog.RESTORE_PURCHASES);
        // The text from BrandedHome.dialog() must contain the purchase-unavailable string.
        assertTrue(BrandedHome.dialog().contains(home.getString(R.string.home_purchase_unavailable)));
    }
}
