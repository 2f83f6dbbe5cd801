// Stand-in for Firebase Cloud Messaging's RemoteMessage: the data of a push message. Push is not
// available on this device, so none arrive.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final Bundle mData;

    public RemoteMessage(Bundle data) {
        mData = data;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + mData;
    }
}
