// Stand-in for Google Play services' analytics CampaignTrackingReceiver: logs the install
// referrer it is handed and sends nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("CampaignTracking", "campaign (not sent): " + intent.getStringExtra("referrer"));
    }
}
