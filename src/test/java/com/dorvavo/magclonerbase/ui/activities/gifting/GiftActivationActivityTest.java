/*
 * Walks the gift-code screen, opened from the home's drawer, through its three steps: an email,
 * then a password once the password field shows, then the code field. A code the server does not
 * know leaves the screen open with the server's message in a dialog; a known code shows the
 * success dialog, and confirming it finishes the screen with result 3003.
 */
package com.dorvavo.magclonerbase.ui.activities.gifting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GiftActivationActivityTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    /** An anonymous reader logs in first (step 1 and 2), then enters codes (step 3). */
    @Test
    public void badCodeShowsTheServersReasonAndAGoodCodeIsRedeemed() {
        ActivityBrandedHome home = BrandedHome.start();
        // The gift intent comes from the drawer item, so the screen starts with the same extras
        // the home would give it.
        GiftActivationActivity gift = Robolectric.buildActivity(GiftActivationActivity.class, BrandedHome.drawer(home, R.id.nav_gift)).setup().get();
        assertTrue(Ui.texts(gift.getWindow().getDecorView()).contains(gift.getString(R.string.gift_step1)));
        ((EditText) gift.findViewById(R.id.login_textinput_email)).setText("reader@example.com");
        BrandedHome.click(gift.findViewById(R.id.gift_button_nextstep));
        // The password field shows only after the email step is accepted, so it is waited for
        // rather than assumed.
        assertTrue(Ui.idleUntil(() -> gift.findViewById(R.id.login_textinputlayout_password1).isShown()));
        ((EditText) gift.findViewById(R.id.login_textinput_password1)).setText("growing123");
        BrandedHome.click(gift.findViewById(R.id.gift_button_nextstep));
        // After the password step the code field appears, along with the step 3 text checked next.
        assertTrue(Ui.idleUntil(() -> gift.findViewById(R.id.gift_edittext_code).isShown()));
        assertTrue(Ui.texts(gift.getWindow().getDecorView()).contains(gift.getString(R.string.gift_step3)));

        EditText code = gift.findViewById(R.id.gift_edittext_code);
        code.setText("HF-NO-SUCH-CODE");
        BrandedHome.click(gift.findViewById(R.id.gift_button_activate));
        assertTrue(Ui.idleUntil(() -> BrandedHome.dialog().contains("Unknown gift code")));
        // After a rejected code the screen stays open, so another code can be typed into the same
        // field.
        assertFalse(gift.isFinishing());

        code.setText("HF-CREDIT-3");
        BrandedHome.click(gift.findViewById(R.id.gift_button_activate));
        assertTrue(Ui.idleUntil(() -> BrandedHome.dialog().contains(gift.getString(R.string.gift_activation_sucess))));
        // Pressing the positive button of the success dialog is what finishes the screen and sets
        // its result code.
        BrandedHome.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(gift.isFinishing());
        assertEquals(3003, shadowOf(gift).getResultCode());
    }
}
