/*
 * Builds on-device paths for a downloaded issue's files under the storage root given by
 * StorageLocation. Every path starts from getIssuePath, which yields root/titleGuid/issueId/
 * ending in a separator, so the other methods append folder and file names straight onto it. Each
 * getIssuePath call also moves a folder left at the older root/titleGuid/issueName/ path to the
 * id-based one, so the first lookup for an issue migrates its files. getHtmlUnzipPath creates
 * directories; most other methods only build strings or File objects.
 */
package com.dorvavo.magclonerreader.utils;

import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FilePathBuilder extends PathBuilderBase {

    private static final String TAG = "FilePathBuilder";

    private final StorageLocation mStorageLocation;

    public FilePathBuilder(
            StorageLocation storageLocation) {

        mStorageLocation = storageLocation;
    }

    /**
     * getFilePath from the base class turns the folder and page into a file name under the issue
     * path; the result is logged at verbose level.
     */
    public String getImagePath(Issue issue, FOLDER folder, int page) {
        String url = getFilePath(getIssuePath(issue), folder, page);
        MCLog.v(TAG, url);
        return url;
    }

    public File getImageFile(Issue issue, FOLDER folder, int page) {
        return new File(getImagePath(issue, folder, page));
    }


    /**
     * format: storage/location/titleGuid/issueId/audio (or video or html)/name.bin
     *
     * @param issue  the issue
     * @param picker the audio/video/interactive link
     * @return the string location on the device for that file
     * @throws IOException if the picker type has no storage folder
     */
    public String getPickerPath(Issue issue, Picker picker) throws IOException {
        // The first %s is the issue path, which already ends in a separator, so issue path /r/g/7/
        // with an audio picker named clip gives /r/g/7/audio/clip.bin.
        final String PATH = "%s%s" + File.separator + "%s.bin";
        // The name is the text between the last separator and the last dot, for example
        // "media/clip.mp3" gives "clip". A hyperlink with no dot after its last separator uses
        // the whole last segment.
        final String link = picker.getHyperlink();
        final int start = link.lastIndexOf(File.separator) + 1;
        final int dot = link.lastIndexOf(".");
        final String name = link.substring(start, dot >= start ? dot : link.length());
        String folder;
        if (picker.getType().isAudio()) {
            folder = "audio";
        } else if (picker.getType().isVideo()) {
            folder = "video";
        } else if (picker.getType().isEmbeddedHtml()) {
            folder = "html";
        } else {
            // Any other picker type has no folder, so callers get an IOException instead of a
            // path.
            throw new IOException("Picker path not specified");
        }

        return String.format(PATH, getIssuePath(issue), folder, name);
    }

    public File getPickerFile(Issue issue, Picker picker) throws IOException {
        return new File(getPickerPath(issue, picker));
    }

    /**
     * Unlike the string form, this creates the folder and any missing parents.
     */
    public File getHtmlUnzipPath(Issue issue, Picker picker) {
        File f = new File(getHtmlUnzipPathToString(issue, picker));
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    /**
     * Each picker gets its own folder under html named by its id, so picker 42 of issue path
     * /r/g/7/ gives /r/g/7/html/42/.
     */
    String getHtmlUnzipPathToString(Issue issue, Picker picker) {
        String path = "%shtml" + File.separator + "%s" + File.separator;
        return String.format(path, getIssuePath(issue), String.valueOf(picker.getId()));
    }


    /**
     * On any failure, such as the storage root being unavailable, the error is reported and an
     * empty string returned, so callers build their paths on an empty prefix.
     */
    String getIssuePath(Issue issue) {
        String issuePath = "";
        try {
            String extDir = mStorageLocation.getIssueStorageLocation().getPath();
            // For example root /r, guid g and id 7 give /r/g/7/.
            issuePath = String.format("%s%s%s%s%s%s", extDir, File.separator, issue.getTitleGuid(), File.separator, issue.getId(), File.separator);

            // Move an issue stored under the old name-based path to the new id-based path
            try {
                final String oldPath = getOldIssuePath(issue);
                final File f = new File(oldPath);
                // Runs on every call, but after a successful rename the old folder no longer
                // exists, so later calls only pay for this exists check.
                if (f.exists()) {
                    f.renameTo(new File(issuePath));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                CrashReporter.log("Error finding issue path", ex);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            CrashReporter.log("Error finding issue path", ex);
        }

        return issuePath;
    }

    /**
     * The older layout used the issue name with colons removed instead of the id, so the name
     * "Spring: Special" under /r/g/ gives /r/g/Spring Special/.
     */
    private String getOldIssuePath(Issue issue) {
        String s = "";
        try {
            String extDir = mStorageLocation.getIssueStorageLocation().getPath();
            s = String.format("%s" + File.separator + "%s" + File.separator + "%s" + File.separator, extDir,
                    issue.getTitleGuid(), reencodeIssueName(issue.getName()));
        } catch (Exception ex) {
            // A failure here returns an empty string, and an IllegalStateException thrown while
            // reporting that failure is ignored.
            try {
                CrashReporter.log("Error finding old issue path", ex);
            } catch (IllegalStateException ex2) {
                // ignore
            }
        }
        return s;
    }

    private String reencodeIssueName(String issueName) {
        return issueName.replace(":", "");
    }

    /**
     * Unlike getIssuePath, this lets a FileNotFoundException from the storage lookup reach the
     * caller.
     */
    public String getStorageLocation() throws FileNotFoundException {
        return mStorageLocation.getIssueStorageLocation().getPath();
    }


    public File getEpubFileLocation(Issue issue) {
        return new File(getIssuePath(issue) + "epub.epub");
    }


    File getEpubUnpackedDirectory(Issue issue) {
        return new File(getIssuePath(issue) + File.separator + "epubunpacked" + File.separator);
    }


    File getIssueRoot(Issue issue) {
        return new File(getIssuePath(issue));
    }


    File getIssueFolderHigh(Issue issue) {
        return new File(getIssuePath(issue) + folderToString(FOLDER.HIGH) + File.separator);
    }

    /**
     * Uses the issue wrapped by the custom issue, so custom files sit in that issue's folder under
     * the CUSTOM folder name.
     */
    File getIssueFolderCustom(CustomIssue customIssue) {
        return new File(getIssuePath(customIssue.getIssue()) + folderToString(FOLDER.CUSTOM) + File.separator);
    }

}
