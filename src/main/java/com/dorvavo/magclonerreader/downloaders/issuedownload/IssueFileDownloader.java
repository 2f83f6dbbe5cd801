/*
 * Fetches the files of one issue to local storage: page images, a smaller re-encoded copy of each
 * page, and per-page picker media. For a page, ImagePathBuilder gives the URL, FilePathBuilder
 * gives the target file and DownloadTools fetches it, after which the image is decoded and saved
 * as a JPEG into the low folder. Picker items are saved under their picker path, with video
 * thumbnails written beside videos and embedded HTML zips unpacked into a separate folder.
 */
package com.dorvavo.magclonerreader.downloaders.issuedownload;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.downloaders.utils.DownloadTools;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.ImagePathBuilder;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IssueFileDownloader {

    private static final String TAG = "IssueFileDownloader";
    /**
     * Size in bytes at or below which an existing page file counts as missing, so a page file of 0
     * to 5 bytes is downloaded again.
     */
    private static final long MIN_FILE_SIZE = 5;
    private final Issue mIssue;
    private BinToBitmap mDecoder;
    private final DownloadTools mDownloadTools;
    private final FilePathBuilder mFilePathBuilder;

    IssueFileDownloader(Issue issue, BinToBitmap decoder, DownloadTools downloadTools,
                        FilePathBuilder filePathBuilder) {
        this.mDecoder = decoder;
        this.mDownloadTools = downloadTools;
        this.mIssue = issue;
        this.mFilePathBuilder = filePathBuilder;
    }

    /**
     * Downloads both the high and low res versions of the Page number provided
     *
     * @param page page number to download
     */
    void downloadPrintPage(int page) throws Exception {
        downloadPage(page, PathBuilderBase.FOLDER.HIGH, PathBuilderBase.FOLDER.LOW);
    }

    /**
     * Downloads both the high and low res versions of the Page number provided
     *
     * @param page page number to download
     */
    void downloadCustomPage(int page) throws Exception {
        // Retina issues are fetched from the CUSTOM_RETINA server folder, but in both cases the
        // page is saved locally under CUSTOM and its low copy under CUSTOM_LOW.
        downloadPage(page,
                mIssue.isCustomRetina() ? PathBuilderBase.FOLDER.CUSTOM_RETINA : PathBuilderBase.FOLDER.CUSTOM,
                PathBuilderBase.FOLDER.CUSTOM, PathBuilderBase.FOLDER.CUSTOM_LOW);
    }

    /**
     * Downloads the picker item, if it is a audio or video file
     * it won't download it unless the downloadVideo is true
     *
     * @param picker    picker item to download
     * @param downloadVideo Set this to true to download audio and video files
     */
    void downloadPickerItem(Picker picker, boolean downloadVideo) {
        // Item types other than audio, video and embedded HTML are neither downloaded nor
        // reported. IOExceptions from path building or download are printed and swallowed, so
        // callers cannot tell a failed item from a skipped one.
        try {
            if (picker.getType().isAudio() || picker.getType().isVideo()) {
                if (downloadVideo) {
                    File path = mFilePathBuilder.getPickerFile(mIssue, picker);
                    File downloadedFile = downloadPickerItem(picker.getHyperlink(), path);
                    if (downloadedFile != null && picker.getType().isVideo()) {
                        createVideoThumbnail(downloadedFile);
                    }
                }
            } else if (picker.getType().isEmbeddedHtml()) {
                File path = mFilePathBuilder.getPickerFile(mIssue, picker);
                File downloadedFile = downloadPickerItem(picker.getHyperlink(), path);
                if (downloadedFile != null) {
                    // The downloaded zip stays at the picker path, and its contents go to the
                    // separate unzip folder for this picker.
                    unpackZip(downloadedFile, mFilePathBuilder.getHtmlUnzipPath(mIssue, picker));
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private File getFinalFilePath(int page, PathBuilderBase.FOLDER folder) {
        return mFilePathBuilder.getImageFile(mIssue, folder, page);
    }

    /**
     * Decodes the downloaded page and writes it as a JPEG at quality 80 into the given folder,
     * returning that file. It returns null when the file cannot be decoded or the output cannot be
     * opened, but throws an IOException when the file itself cannot be created.
     */
    private File createLowImage(File downloadedFile, PathBuilderBase.FOLDER folder, int page)
            throws IOException {

        Bitmap bitmap = mDecoder.decode(downloadedFile, 4);
        // A null bitmap means the downloaded bytes did not decode as an image, and downloadPage
        // treats the null result as a failed page.
        if (bitmap == null) {
            return null;
        }

        File lowFile = getFinalFilePath(page, folder);
        if (!lowFile.exists()) {

            // mkdirs also returns false when the folders already exist, so this only logs and
            // carries on.
            if (!lowFile.getParentFile().mkdirs()) {
                CrashReporter.log("Unable to create low file parent directories: " + lowFile.getPath());
            }

            try {
                if (!lowFile.createNewFile()) {
                    CrashReporter.log("Unable to create low file: " + lowFile.getPath());
                }
            } catch (IOException e) {
                CrashReporter.log("Unable to create low file when downloading: " + lowFile.getPath(), e);
                MCLog.e(TAG, "Unable to create new file");
                throw new IOException("Unable to create new file");
            }

        }

        // Write it to disk
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(lowFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (FileNotFoundException e) {
            CrashReporter.log("Error creating bitmap from low file", e);
            e.printStackTrace();
            return null;
        } catch (NullPointerException e) {
            CrashReporter.log("Error creating bitmap from low file", e);
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        return lowFile;
    }

    private void downloadPage(int page, PathBuilderBase.FOLDER highFolder,
                              PathBuilderBase.FOLDER lowFolder)
            throws Exception {
        downloadPage(page, highFolder, highFolder, lowFolder);
    }

    /**
     * Downloads the page from serverFolder into localFolder and builds its low copy in lowFolder.
     * If the local file is already present and larger than MIN_FILE_SIZE, nothing is fetched and
     * the low copy is not rebuilt. Failures are thrown as plain Exception.
     */
    private void downloadPage(int page, PathBuilderBase.FOLDER serverFolder,
                              PathBuilderBase.FOLDER localFolder,
                              PathBuilderBase.FOLDER lowFolder)
            throws Exception {

        String pageUrl = ImagePathBuilder.getImageUrl(mIssue, serverFolder, page);
        File file = getFinalFilePath(page, localFolder);
        // Example: an existing 3-byte file fails the size test and is downloaded over, while a 40
        // KB file is kept as it is.
        if (!file.exists() || file.length() <= MIN_FILE_SIZE) {
            File downloadedFile = mDownloadTools.downloadFile(file, pageUrl, 0);
            if (downloadedFile == null || !downloadedFile.exists()) {
                throw new Exception("File did not download");
            }

            File lowImage = createLowImage(downloadedFile, lowFolder, page);
            if (lowImage == null) {
                // Not an image (e.g. an error page): removed, so the page is not counted and is fetched again.
                downloadedFile.delete();
                throw new Exception("Could not create low file");
            }
        }
    }

    /**
     * Downloads a high and low res version of a page from its PDF
     */
    private void downloadPdfPage(int page, PathBuilderBase.FOLDER serverFolder,
                                        PathBuilderBase.FOLDER localFolder,
                                        PathBuilderBase.FOLDER lowFolder) throws Exception {
        // Fetches the page as a PDF into the PDF folder, then renders it twice: once with 2048
        // into the high file and once with 512 into the low file. The skip test looks at the
        // rendered high file, not the PDF.
        String pageUrl = ImagePathBuilder.getImageUrlPdf(mIssue, serverFolder, page);
        File highFile = getFinalFilePath(page, localFolder);
        File pdfFile = getFinalFilePath(page, PathBuilderBase.FOLDER.PDF);
        if (!highFile.exists() || highFile.length() <= MIN_FILE_SIZE) {
            File downloadedFile = mDownloadTools.downloadFile(pdfFile,pageUrl, 0);
            if (downloadedFile == null) {
                throw new Exception("File did not download");
            }
            File lowFile = getFinalFilePath(page, lowFolder);
            //todo check the downloaded file is a valid PDF
            TestPdfDownload.renderPdfToFile(downloadedFile, 2048, highFile);
            TestPdfDownload.renderPdfToFile(downloadedFile, 512, lowFile);
        }
    }

    private File downloadPickerItem(String pickerUrl, File savePath) throws IOException {
        return mDownloadTools.downloadFile(savePath, pickerUrl, 0);
    }

    private void createVideoThumbnail(File file) {
        // A null thumbnail leaves no file behind.
        Bitmap b = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (b != null) {
            // The thumbnail sits next to the video with .jpg added to the full name (for example
            // clip.mp4 becomes clip.mp4.jpg) and is saved at JPEG quality 70.
            File saveLoc = new File(file.getPath() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(saveLoc)) {
                b.compress(Bitmap.CompressFormat.JPEG, 70, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Extracts every entry of the zip into unZipFilePath, recreating folders, and returns true on
     * success. On the first IOException it logs and returns false; files written before the error
     * stay on disk.
     */
    private boolean unpackZip(File zipFilePath, File unZipFilePath) {
        InputStream fileIn = null;
        ZipInputStream zipIn = null;
        try {
            int BUFFER_SIZE = 1024;
            fileIn = new FileInputStream(zipFilePath);
            zipIn = new ZipInputStream(new BufferedInputStream(fileIn));
            // The trailing separator makes the prefix test below exact: with destination /x/html,
            // an entry resolving to /x/html2/a.js does not match /x/html/ and is skipped.
            String canonicalDestination = unZipFilePath.getCanonicalPath() + File.separator;
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[BUFFER_SIZE];
            while ((ze = zipIn.getNextEntry()) != null) {
                String filename = ze.getName();
                File fmd = new File(unZipFilePath + "/" + filename);

                // skip entries that would end up outside the unzip folder
                if (!fmd.getCanonicalPath().startsWith(canonicalDestination)) {
                    continue;
                }

                if (ze.isDirectory()) {
                    fmd.mkdirs();
                    continue;
                }
                // create missing folders
                File parentDir = fmd.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }

                try (FileOutputStream fout = new FileOutputStream(unZipFilePath + "/" + filename)) {
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so this loop copies exactly one entry's bytes.
                    while ((count = zipIn.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                }

                zipIn.closeEntry();
            }
            return true;
        } catch (IOException e) {
            CrashReporter.log("Error unzipping html file", e);
            MCLog.e(TAG, "Error unzipping html");
            e.printStackTrace();
            return false;
        } finally {
            if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (zipIn != null) {
                try {
                    zipIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
