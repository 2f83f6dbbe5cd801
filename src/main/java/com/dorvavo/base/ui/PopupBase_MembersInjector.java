/*
 * Fills the injected fields of a PopupBase, covering both the fields it inherits and its own
 * same-named fields. injectMembers reads every provider given to the constructor. The two static
 * methods set only PopupBase's own ImageLoaderStatic and DeviceInfo fields, from providers passed
 * in by the caller.
 */
package com.dorvavo.base.ui;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupBase_MembersInjector implements MembersInjector<PopupBase> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;
  private final Provider<DeviceInfo> mDeviceInfoProvider;
  private final Provider<AppInfo> mAppInfoProvider;
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;
  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  public PopupBase_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider) {
    // The asserts only run with JVM assertions enabled; otherwise a null provider is stored and
    // surfaces later as a NullPointerException in injectMembers.
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mStartReadMagazineUtilProvider != null;
    this.mStartReadMagazineUtilProvider = mStartReadMagazineUtilProvider;
  }

  public static MembersInjector<PopupBase> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider) {
    return new PopupBase_MembersInjector(
        mImageLoaderStaticProvider,
        mDeviceInfoProvider,
        mAppInfoProvider,
        mAnalyticsSuiteProvider,
        mStartReadMagazineUtilProvider);
  }

  @Override
  public void injectMembers(PopupBase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity)instance).mImageLoaderStatic = mImageLoaderStaticProvider.get();
    ((BaseActivity)instance).mDeviceInfo = mDeviceInfoProvider.get();
    // These inherited fields are reached without a cast because PopupBase declares no fields of
    // those names, unlike mImageLoaderStatic and mDeviceInfo, which the casts above set on
    // BaseActivity.
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mStartReadMagazineUtil = mStartReadMagazineUtilProvider.get();
    // These write PopupBase's own fields, which hide BaseActivity's. Each uses a separate get()
    // from the one used above, so the two fields of a pair may hold different instances unless the
    // provider returns a shared one.
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  /**
   * The static setters touch only PopupBase's fields, so BaseActivity's hidden fields of the same
   * names keep whatever they held before.
   */
  public static void injectMImageLoaderStatic(
      PopupBase instance, Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }

  public static void injectMDeviceInfo(
      PopupBase instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }
}
