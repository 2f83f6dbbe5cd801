/*
 * Exposes AnalyticsModule.provideAnalyticsSuite as a Factory. The constructor stores the module
 * and nine providers, one for each module parameter. get() resolves all nine in parameter order,
 * lets the module construct the AnalyticsSuite and rejects a null result with a
 * NullPointerException. create is a static form of the constructor, and the proxy method calls the
 * module with values the caller already has.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.dorvavo.base.firebase.RemoteConfigImpl;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.analytics.AnalyticsEndpoint;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsSuiteFactory implements Factory<AnalyticsSuite> {
  private final AnalyticsModule module;

  /**
   * The Application is only an input: the module derives the application context from it to obtain
   * FirebaseAnalytics, which has no provider of its own here.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<AccountData> accountDataProvider;

  private final Provider<MCPreferences> mPreferencesProvider;

  /**
   * Its value is passed straight through to the suite; within this module that is the instance
   * provideGoogleAnalytics returns.
   */
  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsEndpoint> analyticsEndpointProvider;

  private final Provider<RemoteConfigImpl> remoteConfigProvider;

  public AnalyticsModule_ProvideAnalyticsSuiteFactory(
      AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<AccountData> accountDataProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsEndpoint> analyticsEndpointProvider,
      Provider<RemoteConfigImpl> remoteConfigProvider) {
    // Each assert is checked only with assertions enabled; when they are off, a null provider is
    // kept and causes a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert accountDataProvider != null;
    this.accountDataProvider = accountDataProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert analyticsEndpointProvider != null;
    this.analyticsEndpointProvider = analyticsEndpointProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AnalyticsSuite get() {
    // This get() keeps no instance of its own: every call resolves all nine providers and runs the
    // module method, which constructs a new AnalyticsSuite, so the single instance implied by
    // @Singleton has to come from how this factory is wrapped by whoever holds it. If any provider
    // throws, the later ones are never called.
    return Preconditions.checkNotNull(
        module.provideAnalyticsSuite(
            applicationProvider.get(),
            appInfoProvider.get(),
            accountDataProvider.get(),
            mPreferencesProvider.get(),
            googleAnalyticsProvider.get(),
            resourcesProvider.get(),
            sharedPreferencesProvider.get(),
            analyticsEndpointProvider.get(),
            remoteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with the same argument order.
   */
  public static Factory<AnalyticsSuite> create(
      AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<AccountData> accountDataProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsEndpoint> analyticsEndpointProvider,
      Provider<RemoteConfigImpl> remoteConfigProvider) {
    return new AnalyticsModule_ProvideAnalyticsSuiteFactory(
        module,
        applicationProvider,
        appInfoProvider,
        accountDataProvider,
        mPreferencesProvider,
        googleAnalyticsProvider,
        resourcesProvider,
        sharedPreferencesProvider,
        analyticsEndpointProvider,
        remoteConfigProvider);
  }

  /** Proxies {@link AnalyticsModule#provideAnalyticsSuite(Application, AppInfo, AccountData, MCPreferences, GoogleAnalytics, Resources, SharedPreferences, AnalyticsEndpoint, RemoteConfigImpl)}. */
  public static AnalyticsSuite proxyProvideAnalyticsSuite(
      AnalyticsModule instance,
      Application application,
      AppInfo appInfo,
      AccountData accountData,
      MCPreferences mPreferences,
      GoogleAnalytics googleAnalytics,
      Resources resources,
      SharedPreferences sharedPreferences,
      AnalyticsEndpoint analyticsEndpoint,
      RemoteConfigImpl remoteConfig) {
    // Forwards to the module without the null check that get() applies, so a null result would
    // reach the caller.
    return instance.provideAnalyticsSuite(
        application,
        appInfo,
        accountData,
        mPreferences,
        googleAnalytics,
        resources,
        sharedPreferences,
        analyticsEndpoint,
        remoteConfig);
  }
}
