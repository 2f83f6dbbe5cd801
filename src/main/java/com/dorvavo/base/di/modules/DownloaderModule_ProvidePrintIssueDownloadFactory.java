/*
 * Dagger Factory that builds a PrintIssueDownload by taking one instance from each of eleven
 * injected providers and passing them, in the module method's parameter order, to
 * DownloaderModule.providePrintIssueDownload. The component sets it up through create or the
 * constructor, which only store the module and providers. Each later get() resolves every provider
 * again and calls the module method anew, so whether instances are reused is decided by the
 * providers and the component, not here. A null result from the module becomes a
 * NullPointerException. The static proxy runs the same module method with objects the caller
 * already has, without providers and without the null check.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.downloaders.issuedownload.PrintIssueDownload;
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

public final class DownloaderModule_ProvidePrintIssueDownloadFactory implements Factory<PrintIssueDownload> {
  /**
   * Module instance whose provide method does the actual construction; the providers below supply
   * its eleven arguments.
   */
  private final DownloaderModule module;

  /**
   * Each provider field is read only inside get(), once per call. A provider backed by a scoped
   * binding gives the same object every time, while an unscoped one may give a new one.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ReaderRequests> readerRequestsProvider;

  private final Provider<FileTools> fileToolsProvider;

  private final Provider<LocalIssueCache> localIssueCacheProvider;

  private final Provider<IssueDownloadNotifications> issueDownloadNotificationsProvider;

  private final Provider<ReaderPreferences> readerPreferencesProvider;

  private final Provider<GalleryImageUtils> galleryImageUtilsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<EpubDownloader> epubDownloaderProvider;

  private final Provider<StorageLocation> storageLocationProvider;

  private final Provider<FilePathBuilder> filePathBuilderProvider;

  /**
   * Stores the module and providers without calling any of them, so no dependency is resolved
   * until get(). The asserts reject null arguments only when the JVM runs with assertions enabled;
   * otherwise a null here shows up later as a NullPointerException inside get().
   */
  public DownloaderModule_ProvidePrintIssueDownloadFactory(
      DownloaderModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ReaderRequests> readerRequestsProvider,
      Provider<FileTools> fileToolsProvider,
      Provider<LocalIssueCache> localIssueCacheProvider,
      Provider<IssueDownloadNotifications> issueDownloadNotificationsProvider,
      Provider<ReaderPreferences> readerPreferencesProvider,
      Provider<GalleryImageUtils> galleryImageUtilsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EpubDownloader> epubDownloaderProvider,
      Provider<StorageLocation> storageLocationProvider,
      Provider<FilePathBuilder> filePathBuilderProvider) {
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
    assert epubDownloaderProvider != null;
    this.epubDownloaderProvider = epubDownloaderProvider;
    assert storageLocationProvider != null;
    this.storageLocationProvider = storageLocationProvider;
    assert filePathBuilderProvider != null;
    this.filePathBuilderProvider = filePathBuilderProvider;
  }

  @Override
  public PrintIssueDownload get() {
    // Calls each provider's get() in argument order, then the module method.
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, which keeps the rule that a non-@Nullable @Provides method never yields null.
    return Preconditions.checkNotNull(
        module.providePrintIssueDownload(
            deviceInfoProvider.get(),
            readerRequestsProvider.get(),
            fileToolsProvider.get(),
            localIssueCacheProvider.get(),
            issueDownloadNotificationsProvider.get(),
            readerPreferencesProvider.get(),
            galleryImageUtilsProvider.get(),
            okHttpClientProvider.get(),
            epubDownloaderProvider.get(),
            storageLocationProvider.get(),
            filePathBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor and returns the object typed as
   * Factory<PrintIssueDownload>.
   */
  public static Factory<PrintIssueDownload> create(
      DownloaderModule module,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ReaderRequests> readerRequestsProvider,
      Provider<FileTools> fileToolsProvider,
      Provider<LocalIssueCache> localIssueCacheProvider,
      Provider<IssueDownloadNotifications> issueDownloadNotificationsProvider,
      Provider<ReaderPreferences> readerPreferencesProvider,
      Provider<GalleryImageUtils> galleryImageUtilsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EpubDownloader> epubDownloaderProvider,
      Provider<StorageLocation> storageLocationProvider,
      Provider<FilePathBuilder> filePathBuilderProvider) {
    return
        new DownloaderModule_ProvidePrintIssueDownloadFactory(
            module,
            deviceInfoProvider,
            readerRequestsProvider,
            fileToolsProvider,
            localIssueCacheProvider,
            issueDownloadNotificationsProvider,
            readerPreferencesProvider,
            galleryImageUtilsProvider,
            okHttpClientProvider,
            epubDownloaderProvider,
            storageLocationProvider,
            filePathBuilderProvider);
  }

  /** Proxies {@link DownloaderModule#providePrintIssueDownload(DeviceInfo, ReaderRequests, FileTools, LocalIssueCache, IssueDownloadNotifications, ReaderPreferences, GalleryImageUtils, OkHttpClient, EpubDownloader, StorageLocation, FilePathBuilder)}. */
  public static PrintIssueDownload proxyProvidePrintIssueDownload(
      DownloaderModule instance,
      DeviceInfo deviceInfo,
      ReaderRequests readerRequests,
      FileTools fileTools,
      LocalIssueCache localIssueCache,
      IssueDownloadNotifications issueDownloadNotifications,
      ReaderPreferences readerPreferences,
      GalleryImageUtils galleryImageUtils,
      OkHttpClient okHttpClient,
      EpubDownloader epubDownloader,
      StorageLocation storageLocation,
      FilePathBuilder filePathBuilder) {
    // Forwards the given arguments unchanged to the module. Unlike get(), it returns the result
    // without a null check.
    return instance.providePrintIssueDownload(
        deviceInfo,
        readerRequests,
        fileTools,
        localIssueCache,
        issueDownloadNotifications,
        readerPreferences,
        galleryImageUtils,
        okHttpClient,
        epubDownloader,
        storageLocation,
        filePathBuilder);
  }
}
