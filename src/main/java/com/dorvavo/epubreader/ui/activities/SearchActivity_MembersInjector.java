/*
 * Injects a SearchActivity's fields across its class hierarchy from ten providers held in final
 * fields. injectMembers first hands the base-activity fields to BaseActivity_MembersInjector's
 * static helpers, then assigns the remaining inherited fields directly, and finally sets
 * SearchActivity's own presenter. Two fields are named mPresenter. The cast assignment puts a
 * BaseEpubPresenter in the superclass field, and the uncast one puts the SearchPresenter in the
 * subclass field. injectMPresenter sets only the search presenter, for callers that inject field
 * by field.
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

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * One provider per injected field; the ImageLoaderStatic provider feeds both a base helper and a
   * direct assignment in injectMembers.
   */
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<ReaderOptions> mReaderOptionsProvider;

  private final Provider<BaseEpubPresenter> mBaseEpubPresenterProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  private final Provider<SearchPresenter> mSearchPresenterProvider;

  /**
   * Each provider is stored unchanged; the non-null asserts take effect only when Java assertions
   * are enabled, and otherwise a null provider fails on its first get() call.
   */
  public SearchActivity_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ReaderOptions> mReaderOptionsProvider,
      Provider<BaseEpubPresenter> mBaseEpubPresenterProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<SearchPresenter> mSearchPresenterProvider) {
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
    assert mSearchPresenterProvider != null;
    this.mSearchPresenterProvider = mSearchPresenterProvider;
  }

  /**
   * Takes the same ten providers in the same order as the constructor, which it calls directly.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ReaderOptions> mReaderOptionsProvider,
      Provider<BaseEpubPresenter> mBaseEpubPresenterProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<SearchPresenter> mSearchPresenterProvider) {
    return new SearchActivity_MembersInjector(
        mImageLoaderStaticProvider,
        mDeviceInfoProvider,
        mAppInfoProvider,
        mAnalyticsSuiteProvider,
        mStartReadMagazineUtilProvider,
        mReaderRequestsProvider,
        mReaderOptionsProvider,
        mBaseEpubPresenterProvider,
        mLayoutInflaterProvider,
        mSearchPresenterProvider);
  }

  /**
   * A null activity throws NullPointerException with a message before any provider is asked for a
   * value, so nothing is half-injected in that case.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go through the base injector's static helpers, and each helper receives the
    // provider rather than a value.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(
        instance, mStartReadMagazineUtilProvider);
    instance.mReaderRequests = mReaderRequestsProvider.get();
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    instance.mReaderOptions = mReaderOptionsProvider.get();
    // The superclass field is hidden by SearchActivity's own mPresenter
    ((BaseEpubActivity) instance).mPresenter = mBaseEpubPresenterProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
    // Assigned through the SearchActivity reference, so it sets the subclass field that onCreate
    // uses to drive searches.
    instance.mPresenter = mSearchPresenterProvider.get();
  }

  /**
   * Sets only SearchActivity's own mPresenter and leaves the superclass field of the same name
   * untouched.
   */
  public static void injectMPresenter(
      SearchActivity instance, Provider<SearchPresenter> mSearchPresenterProvider) {
    instance.mPresenter = mSearchPresenterProvider.get();
  }
}
