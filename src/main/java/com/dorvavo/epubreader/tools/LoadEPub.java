/*
 * Background task that makes sure an issue's ePub archive is unpacked and then builds the EPub
 * from it. doInBackground skips unzipping when the issue's directory already has entries.
 * Otherwise it opens the archive file, creates the directory and extracts it with unpackZip. It
 * then calls CreateEPub.create on the directory and records that path on the result. onPostExecute
 * delivers the EPub, or null on failure, to the optional listener on the main thread.
 */
package com.dorvavo.epubreader.tools;

import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.FileTools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.xmlpull.v1.XmlPullParserException;

public class LoadEPub extends AsyncTask<Void, Void, EPub> {

    private File mFile;
    private OnEPubLoadedListener mListener;
    private Issue mIssue;
    /**
     * Supplies the per-issue unpack directory and deletes it after a failed extraction.
     */
    private final FileTools mFileTools;

    public LoadEPub(Issue issue, File file, @Nullable OnEPubLoadedListener listener, FileTools fileTools) {
        mListener = listener;
        mFile = file;
        mIssue = issue;
        mFileTools = fileTools;
    }

    public interface OnEPubLoadedListener {
        void onEPubLoaded(EPub epub);
    }

    @Override
    protected EPub doInBackground(Void... voids) {

        FileInputStream fileInputStream = null;

        File zipDir = mFileTools.getEpubUnpackedDirectory(mIssue);

        // An existing directory with at least one entry counts as already unpacked, even if an
        // earlier run filled it only partly. listFiles returns null when the path is not a
        // readable directory, and that also leads to unpacking.
        if (!zipDir.exists() || zipDir.listFiles() == null || zipDir.listFiles().length <= 0) {

            //Unpack the epub
            //create a folder and unzip the ePub there
            try {
                fileInputStream = new FileInputStream(mFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The archive could not be opened, so the directory is left untouched and the
                // listener receives null.
                return null;
            }

            if (!zipDir.exists() || zipDir.listFiles() == null || zipDir.listFiles().length == 0) {
                zipDir.mkdirs();
                // A failed unpack removes what was extracted, so parsing gives null and the next
                // load unpacks again.
                if (!unpackZip(fileInputStream, zipDir.getPath() + "/")) {
                    mFileTools.removeDirectory(zipDir, false);
                }
            }
        }

        EPub ePub = null;
        try {
            // IOException and XmlPullParserException are printed and swallowed, leaving ePub null
            // for the listener.
            ePub = CreateEPub.create(zipDir);
            if (ePub != null) {
                // SearchTask passes this stored path on to article lookups, which resolve each
                // article's file relative to it.
                ePub.setFileLocation(zipDir.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        return ePub;
    }

    @Override
    protected void onPostExecute(EPub ePub) {
        super.onPostExecute(ePub);
        if (mListener != null) {
            mListener.onEPubLoaded(ePub);
        }
    }

    /**
     * Copies each entry in 1 KB chunks below dir_out, which must end with a separator because
     * entry names are appended by string concatenation. An exception on one entry is printed and
     * sets the result to false, and extraction moves on to the next entry. An IOException from the
     * stream as a whole returns false. Closing zis also closes the stream passed in.
     */
    private boolean unpackZip(InputStream is, String dir_out) {
        ZipInputStream zis = null;
        try {
            String filename;
            zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            int count;
            boolean unpacked = true;

            while ((ze = zis.getNextEntry()) != null) {
                try {
                    filename = ze.getName();

                    // Need to create directories if not exists, or
                    // it will generate an Exception...
                    File fmd = new File(dir_out + filename);
                    // Skip entries that would end up outside the output directory
                    if (!fmd.getCanonicalPath().startsWith(new File(dir_out).getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (ze.isDirectory()) {
                        fmd.mkdirs();
                        continue;
                    }
                    File parentDir = fmd.getParentFile();
                    // Entries can list a file before its folder, so the parent chain is created on
                    // demand.
                    if(!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    FileOutputStream fout = new FileOutputStream(dir_out + filename);
                    try {
                        while ((count = zis.read(buffer)) != -1) {
                            fout.write(buffer, 0, count);
                        }
                    } finally {
                        fout.close();
                    }
                    zis.closeEntry();
                } catch(Exception e) {
                    e.printStackTrace();
                    unpacked = false;
                }

            }

            zis.close();
            // Entries outside the output directory are skipped and still give true; an entry
            // that failed to extract gives false.
            return unpacked;
        } catch (IOException e) {
            Log.e("MainActivity", "Error unzipping html");
            e.printStackTrace();
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

}
