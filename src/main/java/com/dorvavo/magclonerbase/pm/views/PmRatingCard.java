/*
 * Builds a home card from pm_rating_card. The constructor injects dependencies, inflates the
 * layout into the card and gives each of the four buttons a handler. Each handler saves a
 * preference through MCPreferences and then calls hide(). Rate and feedback also try to leave the
 * app, for the store page or for a feedback email.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.AppInfo;

import javax.inject.Inject;

/**
 * Home card asking a regular reader to rate the app in its store or to send feedback. Rating,
 * feedback and dismiss hide it for good; remind me hides it for a week.
 */
public class PmRatingCard extends PmHomepageCardBase {

    @Inject
    MCHelp mHelp;
    @Inject
    AppInfo mAppInfo;
    @Inject
    MCPreferences mPreferences;
    @Inject
    LayoutInflater mLayoutInflater;

    public PmRatingCard(Context context) {
        super(context);
        ((BaseApplication) context.getApplicationContext()).getAppComponent()
                .plusViewComponent(new ViewModule(context))
                .inject(this);
        mLayoutInflater.inflate(R.layout.pm_rating_card, this, true);
        findViewById(R.id.pm_rating_card_rate).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before launching, so a missing store app still counts as dismissed.
                mPreferences.setDismissedRatingPopup();
                try {
                    // The intent targets this app's own package. If no activity handles it, the
                    // exception is printed and the card still hides.
                    getContext().startActivity(mAppInfo.getAppStoreIntent(getContext().getPackageName(), null));
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
                hide();
            }
        });
        findViewById(R.id.pm_rating_card_feedback).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreferences.setDismissedRatingPopup();
                // sendFeedbackEmail needs an Activity; from any other context no email opens, yet
                // the card is still dismissed and hidden.
                if (getContext() instanceof Activity) {
                    mHelp.sendFeedbackEmail((Activity) getContext(), getContext().getString(R.string.pm_rating_card_feedback_subject));
                }
                hide();
            }
        });
        findViewById(R.id.pm_rating_card_remind).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only button that does not call setDismissedRatingPopup.
                mPreferences.setHasPressedRatingRemindMe();
                hide();
            }
        });
        findViewById(R.id.pm_rating_card_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the same preference as rate and feedback, without leaving the app.
                mPreferences.setDismissedRatingPopup();
                hide();
            }
        });
    }
}
