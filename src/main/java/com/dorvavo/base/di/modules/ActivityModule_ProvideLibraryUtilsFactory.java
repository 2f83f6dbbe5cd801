/*
 * Adapts ActivityModule.provideLibraryUtils to the Factory interface so a LibraryUtils can be
 * requested on demand. The constructor stores the module and one Provider per dependency. Each
 * get() resolves all eight providers in the order of the module method's parameters and hands the
 * results over. create is a static shortcut to the constructor, and the proxy method calls the
 * module with dependencies the caller already holds.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.ui.utils.LibraryUtils;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.issueread.IssueStartChoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLibraryUtilsFactory implements Factory<LibraryUtils> {
  private final ActivityModule module;

  /**
   * Providers are stored rather than their values, so each dependency is looked up anew on every
   * get() instead of once at construction; a dependency with no scope of its own is therefore
   * recreated for each LibraryUtils.
   */
  private final Provider<IssueStartChoice> issueStartChoiceProvider;

  private final Provider<FileTools> fileToolsProvider;

  private final Provider<MCPreferences> mPreferencesProvider;

  private final Provider<ServerDataCustomBuild> mServerDataProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<ArchivedItems> archivedItemsProvider;

  private final Provider<EpubDownloader> epubDownloaderProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  public ActivityModule_ProvideLibraryUtilsFactory(
      ActivityModule module,
      Provider<IssueStartChoice> issueStartChoiceProvider,
      Provider<FileTools> fileToolsProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<ServerDataCustomBuild> mServerDataProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<ArchivedItems> archivedItemsProvider,
      Provider<EpubDownloader> epubDownloaderProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    // These checks depend on the runtime having assertions enabled; when disabled, a null provider
    // is stored silently and only surfaces as a NullPointerException when get() calls it.
    assert module != null;
    this.module = module;
    assert issueStartChoiceProvider != null;
    this.issueStartChoiceProvider = issueStartChoiceProvider;
    assert fileToolsProvider != null;
    this.fileToolsProvider = fileToolsProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
    assert mServerDataProvider != null;
    this.mServerDataProvider = mServerDataProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert archivedItemsProvider != null;
    this.archivedItemsProvider = archivedItemsProvider;
    assert epubDownloaderProvider != null;
    this.epubDownloaderProvider = epubDownloaderProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
  }

  @Override
  public LibraryUtils get() {
    // Providers are called left to right as written, so if one throws, the ones after it are never
    // asked and no LibraryUtils is built. A null from the module method becomes a
    // NullPointerException carrying the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideLibraryUtils(
            issueStartChoiceProvider.get(),
            fileToolsProvider.get(),
            mPreferencesProvider.get(),
            mServerDataProvider.get(),
            mAppInfoProvider.get(),
            archivedItemsProvider.get(),
            epubDownloaderProvider.get(),
            mFilePathBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, with the same argument order.
   */
  public static Factory<LibraryUtils> create(
      ActivityModule module,
      Provider<IssueStartChoice> issueStartChoiceProvider,
      Provider<FileTools> fileToolsProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<ServerDataCustomBuild> mServerDataProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<ArchivedItems> archivedItemsProvider,
      Provider<EpubDownloader> epubDownloaderProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    return new ActivityModule_ProvideLibraryUtilsFactory(
        module,
        issueStartChoiceProvider,
        fileToolsProvider,
        mPreferencesProvider,
        mServerDataProvider,
        mAppInfoProvider,
        archivedItemsProvider,
        epubDownloaderProvider,
        mFilePathBuilderProvider);
  }

  /** Proxies {@link ActivityModule#provideLibraryUtils(IssueStartChoice, FileTools, MCPreferences, ServerDataCustomBuild, AppInfo, ArchivedItems, EpubDownloader, FilePathBuilder)}. */
  public static LibraryUtils proxyProvideLibraryUtils(
      ActivityModule instance,
      IssueStartChoice issueStartChoice,
      FileTools mFileTools,
      MCPreferences mPreferences,
      ServerDataCustomBuild mServerData,
      AppInfo mAppInfo,
      ArchivedItems mArchivedItems,
      EpubDownloader epubDownloader,
      FilePathBuilder mFilePathBuilder) {
    // Unlike get(), this path applies no null check to the module's result, so a null LibraryUtils
    // would be returned as is.
    return instance.provideLibraryUtils(
        issueStartChoice,
        mFileTools,
        mPreferences,
        mServerData,
        mAppInfo,
        mArchivedItems,
        epubDownloader,
        mFilePathBuilder);
  }
}
