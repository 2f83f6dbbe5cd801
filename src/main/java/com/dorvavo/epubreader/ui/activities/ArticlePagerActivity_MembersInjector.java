/*
 * Fills the injected fields of an ArticlePagerActivity from Providers supplied at construction,
 * with create() as the factory. injectMembers first sets the base activity fields through that
 * injector's static helpers, then assigns the EPUB-activity and pager-activity fields directly.
 * Each value comes from calling get() on its provider at injection time, not when the injector is
 * built. The two static inject methods set a single field each, so other injectors can reuse them.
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
import com.dorvavo.magclonerreader.utils.ReaderUtils;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field across the class hierarchy, including one for each of the
 * two presenter fields.
 */
public final class ArticlePagerActivity_MembersInjector implements MembersInjector<ArticlePagerActivity> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<ReaderOptions> mReaderOptionsProvider;

  private final Provider<BaseEpubPresenter> mBaseEpubPresenterProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  private final Provider<ArticlePagerPresenter> mArticlePagerPresenterProvider;

  private final Provider<ReaderUtils> mReaderUtilsProvider;

  public ArticlePagerActivity_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ReaderOptions> mReaderOptionsProvider,
      Provider<BaseEpubPresenter> mBaseEpubPresenterProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<ArticlePagerPresenter> mArticlePagerPresenterProvider,
      Provider<ReaderUtils> mReaderUtilsProvider) {
    // These checks run only when Java assertions are enabled; with them off, a null provider is
    // stored and fails later, at get().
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
    assert mArticlePagerPresenterProvider != null;
    this.mArticlePagerPresenterProvider = mArticlePagerPresenterProvider;
    assert mReaderUtilsProvider != null;
    this.mReaderUtilsProvider = mReaderUtilsProvider;
  }

  /**
   * Takes the same providers in the same order as the constructor, which it calls.
   */
  public static MembersInjector<ArticlePagerActivity> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ReaderOptions> mReaderOptionsProvider,
      Provider<BaseEpubPresenter> mBaseEpubPresenterProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<ArticlePagerPresenter> mArticlePagerPresenterProvider,
      Provider<ReaderUtils> mReaderUtilsProvider) {
    return new ArticlePagerActivity_MembersInjector(
        mImageLoaderStaticProvider, 
        mDeviceInfoProvider, 
        mAppInfoProvider, 
        mAnalyticsSuiteProvider, 
        mStartReadMagazineUtilProvider, 
        mReaderRequestsProvider, 
        mReaderOptionsProvider, 
        mBaseEpubPresenterProvider, 
        mLayoutInflaterProvider, 
        mArticlePagerPresenterProvider, 
        mReaderUtilsProvider);
  }

  /**
   * A null instance is rejected before any provider is called.
   */
  @Override
  public void injectMembers(ArticlePagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields are set through its own injector's helpers, each of which takes
    // the provider rather than a value.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // These are the fields declared by BaseEpubActivity, which the subclass inherits.
    instance.mReaderRequests = mReaderRequestsProvider.get();
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    instance.mReaderOptions = mReaderOptionsProvider.get();
    ((BaseEpubActivity) instance).mPresenter = mBaseEpubPresenterProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
    // Without a cast, mPresenter on an ArticlePagerActivity reference names the subclass field of
    // type ArticlePagerPresenter.
    instance.mPresenter = mArticlePagerPresenterProvider.get();
    instance.mReaderUtils = mReaderUtilsProvider.get();
  }

  /**
   * Sets only the pager presenter field, calling get() once.
   */
  public static void injectMPresenter(ArticlePagerActivity instance,
      Provider<ArticlePagerPresenter> mArticlePagerPresenterProvider) {
    instance.mPresenter = mArticlePagerPresenterProvider.get();
  }

  public static void injectMReaderUtils(ArticlePagerActivity instance,
      Provider<ReaderUtils> mReaderUtilsProvider) {
    instance.mReaderUtils = mReaderUtilsProvider.get();
  }
}
