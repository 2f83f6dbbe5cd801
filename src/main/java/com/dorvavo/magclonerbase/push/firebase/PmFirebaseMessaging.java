/*
 * Receives Firebase Cloud Messaging pushes and passes each one unchanged to the base service's
 * handler.
 */
package com.dorvavo.magclonerbase.push.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PmFirebaseMessaging extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
    }
}
