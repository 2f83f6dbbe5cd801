package com.dorvavo.magclonerbase.pm.ui.activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitle;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PmHomeDeepLinkTest {

    @BeforeClass
    public static void startServer() {
        StubServer.get();
    }

    @Test
    public void titleLinkOpensTheTitlesStorePage() {
        Network.set(ConnectivityManager.TYPE_WIFI);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example.com/garden-plot"))
                .setClass(RuntimeEnvironment.getApplication(), ActivityPmHomeGoogle.class);
        ActivityPmHomeGoogle home = Robolectric.buildActivity(ActivityPmHomeGoogle.class, link).setup().get();

        assertTrue(Ui.idleUntil(() -> {
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.pm_home_container);
            if (!(shown instanceof FragmentPmStoreTitle)) {
                return false;
            }
            Magazine magazine = shown.getArguments().getParcelable("magazine");
            return "Garden Plot".equals(magazine.getName());
        }));
    }
}
