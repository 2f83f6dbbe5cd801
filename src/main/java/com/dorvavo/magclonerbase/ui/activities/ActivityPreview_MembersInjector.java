/*
 * Fills an ActivityPreview's injected fields from six providers. injectMembers first hands the
 * inherited BaseActivity members to BaseActivity_MembersInjector's static helpers, then sets the
 * two fields ActivityPreview declares itself. The static injectMDeviceInfo and injectMPreferences
 * set only those two fields, for callers that inject field by field.
 */
package com.dorvavo.magclonerbase.ui.activities;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityPreview_MembersInjector implements MembersInjector<ActivityPreview> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;
  private final Provider<DeviceInfo> mDeviceInfoProvider;
  private final Provider<AppInfo> mAppInfoProvider;
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;
  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;
  private final Provider<MCPreferences> mPreferencesProvider;

  public ActivityPreview_MembersInjector(Provider<ImageLoaderStatic> mImageLoaderStaticProvider, Provider<DeviceInfo> mDeviceInfoProvider, Provider<AppInfo> mAppInfoProvider, Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider, Provider<MCPreferences> mPreferencesProvider) {  
    // Assertions are off by default on the JVM, so a null provider otherwise fails only at its
    // first get() inside injectMembers.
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
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<ActivityPreview> create(Provider<ImageLoaderStatic> mImageLoaderStaticProvider, Provider<DeviceInfo> mDeviceInfoProvider, Provider<AppInfo> mAppInfoProvider, Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider, Provider<MCPreferences> mPreferencesProvider) {  
      return new ActivityPreview_MembersInjector(mImageLoaderStaticProvider, mDeviceInfoProvider, mAppInfoProvider, mAnalyticsSuiteProvider, mStartReadMagazineUtilProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(ActivityPreview instance) {  
    // A null target is refused with an explicit NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These five calls fill the members ActivityPreview inherits, including mAppInfo,
    // mAnalyticsSuite and mImageLoaderStatic, which its onCreate, onPause and Adapter read.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // mDeviceInfoProvider is queried a second time here for ActivityPreview's own mDeviceInfo
    // field. Whether it holds the same object as the inherited field depends on the provider's
    // scope.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mPreferences = mPreferencesProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers don't check the instance for null and leave inherited
   * members untouched.
   */
  public static void injectMDeviceInfo(ActivityPreview instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMPreferences(ActivityPreview instance, Provider<MCPreferences> mPreferencesProvider) {
    instance.mPreferences = mPreferencesProvider.get();
  }
}
