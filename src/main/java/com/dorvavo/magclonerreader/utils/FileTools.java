/*
 * Answers on-disk questions about downloaded issues and deletes their files. Download percentages
 * come from counting files in the folders that FilePathBuilder resolves. canDeleteIssue and
 * canDownloadIssue combine the standard, custom and ePub checks. deleteIssue first clears the
 * reading position and the gallery images found through cached hyperlinks, then drops those
 * caches, and finally walks the issue directory with removeDirectory. Most readers swallow
 * exceptions and report 0, false or an empty path instead of throwing.
 */
package com.dorvavo.magclonerreader.utils;

import android.support.annotation.Nullable;

import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssueHyperlinks;
import com.dorvavo.magclonerreader.datamodel.v5.IssueGalleryImage;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileTools {

    private final ReaderPreferences mReaderPreferences;
    private final ReaderRequests mReaderRequests;
    private final GalleryImageUtils mGalleryImageUtils;
    private final FilePathBuilder mFilePathBuilder;

    public FileTools(ReaderPreferences readerPreferences,
                     ReaderRequests readerRequests,
                     GalleryImageUtils galleryImageUtils,
                     FilePathBuilder filePathBuilder) {
        mReaderPreferences = readerPreferences;
        mReaderRequests = readerRequests;
        mGalleryImageUtils = galleryImageUtils;
        mFilePathBuilder = filePathBuilder;
    }

    /**
     * Each file in the high-resolution folder counts as one page: with 40 pages and 10 files, p is
     * 2.5 and the result is 25. Any exception in the count or the division leaves the result at 0.
     */
    public int getIssueDownloadPercentage(Issue issue) {
        int percent = 0;

        if (issue != null) {
            try {
                int downloaded = getIssueDownloadFileCount(issue);

                float p = (float) 100 / issue.getNumberOfPages();

                percent = (int) (long) (p * downloaded);
            } catch (Exception ignored) {
            }
        }

        return percent;
    }

    /**
     * Both the issue root and the high folder must exist. A failure in either lookup, or a null
     * listing from File.list, ends in the catch and yields 0.
     */
    public int getIssueDownloadFileCount(Issue issue) {
        try {

            File issuePath = mFilePathBuilder.getIssueRoot(issue);

            if (issuePath.exists()) {
                File folder = mFilePathBuilder.getIssueFolderHigh(issue);

                if (folder.exists()) {
                    return folder.list().length;
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    public boolean videoExists(Issue issue, Picker picker) {

        boolean result = false;

        try {
            File video = mFilePathBuilder.getPickerFile(issue, picker);

            result = video.exists();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns an empty string when the path builder throws, so callers must test for that rather
     * than for null.
     */
    public String getVideoPath(Issue issue, Picker picker) {

        String path = "";
        try {
            path = mFilePathBuilder.getPickerPath(issue, picker);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * The issue must be non-null, since it is used before anything else. Custom issues keep a
     * separate last-read page, hence the second reset.
     */
    public boolean deleteIssue(Issue issue) {

        mReaderPreferences.setLastReadPage(issue, 0, false);
        if (issue.isCustom()) {
            mReaderPreferences.setLastReadPage(issue, 0, true);
        }

        // Both hyperlink sets are read before their caches are deleted below, because the gallery
        // images can only be reached through them.
        GetIssueHyperlinks customHyperlinks = mReaderRequests.getIssueHyperlinksLocal(issue, true);
        GetIssueHyperlinks hyperlinks = mReaderRequests.getIssueHyperlinksLocal(issue, false);

        if (customHyperlinks != null) {
            deleteGalleryImages(customHyperlinks);
        }

        if (hyperlinks != null) {
            deleteGalleryImages(hyperlinks);
        }


        mReaderRequests.deleteCachedHyperlinks(issue, true);
        mReaderRequests.deleteCachedHyperlinks(issue, false);


        File issuePath = getIssueDirectory(issue);

        // Passing true keeps magazine.bin files, so a folder holding one stays in place while its
        // other contents go.
        return removeDirectory(issuePath, true);
    }

    /**
     * Returns false for null or for a path that is a plain file. Returns true when the path is
     * missing or was a directory, whether or not the individual deletes succeeded.
     */
    public boolean removeDirectory(File dir, boolean checkBin) {

        if (null == dir) return false;

        boolean cleaned = false;

        // Exit early if issue is gone
        if (!dir.exists()) {
            return true;
        }

        if (dir.isDirectory()) {
            if (dir.listFiles() != null) {
                for (File f : dir.listFiles()) {
                    if (f.isDirectory()) {
                        removeDirectory(f, checkBin);
                    } else {
                        // Skip bin
                        if (checkBin) {
                            // The test is made against the whole path string, so any file whose
                            // path contains this text is kept.
                            if (!f.toString().contains("magazine.bin")) {
                                f.delete();
                            }
                        } else {
                            f.delete();
                        }
                    }
                }

                // File.delete does nothing on a non-empty directory, so the directory is removed
                // only when nothing inside it was kept, such as a bin file.
                dir.delete();
            }

            cleaned = true;

        }

        return cleaned;
    }

    public String getIssuePath(Issue issue) {
        return mFilePathBuilder.getIssuePath(issue);
    }

    public File getIssueDirectory(Issue issue) {
        return new File(getIssuePath(issue));
    }

    public File getEpubUnpackedDirectory(Issue issue) {
        return mFilePathBuilder.getEpubUnpackedDirectory(issue);
    }

    /**
     * Counts as downloaded only when the unpacked directory exists and has at least one entry; a
     * null listing counts as not downloaded.
     */
    public boolean isEpubDownloaded(Issue issue) {
        boolean downloaded = false;
        File unpackedDir = mFilePathBuilder.getEpubUnpackedDirectory(issue);
        if (unpackedDir.exists()) {
            if (unpackedDir.list() != null) {
                int count = unpackedDir.list().length;
                if (count > 0) {
                    downloaded = true;
                }
            }
        }
        return downloaded;
    }

    /**
     * With 20 download pages and 5 counted pages, p is 5 and the result is 25. Errors are logged
     * to CrashReporter and leave 0.
     */
    public int getCustomIssueDownloaded(CustomIssue customIssue) {
        int percent = 0;
        if (customIssue != null) {
            int downloaded = getCustomIssueDownloadedTotalPages(customIssue);
            try {
                float p = (float) 100 / customIssue.getNumDownloadPages();

                long no = (long) (p * downloaded);

                MCLog.v("CustomIssueDownload", "Downloaded: " + no);

                percent = (int) no;
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.log("Error getting custom issue download status", e);
            }
        }

        return percent;
    }

    public int getCustomIssueDownloadedTotalPages(CustomIssue customIssue) {
        int pages = 0;
        if (customIssue != null) {

            try {
                File issuePath = mFilePathBuilder.getIssueRoot(customIssue.getIssue());

                if (issuePath.exists()) {
                    File folder = mFilePathBuilder.getIssueFolderCustom(customIssue);
                    if (folder.exists()) {
                        // Files only: the low/ and retina/ folders live beside the pages. An empty folder gives -1.
                        pages = folder.listFiles(File::isFile).length - 1; // Subtract 1 because its including the bin file as a file
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.log("Error getting custom issue download status", e);
            }
        }
        return pages;
    }

    private void deleteGalleryImages(GetIssueHyperlinks getIssueHyperlinks) {
        try {
            // The catch wraps the whole loop, so one failing picker stops the deletion for all the
            // pickers after it.
            for (Picker picker : getIssueHyperlinks.value) {
                if (picker.getType().isGallery()) {
                    for (IssueGalleryImage gal : picker.getListIssueGalleryImageAppData()) {
                        mGalleryImageUtils.deleteGalleryImage(gal);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.log("Error deleting picker galleries", e);
        }

    }

    /**
     * Content from any one source is enough. The sources are checked in turn: the standard page
     * percentage, then the custom percentage when a CustomIssue is given, then an unpacked ePub.
     */
    public boolean canDeleteIssue(Issue issue, @Nullable CustomIssue customIssue) {
        boolean canDelete = getIssueDownloadPercentage(issue) > 0;
        if (!canDelete && issue.isCustom() && customIssue != null) {
            canDelete = getCustomIssueDownloaded(customIssue) > 0;
        }
        if (!canDelete && issue.getHasEPub()) {
            canDelete = isEpubDownloaded(issue);
        }
        return canDelete;
    }

    /**
     * A standard percentage below 100 answers yes at once. Only a complete standard download falls
     * through to the custom and ePub checks.
     */
    public boolean canDownloadIssue(Issue issue, @Nullable CustomIssue customIssue) {
        boolean canDownload = getIssueDownloadPercentage(issue) < 100;
        if (!canDownload && issue.isCustom() && customIssue != null) {
            canDownload = getCustomIssueDownloaded(customIssue) < 100;
        }
        if (!canDownload && issue.getHasEPub()) {
            canDownload = !isEpubDownloaded(issue);
        }
        return canDownload;
    }


    /***
     * Completely deletes all downloaded issues including pickers etc from the device
     */
    public void deleteAllDownloadedContent() {
        try {
            // Passing false removes bin files too, unlike deleteIssue. If the storage location
            // can't be found, the error is logged and nothing is deleted.
            String extDir = mFilePathBuilder.getStorageLocation();
            removeDirectory(new File(extDir), false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CrashReporter.log("Deleting all downloaded files", e);
        }
    }
}
