/*
 * Registers the device with Amazon Device Messaging when the ADM library is present. register
 * first probes for the ADM class by name and only then creates an ADM object. It starts
 * registration only when no registration id exists yet, so repeated calls do not re-register. The
 * new id arrives later through the handler's onRegistered callback.
 */
package com.dorvavo.magclonerbase.push.amazon;

import android.content.Context;

import com.amazon.device.messaging.ADM;
import com.dorvavo.magclonerreader.utils.MCLog;

public class AmazonPushSetup {
    private final Context mContext;

    public AmazonPushSetup(Context context) {
        mContext = context;
    }

    public void register() {
        boolean hasAdmApi = false;
        try {
            // If the class is absent, hasAdmApi stays false and no ADM object is ever built.
            Class.forName("com.amazon.device.messaging.ADM");
            hasAdmApi = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            MCLog.e("PUSH", "ADM is missing");
        }
        if (hasAdmApi) {
            try {
                final ADM adm = new ADM(mContext);
                // A non-null id means the device is already registered, so startRegister is
                // skipped.
                if (adm.getRegistrationId() == null) {
                    MCLog.v("PUSH", "registering user");
                    adm.startRegister();
                }
            } catch (SecurityException sex) {
                sex.printStackTrace();
                MCLog.e("PUSH", "Missing the permission in the manifest!!!!!!");
            } catch (Exception ex) {
                ex.printStackTrace();
                MCLog.e("PUSH", "Error initialising ADM");
            }
        }

    }
}
