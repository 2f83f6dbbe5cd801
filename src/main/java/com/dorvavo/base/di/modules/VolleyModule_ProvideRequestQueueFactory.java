/*
 * Builds a Volley RequestQueue by fetching the Application and an OkHttpClient from their
 * providers and passing both to VolleyModule.provideRequestQueue. Nothing is resolved when the
 * factory is made, and each get repeats the lookups and the module call. Sharing one queue
 * therefore depends on how this factory is wrapped.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class VolleyModule_ProvideRequestQueueFactory implements Factory<RequestQueue> {
  private final VolleyModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public VolleyModule_ProvideRequestQueueFactory(VolleyModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RequestQueue get() {
    // The Application is fetched before the client, following argument order. A null queue becomes
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRequestQueue(applicationProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestQueue> create(VolleyModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new VolleyModule_ProvideRequestQueueFactory(module, applicationProvider, okHttpClientProvider);
  }
}
