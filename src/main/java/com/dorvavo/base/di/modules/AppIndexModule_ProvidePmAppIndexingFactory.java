/*
 * Lets the graph obtain a PmAppIndexing on demand through AppIndexModule.providePmAppIndexing:
 * get() resolves an Application from its provider, passes it to the module and rejects a null
 * result with a NullPointerException. create mirrors the constructor, and the proxy calls the
 * module method directly without that check.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.indexing.PmAppIndexing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppIndexModule_ProvidePmAppIndexingFactory implements Factory<PmAppIndexing> {
  private final AppIndexModule module;

  private final Provider<Application> applicationProvider;

  public AppIndexModule_ProvidePmAppIndexingFactory(
      AppIndexModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PmAppIndexing get() {
    // The Application is fetched from its provider again on each call; this factory caches
    // nothing.
    return Preconditions.checkNotNull(
        module.providePmAppIndexing(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PmAppIndexing> create(
      AppIndexModule module, Provider<Application> applicationProvider) {
    return new AppIndexModule_ProvidePmAppIndexingFactory(module, applicationProvider);
  }

  /** Proxies {@link AppIndexModule#providePmAppIndexing(Application)}. */
  public static PmAppIndexing proxyProvidePmAppIndexing(
      AppIndexModule instance, Application application) {
    return instance.providePmAppIndexing(application);
  }
}
