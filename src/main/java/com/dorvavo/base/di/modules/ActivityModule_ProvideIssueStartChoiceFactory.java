/*
 * Wraps ActivityModule.provideIssueStartChoice as a Factory: get() pulls a DeviceInfo from its
 * provider, has the module build a new IssueStartChoice and throws a NullPointerException if the
 * module returns null, while the static proxy calls the module directly without that check.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.IssueStartChoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideIssueStartChoiceFactory implements Factory<IssueStartChoice> {
  private final ActivityModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public ActivityModule_ProvideIssueStartChoiceFactory(
      ActivityModule module, Provider<DeviceInfo> deviceInfoProvider) {
    // Java assert statements run only when assertions are enabled; with them off, a null here is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public IssueStartChoice get() {
    return Preconditions.checkNotNull(
        module.provideIssueStartChoice(deviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssueStartChoice> create(
      ActivityModule module, Provider<DeviceInfo> deviceInfoProvider) {
    return new ActivityModule_ProvideIssueStartChoiceFactory(module, deviceInfoProvider);
  }

  /** Proxies {@link ActivityModule#provideIssueStartChoice(DeviceInfo)}. */
  public static IssueStartChoice proxyProvideIssueStartChoice(
      ActivityModule instance, DeviceInfo mDeviceInfo) {
    return instance.provideIssueStartChoice(mDeviceInfo);
  }
}
