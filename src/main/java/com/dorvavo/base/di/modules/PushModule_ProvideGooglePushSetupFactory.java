/*
 * Supplies GooglePushSetup by resolving the Application, AppRequests and MCPreferences from their
 * providers and passing them to PushModule.provideGooglePushSetup, which also looks up
 * GoogleCloudMessaging for that Application. Each get repeats every step, so one shared setup
 * depends on component-level caching.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.push.google.GooglePushSetup;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.preferences.MCPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideGooglePushSetupFactory implements Factory<GooglePushSetup> {
  private final PushModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppRequests> appRequestsProvider;

  private final Provider<MCPreferences> preferencesProvider;

  /**
   * The providers are fixed at construction; the asserts catch a null only when Java assertions
   * are enabled.
   */
  public PushModule_ProvideGooglePushSetupFactory(PushModule module, Provider<Application> applicationProvider, Provider<AppRequests> appRequestsProvider, Provider<MCPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appRequestsProvider != null;
    this.appRequestsProvider = appRequestsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GooglePushSetup get() {
    // Resolution runs left to right, so AppRequests and MCPreferences are obtained before the
    // module is called. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGooglePushSetup(applicationProvider.get(), appRequestsProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GooglePushSetup> create(PushModule module, Provider<Application> applicationProvider, Provider<AppRequests> appRequestsProvider, Provider<MCPreferences> preferencesProvider) {
    return new PushModule_ProvideGooglePushSetupFactory(module, applicationProvider, appRequestsProvider, preferencesProvider);
  }
}
