/*
 * Sets the four dependency fields of an EpubDownloader (file tools, OkHttp client, local issue
 * cache and file path builder) from Dagger providers held since construction. injectMembers fills
 * all four at once, while each static inject method fills a single field from a provider passed
 * in.
 */
package com.dorvavo.magclonerreader.downloaders.issuedownload;

import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EpubDownloader_MembersInjector implements MembersInjector<EpubDownloader> {
  private final Provider<FileTools> mFileToolsProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  private final Provider<LocalIssueCache> mLocalIssueCacheProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  /**
   * Null providers are caught here only when Java assertions are enabled; otherwise a null
   * provider shows up later as a NullPointerException when injectMembers calls get on it.
   */
  public EpubDownloader_MembersInjector(
      Provider<FileTools> mFileToolsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
    assert mOkHttpClientProvider != null;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    assert mLocalIssueCacheProvider != null;
    this.mLocalIssueCacheProvider = mLocalIssueCacheProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
  }

  /**
   * Static factory that matches the constructor and takes the providers in the same order.
   */
  public static MembersInjector<EpubDownloader> create(
      Provider<FileTools> mFileToolsProvider,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    return new EpubDownloader_MembersInjector(
        mFileToolsProvider, mOkHttpClientProvider, mLocalIssueCacheProvider, mFilePathBuilderProvider);
  }

  @Override
  public void injectMembers(EpubDownloader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFileTools = mFileToolsProvider.get();
    instance.mOkHttpClient = mOkHttpClientProvider.get();
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }

  /**
   * A null instance throws a plain NullPointerException at the assignment, not the message used by
   * injectMembers.
   */
  public static void injectMFileTools(
      EpubDownloader instance, Provider<FileTools> mFileToolsProvider) {
    instance.mFileTools = mFileToolsProvider.get();
  }

  public static void injectMOkHttpClient(
      EpubDownloader instance, Provider<OkHttpClient> mOkHttpClientProvider) {
    instance.mOkHttpClient = mOkHttpClientProvider.get();
  }

  public static void injectMLocalIssueCache(
      EpubDownloader instance, Provider<LocalIssueCache> mLocalIssueCacheProvider) {
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
  }

  public static void injectMFilePathBuilder(
      EpubDownloader instance, Provider<FilePathBuilder> mFilePathBuilderProvider) {
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }
}
