/*
 * Dagger module that provides three storage-related singletons: FileTools, StorageLocation and
 * ExternalStorage. StorageLocation depends on the ExternalStorage supplied here, and FileTools
 * depends on a FilePathBuilder bound in another module, so the component resolves them in
 * dependency order.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.storage.ExternalStorage;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class FileModule {

    @Provides
    @Singleton
    FileTools provideFileTools(ReaderPreferences readerPreferences, ReaderRequests readerRequests, GalleryImageUtils galleryImageUtils, FilePathBuilder filePathBuilder){
        return new FileTools(readerPreferences, readerRequests, galleryImageUtils, filePathBuilder);
    }

    /**
     * Receives the singleton ExternalStorage from provideExternalStorage below, so both share one
     * instance within the component.
     */
    @Provides
    @Singleton
    StorageLocation provideStorageLocation(Application application, MCPreferences mcPreferences, ExternalStorage externalStorage){
        return new StorageLocation(application, mcPreferences, externalStorage);
    }

    /**
     * Takes no arguments, so no other binding is needed to create it.
     */
    @Provides
    @Singleton
    ExternalStorage provideExternalStorage(){
        return new ExternalStorage();
    }

}
