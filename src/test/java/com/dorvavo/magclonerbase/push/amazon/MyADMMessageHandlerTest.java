/*
 * Checks that a new push registration id handed to the handler ends up stored under the default
 * preferences' "registrationid" key, with Wi-Fi set as the network and the stub server obtained
 * once before any test runs.
 */
package com.dorvavo.magclonerbase.push.amazon;

import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyADMMessageHandlerTest {

    @BeforeClass
    public static void startServer() {
        StubServer.get();
    }

    @Test
    public void newRegistrationIdIsSentToTheServerAndKeptOnItsAnswer() {
        Network.set(ConnectivityManager.TYPE_WIFI);
        // The handler is built and created through Robolectric's intent-service controller, so
        // onRegistered runs on an instance attached to the test application.
        MyADMMessageHandler handler = Robolectric.buildIntentService(MyADMMessageHandler.class).create().get();
        handler.onRegistered("adm-registration-1");
        // Waits via Ui.idleUntil until the stored value equals the id; while nothing is stored the
        // read gives the default and the check keeps failing instead of throwing.
        assertTrue(Ui.idleUntil(() -> "adm-registration-1".equals(PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("registrationid", ""))));
    }
}
