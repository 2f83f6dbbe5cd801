/*
 * Injects dependencies into an ActivityWelcomeTourPm from seven providers held in final fields.
 * injectMembers takes one object from each provider and assigns it to the activity. The first five
 * go through BaseActivity_MembersInjector's static helpers, and the last two are set directly on
 * the activity's own fields. create is the static entry point that builds the injector. The two
 * static inject methods let a caller set one of the subclass fields on its own, without running
 * the full injection.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityWelcomeTourPm_MembersInjector implements MembersInjector<ActivityWelcomeTourPm> {
  /**
   * Each provider is asked for a new object on every injection, so whether activities share an
   * instance depends on the provider's scope, not on this class.
   */
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<Filtering> mFilteringProvider;

  private final Provider<AppRequests> mAppRequestsProvider;

  public ActivityWelcomeTourPm_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<Filtering> mFilteringProvider,
      Provider<AppRequests> mAppRequestsProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later with a NullPointerException at get() inside injectMembers.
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
    assert mFilteringProvider != null;
    this.mFilteringProvider = mFilteringProvider;  
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
  }

  public static MembersInjector<ActivityWelcomeTourPm> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<Filtering> mFilteringProvider,
      Provider<AppRequests> mAppRequestsProvider) {  
      // Same as calling the constructor; the caller gets the result typed as the MembersInjector
      // interface.
      return new ActivityWelcomeTourPm_MembersInjector(mImageLoaderStaticProvider, mDeviceInfoProvider, mAppInfoProvider, mAnalyticsSuiteProvider, mStartReadMagazineUtilProvider, mFilteringProvider, mAppRequestsProvider);
  }

  @Override
  public void injectMembers(ActivityWelcomeTourPm instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity fields are filled first, then the fields declared by ActivityWelcomeTourPm, so
    // every inherited dependency is already set when the subclass fields are assigned.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // Both subclass fields are written directly, which needs them to be visible to this class (not
    // private).
    instance.mFiltering = mFilteringProvider.get();
    instance.mAppRequests = mAppRequestsProvider.get();
  }
  
  /**
   * Calls get() once and overwrites only mFiltering, leaving every other field untouched.
   */
  public static void injectMFiltering(ActivityWelcomeTourPm instance, Provider<Filtering> mFilteringProvider) {
    instance.mFiltering = mFilteringProvider.get();
  }
  
  /**
   * Like injectMFiltering, but for mAppRequests alone.
   */
  public static void injectMAppRequests(ActivityWelcomeTourPm instance, Provider<AppRequests> mAppRequestsProvider) {
    instance.mAppRequests = mAppRequestsProvider.get();
  }
}
