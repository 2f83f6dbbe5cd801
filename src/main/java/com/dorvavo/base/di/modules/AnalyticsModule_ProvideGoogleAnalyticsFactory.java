/*
 * Exposes AnalyticsModule.provideGoogleAnalytics as a Factory: get() resolves the Application,
 * asks the module for the GoogleAnalytics built from its application context, and throws a
 * NullPointerException with a fixed message if the result is null. The proxy calls the module
 * directly with an Application in hand and performs no null check.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideGoogleAnalyticsFactory implements Factory<GoogleAnalytics> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  public AnalyticsModule_ProvideGoogleAnalyticsFactory(
      AnalyticsModule module, Provider<Application> applicationProvider) {
    // As in the other factories, these asserts are active only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleAnalytics get() {
    return Preconditions.checkNotNull(
        module.provideGoogleAnalytics(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleAnalytics> create(
      AnalyticsModule module, Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvideGoogleAnalyticsFactory(module, applicationProvider);
  }

  /** Proxies {@link AnalyticsModule#provideGoogleAnalytics(Application)}. */
  public static GoogleAnalytics proxyProvideGoogleAnalytics(
      AnalyticsModule instance, Application application) {
    return instance.provideGoogleAnalytics(application);
  }
}
