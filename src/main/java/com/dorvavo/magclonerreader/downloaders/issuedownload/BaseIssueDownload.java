package com.dorvavo.magclonerreader.downloaders.issuedownload;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssueHyperlinks;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.interfaces.IssueDownloadCallback;
import com.dorvavo.magclonerreader.downloaders.model.PageDownloadData;
import com.dorvavo.magclonerreader.downloaders.notifications.IssueDownloadNotifications;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.downloaders.utils.DownloadTools;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Goes through the creation of the issue download, such as creating list of downloadable pages, preparing download folder & creating threads
 */
public abstract class BaseIssueDownload<T>  implements IssueDownloadCallback{

	private static final String TAG = "BaseIssueDownload";
	public static final String KEY_ISSUE_ID = "issueid";
	public static final String KEY_PAGES = "updatepagenumbers";
	public static final String KEY_STATUS = "downloadstatus";
	/**
	 * Sent under KEY_STATUS by wentOffline.
	 */
	public static final int STATUS_OFFLINE = 100;

	protected final FileTools mFileTools;
	private final ReaderPreferences mReaderPreferences;

	private ThreadPoolExecutor mThreadPoolExecutor;

	private Handler uiProgressHandler;
	private Handler uiFinishHandler;
	@Nullable T mCurrentDownloadItem;
	private boolean mAllowMobileData = false;

	private ArrayList<T> mDownloadItemList = new ArrayList<>();

	private IssueDownloadServiceCallback mCallback;

	final IssueDownloadNotifications mIssueDownloadNotifications;
	private final ReaderRequests mReaderRequests;
	private final DeviceInfo mDeviceInfo;
	private final GalleryImageUtils mGalleryImageUtils;
	private final OkHttpClient mOkHttpClient;
	private final StorageLocation mStorageLocation;
	protected final FilePathBuilder mFilePathBuilder;
	private DownloadTools mDownloadTools;
	private long mLastUpdateTime;
	/**
	 * Milliseconds. Progress is posted at most once per interval.
	 */
	private static final long UPDATE_INTERVAL = 1000;

	/**
	 * Constructor
	 */
	BaseIssueDownload(DeviceInfo deviceInfo, ReaderRequests readerRequests, FileTools fileTools,
					  IssueDownloadNotifications issueDownloadNotifications,
					  ReaderPreferences readerPreferences, GalleryImageUtils galleryImageUtils,
					  OkHttpClient okHttpClient, StorageLocation storageLocation, FilePathBuilder filePathBuilder) {

		mDeviceInfo = deviceInfo;
		mReaderRequests = readerRequests;

		mFileTools = fileTools;
		mIssueDownloadNotifications = issueDownloadNotifications;
		mReaderPreferences = readerPreferences;
		mGalleryImageUtils = galleryImageUtils;
		mOkHttpClient = okHttpClient;
		mStorageLocation = storageLocation;
		mFilePathBuilder = filePathBuilder;
		mDownloadTools = new DownloadTools(mOkHttpClient);
		createThreadPool();
	}

	/**
	 * Core and max sizes are equal and the queue is unbounded, so execute never rejects and the
	 * pool size stays fixed.
	 */
	private void createThreadPool() {
		//Create the actual tread pool we are downloading from
		mThreadPoolExecutor = new ThreadPoolExecutor(mDeviceInfo.getMaxConcurrentDownloads(), mDeviceInfo.getMaxConcurrentDownloads(), 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	}

	public interface IssueDownloadServiceCallback {
		void onIssueDownloadFinished();
	}

	public void setCallback(IssueDownloadServiceCallback callback) {
		mCallback = callback;
	}

	/**
	 * Start a downlad of the issue
	 *
	 * @param issue         Either an Issue or a CustomIssue download item
	 * @param allowDownload Allow mobile data downloads
	 */
	public void startDownload(T issue, boolean allowDownload) {
		startDownload(issue, allowDownload, 0);
	}

	/**
	 * Start a download of the issue from the given page
	 */
	public synchronized void startDownload(T items, boolean allowDownload, int startPage) {

		//Set whether you are allowed to download
		mAllowMobileData = allowDownload;
		// mAllowMobileData has already been overwritten even when returning here.
		if (items == null) {
			MCLog.v(TAG, "Item to download is null");
			return;
		}

		//create folder structure first
		createFolderStructure(items);

		//put the item being replaced at the front of the list, so it carries on once this one finishes
		if (mCurrentDownloadItem != null && !mCurrentDownloadItem.equals(items)) {
			mDownloadItemList.add(0, mCurrentDownloadItem);
		}

		//if currently downloading this item, ignore the duplicate download reqeust
		if (mCurrentDownloadItem != null && mCurrentDownloadItem.equals(items)) {
			// A repeat request for the current item is a no-op, but the folders are still created
			// and the mobile-data flag still updated.
			MCLog.v(TAG, "Issue is already downloading");
		} else {
			//Stop downloads first
			stopAllDownloads();

			//if download list still contains some data and if download items contains this id, then we remove this item from list
			if (mDownloadItemList.size() > 0 && mDownloadItemList.contains(items)) {
				// Removing it keeps the item from starting a second time when the list advances.
				mDownloadItemList.remove(items);
			}

			//then set download items as current download items
			mCurrentDownloadItem = items;

			//generate list of item to download
			getHyperLinks(startPage);

		}
	}

	/**
	 * Stop all downloads
	 */
	public synchronized void stopAllDownloads() {
		MCLog.v(TAG, "Stopping all downloads");
		//Stop downloading
		mCurrentDownloadItem = null;
		mHyperlinkRequest++;
		// Only queued pages are dropped. Pages already running finish, and their results are
		// filtered by getPageDownloadDataIsCurrent.
		mThreadPoolExecutor.getQueue().clear();
		mIssueDownloadNotifications.cancelAllNotifications();

		if (mCallback != null) {
			// Fires here too when startDownload switches items, not only at the real end.
			mCallback.onIssueDownloadFinished();
		}
	}

	/**
	 * Set the priority page. Queued pages before it are moved to the end of the queue, so it is downloaded next.
	 */
	public synchronized void setPagePriority(int page) {
		// The subclass maps the page first.
		page = getPriorityPage(page);
		MCLog.v(TAG, "Moving page " + page + " to next download");

		ArrayList<Runnable> toRemove = new ArrayList<>();
		ArrayList<Runnable> runnables = new ArrayList<>();
		// Queued pages ahead of the target are moved to the end. Example: queue 1,2,3,4,5 with
		// target 3 becomes 3,4,5,1,2. If the target is absent, other runnables go first and the
		// pages keep their order.
		mThreadPoolExecutor.getQueue().drainTo(runnables);
		for (Runnable runnable : runnables) {
			if (runnable instanceof DownloadPageRunnable) {
				if (((DownloadPageRunnable) runnable).getPage() == page) {
					// Only the first match counts. Later entries keep their place.
					break;
				} else {
					toRemove.add(runnable);
				}
			}
		}
		runnables.removeAll(toRemove);
		runnables.addAll(toRemove);

		// Re-executing pushes them back into the queue in this order while all threads are busy.
		for (Runnable runnable : runnables) {
			mThreadPoolExecutor.execute(runnable);
		}
	}

	/**
	 * Check whether you are currently downloading this item.
	 *
	 * @param issue The custom issue or issue to check downloading status on
	 */
	public boolean checkIsDownloading(T issue) {
		return mCurrentDownloadItem != null && mCurrentDownloadItem.equals(issue);
	}


	private void getHyperLinks(final int startPage) {

		final IssueDownloadCallback download = this;
		final int request = mHyperlinkRequest;

		mReaderRequests.getIssueHyperlinks(getCurrentIssue(), new Response.Listener<GetIssueHyperlinks>() {
			@Override
			public void onResponse(GetIssueHyperlinks response) {
				onHyperLinks(request, response, startPage, download);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed hyperlink request still starts the download, with null hyperlinks.
				onHyperLinks(request, null, startPage, download);
			}
		}, getIsCutom(), true);

	}

	private synchronized void onHyperLinks(int request, GetIssueHyperlinks response, int startPage, IssueDownloadCallback callback) {
		if (request == mHyperlinkRequest) {
			generateDownloadList(response, startPage, callback);
		}
	}

	protected abstract boolean getIsCutom();

	/**
	 * Once you have a list of pages to download, create the download pages
	 */
	private void generateDownloadList(GetIssueHyperlinks response, int startPage, IssueDownloadCallback callback) {
		// mCurrentDownloadItem is read when the response arrives and may be null by then.
		ArrayList<PageDownloadData> pageDownloadDatas = createDownloadPageQueue(startPage, mCurrentDownloadItem, response);
		mPagesLeft = pageDownloadDatas.size();
		mUpdatePages.clear();
		for (PageDownloadData data : pageDownloadDatas) {
			IssueFileDownloader downloader = new IssueFileDownloader(data.getIssue(), new BinToBitmap(),
					new DownloadTools(mOkHttpClient), new FilePathBuilder(mStorageLocation));
			// Each page gets its own downloader and starts at retry 0.
			mThreadPoolExecutor.execute(new DownloadPageRunnable(data, callback, 0, mReaderPreferences, mGalleryImageUtils, mDeviceInfo, downloader));
		}
	}

	/**
	 * Use to create the download page Queue!
	 */
	protected abstract ArrayList<PageDownloadData> createDownloadPageQueue(int startPage, @Nullable T currentDownloadItem, @Nullable GetIssueHyperlinks hyperlinks);

	@Override
	public synchronized void pageDownloaded(PageDownloadData data, boolean success, int threadNumber) {

		MCLog.v(TAG, "pageDownloaded :" + data.getPage());

		//Adds the page to update
		if (getPageDownloadDataIsCurrent(data, mCurrentDownloadItem)) {
			mUpdatePages.add(data.getPage());
			mPagesLeft--;
		}

		//Updates at most once per interval or when no page is left (Finished)
		long timeNow = System.currentTimeMillis();
		// mLastUpdateTime starts at 0, so the first page always updates. Example: pages at t,
		// t+300, t+700 and t+1200 give two updates, the second carrying three pages.
		if(timeNow - mLastUpdateTime > UPDATE_INTERVAL || mPagesLeft == 0) {
			mLastUpdateTime = timeNow;

			MCLog.v("ImagePageDownloader", "Received finished thread: " + threadNumber);
			// Pages from a stopped item are skipped and are never added to mUpdatePages.
			if (!getPageDownloadDataIsCurrent(data, mCurrentDownloadItem)) {
				MCLog.v("CustomIssueDownload", "Unable to create a new thread");
			} else {

				if (mPagesLeft > 0) {
					//Update the progress
					updateProgress(new ArrayList<>(mUpdatePages));

					//If not bound - then lets update notifications
					if (!isBound()) {
						// Notifications are shown only when no progress handler is set. Otherwise
						// they are cancelled.
						updateDownloadingNotification(mCurrentDownloadItem);
					} else {
						mIssueDownloadNotifications.cancelAllNotifications();
					}
				} else {
					//If no page of the item is left
					issueFinishedDownloading();
				}
				mUpdatePages.clear();
			}
		}
	}

	/**
	 * Guarded by the synchronized pageDownloaded.
	 */
	private ArrayList<Integer> mUpdatePages = new ArrayList<>();
	/**
	 * Pages of the current item that have not reported yet, queued or running.
	 */
	private int mPagesLeft;
	/**
	 * Identifies the latest hyperlink request. Guarded by this.
	 */
	private int mHyperlinkRequest;

    private void issueFinishedDownloading() {
        //Call finish handler (updates the library UI) (we finished with current issue)
        if (uiFinishHandler != null) {
            uiFinishHandler.sendEmptyMessage(0);
        }
        //Cancel any active notifications
        mIssueDownloadNotifications.cancelAllNotifications();

        //Display completed notification if not bound
        if (!isBound()) {
            mIssueDownloadNotifications.cancelAllNotifications();
            // This must run before mCurrentDownloadItem is cleared, since it needs the item.
            showDownloadedNotification(mCurrentDownloadItem);
        } else {
            mIssueDownloadNotifications.cancelAllNotifications();
        }
        // Cleared before startDownload so the next item is handled as an idle start.
        mCurrentDownloadItem = null;
        //Start up next item
        if (mDownloadItemList != null && mDownloadItemList.size() > 0) {
            //Download Next Item
            T nextIssue = mDownloadItemList.get(0); //gets first item from list, to download
            mDownloadItemList.remove(0); //remove first item from Queue
            // The next item reuses the last mobile-data setting and starts from page 0.
            startDownload(nextIssue, mAllowMobileData);

        } else {
            if (mCallback != null) {
                mCallback.onIssueDownloadFinished();
            }
        }
    }

    /**
	 * Return true to allow updating a new thread
	 */
	protected abstract boolean getPageDownloadDataIsCurrent(PageDownloadData data, @Nullable T currentDownloadItem);

	/**
	 * Sends the downloaded pages to be updated
	 */
	private synchronized void updateProgress(ArrayList<Integer> updatePages) {
		//Send any downloaded pages to the UI so it can update
		if (uiProgressHandler != null) {
			try {
				Message sendMsg = uiProgressHandler.obtainMessage();
				Bundle b = new Bundle();
				// getCurrentIssue may return null. The exception is caught and that update is
				// dropped.
				b.putInt(KEY_ISSUE_ID, getCurrentIssue().getId());
				b.putIntegerArrayList(KEY_PAGES, updatePages);
				MCLog.v(TAG, "test handler message download put: " + updatePages.toString());
				sendMsg.setData(b);
				uiProgressHandler.sendMessage(sendMsg);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * True when a progress handler is set
	 */
	private boolean isBound() {
		return uiProgressHandler != null;
	}

	/**
	 * Progress handler to get the update message
	 */
	public void setProgressHandler(Handler handler) {
		uiProgressHandler = handler;
	}

	/**
	 * Finish handler to update message when a download finishes
	 */
	public void setFinishHandler(Handler handler) {
		uiFinishHandler = handler;
	}


	/**
	 * Show image downloading notification
	 */
	protected abstract void updateDownloadingNotification(T currentIssue);

	/**
	 * Show image downloaded notification
	 */
	protected abstract void showDownloadedNotification(@Nullable T currentIssue);

	/**
	 * Fetch the CURRENT ISSUE being downloaded
	 */
	@Nullable
	protected abstract Issue getCurrentIssue();

	/**
	 * True to allow mobile downloading
	 */
	public boolean getAllowMobileData() {
		return mAllowMobileData;
	}

	/**
	 * get Prioirity Page
	 */
	protected abstract int getPriorityPage(int page);

	@Override
	public void wentOffline() {
		MCLog.v(TAG, "Device went offline so stopping downloads");
		if (uiProgressHandler != null) {
			try {
				Message sendMsg = uiProgressHandler.obtainMessage();
				Bundle b = new Bundle();
				// A null current issue drops the message, but downloads still stop below.
				b.putInt(KEY_ISSUE_ID, getCurrentIssue().getId());
				b.putInt(KEY_STATUS, STATUS_OFFLINE);
				sendMsg.setData(b);
				uiProgressHandler.sendMessage(sendMsg);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		stopAllDownloads();
	}

	/**
	 * Create folder structure
	 */
	protected abstract void createFolderStructure(T issue);

	void createFolder(File file) {
		try {
			mDownloadTools.createParentFolder(file, 0);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	boolean isHighRes() {
		return mDeviceInfo.getCustomBuildVersion() == DeviceInfo.CUSTOM_BUILD_VERSION.HIGHRES;
	}

}
