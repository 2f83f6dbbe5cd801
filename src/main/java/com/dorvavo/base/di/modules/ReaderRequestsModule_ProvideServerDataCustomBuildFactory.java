/*
 * Produces a ServerDataCustomBuild from a ReaderRequests, a FileTools and an OkHttpClient. Each is
 * taken from its provider when get is called and handed to
 * ReaderRequestsModule.provideServerDataCustomBuild.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ReaderRequestsModule_ProvideServerDataCustomBuildFactory implements Factory<ServerDataCustomBuild> {
  private final ReaderRequestsModule module;

  /**
   * Supplies the ReaderRequests that the module passes as the first constructor argument of the
   * built object.
   */
  private final Provider<ReaderRequests> readerRequestsProvider;

  private final Provider<FileTools> fileToolsProvider;

  /**
   * The same OkHttpClient type that the Volley queue factory also takes; here it is handed
   * directly to ServerDataCustomBuild.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ReaderRequestsModule_ProvideServerDataCustomBuildFactory(ReaderRequestsModule module, Provider<ReaderRequests> readerRequestsProvider, Provider<FileTools> fileToolsProvider, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert readerRequestsProvider != null;
    this.readerRequestsProvider = readerRequestsProvider;
    assert fileToolsProvider != null;
    this.fileToolsProvider = fileToolsProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ServerDataCustomBuild get() {
    // Resolves the three providers in order on every call. A null result from the module is turned
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideServerDataCustomBuild(readerRequestsProvider.get(), fileToolsProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerDataCustomBuild> create(ReaderRequestsModule module, Provider<ReaderRequests> readerRequestsProvider, Provider<FileTools> fileToolsProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ReaderRequestsModule_ProvideServerDataCustomBuildFactory(module, readerRequestsProvider, fileToolsProvider, okHttpClientProvider);
  }
}
