/*
 * Dagger members injector for MagazineView. It stores three providers and, on each injection, sets
 * the view's DeviceInfo, ReaderPreferences and OrientationUtil fields from them. The static
 * helpers each set just one of those fields and skip the null check.
 */
package com.dorvavo.magclonerreader.reader.views;

import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazineView_MembersInjector implements MembersInjector<MagazineView> {
  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<ReaderPreferences> mReaderPreferencesProvider;

  private final Provider<OrientationUtil> mOrientationUtilProvider;

  public MagazineView_MembersInjector(
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<ReaderPreferences> mReaderPreferencesProvider,
      Provider<OrientationUtil> mOrientationUtilProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider is stored
    // and fails only when injection calls get on it.
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mReaderPreferencesProvider != null;
    this.mReaderPreferencesProvider = mReaderPreferencesProvider;
    assert mOrientationUtilProvider != null;
    this.mOrientationUtilProvider = mOrientationUtilProvider;
  }

  public static MembersInjector<MagazineView> create(
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<ReaderPreferences> mReaderPreferencesProvider,
      Provider<OrientationUtil> mOrientationUtilProvider) {
    return new MagazineView_MembersInjector(
        mDeviceInfoProvider, mReaderPreferencesProvider, mOrientationUtilProvider);
  }

  @Override
  public void injectMembers(MagazineView instance) {
    // A null target is rejected before any provider is called, so no provider work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled one provider call at a time. If a provider throws, the fields before
    // it are already set and the later ones are not.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mReaderPreferences = mReaderPreferencesProvider.get();
    instance.mOrientationUtil = mOrientationUtilProvider.get();
  }

  /**
   * Sets only mDeviceInfo, leaving the other injected fields as they are.
   */
  public static void injectMDeviceInfo(
      MagazineView instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  /**
   * Sets only mReaderPreferences, and does not check for a null instance.
   */
  public static void injectMReaderPreferences(
      MagazineView instance, Provider<ReaderPreferences> mReaderPreferencesProvider) {
    instance.mReaderPreferences = mReaderPreferencesProvider.get();
  }

  /**
   * Sets only mOrientationUtil, and does not check for a null instance.
   */
  public static void injectMOrientationUtil(
      MagazineView instance, Provider<OrientationUtil> mOrientationUtilProvider) {
    instance.mOrientationUtil = mOrientationUtilProvider.get();
  }
}
