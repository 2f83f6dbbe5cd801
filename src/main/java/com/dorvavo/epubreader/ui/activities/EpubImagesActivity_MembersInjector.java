/*
 * Injects EpubImagesActivity. injectMembers first sets five fields declared in BaseActivity (image
 * loader, device info, app info, analytics suite and read-magazine utility) through
 * BaseActivity_MembersInjector's static helpers, then sets the activity's own mPresenter. All six
 * providers are stored at construction and queried once per injection. injectMPresenter sets only
 * the presenter from a provider passed per call.
 */
package com.dorvavo.epubreader.ui.activities;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpubImagesActivity_MembersInjector implements MembersInjector<EpubImagesActivity> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;
  private final Provider<DeviceInfo> mDeviceInfoProvider;
  private final Provider<AppInfo> mAppInfoProvider;
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;
  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;
  private final Provider<EpubImagesPresenter> mPresenterProvider;

  /**
   * Parameter order here matches create() and must match the order in which callers pass the
   * providers.
   */
  public EpubImagesActivity_MembersInjector(Provider<ImageLoaderStatic> mImageLoaderStaticProvider, Provider<DeviceInfo> mDeviceInfoProvider, Provider<AppInfo> mAppInfoProvider, Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider, Provider<EpubImagesPresenter> mPresenterProvider) {  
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
  }

  public static MembersInjector<EpubImagesActivity> create(Provider<ImageLoaderStatic> mImageLoaderStaticProvider, Provider<DeviceInfo> mDeviceInfoProvider, Provider<AppInfo> mAppInfoProvider, Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider, Provider<EpubImagesPresenter> mPresenterProvider) {  
      return new EpubImagesActivity_MembersInjector(mImageLoaderStaticProvider, mDeviceInfoProvider, mAppInfoProvider, mAnalyticsSuiteProvider, mStartReadMagazineUtilProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EpubImagesActivity instance) {  
    // A null target fails here with an explicit message before any helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider, not a value, and writes one inherited field from it.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // The presenter is fetched from its provider on every injection. Through
    // EpubImagesPresenter_Factory that would be a new presenter each time.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter, with no null check on the target.
   */
  public static void injectMPresenter(EpubImagesActivity instance, Provider<EpubImagesPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
