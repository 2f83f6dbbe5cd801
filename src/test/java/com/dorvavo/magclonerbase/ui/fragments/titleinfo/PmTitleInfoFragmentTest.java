/*
 * Robolectric test of the store app's title info. A view link opens ActivityPmHomeGoogle on a
 * title's store page, and the info button swaps in PmTitleInfoFragment with the title's details. A
 * card from the publisher's other titles then swaps back to a store page for that title. Each
 * check re-reads the container's current fragment, since every step replaces it.
 */
package com.dorvavo.magclonerbase.ui.fragments.titleinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeGoogle;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitle;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.DownloadService;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PmTitleInfoFragmentTest {

    @Rule
    public DownloadService mDownloads = new DownloadService();

    /**
     * Returns whatever fragment is in the home container right now, so callers must not keep the
     * result across navigation.
     */
    private static Fragment shown(ActivityPmHomeGoogle home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.pm_home_container);
    }

    /**
     * A title's link opens its store page in the store app; there "About this title" shows its details and the
     * publisher's other titles, which open theirs.
     */
    @Test
    public void showsTheTitleAndThePublishersOtherTitles() {
        // Makes sure the stub server is up before the activity loads the linked title.
        StubServer.get();
        // The explicit class makes Robolectric build this activity, while the intent keeps the
        // link as its data.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example.com/garden-plot"))
                .setClass(RuntimeEnvironment.getApplication(), ActivityPmHomeGoogle.class);
        ActivityPmHomeGoogle home = Robolectric.buildActivity(ActivityPmHomeGoogle.class, link).setup().get();
        // Waits for both the fragment and its view, because a fragment's view only exists once the
        // fragment has been created and attached.
        assertTrue(Ui.idleUntil(() -> shown(home) instanceof FragmentPmStoreTitle && shown(home).getView() != null));
        BrandedHome.click(shown(home).getView().findViewById(R.id.pm_store_title_info));

        assertTrue(shown(home) instanceof PmTitleInfoFragment);
        assertTrue(Ui.idleUntil(() -> Ui.texts(shown(home).getView()).containsAll(Arrays.asList("Garden Plot",
                "Vegetables, fruit and flowers from an allotment-sized plot.", "English",
                home.getString(R.string.menu_more_from_publisher), "Home Farmer"))));

        ViewGroup cards = shown(home).getView().findViewById(R.id.linearLayoutPocketmagsFeatureItems);
        BrandedHome.click(cards.getChildAt(0));
        assertTrue(shown(home) instanceof FragmentPmStoreTitle);
        // The new store page receives its title through the "magazine" argument.
        assertEquals("Home Farmer", ((Magazine) shown(home).getArguments().getParcelable("magazine")).getName());
    }
}
