/*
 * Delivers AppInfo by passing the Application from its provider to InfoModule.provideAppInfo,
 * which builds a new AppInfo each time it is called. get() checks the result for null. The static
 * proxy is a direct call without that check.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final InfoModule module;
  private final Provider<Application> applicationProvider;

  public InfoModule_ProvideAppInfoFactory(
      InfoModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppInfo get() {
    // The @Singleton on the module method is not applied here: this factory calls provideAppInfo
    // again on every get().
    return Preconditions.checkNotNull(
        module.provideAppInfo(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInfo> create(
      InfoModule module, Provider<Application> applicationProvider) {
    return new InfoModule_ProvideAppInfoFactory(module, applicationProvider);
  }

  /** Proxies {@link InfoModule#provideAppInfo(Application)}. */
  public static AppInfo proxyProvideAppInfo(InfoModule instance, Application application) {
    return instance.provideAppInfo(application);
  }
}
