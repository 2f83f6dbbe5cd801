/*
 * Sets the seven @Inject fields of a ReaderPrintTextEpubPresenter from Dagger providers.
 * injectMembers fills all of them at once, and the factory calls it right after building a
 * presenter. Each static inject method sets one field from the provider it is given. Every
 * provider is asked again on each call, so whether presenters share a dependency depends on the
 * provider's scope, not on this class.
 */
package com.dorvavo.magclonerreader.reader.activities;

import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.textReaderUi.DBArticles;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderPrintTextEpubPresenter_MembersInjector implements MembersInjector<ReaderPrintTextEpubPresenter> {
  /**
   * One provider for each injected field, listed in the same order as the presenter declares those
   * fields.
   */
  private final Provider<FileTools> mFileToolsProvider;

  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<EpubDownloader> mEpubDownloaderProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<ReaderPreferences> mReaderPreferencesProvider;

  private final Provider<DBArticles> mDBArticlesProvider;

  /**
   * The arguments follow the field order. Each one has a distinct type, so passing them in the
   * wrong order does not compile.
   */
  public ReaderPrintTextEpubPresenter_MembersInjector(
      Provider<FileTools> mFileToolsProvider,
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<EpubDownloader> mEpubDownloaderProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<ReaderPreferences> mReaderPreferencesProvider,
      Provider<DBArticles> mDBArticlesProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider shows up at the
    // first injectMembers call as a NullPointerException.
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mEpubDownloaderProvider != null;
    this.mEpubDownloaderProvider = mEpubDownloaderProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mReaderPreferencesProvider != null;
    this.mReaderPreferencesProvider = mReaderPreferencesProvider;
    assert mDBArticlesProvider != null;
    this.mDBArticlesProvider = mDBArticlesProvider;
  }

  /**
   * Does no more than call the constructor, using the same argument order.
   */
  public static MembersInjector<ReaderPrintTextEpubPresenter> create(
      Provider<FileTools> mFileToolsProvider,
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<EpubDownloader> mEpubDownloaderProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<ReaderPreferences> mReaderPreferencesProvider,
      Provider<DBArticles> mDBArticlesProvider) {
    return new ReaderPrintTextEpubPresenter_MembersInjector(
        mFileToolsProvider,
        mReaderRequestsProvider,
        mEpubDownloaderProvider,
        mFilePathBuilderProvider,
        mAppInfoProvider,
        mReaderPreferencesProvider,
        mDBArticlesProvider);
  }

  @Override
  public void injectMembers(ReaderPrintTextEpubPresenter instance) {
    // A null instance is rejected before any provider is asked, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order. If a provider throws, the fields before it are
    // already set and the ones after it stay null.
    instance.mFileTools = mFileToolsProvider.get();
    instance.mReaderRequests = mReaderRequestsProvider.get();
    // The presenter uses the downloader only when the issue's EPUB is not yet on disk.
    instance.mEpubDownloader = mEpubDownloaderProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    // The presenter reads these preferences in checkArticleExists to decide whether the text
    // button may be shown.
    instance.mReaderPreferences = mReaderPreferencesProvider.get();
    instance.mDBArticles = mDBArticlesProvider.get();
  }

  /**
   * This method and the six below each set one field from the given provider and leave the other
   * fields unchanged. A null instance or provider throws NullPointerException here, without the
   * explicit check that injectMembers makes.
   */
  public static void injectMFileTools(
      ReaderPrintTextEpubPresenter instance, Provider<FileTools> mFileToolsProvider) {
    instance.mFileTools = mFileToolsProvider.get();
  }

  public static void injectMReaderRequests(
      ReaderPrintTextEpubPresenter instance, Provider<ReaderRequests> mReaderRequestsProvider) {
    instance.mReaderRequests = mReaderRequestsProvider.get();
  }

  public static void injectMEpubDownloader(
      ReaderPrintTextEpubPresenter instance, Provider<EpubDownloader> mEpubDownloaderProvider) {
    instance.mEpubDownloader = mEpubDownloaderProvider.get();
  }

  public static void injectMFilePathBuilder(
      ReaderPrintTextEpubPresenter instance, Provider<FilePathBuilder> mFilePathBuilderProvider) {
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }

  public static void injectMAppInfo(
      ReaderPrintTextEpubPresenter instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMReaderPreferences(
      ReaderPrintTextEpubPresenter instance, Provider<ReaderPreferences> mReaderPreferencesProvider) {
    instance.mReaderPreferences = mReaderPreferencesProvider.get();
  }

  public static void injectMDBArticles(
      ReaderPrintTextEpubPresenter instance, Provider<DBArticles> mDBArticlesProvider) {
    // The presenter uses the article database only in loadOldTextMode, for issues without an EPUB.
    instance.mDBArticles = mDBArticlesProvider.get();
  }
}
