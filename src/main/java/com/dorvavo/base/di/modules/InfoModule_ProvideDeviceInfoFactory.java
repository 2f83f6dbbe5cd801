/*
 * Produces DeviceInfo by resolving the Application and ActivityManager providers and passing both
 * to InfoModule.provideDeviceInfo, which builds a new DeviceInfo from them. The factory stores the
 * module and the providers at construction, resolves them only inside get(), and null-checks the
 * result. create() builds the factory and the static proxy calls the module directly.
 */
package com.dorvavo.base.di.modules;

import android.app.ActivityManager;
import android.app.Application;

import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final InfoModule module;
  private final Provider<Application> applicationProvider;
  /**
   * InfoModule does not provide ActivityManager; it only consumes it, so another binding in the
   * graph must supply it.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  public InfoModule_ProvideDeviceInfoFactory(
      InfoModule module,
      Provider<Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public DeviceInfo get() {
    // Application is resolved before ActivityManager; a null DeviceInfo would throw
    // NullPointerException, though provideDeviceInfo as shown always returns a new object.
    return Preconditions.checkNotNull(
        module.provideDeviceInfo(applicationProvider.get(), activityManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfo> create(
      InfoModule module,
      Provider<Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider) {
    return new InfoModule_ProvideDeviceInfoFactory(
        module, applicationProvider, activityManagerProvider);
  }

  /**
   * Proxies {@link InfoModule#provideDeviceInfo(Application, ActivityManager)}.
   */
  public static DeviceInfo proxyProvideDeviceInfo(
      InfoModule instance, Application application, ActivityManager activityManager) {
    return instance.provideDeviceInfo(application, activityManager);
  }
}
