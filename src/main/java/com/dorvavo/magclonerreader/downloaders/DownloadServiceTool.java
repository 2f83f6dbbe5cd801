/*
 * Client-side helper that binds to IssueDownloadService and sends download commands to it. When
 * the service is running and bound, calls go straight to its PrintIssueDownload or
 * CustomIssueDownload objects. Otherwise the command is packed into an Intent and delivered
 * through startService, which also creates the service. The optional callback supplies the
 * progress and finish handlers, which are attached to both downloaders once the connection
 * arrives.
 */
package com.dorvavo.magclonerreader.downloaders;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.downloaders.issuedownload.CustomIssueDownload;
import com.dorvavo.magclonerreader.downloaders.issuedownload.PrintIssueDownload;
import com.dorvavo.magclonerreader.utils.MCLog;

public class DownloadServiceTool {

    private static final String TAG = "DownloadServiceTool";

    /**
     * Set as soon as bindService is called, before the connection arrives, so mBoundService can
     * still be null while this is true.
     */
    private boolean mIsBound;
    /**
     * Filled in asynchronously by onServiceConnected and cleared on disconnect; it is null
     * whenever no connection is live.
     */
    private IssueDownloadService mBoundService;
    @Nullable private DownloadServiceCallback mCallback;

    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mBoundService = ((IssueDownloadService.LocalBinder)service).getService();

            // Handlers are attached to both downloaders before the callback is told about the
            // connection, so its onServiceConnected can already rely on them.
            if(mCallback != null) {
                mBoundService.getPrintIssueDownload().setProgressHandler(mCallback.getProgressHandler());
                mBoundService.getPrintIssueDownload().setFinishHandler(mCallback.getFinishHandler());

                mBoundService.getCustomIssueDownload().setProgressHandler(mCallback.getProgressHandler());
                mBoundService.getCustomIssueDownload().setFinishHandler(mCallback.getFinishHandler());
            }

            if(mCallback != null) {
                mCallback.onServiceConnected();
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            mBoundService = null;
        }
    };

    public DownloadServiceTool(@Nullable DownloadServiceCallback callback) {
        mCallback = callback;
    }

    public void setCallback(@Nullable DownloadServiceCallback mCallback) {
        this.mCallback = mCallback;
    }

    public void doBindService(Context context) {
        doBindService(context, false);
    }

    public void doBindService(Context context, boolean forceStart) {
        doBindService(context, IssueDownloadService.getIntent(context), forceStart);
    }

    private void doBindService(Context context, Intent intent, boolean forceStart) {

        // Nothing is bound unless the service is already running or the caller forces a start;
        // with isRunning false and forceStart false this only logs.
        if(!IssueDownloadService.isRunning() && !forceStart){
            MCLog.v(TAG, "Service isn't running, no need to bind");
        }
        else if(!mIsBound) {
            try {
                // BIND_AUTO_CREATE creates the service if needed; startService is also called so
                // the service outlives the binding and receives any extras carried by the intent.
                context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                mIsBound = true;
                context.startService(intent);
                MCLog.v(TAG, "BindService");
            }
            catch (IllegalStateException e){
                e.printStackTrace();
                MCLog.e(TAG, "Service is already running");
            }
        }
        else {
            // Already bound: a forced call still delivers the intent, so its download or stop
            // extras reach onStartCommand.
            if(forceStart) {
                try {
                    context.startService(intent);
                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                }
            }
            // Only the progress handler is attached again here, for example after setCallback has
            // swapped in a new callback.
            if(mBoundService != null && mCallback != null) {
                mBoundService.getPrintIssueDownload().setProgressHandler(mCallback.getProgressHandler());
                mBoundService.getCustomIssueDownload().setProgressHandler(mCallback.getProgressHandler());
            }

        }
    }

    public void doUnbindService(Context context) {
        try {
            if (mIsBound) {
                MCLog.v(TAG, "UnbindService");

                // Progress handlers are cleared before unbinding so the service stops posting
                // progress to this client's handler; finish handlers stay in place.
                if(mBoundService != null) {
                    mBoundService.getPrintIssueDownload().setProgressHandler(null);
                    mBoundService.getCustomIssueDownload().setProgressHandler(null);
                }

                context.unbindService(mConnection);
                mIsBound = false;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binding is asynchronous, so right after a forced bind this still returns null; the service
     * is returned only once onServiceConnected has run.
     */
    public IssueDownloadService getService(Context context, boolean forceStart){
        if(!IssueDownloadService.isRunning() && forceStart){
            doBindService(context, true);
        }
        return mBoundService;
    }

    /**
     * A live bound service starts the download directly and skips an issue that checkIsDownloading
     * reports as already running; otherwise the issue travels in the intent extras and
     * onStartCommand starts it.
     */
    public void startDownload(Context context, Issue issue, boolean allowMobileData) {
        if(IssueDownloadService.isRunning() && mBoundService != null) {

            PrintIssueDownload printIssueDownload = mBoundService.getPrintIssueDownload();

            if(!printIssueDownload.checkIsDownloading(issue)){
                printIssueDownload.startDownload(issue, allowMobileData);
            }
        }
        else{
            Intent i = IssueDownloadService.getIntent(context, issue, allowMobileData);
            doBindService(context, i, true);
        }
    }

    /**
     * Same routing as the Issue overload, but through CustomIssueDownload and the custom-issue
     * extra.
     */
    public void startDownload(Context context, CustomIssue customIssue, boolean allowMobileData) {
        if(IssueDownloadService.isRunning() && mBoundService != null) {

            CustomIssueDownload customIssueDownload = mBoundService.getCustomIssueDownload();

            if(!customIssueDownload.checkIsDownloading(customIssue)){
                customIssueDownload.startDownload(customIssue, allowMobileData);
            }
        }
        else{
            Intent i = IssueDownloadService.getIntent(context, customIssue, allowMobileData);
            doBindService(context, i, true);
        }
    }

    /**
     * Stops both downloaders directly when bound; otherwise it sends the stop intent, which also
     * starts the service if it is not running.
     */
    public void stopDownloads(Context context) {
        if(IssueDownloadService.isRunning() && mBoundService != null) {

            mBoundService.getPrintIssueDownload().stopAllDownloads();
            mBoundService.getCustomIssueDownload().stopAllDownloads();
        }
        else{
            Intent i = IssueDownloadService.getStopIntent(context);
            doBindService(context, i, true);
        }
    }

    //Handles any CallBacks from the Download Service
    public interface DownloadServiceCallback{
        /**
         * Called after the handlers from getProgressHandler and getFinishHandler have been
         * attached to both downloaders.
         */
        void onServiceConnected();
        Handler getProgressHandler();
        Handler getFinishHandler();
    }
}
