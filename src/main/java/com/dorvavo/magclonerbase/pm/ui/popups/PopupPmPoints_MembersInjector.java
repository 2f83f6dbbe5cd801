/*
 * Fills a PopupPmPoints's dependency fields from seven providers that are stored by the
 * constructor or by create. Each injectMembers call rejects a null target. It then fills the
 * BaseActivity fields, then the PopupBase fields, and finally the popup's own three fields. The
 * analytics provider feeds both the BaseActivity field and mAnalytics. The image loader and device
 * info providers each fill a BaseActivity field and a PopupBase field, and each of those writes
 * calls get() separately.
 */
package com.dorvavo.magclonerbase.pm.ui.popups;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.base.ui.PopupBase_MembersInjector;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupPmPoints_MembersInjector implements MembersInjector<PopupPmPoints> {
  /**
   * These providers are stored unchanged and are only asked for values during injectMembers.
   */
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AccountData> mAccountDataProvider;

  public PopupPmPoints_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider) {
    // The asserts are checked only with assertions enabled; without them a null provider is kept
    // and fails at its first get() during injection.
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
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mAccountDataProvider != null;
    this.mAccountDataProvider = mAccountDataProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor and returns the injector as a
   * MembersInjector.
   */
  public static MembersInjector<PopupPmPoints> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider) {
    return new PopupPmPoints_MembersInjector(
        mImageLoaderStaticProvider,
        mDeviceInfoProvider,
        mAppInfoProvider,
        mAnalyticsSuiteProvider,
        mStartReadMagazineUtilProvider,
        mAppRequestsProvider,
        mAccountDataProvider);
  }

  @Override
  public void injectMembers(PopupPmPoints instance) {
    // A null target is rejected before any provider is called, so nothing is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled from the outermost base class inward, so the popup's own fields are
    // written last.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(
        instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(
        instance, mStartReadMagazineUtilProvider);
    // The same two providers are used again for the PopupBase copies, so these fields share
    // objects with the BaseActivity fields only if each provider returns the same instance on
    // every call.
    PopupBase_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    PopupBase_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    // These three fields are the ones onCreate reads right after injection, so they must be set
    // before the popup's UI setup runs.
    injectMAppRequests(instance, mAppRequestsProvider);
    injectMAccountData(instance, mAccountDataProvider);
    injectMAnalytics(instance, mAnalyticsSuiteProvider);
  }

  public static void injectMAppRequests(
      PopupPmPoints instance, Provider<AppRequests> mAppRequestsProvider) {
    instance.mAppRequests = mAppRequestsProvider.get();
  }

  public static void injectMAccountData(
      PopupPmPoints instance, Provider<AccountData> mAccountDataProvider) {
    instance.mAccountData = mAccountDataProvider.get();
  }

  /**
   * Receives the analytics-suite provider from injectMembers; one get() call per invocation fills
   * mAnalytics.
   */
  public static void injectMAnalytics(
      PopupPmPoints instance, Provider<AnalyticsSuite> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
