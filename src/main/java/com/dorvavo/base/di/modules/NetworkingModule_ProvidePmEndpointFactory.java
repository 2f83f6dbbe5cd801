/*
 * Supplies PmEndpoint by resolving a Retrofit from its provider and handing it to
 * NetworkingModule.providePmEndpoint, so the endpoint is built on whatever Retrofit the graph
 * binds. Each get repeats both steps, so any reuse of one endpoint comes from the component's
 * scoping. A null endpoint throws a NullPointerException.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.retrofit.PmEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkingModule_ProvidePmEndpointFactory implements Factory<PmEndpoint> {
  private final NetworkingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkingModule_ProvidePmEndpointFactory(NetworkingModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PmEndpoint get() {
    return Preconditions.checkNotNull(
        module.providePmEndpoint(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PmEndpoint> create(NetworkingModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkingModule_ProvidePmEndpointFactory(module, retrofitProvider);
  }
}
