/*
 * Tests the more-from-publisher screen, built from a plain intent against the stub server. The
 * first test waits for the grid to fill, checks the single listed title and its description, that
 * the store-app header stays hidden, and that tapping the card starts a view intent for a market
 * details link. The second finds the file in the app's files directory holding the stored answer,
 * edits a title in it and checks that a new screen shows the edited title, which can only come
 * from that file.
 */
package com.dorvavo.magclonerbase.ui.activities.morefrompub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MoreFromPublisherPresenterTest {

    /** Of the publisher's titles, the others that have a store link; a tap opens its store page. */
    @Test
    public void listsThePublishersOtherTitlesAndOpensOneInTheStore() {
        StubServer.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreFromPublisherActivity.class);
        MoreFromPublisherActivity more = Robolectric.buildActivity(MoreFromPublisherActivity.class, intent).setup().get();
        GridView grid = more.findViewById(R.id.moreFromPubGridView);
        // The grid fills after setup, so the test waits for its first child.
        assertTrue(Ui.idleUntil(() -> grid.getChildCount() > 0));
        assertEquals(Arrays.asList("Garden Plot", "Vegetables, fruit and flowers from an allotment-sized plot."), Ui.texts(grid));
        // One title only: no link to the store app.
        assertFalse(more.findViewById(R.id.more_from_pub_pocketmags_header).isShown());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is the assertion message, so a failure shows the whole link; the
        // referrer is checked only for its morefrompub marker.
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id=com.dorvavo.gardenplot&referrer=")
                && store.getDataString().contains("android_morefrompub"));
    }

    /** Within a day the titles are read back from the answer that the first request stored. */
    @Test
    public void openedAgainReadsTheTitlesFromTheStoredAnswer() throws Exception {
        StubServer.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreFromPublisherActivity.class);
        Robolectric.buildActivity(MoreFromPublisherActivity.class, intent).setup();
        // The stored answer is found by content rather than file name: stored() returns it once
        // exactly one file contains "PublisherTitlesInfo".
        assertTrue(Ui.idleUntil(() -> stored() != null));
        // Marked, so that the next screen shows where its titles came from.
        Files.write(stored().toPath(), read(stored()).replace("Garden Plot", "Garden Plot (stored)").getBytes(StandardCharsets.UTF_8));
        MoreFromPublisherActivity again = Robolectric.buildActivity(MoreFromPublisherActivity.class, intent).setup().get();
        GridView grid = again.findViewById(R.id.moreFromPubGridView);
        // The edited title is waited for, since the list is filled after setup.
        assertTrue(Ui.idleUntil(() -> Ui.texts(grid).contains("Garden Plot (stored)")));
    }

    /**
     * Returns null when no file or more than one file matches, and when the files directory cannot
     * be listed.
     */
    private static File stored() {
        File[] files = RuntimeEnvironment.getApplication().getFilesDir().listFiles(f -> read(f).contains("PublisherTitlesInfo"));
        return files != null && files.length == 1 ? files[0] : null;
    }

    private static String read(File file) {
        try {
            // Directories and other non-files read as an empty string, so the filter in stored()
            // skips them; a read error is rethrown unchecked so it can be used in that lambda.
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
