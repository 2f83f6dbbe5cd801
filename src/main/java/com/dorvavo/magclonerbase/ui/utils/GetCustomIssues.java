/*
 * Looks up the custom-build version of each issue in a list on a background thread and hands the
 * resulting list to a listener on the main thread. start wraps the injected server data source,
 * the input list and the listener in a new one-shot AsyncTask and runs it on a static pool that
 * every instance shares. The task fills its result list in doInBackground, one entry per input
 * issue, and onPostExecute passes that list on. The server data field must be injected before
 * start is called.
 */
package com.dorvavo.magclonerbase.ui.utils;

import android.os.AsyncTask;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Fetch a set of CustomIssue objects in the background and return the list through a callback
 */
public class GetCustomIssues {

    @Inject
    ServerDataCustomBuild mServerDataCustomBuild;

    /**
     * Limits the number of concurrently running tasks to two
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        // Counter shared by every thread this factory makes, giving the names AsyncTask #1,
        // AsyncTask #2 and so on.
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
        }
    };

    /**
     * Holds tasks that wait while both pool threads are busy; once 128 are waiting, a further
     * submission is refused by the executor's default policy with a RejectedExecutionException
     * thrown out of start.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>(128);
    /**
     * Two core and two maximum threads, so at most two lookups run at once; core threads do not
     * time out by default, so the one-second keep-alive does not remove them.
     */
    private static final Executor YOUR_CUSTOM_THREAD_POOL_EXECUTOR = new ThreadPoolExecutor (2,2, 1,TimeUnit.SECONDS,sPoolWorkQueue,sThreadFactory  );

    @Inject
    public GetCustomIssues() {

    }

    /**
     * Builds a new task on every call, because an AsyncTask can be executed only once; the issues
     * list is stored by reference and read later on a worker thread.
     */
    public void start(ArrayList<Issue> issues, OnGetCustomIssues listener){
        GetCustomIssuesTask task = new GetCustomIssuesTask(mServerDataCustomBuild, issues, listener);

        task.executeOnExecutor(YOUR_CUSTOM_THREAD_POOL_EXECUTOR);
    }

    public interface OnGetCustomIssues{
        /**
         * Called on the main thread with one entry per input issue in input order, or with an
         * empty list when the input list was null.
         */
        void onGetCustomIssues(ArrayList<CustomIssue> mCustomIssues);
    }

    private static class GetCustomIssuesTask extends AsyncTask<Void, Void, Void>{

        private final ServerDataCustomBuild mServerDataCustomBuild;
        private final ArrayList<CustomIssue> mCustomIssues = new ArrayList<>();
        private final OnGetCustomIssues mListener;
        private final ArrayList<Issue> mIssues;

        GetCustomIssuesTask(ServerDataCustomBuild serverDataCustomBuild, ArrayList<Issue> issues, OnGetCustomIssues listener){
            mServerDataCustomBuild = serverDataCustomBuild;
            mIssues = issues;
            mListener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Pool threads are reused, so this lowered priority stays in effect for later tasks on
            // the same thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LESS_FAVORABLE);

            if (mIssues != null) {
                for (Issue issue : mIssues) {
                    // Issues that are not both custom and owned get a null entry. An issue whose
                    // fetch throws also gets a null entry, so the result matches the input.
                    CustomIssue customIssue = null;
                    // For custom owned A, plain B, and custom owned C whose fetch throws, the
                    // result is A's custom issue, null, null; a null element also throws inside
                    // the try and becomes null.
                    try {
                        if (issue.isCustom() && issue.isOwned()) {
                            customIssue = mServerDataCustomBuild.getCustomIssue(issue, false);
                        }
                        mCustomIssues.add(customIssue);

                    } catch (Exception e){
                        e.printStackTrace();
                        mCustomIssues.add(null);
                    }

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // With no listener the lookups still run, but the result is dropped.
            if (mListener != null){
                mListener.onGetCustomIssues(mCustomIssues);
            }
        }
    }
}
