/*
 * Yields SetCardItems objects by getting the Application from its provider and calling
 * StoreModule.provideSetCardItems, rejecting null. proxyProvideSetCardItems makes the same call
 * with an Application the caller passes in and does no null check on the result.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.pm.utils.SetCardItems;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideSetCardItemsFactory
    implements Factory<SetCardItems> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  public StoreModule_ProvideSetCardItemsFactory(
      StoreModule module, Provider<Application> applicationProvider) {
    // These are only enforced when assertions are enabled. Otherwise a null is stored as given.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SetCardItems get() {
    // Nothing is cached. Each call re-reads the Application provider and constructs a new
    // SetCardItems through the module.
    return Preconditions.checkNotNull(
        module.provideSetCardItems(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetCardItems> create(
      StoreModule module, Provider<Application> applicationProvider) {
    return new StoreModule_ProvideSetCardItemsFactory(module, applicationProvider);
  }

  /** Proxies {@link StoreModule#provideSetCardItems(Application)}. */
  public static SetCardItems proxyProvideSetCardItems(StoreModule instance, Application application) {
    return instance.provideSetCardItems(application);
  }
}
