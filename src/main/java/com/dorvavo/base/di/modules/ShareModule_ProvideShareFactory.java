/*
 * Builds Share objects on demand by taking an Application, an AppInfo and a StorageLocation from
 * three providers and handing them to ShareModule.provideShare. Callers build the factory once,
 * through create or the constructor, and then call get for each Share. proxyProvideShare makes the
 * same module call with values the caller already holds.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.Share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideShareFactory implements Factory<Share> {
  private final ShareModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<StorageLocation> storageLocationProvider;

  public ShareModule_ProvideShareFactory(
      ShareModule module,
      Provider<Application> applicationProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<StorageLocation> storageLocationProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later inside get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert storageLocationProvider != null;
    this.storageLocationProvider = storageLocationProvider;
  }

  @Override
  public Share get() {
    // Nothing is cached. Each call queries all three providers again, and a null from provideShare
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideShare(applicationProvider.get(), appInfoProvider.get(), storageLocationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Share> create(
      ShareModule module,
      Provider<Application> applicationProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<StorageLocation> storageLocationProvider) {
    return new ShareModule_ProvideShareFactory(
        module, applicationProvider, appInfoProvider, storageLocationProvider);
  }

  /** Proxies {@link ShareModule#provideShare(Application, AppInfo, StorageLocation)}. */
  public static Share proxyProvideShare(ShareModule instance, Application application, AppInfo appInfo, StorageLocation storageLocation) {
    // This skips the providers and the null check, so a null result is returned unchanged.
    return instance.provideShare(application, appInfo, storageLocation);
  }
}
