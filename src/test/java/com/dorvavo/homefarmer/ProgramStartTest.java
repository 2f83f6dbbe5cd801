/*
 * Starts the app as the launcher would and records its first screen. The manifest's launch intent
 * is resolved to an activity class, and that class is built with the intent. The test then idles
 * until the screen's texts contain the expected text: the "start.expect" system property, or
 * "Issue 41" by default. Whether or not the text appears, the screen is drawn to a PNG named after
 * the "variant" property. Its texts and any activities it started are printed before the final
 * assertion.
 */
package com.dorvavo.homefarmer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start: runs the manifest's launcher activity against the stand-in server, writes a PNG of the
 * screen to target/start/ and prints the texts it shows (README: "Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ProgramStartTest {

    @Test
    public void launcherShowsTheIssuesFromTheServer() throws Exception {
        String server = StubServer.get().getBaseUrl();
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity in the manifest handles the
        // launcher category.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        // The launcher entry is an alias of the variant's first screen.
        ActivityInfo entry = context.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        // For an activity-alias, targetActivity names the real class. Otherwise name is the
        // activity class itself.
        Class<? extends Activity> launcher = Class.forName(
                entry.targetActivity != null ? entry.targetActivity : entry.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        String expected = System.getProperty("start.expect", "Issue 41");
        // The result is held back until the end, so the PNG and the text listing are written even
        // when the expected text never appears.
        boolean shown = Ui.idleUntil(() -> String.join("\n", Ui.texts(root)).contains(expected));

        File png = new File("target/start/" + System.getProperty("variant", "default") + ".png");
        png.getParentFile().mkdirs();
        // The bitmap takes the laid-out size of the decor view. Native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = Ui.texts(root);
        System.out.println("Started " + launcher.getName() + " against " + server + "; screen: " + png);
        for (String text : texts) {
            // Newlines are replaced so each text prints as one line.
            System.out.println("  | " + text.replace('\n', ' '));
        }
        // This drains every started activity the shadow recorded, in order.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("  then started " + next.getComponent().getClassName());
        }
        assertTrue("the start screen shows no \"" + expected + "\": " + texts, shown);
    }
}
