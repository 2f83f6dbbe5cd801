/*
 * Dagger members injector for MagazinePage. It holds one DeviceInfo provider and, on each
 * injection, sets the page's field to whatever the provider returns. The static helper does the
 * same without the null check.
 */
package com.dorvavo.magclonerreader.reader.views;

import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazinePage_MembersInjector implements MembersInjector<MagazinePage> {
  private final Provider<DeviceInfo> mDeviceInfoProvider;

  public MagazinePage_MembersInjector(Provider<DeviceInfo> mDeviceInfoProvider) {
    // This assert runs only when the JVM has assertions enabled.
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  public static MembersInjector<MagazinePage> create(Provider<DeviceInfo> mDeviceInfoProvider) {
    return new MagazinePage_MembersInjector(mDeviceInfoProvider);
  }

  @Override
  public void injectMembers(MagazinePage instance) {
    // Fails early with a message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMDeviceInfo(
      MagazinePage instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }
}
