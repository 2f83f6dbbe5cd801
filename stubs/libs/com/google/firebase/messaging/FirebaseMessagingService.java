// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain service whose
// onMessageReceived subclasses override. Push is not available on this device, so no messages
// are delivered.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
