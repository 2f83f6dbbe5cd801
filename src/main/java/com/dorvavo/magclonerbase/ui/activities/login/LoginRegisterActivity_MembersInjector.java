/*
 * Fills the injectable fields of a LoginRegisterActivity from seven Dagger providers. The
 * constructor, or the static create, stores the providers once. injectMembers then passes the
 * shared ones to the BaseActivity and PopupBase injector helpers for inherited fields, and calls
 * get() itself for the two fields the activity declares. The static inject methods set a single
 * field on their own, for callers that inject just one dependency.
 */
package com.dorvavo.magclonerbase.ui.activities.login;

import android.accounts.AccountManager;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.base.ui.PopupBase_MembersInjector;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRegisterActivity_MembersInjector implements MembersInjector<LoginRegisterActivity> {
  /**
   * Image loader and device info providers are each used twice, by the BaseActivity and the
   * PopupBase helpers, so each may yield one or two objects depending on the provider's scope.
   */
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<LoginRegisterPresenter> mLoginRegisterPresenterProvider;

  private final Provider<AccountManager> mAccountManagerProvider;

  public LoginRegisterActivity_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<LoginRegisterPresenter> mLoginRegisterPresenterProvider,
      Provider<AccountManager> mAccountManagerProvider) {
    // These asserts only run when assertions are enabled; with them off, a null provider is stored
    // and fails later with a NullPointerException at its first get().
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
    assert mLoginRegisterPresenterProvider != null;
    this.mLoginRegisterPresenterProvider = mLoginRegisterPresenterProvider;
    assert mAccountManagerProvider != null;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  /**
   * The seven providers are all of distinct types, so passing them in the wrong order fails at
   * compile time rather than binding the wrong dependency.
   */
  public static MembersInjector<LoginRegisterActivity> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<LoginRegisterPresenter> mLoginRegisterPresenterProvider,
      Provider<AccountManager> mAccountManagerProvider) {
    return new LoginRegisterActivity_MembersInjector(mImageLoaderStaticProvider, mDeviceInfoProvider, mAppInfoProvider, mAnalyticsSuiteProvider, mStartReadMagazineUtilProvider, mLoginRegisterPresenterProvider, mAccountManagerProvider);
  }

  @Override
  public void injectMembers(LoginRegisterActivity instance) {
    // A null instance is rejected before any field is written, so no partly injected activity can
    // result.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, through the superclass helpers, before the activity's own
    // fields below.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    PopupBase_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    PopupBase_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    // get() runs at injection time, so each injectMembers call takes a fresh value from the
    // provider; later calls on the activity see only this snapshot.
    instance.mLoginRegisterPresenter = mLoginRegisterPresenterProvider.get();
    instance.mAccountManager = mAccountManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check the instance; a null instance throws a
   * NullPointerException from the field write.
   */
  public static void injectMLoginRegisterPresenter(LoginRegisterActivity instance, Provider<LoginRegisterPresenter> mLoginRegisterPresenterProvider) {
    instance.mLoginRegisterPresenter = mLoginRegisterPresenterProvider.get();
  }

  public static void injectMAccountManager(LoginRegisterActivity instance, Provider<AccountManager> mAccountManagerProvider) {
    instance.mAccountManager = mAccountManagerProvider.get();
  }
}
