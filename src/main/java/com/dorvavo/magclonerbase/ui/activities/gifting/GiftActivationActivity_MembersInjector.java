/*
 * Implements Dagger's MembersInjector for GiftActivationActivity and holds one Provider per
 * injected field. On injectMembers it first fills the five fields declared by BaseActivity through
 * BaseActivity_MembersInjector's static helpers. It then sets the activity's own presenter and
 * AccountManager fields. Each injection calls get() on every provider, so whether an instance is
 * shared or new depends on that provider's scope.
 */
package com.dorvavo.magclonerbase.ui.activities.gifting;

import android.accounts.AccountManager;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftActivationActivity_MembersInjector implements MembersInjector<GiftActivationActivity> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<GiftActivationRegisterPresenter> mGiftActivationPresenterProvider;

  private final Provider<AccountManager> mAccountManagerProvider;

  /**
   * The asserts check for null providers only when the JVM runs with assertions enabled. Otherwise
   * a null provider fails later, at injection time.
   */
  public GiftActivationActivity_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<GiftActivationRegisterPresenter> mGiftActivationPresenterProvider,
      Provider<AccountManager> mAccountManagerProvider) {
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
    assert mGiftActivationPresenterProvider != null;
    this.mGiftActivationPresenterProvider = mGiftActivationPresenterProvider;
    assert mAccountManagerProvider != null;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  /**
   * Factory taking the same providers in the same order as the constructor; swapping two providers
   * of different types would not compile, but the order must still match.
   */
  public static MembersInjector<GiftActivationActivity> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<GiftActivationRegisterPresenter> mGiftActivationPresenterProvider,
      Provider<AccountManager> mAccountManagerProvider) {
    return new GiftActivationActivity_MembersInjector(
        mImageLoaderStaticProvider,
        mDeviceInfoProvider,
        mAppInfoProvider,
        mAnalyticsSuiteProvider,
        mStartReadMagazineUtilProvider,
        mGiftActivationPresenterProvider,
        mAccountManagerProvider);
  }

  @Override
  public void injectMembers(GiftActivationActivity instance) {
    // A null activity is rejected up front with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's own, each through the base injector's
    // static helper and its matching provider.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    instance.mGiftActivationPresenter = mGiftActivationPresenterProvider.get();
    instance.mAccountManager = mAccountManagerProvider.get();
  }

  /**
   * Static helpers set one field each from its provider, for injecting a single member without a
   * full injector.
   */
  public static void injectMGiftActivationPresenter(GiftActivationActivity instance,
      Provider<GiftActivationRegisterPresenter> mGiftActivationPresenterProvider) {
    instance.mGiftActivationPresenter = mGiftActivationPresenterProvider.get();
  }

  public static void injectMAccountManager(GiftActivationActivity instance,
      Provider<AccountManager> mAccountManagerProvider) {
    instance.mAccountManager = mAccountManagerProvider.get();
  }
}
