package com.dorvavo.magclonerreader.downloaders.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.reader.activities.ReaderCustomActivity;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import java.util.ArrayList;

/**
 * The Class IssueDownloadNotifications. Handles notifications for when an issue is downloading and also when has finished
 */
public class IssueDownloadNotifications {

    /** The Constant KEY_ISSUE. */
    private static final String KEY_ISSUE = "issue";

    /** The m notification manager. */
    private final NotificationManager mNotificationManager;

    /** The m issue notifications. */
    private ArrayList<IssueNotification> mIssueNotifications;

    /** The ID of the most recently added notification (incremented each time a new one is added, never decreases). */
    private int mNotificationId;

    /** The m context. */
    private final Context mContext;

    /** The m image loader static. */
    private final ImageLoaderStatic mImageLoaderStatic;

    /** The m notification utils - used for getting the notification builder for issue downloads. */
    private final NotificationUtils mNotificationUtils;

    /** The Constant MAX_PROGRESS. */
    private static final int MAX_PROGRESS = 100;

    /** The Constant MIN_PROGRESS. */
    private static final int MIN_PROGRESS = 0;

    /** The issue notification. */
    private class IssueNotification {

        /** The mId for this notification. */
        int mId;

        /** The mIssue. */
        public Issue mIssue;

        /** The customIssue. */
        public CustomIssue mCustomIssue;


        /** The mBuilder. */
        NotificationCompat.Builder mBuilder;

        /** The mBitmap. */
        Bitmap mBitmap;

        /** The notification when the issue is downloading. */
        Notification mDownloadingNotification;

        /**
         * Instantiates a new issue notification.
         *
         * @param id      the mId
         * @param mIssue the mIssue
         */
        IssueNotification(int id, Issue mIssue) {
            // Exactly one of mIssue or mCustomIssue is set per entry, and the other stays null.
            // The lookups and getNotificationBitmap rely on this.
            mId = id;
            this.mIssue = mIssue;
        }

        /**
         * Instantiates a new issue notification.
         *
         * @param id      the mId
         * @param issueCustom the CustomIssue
         */
        IssueNotification(int id, CustomIssue issueCustom) {
            mId = id;
            mCustomIssue = issueCustom;
        }
    }

    /**
     * Instantiates a new issue download notifications.
     *
     * @param context the mContext
     * @param notificationManager the notification manager
     * @param imageLoaderStatic the ImageLoaderStatic
     * @param notificationUtils the notification utils
     */
    public IssueDownloadNotifications(Context context, NotificationManager notificationManager, ImageLoaderStatic imageLoaderStatic, NotificationUtils notificationUtils) {
        // Entries are only ever added to this list, never removed, so it keeps one entry per issue
        // for the lifetime of this object.
        mIssueNotifications = new ArrayList<IssueNotification>();
        // Ids are pre-incremented before use, so the first notification gets id 1.
        mNotificationId = 0;
        mContext = context;
        mNotificationManager = notificationManager;
        mImageLoaderStatic = imageLoaderStatic;
        mNotificationUtils = notificationUtils;
    }

    /**
     * Show downloaded notification.
     *
     * @param issue            the issue
     */
    public void showDownloadedNotification(Issue issue) {
        if (issue != null) {
            IssueNotification issueNotification = getIssueNotification(issue);

            Intent resultIntent;
            resultIntent = new Intent(mContext, ReaderPrintActivity.class);

            // The plain-issue finished notification opens the reader directly with the issue under
            // "issue", without the parent back stack used while downloading.
            resultIntent.putExtra(KEY_ISSUE, issue);

            createDownloadedNotification(issueNotification, mContext, issue, resultIntent);
        }
    }


    /**
     * Show the custom issue downloaded notification.
     *
     * @param customIssue            the CustomIssue
     */
    public void showDownloadedNotification(CustomIssue customIssue) {
        if (customIssue != null) {
            IssueNotification issueNotification = getIssueNotification(customIssue);
            Intent resultIntent=ReaderCustomActivity.getActivityIntent(mContext, customIssue);
            // The wrapped Issue supplies the title and name shown in the notification.
            createDownloadedNotification(issueNotification, mContext, customIssue.getIssue(), resultIntent);
        }
    }

    /**
     * Show downloading notification.
     *
     * @param issueNotification the mIssue notification
     * @param issue            the issue
     * @param percentageProgress            the percentage progress
     */
    private void showDownloadingNotification(IssueNotification issueNotification, Issue issue, int percentageProgress) {
        // Tapping the downloading notification opens the reader at page 0.
        Intent resultIntent = ReaderPrintActivity.getActivityIntent(mContext, issue, 0);
        Intent stopDownloadIntent = getCancelIntent(false);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        // Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(ReaderPrintActivity.class);
        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);

        createDownloadingNotification(issueNotification, issue, stackBuilder, percentageProgress, stopDownloadIntent);
    }

    /**
     * Show downloading notification. Shows a notification of when a custom
     * issue is downloading
     *
     * @param issueNotification the CustomIssue notification
     * @param customIssue            the CustomIssue
     * @param percentageProgress            the percentage progress
     */
    private void showDownloadingNotification(IssueNotification issueNotification, CustomIssue customIssue, int percentageProgress) {
        Intent resultIntent = ReaderCustomActivity.getActivityIntent(mContext, customIssue);
        // The custom flag selects which cancel action the download service receives.
        Intent stopDownloadIntent = getCancelIntent(true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        // Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(ReaderCustomActivity.class);
        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);

        createDownloadingNotification(issueNotification, customIssue.getIssue(), stackBuilder, percentageProgress, stopDownloadIntent);
    }

    private Intent getCancelIntent(boolean isCustom) {
        Intent stopDownloadIntent = new Intent(mContext, IssueDownloadService.class);
        // These literal action strings must match what IssueDownloadService handles. The intent
        // carries no issue, so the service cannot tell from it which download to stop.
        stopDownloadIntent.setAction(isCustom?
                "actioncancelcustomissue":"actioncancelissue");
        return stopDownloadIntent;
    }

    /**
     * Creates the mDownloadingNotification notification. Shows a notification saying the mIssue is downloading
     * @param issueDownloadNotification
     * @param issue
     * @param stackBuilder
     * @param percentageProgress
     * @param stopDownloadIntent
     */
    private void createDownloadingNotification(final IssueNotification issueDownloadNotification, final Issue issue, final TaskStackBuilder stackBuilder, int percentageProgress, Intent stopDownloadIntent) {
        try {
            // Any notification already posted under this id is removed before the builder is
            // recreated. A failure here is only logged.
            mNotificationManager.cancel(issueDownloadNotification.mId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (issueDownloadNotification.mDownloadingNotification != null) {
                updateDownloadingNotification(issueDownloadNotification, percentageProgress);
            }

            // Both fields are cleared here. mDownloadingNotification only becomes non-null again
            // once the cover-image callback runs, and until then every progress update comes back
            // through this method.
            issueDownloadNotification.mDownloadingNotification = null;
            issueDownloadNotification.mBuilder = null;

            // This gives "Title | Issue". For example, titleName "Garden" and name "May" give
            // "Garden | May"; with no titleName the result is just "May".
            String contentTitle = "";
            // if issue is of type magazine and has a titleName, then include titleName as well as mIssue title
            if (issue.getTitleName() != null) {
                contentTitle = issue.getTitleName() + " | ";
            }
            contentTitle += issue.getName();

            //Create mDownloadingNotification begins here
            issueDownloadNotification.mBuilder = mNotificationUtils.getIssueDownloadNotification(mContext)
                    .setSmallIcon(R.drawable.ic_stat_newissue)
                    .setContentTitle(contentTitle)
                    .setContentText(mContext.getString(R.string.download_in_progress))
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setProgress(MAX_PROGRESS, percentageProgress, false)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setLocalOnly(true)
                    .setColor(mContext.getResources().getColor(R.color.app_brand_colour));

            // Visibility and category are only set on Lollipop and later.
            if (DeviceInfo.isMinLollipop()) {
                issueDownloadNotification.mBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setCategory(NotificationCompat.CATEGORY_PROGRESS);
            }

            // The notification id is used as the request code so each issue gets its own
            // PendingIntent. FLAG_CANCEL_CURRENT replaces any earlier one, since extras alone do
            // not make PendingIntents distinct.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(issueDownloadNotification.mId, PendingIntent.FLAG_CANCEL_CURRENT);
            // Request code 0 and the fixed action mean every notification of the same kind shares
            // one cancel PendingIntent.
            PendingIntent cancelPendingIntent = PendingIntent.getService(mContext, 0, stopDownloadIntent, 0);

            issueDownloadNotification.mBuilder.addAction(
                    R.drawable.ic_close_white_24dp,
                    mContext.getString(R.string.notification_cancel_download),
                    cancelPendingIntent);
            issueDownloadNotification.mBuilder.setContentIntent(resultPendingIntent);

            //Load the low res cover image for appearing in downloading mDownloadingNotification
            final ImageLoaderStatic.OnVolleyLoadBitmap onVolleyLoadBitmap = new ImageLoaderStatic.OnVolleyLoadBitmap() {
                @Override
                public void imageLoaded(Bitmap bitmap) {
                    try {

                        NotificationManager notifManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        issueDownloadNotification.mBitmap = bitmap;
                        if (issueDownloadNotification.mBitmap != null) {
                            issueDownloadNotification.mBuilder.setLargeIcon(issueDownloadNotification.mBitmap);
                        }
                        // This is the only place the downloading notification gets stored. From
                        // here on, updateNotification takes the cheaper update path.
                        issueDownloadNotification.mDownloadingNotification = issueDownloadNotification.mBuilder.build();
                        notifManager.notify(issueDownloadNotification.mId, issueDownloadNotification.mDownloadingNotification);
                    } catch (OutOfMemoryError e) {
                        return;
                    }
                }

                @Override
                public void onError() {
                    imageLoaded(null);
                }
            };

            // Loading is asynchronous, and the notification is only posted from the callback.
            // If the cover fails to load, onError posts the downloading notification without a
            // large icon.
            mImageLoaderStatic.volleyLoadBitmap(issue.getLowCoverUrl(), onVolleyLoadBitmap);
            //Create mDownloadingNotification ends here
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update downloading notification with new progress %.
     *
     * @param issueNotification the mIssue notification
     * @param progress the progress
     */
    private void updateDownloadingNotification(IssueNotification issueNotification, int progress) {
        // Progress is clamped to the 0 to 100 range. For example, 130 becomes 100 and -5 becomes
        // 0.
        int updatedProgress = Math.max(MIN_PROGRESS, Math.min(MAX_PROGRESS, progress));
        try {
            if (issueNotification.mDownloadingNotification != null && issueNotification.mBuilder != null) {
                issueNotification.mBuilder.setProgress(MAX_PROGRESS, updatedProgress, false);

                // The bitmap is fetched at most once. When the cover never arrived, the first
                // low-resolution page is used instead.
                if (issueNotification.mBitmap == null) {
                    issueNotification.mBitmap = getNotificationBitmap(issueNotification);
                    if (issueNotification.mBitmap != null) {
                        issueNotification.mBuilder.setLargeIcon(issueNotification.mBitmap);
                    }
                }
                issueNotification.mDownloadingNotification = issueNotification.mBuilder.build();
                mNotificationManager.notify(issueNotification.mId, issueNotification.mDownloadingNotification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap getNotificationBitmap(IssueNotification issueNotification) {
        // When the entry holds neither kind of issue, this returns null.
        String lowPageUrl = "";
        if (issueNotification.mIssue != null) {
            lowPageUrl = issueNotification.mIssue.getLowPageUrl(0);
        } else if(issueNotification.mCustomIssue!=null) {
            lowPageUrl = issueNotification.mCustomIssue.getIssue().getLowPageUrl(0);
        }else{
            return null;
        }

        return mImageLoaderStatic.getNotificationBitmap(lowPageUrl, "low");
    }

    /**
     * Creates the notification shown when the download has finished.
     *
     * @param issueDownloadNotification the mIssue notification
     * @param context            the context
     * @param issue            the issue
     * @param resultIntent            the result intent
     */
    private void createDownloadedNotification(final IssueNotification issueDownloadNotification, final Context context, final Issue issue, Intent resultIntent) {
        try {
            // This removes the ongoing progress notification under the same id before the finished
            // one replaces it. Failures are ignored.
            mNotificationManager.cancel(issueDownloadNotification.mId);
        } catch (Exception ex) {
        }

        // String.format would render a null titleName as "null | name", so the check below
        // replaces the title in that case.
        String contentTitle = String.format("%s | %s", issue.getTitleName(), issue.getName());
        if (issue.getTitleName() == null) {
            contentTitle = issue.getName();
        }

        final NotificationCompat.Builder builder = mNotificationUtils.getIssueDownloadNotification(mContext)
                .setSmallIcon(R.drawable.ic_stat_newissue)
                .setContentTitle(contentTitle)
                .setContentText(mContext.getString(R.string.download_complete))
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setLocalOnly(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        if (DeviceInfo.isMinLollipop()) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setCategory(NotificationCompat.CATEGORY_PROGRESS);
        }


        getNotificationBitmap(issueDownloadNotification);

        // The request code is the notification id, keeping each issue's open intent separate.
        // FLAG_CANCEL_CURRENT swaps in the new extras.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        mContext,
                        issueDownloadNotification.mId,
                        resultIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );
        builder.setContentIntent(resultPendingIntent);

        //Load the low res cover image for appearing in the downloaded notification
        if (issue != null) {
            final ImageLoaderStatic.OnVolleyLoadBitmap onVolleyLoadBitmap = new ImageLoaderStatic.OnVolleyLoadBitmap() {
                @Override
                public void imageLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        builder.setLargeIcon(bitmap);
                    }
                    // The finished notification is stored in the same field as the downloading
                    // one. A later updateNotification for this issue therefore takes the update
                    // path.
                    issueDownloadNotification.mDownloadingNotification = builder.build();
                    mNotificationManager.notify(issueDownloadNotification.mId, issueDownloadNotification.mDownloadingNotification);
                }

                @Override
                public void onError() {
                    imageLoaded(null);
                }
            };
            mImageLoaderStatic.volleyLoadBitmap(issue.getLowCoverUrl(), onVolleyLoadBitmap);
        }
    }

    /**
     * Cancel all the magclonerreader notifications.
     */
    public void cancelAllNotifications() {
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
    }

    /**
     * Update notification with progress.
     *
     * @param issue
     *            the issue being downloaded
     * @param percentageProgress
     *            the percentage progress
     */
    public synchronized void updateNotification(Issue issue, int percentageProgress) {
        // Synchronized so that the lookup-or-create on the list and the id counter are not raced
        // by concurrent progress updates.
        if (issue != null) {
            IssueNotification issueDownloadNotification = getIssueNotification(issue);
            if (issueDownloadNotification.mDownloadingNotification != null) {
                updateDownloadingNotification(issueDownloadNotification, percentageProgress);
            } else {
                showDownloadingNotification(issueDownloadNotification, issue, percentageProgress);
            }
        }
    }

    /**
     * Update notification with progress.
     *
     * @param customIssue
     *            the custom issue being downloaded
     * @param percentageProgress
     *            the percentage progress
     */
    public synchronized void updateNotification(CustomIssue customIssue, int percentageProgress) {
        if (customIssue != null) {
            IssueNotification issueDownloadNotification = getIssueNotification(customIssue);
            if (issueDownloadNotification.mDownloadingNotification != null) {
                updateDownloadingNotification(issueDownloadNotification, percentageProgress);
            } else {
                showDownloadingNotification(issueDownloadNotification, customIssue, percentageProgress);
            }
        }
    }

    /**
     * Gets the notification for the issue, creating a new one if there is none yet.
     *
     * @param issue the mIssue
     *
     * @return the mIssue notification
     */
    private IssueNotification getIssueNotification(Issue issue) {
        for (IssueNotification issueDownloadNotification : mIssueNotifications) {
            // The lookup matches by identity, not equals. Passing a different Issue instance for
            // the same issue creates a second entry and a second notification id.
            if (issueDownloadNotification.mIssue == issue) {
                return issueDownloadNotification;
            }
        }

        IssueNotification newNotification = new IssueNotification(getUniqueNotificationId(), issue);
        mIssueNotifications.add(newNotification);
        return newNotification;
    }

    /**
     * Gets the notification for the custom issue, creating a new one if there is none yet.
     *
     * @param customIssue the Custom Issue
     *
     * @return the mIssue notification
     */
    private IssueNotification getIssueNotification(CustomIssue customIssue) {
        Issue issue;
        for (IssueNotification issueDownloadNotification : mIssueNotifications) {
            try {
                // Entries created from a plain Issue have a null mCustomIssue. The caught
                // NullPointerException skips them. Matching compares the identity of the wrapped
                // Issue.
                issue=issueDownloadNotification.mCustomIssue.getIssue();
                if (issue == customIssue.getIssue()) {
                    return issueDownloadNotification;
                }
            }catch(NullPointerException e){}
        }

        IssueNotification newNotification = new IssueNotification(getUniqueNotificationId(), customIssue);
        mIssueNotifications.add(newNotification);
        return newNotification;
    }

    /**
     * Get a unique id for the new notification.
     *
     * @return the unique notification id
     */
    private synchronized int getUniqueNotificationId() {
        // Ids only grow and are never reused, even after notifications are cancelled.
        mNotificationId++;
        return mNotificationId;
    }

}
