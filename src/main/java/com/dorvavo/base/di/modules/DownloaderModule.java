/*
 * Declares how Dagger builds the two issue downloaders and the notification helper they share.
 * Each downloader method takes its collaborators from the graph and passes them straight to a
 * constructor, so a print or custom download gets the same device info, server requests, file
 * tools, preferences, HTTP client, storage location and path builder. IssueDownloadNotifications
 * is built from the Application, NotificationManager, an image loader and notification utilities,
 * and because this module provides it, the downloaders can receive it. @Singleton on each method
 * asks for one instance per component, which lets both downloaders share one notifications object.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;
import android.app.NotificationManager;

import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.issuedownload.CustomIssueDownload;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.downloaders.issuedownload.PrintIssueDownload;
import com.dorvavo.magclonerreader.downloaders.notifications.IssueDownloadNotifications;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class DownloaderModule {

    /**
     * The print downloader is the only one here that also receives an EpubDownloader, placed
     * between the HTTP client and the storage location in the constructor call.
     */
    @Provides
    @Singleton
    PrintIssueDownload providePrintIssueDownload(DeviceInfo deviceInfo, ReaderRequests readerRequests,
                                                 FileTools fileTools,
                                    LocalIssueCache localIssueCache, IssueDownloadNotifications issueDownloadNotifications,
                                    ReaderPreferences readerPreferences, GalleryImageUtils galleryImageUtils,
                                    OkHttpClient okHttpClient, EpubDownloader epubDownloader,
                                    StorageLocation storageLocation, FilePathBuilder filePathBuilder){

        return new PrintIssueDownload(deviceInfo, readerRequests, fileTools, issueDownloadNotifications,
                readerPreferences, galleryImageUtils, okHttpClient, epubDownloader, storageLocation,
                filePathBuilder);
    }

    /**
     * Same collaborators as the print downloader minus the EpubDownloader; the argument order must
     * match the CustomIssueDownload constructor exactly.
     */
    @Provides
    @Singleton
    CustomIssueDownload provideCustomIssueDownload(DeviceInfo deviceInfo, ReaderRequests readerRequests,
                                                   FileTools fileTools,
                                                   LocalIssueCache localIssueCache, IssueDownloadNotifications issueDownloadNotifications,
                                                   ReaderPreferences readerPreferences, GalleryImageUtils galleryImageUtils,
                                                   OkHttpClient okHttpClient,
                                                   StorageLocation storageLocation, FilePathBuilder filePathBuilder){

        return new CustomIssueDownload(deviceInfo, readerRequests, fileTools, issueDownloadNotifications,
                readerPreferences, galleryImageUtils, okHttpClient, storageLocation, filePathBuilder);
    }



    /**
     * The NotificationManager can come from AppModule's binding, which obtains it from the
     * Application's system services.
     */
    @Provides
    @Singleton
    IssueDownloadNotifications provideIssueDownloadNotifications(Application application, NotificationManager notificationManager, ImageLoaderStatic imageLoaderStatic, NotificationUtils notificationUtils){
        return new IssueDownloadNotifications(application, notificationManager, imageLoaderStatic, notificationUtils);
    }
}
