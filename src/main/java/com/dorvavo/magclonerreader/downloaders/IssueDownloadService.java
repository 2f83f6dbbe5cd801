/*
 * Android Service that owns one PrintIssueDownload and one CustomIssueDownload, injected through
 * the application component in onCreate. Commands arrive in two ways: bound clients call the
 * downloaders through LocalBinder.getService, and started clients send Intents built by the static
 * getIntent and getStopIntent helpers, which onStartCommand unpacks. The static sIsRunning flag is
 * set in onCreate and cleared in onTaskRemoved and onDestroy, so clients can decide whether to
 * bind or start. The downloaders report completion through onIssueDownloadFinished, which stops
 * the service.
 */
package com.dorvavo.magclonerreader.downloaders;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.downloaders.issuedownload.BaseIssueDownload;
import com.dorvavo.magclonerreader.downloaders.issuedownload.CustomIssueDownload;
import com.dorvavo.magclonerreader.downloaders.issuedownload.PrintIssueDownload;
import com.dorvavo.magclonerreader.downloaders.notifications.IssueDownloadNotifications;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

public class IssueDownloadService extends Service implements BaseIssueDownload.IssueDownloadServiceCallback {

    public static final String TAG = "IssueDownloadService";

    /**
     * Bundle keys shared by the intent builders and onStartCommand; the two ACTION_ constants are
     * matched against the intent action instead.
     */
    private static final String KEY_ISSUE = "issue";
    private static final String KEY_CUSTOM = "custom";
    private static final String KEY_ALLOW_MOBILE = "allowmobile";
    private static final String KEY_STOP = "stopdownloads";
    public static final String ACTION_CANCEL_ISSUE = "actioncancelissue";
    public static final String ACTION_CANCEL_CUSTOM_ISSUE = "actioncancelcustomissue";

    @Inject NotificationManager mNotificationManager;
    @Inject IssueDownloadNotifications mIssueDownloadNotifications;
    @Inject CustomIssueDownload mCustomIssueDownload;
    @Inject PrintIssueDownload mPrintIssueDownload;

    /**
     * Static, so clients can read it without holding a bound instance; like any static field it
     * reflects only this process.
     */
    private static boolean sIsRunning;
    private final IBinder mBinder = new LocalBinder();

    public static Intent getIntent(Context context){
        return new Intent(context, IssueDownloadService.class);
    }

    /**
     * Puts the issue and the mobile-data choice into the extras; onStartCommand starts a print
     * download when it finds KEY_ISSUE.
     */
    public static Intent getIntent(Context context, Issue issue, boolean allowMobile){
        Intent i = getIntent(context);

        Bundle b = new Bundle();
        b.putParcelable(KEY_ISSUE, issue);
        b.putBoolean(KEY_ALLOW_MOBILE, allowMobile);
        i.putExtras(b);
        return i;
    }

    public static Intent getIntent(Context context, CustomIssue customIssue, boolean allowMobile){
        Intent i = getIntent(context);

        Bundle b = new Bundle();
        b.putParcelable(KEY_CUSTOM, customIssue);
        b.putBoolean(KEY_ALLOW_MOBILE, allowMobile);
        i.putExtras(b);
        return i;
    }

    /**
     * KEY_STOP is acted on only when neither issue extra is present.
     */
    public static Intent getStopIntent(Context context){
        Intent i = getIntent(context);
        Bundle b = new Bundle();
        b.putBoolean(KEY_STOP, true);
        i.putExtras(b);
        return i;
    }

    public CustomIssueDownload getCustomIssueDownload() {
        return mCustomIssueDownload;
    }

    public PrintIssueDownload getPrintIssueDownload() {
        return mPrintIssueDownload;
    }

    /**A binder that tells us once the service is connected and a pointer to the service itself*/
    public class LocalBinder extends Binder {
        public IssueDownloadService getService() {
            return IssueDownloadService.this;
        }

        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
            // Clears download notifications and leaves the foreground state before the death
            // recipient is registered.
            mIssueDownloadNotifications.cancelAllNotifications();
            stopForeground(true);
            MCLog.v(TAG, "Service has died");
            cancelNotifications();
            super.linkToDeath(recipient, flags);
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Cancel actions stop every download of the matching kind and then clear all
        // notifications; an unknown action still clears notifications.
        if(intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(ACTION_CANCEL_ISSUE)) {
                getPrintIssueDownload().stopAllDownloads();
            } else if (intent.getAction().equals(ACTION_CANCEL_CUSTOM_ISSUE)) {
                getCustomIssueDownload().stopAllDownloads();
            }
            cancelNotifications();
        }

        // Extras are handled in order of priority: a print issue first, then a custom issue, then
        // the stop flag, so an intent carrying both issues starts only the print download.
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Issue issue = bundle.getParcelable(KEY_ISSUE);
                CustomIssue customIssue = bundle.getParcelable(KEY_CUSTOM);
                // A missing KEY_ALLOW_MOBILE reads as false.
                boolean mobile = bundle.getBoolean(KEY_ALLOW_MOBILE);
                boolean stop = bundle.getBoolean(KEY_STOP, false);

                if(issue != null){
                    getPrintIssueDownload().startDownload(issue, mobile);
                }
                else if(customIssue != null){
                    getCustomIssueDownload().startDownload(customIssue, mobile);
                }
                else if(stop){
                    getPrintIssueDownload().stopAllDownloads();
                    getCustomIssueDownload().stopAllDownloads();
                }
            }
        }

        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent, which the null checks above handle.
        return START_STICKY;
    }

    public void onCreate() {
        super.onCreate();

        BaseApplication application = (BaseApplication) getApplication();
        // Injection has to finish first, because the callback wiring below dereferences the
        // injected downloaders.
        application.getAppComponent().inject(this);

        mPrintIssueDownload.setCallback(this);
        mCustomIssueDownload.setCallback(this);

        // Set only after injection and wiring, so a client that sees true finds the downloaders in
        // place.
        sIsRunning = true;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        MCLog.v(TAG, "Task Removed");
        // Removing the app's task tears down the foreground state and notifications and marks the
        // service as not running.
        stopForeground(true);
        mIssueDownloadNotifications.cancelAllNotifications();
        cancelNotifications();
        sIsRunning = false;
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        mIssueDownloadNotifications.cancelAllNotifications();
        cancelNotifications();
        stopForeground(true);
        MCLog.v(TAG, "Service being destroyed");
        sIsRunning = false;
        super.onDestroy();
    }

    private void cancelNotifications() {
        // Clears every notification this app posted through NotificationManager, not only the
        // download ones.
        mNotificationManager.cancelAll();
    }

    public static boolean isRunning(){
        return sIsRunning;
    }

    @Override
    public void onIssueDownloadFinished() {
        MCLog.v(TAG, "Stopping service");
        //need to stop the service if it isn't going to be used.
        stopSelf();
    }
}
