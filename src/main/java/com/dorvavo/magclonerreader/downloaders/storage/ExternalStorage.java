package com.dorvavo.magclonerreader.downloaders.storage;

import android.os.Environment;

/**
 * Tells whether the shared external storage is mounted for writing.
 */
public class ExternalStorage {

    public boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
