/*
 * Downloads a print issue on top of BaseIssueDownload by overriding its issue-specific hooks:
 * folder creation, the page queue, notifications and which page to fetch next. Starting a download
 * first runs the base start. Then, if the issue has an ePub that is not yet on disk, it starts
 * EpubDownloader with a listener that only logs. The page queue begins at the requested page and
 * wraps round to the start, and each page carries the pickers whose page number matches it.
 */
package com.dorvavo.magclonerreader.downloaders.issuedownload;

import android.util.Log;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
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
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.io.File;
import java.util.ArrayList;

import okhttp3.OkHttpClient;

public class PrintIssueDownload extends BaseIssueDownload<Issue> {

    private static final String TAG = "PrintIssueDownload";
    /**
     * Lower bound for getPriorityPage: a left-to-right step back is taken only while the result
     * stays above -1, so the page never drops below 0.
     */
    private static final int MINIMUM_PRIORITY_PAGE = -1;

    EpubDownloader mEpubDownloader;

    public PrintIssueDownload(DeviceInfo deviceInfo, ReaderRequests readerRequests,
                                 FileTools fileTools,
                                 IssueDownloadNotifications issueDownloadNotifications,
                                 ReaderPreferences preferences,
                                 GalleryImageUtils galleryImageUtils,
                                 OkHttpClient okHttpClient,
                                 EpubDownloader epubDownloader,
                                 StorageLocation storageLocation,
                                 FilePathBuilder filePathBuilder) {
        super(deviceInfo, readerRequests, fileTools, issueDownloadNotifications, preferences,
                galleryImageUtils, okHttpClient, storageLocation, filePathBuilder);
        mEpubDownloader = epubDownloader;
    }

    @Override
    public void startDownload(Issue item, boolean downloadOverCelluar,
                                   int startPage) {
        // A null issue is logged and ignored before the base start runs.
        if (item == null) {
            Log.wtf("Downloader", "Issue is null!");
            return;
        }

        super.startDownload(item, downloadOverCelluar, startPage);

        MCLog.v(TAG, "Starting Print Download " + item.getId());

        // The ePub step runs after the base start, and its outcome is only logged.
        downloadEpub(item);
    }

    @Override
    protected void createFolderStructure(Issue item) {
        // Passes the page 0 file of the LOW folder and of the HIGH folder to createFolder as the
        // reference path for each.
        File lowFolder = mFilePathBuilder.getImageFile(item, PathBuilderBase.FOLDER.LOW, 0);
        File highFolder = mFilePathBuilder.getImageFile(item, PathBuilderBase.FOLDER.HIGH, 0);
        createFolder(lowFolder);
        createFolder(highFolder);
    }

    private void downloadEpub(Issue issue) {
        // Skipped when the issue has no ePub or FileTools already reports it downloaded, so
        // restarting an issue download does not fetch the ePub again.
        if (issue.getHasEPub() && !mFileTools.isEpubDownloaded(issue)) {
            try {
                mEpubDownloader.start(issue, true, new EpubDownloader.EpubDownloaderListener() {
                    @Override
                    public void onEpubDownloadUpdate(double percent) {
                        MCLog.v(TAG, "Downloading epub: " + percent);
                    }

                    @Override
                    public void onEpubDownloadComplete() {
                        MCLog.v(TAG, "Downloading epub success");
                    }

                    @Override
                    public void onEpubDownloadFailed() {
                        MCLog.v(TAG, "Downloading epub failed");
                    }
                });
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * creates the page data for all the pages of the issue, starting at the page specified.
     *
     * @param firstPage the page to start the download at.
     * @param item      the issue to be downloaded
     * @param hyperlinks the hyperlinks associated with this issue
     * @return the arraylist of pagedata defining the the issue pages.
     */
    @Override
    protected ArrayList<PageDownloadData> createDownloadPageQueue(int firstPage, Issue item,
                                                                  GetIssueHyperlinks hyperlinks) {
        // Example: firstPage 3 of 5 pages gives indexes 3, 4, 0, 1, 2. A null issue gives an empty
        // queue.
        ArrayList<PageDownloadData> data = new ArrayList<>();

        if (item != null) {
            // Add the pages
            for (int i = firstPage; i < item.getNumberOfPages(); i++) {
                ArrayList<Picker> pickerList = new ArrayList<>();
                // Without a successful hyperlink result every page gets an empty picker list.
                // Pickers are matched against the page number from getPageNumber(i), not against
                // the index i.
                if (hyperlinks != null && hyperlinks.success) {
                    for (Picker picker : hyperlinks.value) {
                        if (picker.getPageNumber() == item.getPageNumber(i)) {
                            pickerList.add(picker);
                        }
                    }
                }
                data.add(new PageDownloadData(item.getPageNumber(i), item, pickerList));
            }
            // then add the pages before the actual page.
            for (int i = 0; i < firstPage; i++) {
                ArrayList<Picker> pickerList = new ArrayList<>();
                if (hyperlinks != null && hyperlinks.success) {
                    for (Picker picker : hyperlinks.value) {
                        if (picker.getPageNumber() == item.getPageNumber(i)) {
                            pickerList.add(picker);
                        }
                    }
                }
                data.add(new PageDownloadData(item.getPageNumber(i), item, pickerList));
            }
        }
        return data;
    }

    @Override
    protected boolean getIsCutom() {
        return false;
    }

    @Override
    protected Issue getCurrentIssue() {
        return mCurrentDownloadItem;
    }

    @Override
    protected boolean getPageDownloadDataIsCurrent(PageDownloadData data, Issue issue) {
        // Relies on Issue.equals to tell whether queued data belongs to the issue in progress.
        return data.getIssue().equals(issue);
    }

    @Override
    protected void updateDownloadingNotification(Issue issue) {
        // The progress shown is the share FileTools reports as downloaded, worked out again at
        // each update.
        int progress = mFileTools.getIssueDownloadPercentage(issue);
        mIssueDownloadNotifications.updateNotification(issue, progress);
    }

    @Override
    protected void showDownloadedNotification(Issue issue) {
        mIssueDownloadNotifications.showDownloadedNotification(issue);
    }

    @Override
    protected int getPriorityPage(int lastSuccessfulPage) {
        // Right-to-left issues move one page forward and left-to-right issues one page back, each
        // only while staying in range. Example with 10 pages: RTL 4 gives 5 and 9 stays 9, while
        // LTR 4 gives 3 and 0 stays 0. With no current issue the input is returned unchanged.
        if (mCurrentDownloadItem != null) {
            if (mCurrentDownloadItem.getIsRtl()) {
                if (lastSuccessfulPage + 1 < mCurrentDownloadItem.getNumberOfPages()) {
                    lastSuccessfulPage = lastSuccessfulPage + 1;
                }
            } else {
                if (lastSuccessfulPage - 1 > MINIMUM_PRIORITY_PAGE) {
                    lastSuccessfulPage = lastSuccessfulPage - 1;
                }
            }
        }
        return lastSuccessfulPage;
    }
}
