/*
 * Fills the injected fields of an ActivityWelcomeTourBranded from seven providers. The five fields
 * declared on the base activity are set through BaseActivity_MembersInjector's helpers, while
 * mAccountData and mSubscriptionPricing are assigned directly from their providers. The
 * constructor and create() only store the providers, and nothing is fetched until injectMembers or
 * a static inject method runs.
 */
package com.dorvavo.magclonerbase.ui.activities;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.purchasing.SubscriptionPricing;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityWelcomeTourBranded_MembersInjector implements MembersInjector<ActivityWelcomeTourBranded> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<AccountData> mAccountDataProvider;

  private final Provider<SubscriptionPricing> mSubscriptionPricingProvider;

  public ActivityWelcomeTourBranded_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<SubscriptionPricing> mSubscriptionPricingProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // later at get().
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
    assert mAccountDataProvider != null;
    this.mAccountDataProvider = mAccountDataProvider;
    assert mSubscriptionPricingProvider != null;
    this.mSubscriptionPricingProvider = mSubscriptionPricingProvider;
  }

  /**
   * Static factory that matches the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<ActivityWelcomeTourBranded> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<SubscriptionPricing> mSubscriptionPricingProvider) {
    return new ActivityWelcomeTourBranded_MembersInjector(
        mImageLoaderStaticProvider,
        mDeviceInfoProvider,
        mAppInfoProvider,
        mAnalyticsSuiteProvider,
        mStartReadMagazineUtilProvider,
        mAccountDataProvider,
        mSubscriptionPricingProvider);
  }

  @Override
  public void injectMembers(ActivityWelcomeTourBranded instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's two fields. get() is called on every
    // injection, so whether instances are shared depends on each provider.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(
        instance, mStartReadMagazineUtilProvider);
    instance.mAccountData = mAccountDataProvider.get();
    instance.mSubscriptionPricing = mSubscriptionPricingProvider.get();
  }

  /**
   * Sets the single field without touching the others, for callers that inject fields one at a
   * time.
   */
  public static void injectMAccountData(
      ActivityWelcomeTourBranded instance, Provider<AccountData> mAccountDataProvider) {
    instance.mAccountData = mAccountDataProvider.get();
  }

  public static void injectMSubscriptionPricing(
      ActivityWelcomeTourBranded instance,
      Provider<SubscriptionPricing> mSubscriptionPricingProvider) {
    instance.mSubscriptionPricing = mSubscriptionPricingProvider.get();
  }
}
