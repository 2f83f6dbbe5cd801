/*
 * Adapts the notification-centre base screen to partner opt-in: it loads every title's e-mail
 * settings, reads each switch from the partner opt-in flag and sends a toggle back through the
 * same request client.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.model.GetAllEmailSettings;
import com.dorvavo.magclonerbase.model.GetEmailSettings;

/**
 * Publishers' partners' e-mails, one switch per title of the user. The publisher setting is sent
 * unchanged.
 */
public class ActivityPmPartnerOptInNotifications extends ActivityPmNotificationCentreBase {

    /**
     * Opens this screen with an explicit intent and no extras, so the screen's state comes only
     * from the settings request.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ActivityPmPartnerOptInNotifications.class));
    }

    @Override
    protected int getTitleRes() {
        return R.string.pm_notification_centre_partner_title;
    }

    @Override
    protected int getDescriptionRes() {
        return R.string.pm_notification_centre_partner_text;
    }

    @Override
    protected void getSettings(Response.Listener<GetAllEmailSettings> listener, Response.ErrorListener errorListener) {
        mAppRequests.getAllEmailSettings(listener, errorListener);
    }

    @Override
    protected boolean isChecked(GetEmailSettings.EmailSettings settings) {
        return settings.getPartnerOptIn();
    }

    @Override
    protected void setChecked(GetEmailSettings.EmailSettings settings, boolean checked,
                              Response.Listener<GetEmailSettings> listener, Response.ErrorListener errorListener) {
        // Boolean.TRUE.equals turns a null publisher opt-in into false instead of failing on
        // unboxing, so a title with no stored publisher value is sent as opted out. Only the
        // partner flag takes the new checked value.
        mAppRequests.setEmailSettings(settings.getTitleGuid(), Boolean.TRUE.equals(settings.getOptIn()), checked, listener, errorListener);
    }
}
