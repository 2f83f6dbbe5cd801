// Stand-in for Amazon Device Messaging's ADMMessageReceiver: passes each broadcast it receives on
// to its message handler service.
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ADMMessageReceiver extends BroadcastReceiver {

    private final Class<?> mHandlerClass;

    public ADMMessageReceiver(Class<?> handlerClass) {
        mHandlerClass = handlerClass;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(intent).setClass(context, mHandlerClass));
    }
}
