/*
 * Runs on a background worker to fetch one queued page and then its interactive extras, reporting
 * the outcome through IssueDownloadCallback. A null custom issue in the page data selects the
 * print path, otherwise the custom path, and both delegate to IssueFileDownloader. Any pickers
 * attached to the page then have their gallery images fetched with retries, nested galleries
 * included, before each picker item itself is downloaded. The callback receives the page, its
 * success flag and the thread number, except when the device is offline at start, where only
 * wentOffline is called.
 */
package com.dorvavo.magclonerreader.downloaders.issuedownload;

import android.os.Process;

import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.IssueGalleryImage;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.interfaces.IssueDownloadCallback;
import com.dorvavo.magclonerreader.downloaders.model.PageDownloadData;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

/**
 * Class that will load and download a single pages worth of resources
 */
class DownloadPageRunnable implements Runnable {

	public static final String TAG = DownloadPageRunnable.class.getSimpleName();

	// Maximum number of attempts to download each gallery image
	private final static int RETRY_ATTEMPTS = 5;

	private final PageDownloadData mData;
	private final IssueDownloadCallback mCallback;
	/**
	 * Identifies the worker slot; it is only logged and passed back in pageDownloaded.
	 */
	private final int mThreadNumber;
	private final ReaderPreferences mReaderPreferences;
	private final GalleryImageUtils mGalleryImageUtils;
	private final DeviceInfo mDeviceInfo;
	private final IssueFileDownloader mIssueFileDownloader;


	DownloadPageRunnable(PageDownloadData data,
	                     IssueDownloadCallback callback,
	                     int threadSpecifier,
	                     ReaderPreferences readerPreferences,
	                     GalleryImageUtils galleryImageUtils,
	                     DeviceInfo deviceInfo,
	                     IssueFileDownloader issueFileDownloader) {

		this.mData = data;
		this.mCallback = callback;
		this.mThreadNumber = threadSpecifier;
		this.mReaderPreferences = readerPreferences;
		this.mGalleryImageUtils = galleryImageUtils;
		this.mDeviceInfo = deviceInfo;
		this.mIssueFileDownloader = issueFileDownloader;
	}

	/**
	 * Lets a caller holding the runnable see which page it covers.
	 */
	public int getPage() {

		return mData.getPage();
	}

	@Override
	public void run() {

		setThreadPriority();

		// Check device is still online before starting the download
		if (!mDeviceInfo.isOnline()) {
			// No pageDownloaded call follows in this case.
			mCallback.wentOffline();
			return;
		}

		boolean pageDownloadSuccess = false;
		if (mData.getCustomIssue() == null) {
			pageDownloadSuccess = downloadPrintIssuePage();
		} else {
			pageDownloadSuccess = downloadCustomIssuePage();
		}


		// Pickers are fetched even when the page itself failed. Their outcome never changes the
		// success flag reported below.
		if (mData.getPicker() != null) {
			if (mData.getPicker().size() > 0) {
				downloadPicker();
			}
		}

		if (mCallback != null) {
			MCLog.v("ImagePageDownloader", "Finished thread: " + mThreadNumber);
			mCallback.pageDownloaded(mData, pageDownloadSuccess, mThreadNumber);
		}
	}

	private void setThreadPriority() {

		// Drops the worker to background priority. An Error thrown here is printed and the
		// download carries on at the thread's existing priority.
		try {
			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		}catch(Error e) {
			e.printStackTrace();
		}
	}


	private boolean downloadPrintIssuePage() {

		boolean pageDownloadSuccess = false;
		// Any exception from the downloader is printed and becomes a false result instead of
		// ending the worker.
		try {
			mIssueFileDownloader.downloadPrintPage(mData.getPage());
			pageDownloadSuccess = true;
		} catch (Exception downloadException) {
			downloadException.printStackTrace();
		}
		return pageDownloadSuccess;
	}

	private boolean downloadCustomIssuePage() {

		boolean pageDownloadSuccess = false;
		try {
			mIssueFileDownloader.downloadCustomPage(mData.getPage());
			pageDownloadSuccess = true;
		} catch (Exception downloadException) {
			downloadException.printStackTrace();
		}
		return pageDownloadSuccess;
	}

	private void downloadPicker() {

		ArrayList<Picker> pickerList = mData.getPicker();

		// Flattens the gallery pickers, sub-galleries included, into one list so each image can be
		// retried on its own.
		ArrayList<IssueGalleryImage> listGalleryImages = getGalleryImages(pickerList);

		int tryNumber;
		boolean downloadedSuccessfully;
		if (listGalleryImages != null) {

			if (listGalleryImages.size() > 0) {

				MCLog.v(TAG, "Downloading " + listGalleryImages.size() + " gallery images");
				for (IssueGalleryImage imageToDownload : listGalleryImages) {
					tryNumber = 0;
					downloadedSuccessfully = false;

					// Each image gets at most RETRY_ATTEMPTS calls. An image that still fails
					// after the fifth is skipped without affecting the other images or the page
					// result.
					while (!downloadedSuccessfully && tryNumber < RETRY_ATTEMPTS) {
						downloadedSuccessfully = mGalleryImageUtils.downloadGalleryImage(imageToDownload);

						// If we didn't download successfully, log for future developer debugging
						if (!downloadedSuccessfully) {
							MCLog.e(TAG, "Failed to download gallery, retrying");
						}
						tryNumber++;
					}
				} // end loop
			} // end if has items
		} // end != null

		boolean downloadVideo;
		if (mData.getCustomIssue() == null && !mReaderPreferences.getDownloadVideos()) {
			downloadVideo = false;
		} else {
			// Custom issues always download video, print issues only when the preference allows it
			downloadVideo = true;
		}

		// Every picker, gallery or not, is passed on, and the same video flag applies to all items
		// on the page.
		for (Picker pickerItem : mData.getPicker()) {
			mIssueFileDownloader.downloadPickerItem(pickerItem, downloadVideo);
		}

	}

	private ArrayList<IssueGalleryImage> getGalleryImages(ArrayList<Picker> listOfItems) {

		ArrayList<IssueGalleryImage> listImages = new ArrayList<>();

		// Recursion follows getListGalleryPickerItems, so a gallery image holding another gallery
		// adds the parent image first and then its nested images. Non-gallery pickers contribute
		// nothing.
		for (Picker pickerItem : listOfItems) {
			if (pickerItem.getType().isGallery()) {
				for (IssueGalleryImage imageItem : pickerItem.getListIssueGalleryImageAppData()) {
					listImages.add(imageItem);
					if (imageItem.getListGalleryPickerItems() != null) {
						ArrayList<IssueGalleryImage> subGallery = getGalleryImages(imageItem.getListGalleryPickerItems());
						listImages.addAll(subGallery);
					}
				}
			}
		}
		return listImages;
	}
}
