/*
 * The publisher e-mail variant of the notification centre. It fills in the screen's texts and maps
 * each row to the opt-in flag of the e-mail settings that AppRequests returns for all titles. A
 * row counts as on only when that flag is Boolean.TRUE. A change is written per title GUID,
 * together with the partner value the row already holds.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.model.GetAllEmailSettings;
import com.dorvavo.magclonerbase.model.GetEmailSettings;

/**
 * Publishers' e-mails, one switch per title of the user. The partner setting is sent unchanged.
 */
public class ActivityPmOptInNotifications extends ActivityPmNotificationCentreBase {

    /**
     * This only starts the activity from the given context. The context has to be able to start an
     * activity as is.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ActivityPmOptInNotifications.class));
    }

    @Override
    protected int getTitleRes() {
        return R.string.pm_notification_centre_optin_title;
    }

    @Override
    protected int getDescriptionRes() {
        return R.string.pm_notification_centre_optin_text;
    }

    @Override
    protected void getSettings(Response.Listener<GetAllEmailSettings> listener, Response.ErrorListener errorListener) {
        mAppRequests.getAllEmailSettings(listener, errorListener);
    }

    @Override
    protected boolean isChecked(GetEmailSettings.EmailSettings settings) {
        // A null opt-in counts as off, and the equals call cannot fail on a null flag.
        return Boolean.TRUE.equals(settings.getOptIn());
    }

    @Override
    protected void setChecked(GetEmailSettings.EmailSettings settings, boolean checked,
                              Response.Listener<GetEmailSettings> listener, Response.ErrorListener errorListener) {
        // The partner value is the one read when the list loaded. No change on this screen updates
        // it.
        mAppRequests.setEmailSettings(settings.getTitleGuid(), checked, settings.getPartnerOptIn(), listener, errorListener);
    }
}
