/*
 * Supplies OkHttpClient to Dagger by calling NetworkingModule.provideOkHttpClient on every get;
 * how the client is configured lives in that method. A null return throws a NullPointerException
 * rather than reaching a caller.
 */
package com.dorvavo.base.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkingModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkingModule module;

  public NetworkingModule_ProvideOkHttpClientFactory(NetworkingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkingModule module) {
    return new NetworkingModule_ProvideOkHttpClientFactory(module);
  }
}
