/*
 * Runs the shared issue download flow for custom issues, whose pages come grouped into scroll
 * pages instead of a flat print run. The base class drives the download and calls the overrides
 * here to create the three custom image folders and to build a page queue that pairs every custom
 * page with its hyperlink pickers. It also uses them to tell whether a finished page belongs to
 * the current item and to refresh the progress and completion notifications. The item in progress,
 * mCurrentDownloadItem, is inherited state read by checkIsDownloading and getCurrentIssue.
 */
package com.dorvavo.magclonerreader.downloaders.issuedownload;

import android.support.annotation.Nullable;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomPage;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomScrollPage;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssueHyperlinks;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.model.PageDownloadData;
import com.dorvavo.magclonerreader.downloaders.notifications.IssueDownloadNotifications;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.io.File;
import java.util.ArrayList;

import okhttp3.OkHttpClient;

public class CustomIssueDownload extends BaseIssueDownload<CustomIssue> {

	public CustomIssueDownload(DeviceInfo deviceInfo, ReaderRequests readerRequests,
	                           FileTools fileTools, IssueDownloadNotifications issueDownloadNotifications,
	                           ReaderPreferences readerPreferences, GalleryImageUtils galleryImageUtils,
	                           OkHttpClient okHttpClient, StorageLocation storageLocation, FilePathBuilder filePathBuilder) {

		super(deviceInfo, readerRequests, fileTools,
				issueDownloadNotifications, readerPreferences, galleryImageUtils,
				okHttpClient, storageLocation, filePathBuilder);
	}

	@Override
	protected void createFolderStructure(CustomIssue issue) {

		// Each call asks the path builder for one variant (custom, low, retina) with page 0. The
		// resulting files are then handed to createFolder.
		File customFolder = mFilePathBuilder.getImageFile(issue.getIssue(), PathBuilderBase.FOLDER.CUSTOM, 0);
		File customLowFolder = mFilePathBuilder.getImageFile(issue.getIssue(), PathBuilderBase.FOLDER.CUSTOM_LOW, 0);
		File customRetineFolder = mFilePathBuilder.getImageFile(issue.getIssue(), PathBuilderBase.FOLDER.CUSTOM_RETINA, 0);

		createFolder(customFolder);
		createFolder(customLowFolder);
		createFolder(customRetineFolder);
	}


	/**
	 * True only when an item is in progress and its issue id matches. Because ids are compared, a
	 * different Issue object with the same id still counts as downloading.
	 */
	public boolean checkIsDownloading(Issue issue) {

		return (mCurrentDownloadItem != null
				&& mCurrentDownloadItem.getIssue() != null
				&& mCurrentDownloadItem.getIssue().getId() == issue.getId());
	}

	@Override
	protected ArrayList<PageDownloadData> createDownloadPageQueue(int startPage, CustomIssue customIssue, GetIssueHyperlinks getIssueHyperlinks) {

		// A null customIssue gives an empty queue. startPage is not read here, so every custom
		// page is queued in scroll-page order.
		ArrayList<PageDownloadData> pageQueue = new ArrayList<>();

		if (customIssue != null) {

			for (CustomScrollPage customScrollPage : customIssue.getScrollPages()) {
				for (CustomPage customPage : customScrollPage.getCustomPages()) {

					// Each page gets its own list holding only the pickers whose page number
					// equals this page; for example, pickers on pages 3, 3 and 5 give page 3 two
					// entries and page 5 one. A missing or unsuccessful hyperlink response leaves
					// the list empty, and DownloadPageRunnable then skips picker downloads for
					// that page.
					ArrayList<Picker> pickerList = new ArrayList<>();
					if (getIssueHyperlinks != null) {
						if (getIssueHyperlinks.success) {
							for (Picker pickerItem : getIssueHyperlinks.value) {
								if (pickerItem.getPageNumber() == customPage.getPage()) {
									pickerList.add(pickerItem);
								}
							}
						}
					}

					// Passing the custom issue along is what makes DownloadPageRunnable take its
					// custom download path instead of the print one.
					pageQueue.add(new PageDownloadData(customPage.getPage(),
							customIssue.getIssue(),
							customIssue,
							pickerList,
							isHighRes()));
				}
			}
		}

		return pageQueue;
	}

	@Override
	protected boolean getIsCutom() {
		return true;
	}

	@Nullable
	@Override
	protected Issue getCurrentIssue() {
		return mCurrentDownloadItem != null ? mCurrentDownloadItem.getIssue() : null;
	}

	@Override
	protected boolean getPageDownloadDataIsCurrent(PageDownloadData pageDownloadData, CustomIssue item) {

		// Relies on CustomIssue.equals, so that class's notion of equality decides whether a
		// finished page counts toward item.
		return pageDownloadData.getCustomIssue().equals(item);
	}

	@Override
	protected void updateDownloadingNotification(CustomIssue item) {

		// The progress figure is the downloaded count FileTools reports for this custom issue.
		int downloaded = mFileTools.getCustomIssueDownloaded(item);
		mIssueDownloadNotifications.updateNotification(item, downloaded);
	}

	@Override
	protected void showDownloadedNotification(CustomIssue item) {
		mIssueDownloadNotifications.showDownloadedNotification(item);
	}

	@Override
	protected int getPriorityPage(int page) {
		// Custom pages need no remapping, so the requested page is returned unchanged.
		return page;
	}
}
