/*
 * Injects an EpubMainActivity for Dagger: the constructor stores one Provider per dependency, and
 * injectMembers takes an object from each and assigns it to the activity's fields. Base-activity
 * fields are filled first through BaseActivity_MembersInjector's static helpers, then the
 * epub-level fields are assigned directly. Two presenter fields receive separate objects, the one
 * BaseEpubActivity declares and the one EpubMainActivity declares, which hides it. The static
 * inject methods at the end set the two fields EpubMainActivity declares itself, one at a time.
 */
package com.dorvavo.epubreader.ui.activities;

import android.view.LayoutInflater;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpubMainActivity_MembersInjector implements MembersInjector<EpubMainActivity> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<ReaderOptions> mReaderOptionsProvider;

  /**
   * Feeds BaseEpubActivity's mPresenter; mEpubMainPresenterProvider below feeds the subclass's own
   * presenter field.
   */
  private final Provider<BaseEpubPresenter> mBaseEpubPresenterProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  private final Provider<EpubMainPresenter> mEpubMainPresenterProvider;

  public EpubMainActivity_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ReaderOptions> mReaderOptionsProvider,
      Provider<BaseEpubPresenter> mBaseEpubPresenterProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<EpubMainPresenter> mEpubMainPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails only when injectMembers calls get() on it.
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
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mReaderOptionsProvider != null;
    this.mReaderOptionsProvider = mReaderOptionsProvider;
    assert mBaseEpubPresenterProvider != null;
    this.mBaseEpubPresenterProvider = mBaseEpubPresenterProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
    assert mEpubMainPresenterProvider != null;
    this.mEpubMainPresenterProvider = mEpubMainPresenterProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface
   * type.
   */
  public static MembersInjector<EpubMainActivity> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ReaderOptions> mReaderOptionsProvider,
      Provider<BaseEpubPresenter> mBaseEpubPresenterProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<EpubMainPresenter> mEpubMainPresenterProvider) {
    return new EpubMainActivity_MembersInjector(
        mImageLoaderStaticProvider,
        mDeviceInfoProvider,
        mAppInfoProvider,
        mAnalyticsSuiteProvider,
        mStartReadMagazineUtilProvider,
        mReaderRequestsProvider,
        mReaderOptionsProvider,
        mBaseEpubPresenterProvider,
        mLayoutInflaterProvider,
        mEpubMainPresenterProvider);
  }

  @Override
  public void injectMembers(EpubMainActivity instance) {
    // Rejects a null activity before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMImageLoaderStatic(
        instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(
        instance, mStartReadMagazineUtilProvider);
    instance.mReaderRequests = mReaderRequestsProvider.get();
    // Each get() call is a separate request, so this field may receive a different object from the
    // one the base helper above was given.
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    instance.mReaderOptions = mReaderOptionsProvider.get();
    ((BaseEpubActivity) instance).mPresenter = mBaseEpubPresenterProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
    // EpubMainActivity declares its own mDeviceInfo, so this fills that field, while the base
    // helper call above targets BaseActivity's field.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    // Assigned last; this is the subclass field, whereas the cast above reaches the hidden
    // BaseEpubActivity field and fills it from the base presenter provider.
    instance.mPresenter = mEpubMainPresenterProvider.get();
  }

  /**
   * Sets only the mDeviceInfo field EpubMainActivity declares, with a fresh get() from the
   * provider.
   */
  public static void injectMDeviceInfo(
      EpubMainActivity instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMPresenter(
      EpubMainActivity instance, Provider<EpubMainPresenter> mEpubMainPresenterProvider) {
    instance.mPresenter = mEpubMainPresenterProvider.get();
  }
}
