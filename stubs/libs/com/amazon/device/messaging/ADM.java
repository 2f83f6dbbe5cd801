// Stand-in for Amazon Device Messaging's ADM: push registration is not available on this device,
// so there is never a registration id and startRegister() reports that it is not supported.
package com.amazon.device.messaging;

import android.content.Context;

public class ADM {

    public ADM(Context context) {
    }

    public String getRegistrationId() {
        return null;
    }

    public void startRegister() {
        throw new UnsupportedOperationException("ADM is not supported on this device");
    }
}
