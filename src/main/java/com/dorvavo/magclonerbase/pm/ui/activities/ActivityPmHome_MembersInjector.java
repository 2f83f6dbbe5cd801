/*
 * Injects ActivityPmHome's eight fields: five from BaseActivity and three of its own. Besides its
 * own injectMembers, it offers static helpers for the three ActivityPmHome fields. The Amazon and
 * Google home injectors call these helpers, so those three writes are coded once for every
 * subclass shown. Each helper calls get on its provider once per call, and injectMembers does the
 * same for the same three fields.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityPmHome_MembersInjector implements MembersInjector<ActivityPmHome> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<PmHomePresenter> mPresenterProvider;

  private final Provider<LoginController> mLoginControllerProvider;

  private final Provider<AccountData> mAccountDataProvider;

  /**
   * The providers are only stored, and get is not called on any of them. With Java assertions off,
   * a null provider is accepted here and fails only when it is used.
   */
  public ActivityPmHome_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<PmHomePresenter> mPresenterProvider,
      Provider<LoginController> mLoginControllerProvider,
      Provider<AccountData> mAccountDataProvider) {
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
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mLoginControllerProvider != null;
    this.mLoginControllerProvider = mLoginControllerProvider;
    assert mAccountDataProvider != null;
    this.mAccountDataProvider = mAccountDataProvider;
  }

  /**
   * Returns a new injector for these eight providers, typed as the MembersInjector interface.
   */
  public static MembersInjector<ActivityPmHome> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<PmHomePresenter> mPresenterProvider,
      Provider<LoginController> mLoginControllerProvider,
      Provider<AccountData> mAccountDataProvider) {
    return new ActivityPmHome_MembersInjector(
        mImageLoaderStaticProvider,
        mDeviceInfoProvider,
        mAppInfoProvider,
        mAnalyticsSuiteProvider,
        mStartReadMagazineUtilProvider,
        mPresenterProvider,
        mLoginControllerProvider,
        mAccountDataProvider);
  }

  /**
   * The BaseActivity fields are set first, then the presenter, the login controller and the
   * account data, each from one get call.
   */
  @Override
  public void injectMembers(ActivityPmHome instance) {
    // A null instance fails here with a named message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These helpers belong to BaseActivity_MembersInjector, and none of BaseActivity's fields is
    // assigned directly here.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // These three lines do the same work as the three static helpers below. A change to how one
    // field is injected has to be made in both places.
    instance.mPresenter = mPresenterProvider.get();
    instance.mLoginController = mLoginControllerProvider.get();
    instance.mAccountData = mAccountDataProvider.get();
  }

  /**
   * Subclass injectors call this for the presenter. Each call yields a fresh get from the given
   * provider.
   */
  public static void injectMPresenter(ActivityPmHome instance, Provider<PmHomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Subclass injectors call this with their own stored provider. The field is set to whatever that
   * provider's get returns.
   */
  public static void injectMLoginController(ActivityPmHome instance, Provider<LoginController> mLoginControllerProvider) {
    instance.mLoginController = mLoginControllerProvider.get();
  }

  /**
   * Used by subclass injectors in the same way, for the account data field.
   */
  public static void injectMAccountData(ActivityPmHome instance, Provider<AccountData> mAccountDataProvider) {
    instance.mAccountData = mAccountDataProvider.get();
  }
}
