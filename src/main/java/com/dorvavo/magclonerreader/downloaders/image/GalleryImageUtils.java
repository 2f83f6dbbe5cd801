/*
 * Downloads gallery images, stores them on disk under a name derived from the image URL, and loads
 * them back. downloadGalleryImage fetches the bytes through the inherited downloadFileToStream and
 * decodes them with BinToBitmap to check they form an image. It then recompresses the bitmap at
 * full quality into the file from getGalleryFile. loadGalleryImage decodes that file on the
 * AsyncTask thread pool and passes the result, possibly null, to the callback on the main thread.
 * getGalleryImageOptions reads only the bounds of the stored file.
 */
package com.dorvavo.magclonerreader.downloaders.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.dorvavo.magclonerreader.datamodel.v5.IssueGalleryImage;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.downloaders.utils.DownloadTools;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

import okhttp3.OkHttpClient;

public class GalleryImageUtils extends DownloadTools {

    private static final String TAG = "GalleryImageUtils";

    private final StorageLocation mStorageLocation;
    private final BinToBitmap mBinToBitmap;

    public GalleryImageUtils(StorageLocation storageLocation, BinToBitmap binToBitmap, OkHttpClient okHttpClient) {
        super(okHttpClient);
        mStorageLocation = storageLocation;
        mBinToBitmap = binToBitmap;
    }

    public BitmapFactory.Options getGalleryImageOptions(IssueGalleryImage image) {
        BitmapFactory.Options returnOptions = null;

        // getGalleryFile creates an empty file when none exists, so this test fails only when
        // creation failed; an image that was never downloaded reaches decodeOptions as an empty
        // file, which returns null.
        final File f = getGalleryFile(image);

        if (!f.exists()) {
            MCLog.e(TAG, "File is null: " + getFilePath(image.getOriginalPath()));
        } else {
            returnOptions = mBinToBitmap.decodeOptions(f, 1);
        }

        return returnOptions;
    }

    /**
     * Creates the parent directories and an empty placeholder when the file is absent; an
     * IOException from that is printed and the File is still returned.
     */
    public synchronized File getGalleryFile(IssueGalleryImage image) {
        File f = null;
        try {
            String url = image.getOriginalPath();
            f = new File(getFilePath(url));
            if (!f.exists()) {
                File parent = f.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return f;
    }


    private String getFilePath(String url) {
        String filepath = "";

        try {
            // Names the file by the URL's hashCode plus ".0", so two URLs with equal hash codes
            // share one file, and a negative hash gives a name starting with "-".
            filepath = mStorageLocation.getGalleryStorageLocation() + "/" + url.hashCode() + ".0";
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        return filepath;
    }

    /**
     * Because getGalleryFile first creates a missing file, this returns true whenever that file
     * could be created and then deleted, whether or not an image had been stored.
     */
    public synchronized boolean deleteGalleryImage(IssueGalleryImage image) {
        File f = getGalleryFile(image);
        return f != null && f.delete();
    }




    public interface OnGalleryImageLoaded {
        void galleryImageLoaded(@Nullable Bitmap bitmap);
    }

    /**
     * Retrieves gallery images from disk. Returned bitmap may be null.
     */
    private class LoadBitmap extends AsyncTask<Void, Void, Bitmap> {
        private final IssueGalleryImage mImage;
        private final OnGalleryImageLoaded mCallback;

        public LoadBitmap(IssueGalleryImage image, OnGalleryImageLoaded callback) {
            mImage = image;
            mCallback = callback;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;

            File f = getGalleryFile(mImage);
            // An image that was never stored is normally an empty placeholder here, which decode
            // rejects by length, returning null.
            if (f != null && f.exists()) {
                bitmap = mBinToBitmap.decode(f, 1);
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(@Nullable Bitmap bitmap) {
            // onPostExecute runs on the main thread, so the callback may update views directly.
            if (mCallback != null) {
                mCallback.galleryImageLoaded(bitmap);
            }
        }
    }

    public void loadGalleryImage(IssueGalleryImage image, OnGalleryImageLoaded callback) {
        // THREAD_POOL_EXECUTOR lets several loads run in parallel instead of on the serial default
        // executor; the decodes still take turns on the shared BinToBitmap's lock.
        new LoadBitmap(image, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public boolean downloadGalleryImage(IssueGalleryImage image) {
        ByteArrayOutputStream binaryOS = new ByteArrayOutputStream();

        try {
            if (!downloadFileToStream(image.getOriginalPath(), binaryOS)) return false;
            binaryOS.flush();

            byte[] imageBytes = binaryOS.toByteArray();

            // Decoding doubles as validation: bytes that do not decode give null and nothing is
            // written. It also rewrites the first two bytes of imageBytes in place, but only the
            // decoded bitmap is saved.
            Bitmap bitmap = mBinToBitmap.decodeBytesToBitmap(1, imageBytes);
            if (bitmap == null) {
                return false;
            }

            File file = getGalleryFile(image);
            if (file == null) {
                MCLog.e(TAG, "Couldn't create gallery file");
                return false;
            }

            FileOutputStream fileOS = new FileOutputStream(file);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            if (bitmap.hasAlpha()) {
                compressFormat = Bitmap.CompressFormat.PNG;
            }
            // The file receives a freshly encoded image at quality 100 rather than the downloaded
            // bytes: PNG for bitmaps with alpha, JPEG otherwise.
            boolean didWriteImage = bitmap.compress(compressFormat, 100, fileOS);
            fileOS.close();

            if (didWriteImage) {
                MCLog.v("GalleryImageDownload", "Gallery image added to disk cache");
                return true;
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            // Running out of memory returns false after requesting a collection.
            System.gc();
        } finally {
            try {
                binaryOS.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }


}
