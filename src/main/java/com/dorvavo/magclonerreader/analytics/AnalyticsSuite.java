/*
 * Sends every analytics call to a list of trackers built once in the constructor. The list holds a
 * Firebase tracker, two Google Analytics trackers with fixed IDs, an optional client Google
 * tracker taken from a string resource, and a MagclonerImpl that gets its timestamps from a
 * callback. Every method except setOptIn first checks the stored send-analytics preference, so
 * once the user has opted out no tracker receives anything. Trackers are called in list order with
 * no error handling, so an exception from one tracker stops the rest of that call.
 */
package com.dorvavo.magclonerreader.analytics;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.format.Time;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvavo.base.firebase.RemoteConfigImpl;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.AppInfo;

import java.util.ArrayList;

public class AnalyticsSuite implements AnalyticsInterface {

    /**
     * Filled only in the constructor, in order; the order in which it is filled is the order in
     * which trackers are called.
     */
    private ArrayList<AnalyticsInterface> mAnalyticsSystems;
    private final MCPreferences mPreferences;

    /**
     * Fixed tracker IDs, passed to the two Google trackers that are always added.
     */
    private static final String TRACKER_MAGAZINE_CLONER = "UA-00000000-1";
    private static final String TRACKER_JELLYFISH = "UA-00000000-2";

    public AnalyticsSuite(
            AppInfo appInfo,
            AccountData accountData,
            FirebaseAnalytics firebaseAnalytics,
            MCPreferences preferences,
            GoogleAnalytics googleAnalytics,
            Resources resources,
            SharedPreferences sharedPreferences,
            AnalyticsEndpoint jellyfishEndpoint,
            RemoteConfigImpl remoteConfig    ) {

        mPreferences = preferences;

        // Fire up all available trackers
        mAnalyticsSystems = new ArrayList<>();
        mAnalyticsSystems.add(new FirebaseImpl(firebaseAnalytics, appInfo, accountData, remoteConfig));
        // Both fixed trackers pass true for the boolean argument, and the client tracker below
        // passes false.
        mAnalyticsSystems.add(new GoogleImpl(googleAnalytics, resources, true, TRACKER_MAGAZINE_CLONER));
        mAnalyticsSystems.add(new GoogleImpl(googleAnalytics, resources, true, TRACKER_JELLYFISH));


        // An empty resource adds no client tracker, giving four trackers in all; any other value
        // adds a fifth.
        String clientTracker = resources.getString(R.string.tracker_client);

        if(!clientTracker.equals("")) mAnalyticsSystems.add(new GoogleImpl(googleAnalytics, resources, false, clientTracker));
        // MagclonerImpl receives its timestamps through this callback.
        mAnalyticsSystems.add(new MagclonerImpl(appInfo, accountData, resources.getConfiguration(), sharedPreferences, jellyfishEndpoint, new MagclonerImpl.DateCallback() {
            @Override
            public String getDate() {

                // Each call reads the current time again, so every event gets its own timestamp.
                Time now = new Time();
                now.setToNow();

                // With false, format3339 gives the full RFC 3339 date and time with the zone
                // offset, not just the date.
                return now.format3339(false);
            }
        }));
    }


    @Override
    public void init() {

        // init is gated like the other calls: when sending is off at this point, no tracker's init
        // runs here.
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.init();
            }
        }
    }

    @Override
    public void setUserId(int userId) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.setUserId(userId);
            }
        }
    }

    @Override
    public void setOptIn(boolean optIn) {

        // Record the opt in/out choice before passing it on to every tracker
        mPreferences.setSendAnalytics(optIn);

        // Not gated on the preference, so an opt-out still reaches every tracker even though all
        // later gated calls will be dropped.
        for(AnalyticsInterface impl : mAnalyticsSystems) {
            impl.setOptIn(optIn);
        }
    }

    @Override
    public void viewScreen(String screenName) {

        // The preference is read again on each call, so a change made by setOptIn applies from the
        // next call on.
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.viewScreen(screenName);
            }
        }
    }

    @Override
    public void logEvent(String eventName) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.logEvent(eventName);
            }
        }
    }

    @Override
    public void issueEvent(String eventName, Issue issue) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.issueEvent(eventName, issue);
            }
        }
    }

    @Override
    public void magazineEvent(String eventName, Magazine magazine) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.magazineEvent(eventName, magazine);
            }
        }
    }

    @Override
    public void search(String query) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.search(query);
            }
        }
    }

    @Override
    public void viewTitle(Magazine magazine, String origin) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.viewTitle(magazine, origin);
            }
        }
    }

    @Override
    public void readPressed(Issue issue, IssueEditionType type) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.readPressed(issue, type);
            }
        }
    }

    @Override
    public void issueOpened(Issue issue, IssueEditionType type) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.issueOpened(issue, type);
            }
        }
    }

    @Override
    public void buyIssue(Issue issue) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.buyIssue(issue);
            }
        }
    }

    @Override
    public void buySubscription(SubsInfoAppData appData) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.buySubscription(appData);
            }
        }
    }

    /**
     * This overload and the next one each forward to the same overload on every tracker.
     */
    @Override
    public void logPromotionEvent(String name, int promotionID, Issue issue) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.logPromotionEvent(name, promotionID, issue);
            }
        }
    }

    @Override
    public void logPromotionEvent(String name, int promotionID, Issue issue, String action) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.logPromotionEvent(name, promotionID, issue, action);
            }
        }
    }

    @Override
    public void appOpened() {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.appOpened();
            }
        }
    }

    @Override
    public void receivedPushNotification(int titleID) {
        // The push-notification calls pass only the title ID through; they are gated like the
        // rest.
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.receivedPushNotification(titleID);
            }
        }
    }

    @Override
    public void pressedPushNotification(int titleID) {
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.pressedPushNotification(titleID);
            }
        }
    }

    @Override
    public void issueReadTime(Issue issue, boolean isAudio, long issueReadTimeMillis) {
        // Read times are passed in milliseconds, unchanged, for each tracker to use as it sees
        // fit.
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.issueReadTime(issue, isAudio, issueReadTimeMillis);
            }
        }
    }

    @Override
    public void pageReadTime(Issue issue, boolean isAudio, int page, long pageReadTimeMillis) {
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.pageReadTime(issue, isAudio, page, pageReadTimeMillis);
            }
        }
    }

    @Override
    public void pickerEvent(Picker picker, Issue issue, String event, boolean isAudio) {
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.pickerEvent(picker, issue, event, isAudio);
            }
        }
    }

    @Override
    public void lastReadPage(Issue issue, boolean isAudio, int page) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.lastReadPage(issue, isAudio, page);
            }
        }
    }

    @Override
    public void tapEpubArticle(Issue issue, int articleNumber) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.tapEpubArticle(issue, articleNumber);
            }
        }
    }

    /**
     * Every argument is passed on unchanged; this suite does no checks on ranges.
     */
    @Override
    public void ePubArticleReadTime(Issue issue, int articleNumber, long timeReadMillis, int articlePercentageRead) {

        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.ePubArticleReadTime(issue, articleNumber, timeReadMillis, articlePercentageRead);
            }
        }
    }

    @Override
    public void welcomeTourEvent(String event, int slideNumber) {
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.welcomeTourEvent(event, slideNumber);
            }
        }
    }

    @Override
    public void viewIssuePreview(Issue issue, boolean isAudio) {
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.viewIssuePreview(issue, isAudio);
            }
        }
    }

    @Override
    public void viewSubscriptions(Magazine magazine) {
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.viewSubscriptions(magazine);
            }
        }
    }

    @Override
    public void issueDownload(Issue issue, boolean isAudio) {
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.issueDownload(issue, isAudio);
            }
        }
    }

    @Override
    public void ratedApp() {
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.ratedApp();
            }
        }
    }

    @Override
    public void addFreeIssue(Issue issue) {
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl : mAnalyticsSystems) {
                impl.addFreeIssue(issue);
            }
        }
    }

    @Override
    public void dispatch() {

        // dispatch is gated too: with sending off, no tracker's dispatch is called from here.
        if(mPreferences.getSendAnalytics()) {
            for(AnalyticsInterface impl :  mAnalyticsSystems) {
                impl.dispatch();
            }
        }
    }

}
