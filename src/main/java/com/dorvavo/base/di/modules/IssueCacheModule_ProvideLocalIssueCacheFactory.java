/*
 * Supplies LocalIssueCache by resolving JsonDB, Gson and FileTools through their providers and
 * passing them to IssueCacheModule.provideLocalIssueCache. Each get repeats the whole resolution
 * and module call, so single-instance behaviour comes from the component, not from this class.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueCacheModule_ProvideLocalIssueCacheFactory implements Factory<LocalIssueCache> {
  private final IssueCacheModule module;

  private final Provider<JsonDB> jsonDBProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FileTools> fileToolsProvider;

  /**
   * The asserts guard the arguments only when assertions are enabled. The module and providers are
   * kept for the factory's lifetime and never replaced.
   */
  public IssueCacheModule_ProvideLocalIssueCacheFactory(IssueCacheModule module, Provider<JsonDB> jsonDBProvider, Provider<Gson> gsonProvider, Provider<FileTools> fileToolsProvider) {
    assert module != null;
    this.module = module;
    assert jsonDBProvider != null;
    this.jsonDBProvider = jsonDBProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert fileToolsProvider != null;
    this.fileToolsProvider = fileToolsProvider;
  }

  @Override
  public LocalIssueCache get() {
    // Gson is resolved second; because its binding is unscoped, each get here also asks the Gson
    // provider for a new object.
    return Preconditions.checkNotNull(
        module.provideLocalIssueCache(jsonDBProvider.get(), gsonProvider.get(), fileToolsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalIssueCache> create(IssueCacheModule module, Provider<JsonDB> jsonDBProvider, Provider<Gson> gsonProvider, Provider<FileTools> fileToolsProvider) {
    return new IssueCacheModule_ProvideLocalIssueCacheFactory(module, jsonDBProvider, gsonProvider, fileToolsProvider);
  }
}
