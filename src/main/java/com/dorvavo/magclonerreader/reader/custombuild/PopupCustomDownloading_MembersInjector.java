/*
 * Fills the injected fields of a PopupCustomDownloading from seven providers. The fields declared
 * by its BaseActivity and PopupBase ancestors are set first, through those classes' own injector
 * helpers. The three fields declared on the class itself are then assigned directly. The providers
 * are fixed at construction, and get is called on each one every time injectMembers runs. Whether
 * two injected popups share an object therefore depends on how that provider is bound.
 */
package com.dorvavo.magclonerreader.reader.custombuild;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.base.ui.PopupBase_MembersInjector;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupCustomDownloading_MembersInjector implements MembersInjector<PopupCustomDownloading> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<FileTools> mFileToolsProvider;

  private final Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider;

  /**
   * Every provider must be non-null. The asserts check this only when assertions are enabled;
   * otherwise a null is stored and surfaces only when injection uses it.
   */
  public PopupCustomDownloading_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<FileTools> mFileToolsProvider,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider) {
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
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
    assert mServerDataCustomBuildProvider != null;
    this.mServerDataCustomBuildProvider = mServerDataCustomBuildProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. It returns the
   * injector typed as MembersInjector.
   */
  public static MembersInjector<PopupCustomDownloading> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<FileTools> mFileToolsProvider,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider) {
    return new PopupCustomDownloading_MembersInjector(
        mImageLoaderStaticProvider,
        mDeviceInfoProvider,
        mAppInfoProvider,
        mAnalyticsSuiteProvider,
        mStartReadMagazineUtilProvider,
        mFileToolsProvider,
        mServerDataCustomBuildProvider);
  }

  @Override
  public void injectMembers(PopupCustomDownloading instance) {
    // Rejects a null target up front with a clear message, before any helper touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Ancestor fields are filled before the subclass's own, so the direct assignments below always
    // run last.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // The image loader and device info providers feed the same-named fields again at the PopupBase
    // level, so each of these providers is used at more than one class level.
    PopupBase_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    PopupBase_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    // PopupCustomDownloading declares its own mImageLoaderStatic, which hides PopupBase's.
    instance.mFileTools = mFileToolsProvider.get();
    // This get is separate from any made for the ancestor fields. The hidden and hiding image
    // loader fields therefore hold one object only if the provider hands out the same instance
    // each time.
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    instance.mServerDataCustomBuild = mServerDataCustomBuildProvider.get();
  }
}
