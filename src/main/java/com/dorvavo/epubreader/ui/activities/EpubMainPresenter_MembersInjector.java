/*
 * Fills the five dependency fields of an EpubMainPresenter that already exists: file tools, the
 * local issue cache, analytics, the EPUB downloader and the file path builder. The constructor, or
 * create(), keeps one Provider per field. injectMembers asks each provider for a value on every
 * call, so whether two presenters share an object depends on how each provider is scoped. The
 * static inject methods set a single field from a given provider, for callers that need one field
 * set without the rest.
 */
package com.dorvavo.epubreader.ui.activities;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpubMainPresenter_MembersInjector
    implements MembersInjector<EpubMainPresenter> {
  private final Provider<FileTools> mFileToolsProvider;

  private final Provider<LocalIssueCache> mLocalIssueCacheProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<EpubDownloader> mEpubDownloaderProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  public EpubMainPresenter_MembersInjector(
      Provider<FileTools> mFileToolsProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<EpubDownloader> mEpubDownloaderProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    // These asserts run only with Java assertions enabled; without them a null provider is stored
    // and fails only when injectMembers calls get() on it.
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
    assert mLocalIssueCacheProvider != null;
    this.mLocalIssueCacheProvider = mLocalIssueCacheProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mEpubDownloaderProvider != null;
    this.mEpubDownloaderProvider = mEpubDownloaderProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
  }

  public static MembersInjector<EpubMainPresenter> create(
      Provider<FileTools> mFileToolsProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<EpubDownloader> mEpubDownloaderProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    return new EpubMainPresenter_MembersInjector(
        mFileToolsProvider,
        mLocalIssueCacheProvider,
        mAnalyticsSuiteProvider,
        mEpubDownloaderProvider,
        mFilePathBuilderProvider);
  }

  /**
   * Rejects null up front with a message, then assigns the fields in declaration order; if a
   * provider throws, the fields before it are already set and the ones after it are not.
   */
  @Override
  public void injectMembers(EpubMainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFileTools = mFileToolsProvider.get();
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mEpubDownloader = mEpubDownloaderProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }

  /**
   * Sets only mFileTools and leaves the presenter's other fields as they are; unlike
   * injectMembers, it does not null-check the instance.
   */
  public static void injectMFileTools(
      EpubMainPresenter instance, Provider<FileTools> mFileToolsProvider) {
    instance.mFileTools = mFileToolsProvider.get();
  }

  public static void injectMLocalIssueCache(
      EpubMainPresenter instance, Provider<LocalIssueCache> mLocalIssueCacheProvider) {
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
  }

  public static void injectMAnalyticsSuite(
      EpubMainPresenter instance, Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }

  /**
   * Calls the provider once, so the presenter keeps whatever single downloader that call returned.
   */
  public static void injectMEpubDownloader(
      EpubMainPresenter instance, Provider<EpubDownloader> mEpubDownloaderProvider) {
    instance.mEpubDownloader = mEpubDownloaderProvider.get();
  }

  public static void injectMFilePathBuilder(
      EpubMainPresenter instance, Provider<FilePathBuilder> mFilePathBuilderProvider) {
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }
}
