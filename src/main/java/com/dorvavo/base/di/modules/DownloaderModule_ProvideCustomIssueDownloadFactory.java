/*
 * Turns DownloaderModule.provideCustomIssueDownload into a Dagger Factory. create or the
 * constructor stores the module together with one Provider per parameter of that method, ten in
 * all. Nothing is resolved until get() runs; then each provider is asked once, in parameter order,
 * the values go to the module method, and a null CustomIssueDownload is rejected with
 * NullPointerException. The static proxy performs the same module call with values the caller
 * already holds.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.issuedownload.CustomIssueDownload;
import com.dorvavo.magclonerreader.downloaders.notifications.IssueDownloadNotifications;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloaderModule_ProvideCustomIssueDownloadFactory implements Factory<CustomIssueDownload> {
  /**
   * The module whose provideCustomIssueDownload method get() forwards to; it holds no state of its
   * own.
   */
  private final DownloaderModule module;
  /**
   * One Provider per module parameter, kept in the same order as the method signature so get() can
   * pass them positionally; the IssueDownloadNotifications type is one the same module also
   * provides.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<ReaderRequests> readerRequestsProvider;
  private final Provider<FileTools> fileToolsProvider;
  private final Provider<LocalIssueCache> localIssueCacheProvider;
  private final Provider<IssueDownloadNotifications> issueDownloadNotificationsProvider;
  private final Provider<ReaderPreferences> readerPreferencesProvider;
  private final Provider<GalleryImageUtils> galleryImageUtilsProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<StorageLocation> storageLocationProvider;
  private final Provider<FilePathBuilder> filePathBuilderProvider;

  /**
   * Stores every argument as given; each assert runs only when assertions are enabled, so without
   * them a null provider goes unnoticed until get() dereferences it.
   */
  public DownloaderModule_ProvideCustomIssueDownloadFactory(DownloaderModule module, Provider<DeviceInfo> deviceInfoProvider, Provider<ReaderRequests> readerRequestsProvider, Provider<FileTools> fileToolsProvider, Provider<LocalIssueCache> localIssueCacheProvider, Provider<IssueDownloadNotifications> issueDownloadNotificationsProvider, Provider<ReaderPreferences> readerPreferencesProvider, Provider<GalleryImageUtils> galleryImageUtilsProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<StorageLocation> storageLocationProvider, Provider<FilePathBuilder> filePathBuilderProvider) {
    assert module != null;
    this.module = module;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert readerRequestsProvider != null;
    this.readerRequestsProvider = readerRequestsProvider;
    assert fileToolsProvider != null;
    this.fileToolsProvider = fileToolsProvider;
    assert localIssueCacheProvider != null;
    this.localIssueCacheProvider = localIssueCacheProvider;
    assert issueDownloadNotificationsProvider != null;
    this.issueDownloadNotificationsProvider = issueDownloadNotificationsProvider;
    assert readerPreferencesProvider != null;
    this.readerPreferencesProvider = readerPreferencesProvider;
    assert galleryImageUtilsProvider != null;
    this.galleryImageUtilsProvider = galleryImageUtilsProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert storageLocationProvider != null;
    this.storageLocationProvider = storageLocationProvider;
    assert filePathBuilderProvider != null;
    this.filePathBuilderProvider = filePathBuilderProvider;
  }

  /**
   * Each call resolves all ten providers and builds a new CustomIssueDownload; this factory itself
   * keeps nothing between calls, so any single shared instance depends on scoping applied around
   * it.
   */
  @Override
  public CustomIssueDownload get() {  
    // Arguments are evaluated left to right: device info, server requests, file tools, local
    // cache, notifications, reader preferences, gallery utilities, HTTP client, storage location
    // and path builder. For example, if the storage location provider throws, the first eight have
    // already been resolved but the path builder is never requested and no downloader is created.
    // A null result from the module triggers the message given here.
    return Preconditions.checkNotNull(
        module.provideCustomIssueDownload(deviceInfoProvider.get(), readerRequestsProvider.get(), fileToolsProvider.get(), localIssueCacheProvider.get(), issueDownloadNotificationsProvider.get(), readerPreferencesProvider.get(), galleryImageUtilsProvider.get(), okHttpClientProvider.get(), storageLocationProvider.get(), filePathBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory with the same ten arguments in the same order as
   * the constructor.
   */
  public static Factory<CustomIssueDownload> create(DownloaderModule module, Provider<DeviceInfo> deviceInfoProvider, Provider<ReaderRequests> readerRequestsProvider, Provider<FileTools> fileToolsProvider, Provider<LocalIssueCache> localIssueCacheProvider, Provider<IssueDownloadNotifications> issueDownloadNotificationsProvider, Provider<ReaderPreferences> readerPreferencesProvider, Provider<GalleryImageUtils> galleryImageUtilsProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<StorageLocation> storageLocationProvider, Provider<FilePathBuilder> filePathBuilderProvider) {
    return new DownloaderModule_ProvideCustomIssueDownloadFactory(module, deviceInfoProvider, readerRequestsProvider, fileToolsProvider, localIssueCacheProvider, issueDownloadNotificationsProvider, readerPreferencesProvider, galleryImageUtilsProvider, okHttpClientProvider, storageLocationProvider, filePathBuilderProvider);
  }

  /**
   * Forwards resolved values straight to the module and returns whatever it gives, without the
   * null check that get() applies.
   */
  public static CustomIssueDownload proxyProvideCustomIssueDownload(DownloaderModule instance, DeviceInfo deviceInfo, ReaderRequests readerRequests, FileTools fileTools, LocalIssueCache localIssueCache, IssueDownloadNotifications issueDownloadNotifications, ReaderPreferences readerPreferences, GalleryImageUtils galleryImageUtils, OkHttpClient okHttpClient, StorageLocation storageLocation, FilePathBuilder filePathBuilder) {
    return instance.provideCustomIssueDownload(deviceInfo, readerRequests, fileTools, localIssueCache, issueDownloadNotifications, readerPreferences, galleryImageUtils, okHttpClient, storageLocation, filePathBuilder);
  }
}
