/*
 * Gives ActivityPmNotificationCentreBase the issue-notification details: the screen's title and
 * description texts, the request that loads every title's setting, how a setting maps to its
 * switch and the request that changes one title. The base does the rest of the work.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.model.GetAllEmailSettings;
import com.dorvavo.magclonerbase.model.GetEmailSettings;

/**
 * New issue notifications, one switch per title of the user.
 */
public class ActivityPmEmailNotifications extends ActivityPmNotificationCentreBase {

    /**
     * Starts the screen from any context that can start an activity; it adds no intent flags and
     * no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ActivityPmEmailNotifications.class));
    }

    @Override
    protected int getTitleRes() {
        return R.string.pm_notification_centre_issues_title;
    }

    @Override
    protected int getDescriptionRes() {
        return R.string.pm_notification_centre_issues_text;
    }

    @Override
    protected void getSettings(Response.Listener<GetAllEmailSettings> listener, Response.ErrorListener errorListener) {
        // The base's listener and error listener are passed through unchanged.
        mAppRequests.getAllIssueNotifications(listener, errorListener);
    }

    @Override
    protected boolean isChecked(GetEmailSettings.EmailSettings settings) {
        // A null active flag counts as off, and Boolean.TRUE.equals avoids unboxing a null.
        return Boolean.TRUE.equals(settings.getActive());
    }

    @Override
    protected void setChecked(GetEmailSettings.EmailSettings settings, boolean checked,
                              Response.Listener<GetEmailSettings> listener, Response.ErrorListener errorListener) {
        // The change is sent for one title, identified by its GUID, and the base's callbacks
        // receive the result.
        mAppRequests.setIssueNotification(settings.getTitleGuid(), checked, listener, errorListener);
    }
}
