// Stand-in for Firebase Cloud Messaging's RemoteMessage: the type of a push message. Push is not
// available on this device, so none arrive.
package com.google.firebase.messaging;

public class RemoteMessage {
}
