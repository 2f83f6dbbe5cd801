/*
 * Fills the dependency fields of a FragmentPmHome from sixteen providers, through Dagger's
 * MembersInjector interface. The constructor, or the create factory that forwards to it, stores
 * the providers, and injectMembers then reads each one and writes the result into the fragment.
 * The first four providers are handed to BaseFragment_MembersInjector's static helpers, and the
 * rest are assigned directly to the fragment's fields. The public static inject methods each set
 * one field from a provider passed in.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import com.dorvavo.base.ui.BaseFragment_MembersInjector;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.pm.utils.HomepageTargeting;
import com.dorvavo.magclonerbase.push.amazon.AmazonPushSetup;
import com.dorvavo.magclonerbase.push.google.GooglePushSetup;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPmHome_MembersInjector implements MembersInjector<FragmentPmHome> {
  /**
   * Providers are stored, not their values: get() runs inside injectMembers for every fragment
   * injected, so each instance receives whatever its binding supplies at that moment, which may be
   * a fresh object on every call.
   */
  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<StorageLocation> mStorageLocationProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<LocalIssueCache> mLocalIssueCacheProvider;

  private final Provider<Filtering> mFilteringProvider;

  private final Provider<HomepageTargeting> mHomepageTargetingProvider;

  private final Provider<ArchivedItems> mArchivedItemsProvider;

  private final Provider<AccountData> mAccountDataProvider;

  private final Provider<GooglePushSetup> mGooglePushSetupProvider;

  private final Provider<AmazonPushSetup> mAmazonPushSetupProvider;

  private final Provider<MCPreferences> mPreferencesProvider;

  /**
   * Every provider must be non-null. The asserts check this only when Java assertions are enabled;
   * with them off, a null is stored and the failure surfaces as a NullPointerException at get()
   * during injection.
   */
  public FragmentPmHome_MembersInjector(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<Filtering> mFilteringProvider,
      Provider<HomepageTargeting> mHomepageTargetingProvider,
      Provider<ArchivedItems> mArchivedItemsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<GooglePushSetup> mGooglePushSetupProvider,
      Provider<AmazonPushSetup> mAmazonPushSetupProvider,
      Provider<MCPreferences> mPreferencesProvider) {
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mStorageLocationProvider != null;
    this.mStorageLocationProvider = mStorageLocationProvider;
    assert mStartReadMagazineUtilProvider != null;
    this.mStartReadMagazineUtilProvider = mStartReadMagazineUtilProvider;
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mLocalIssueCacheProvider != null;
    this.mLocalIssueCacheProvider = mLocalIssueCacheProvider;
    assert mFilteringProvider != null;
    this.mFilteringProvider = mFilteringProvider;
    assert mHomepageTargetingProvider != null;
    this.mHomepageTargetingProvider = mHomepageTargetingProvider;
    assert mArchivedItemsProvider != null;
    this.mArchivedItemsProvider = mArchivedItemsProvider;
    assert mAccountDataProvider != null;
    this.mAccountDataProvider = mAccountDataProvider;
    assert mGooglePushSetupProvider != null;
    this.mGooglePushSetupProvider = mGooglePushSetupProvider;
    assert mAmazonPushSetupProvider != null;
    this.mAmazonPushSetupProvider = mAmazonPushSetupProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  /**
   * Static factory that takes the same providers, in the same order, as the constructor and
   * returns a new injector over them; it adds no checks beyond the constructor's asserts.
   */
  public static MembersInjector<FragmentPmHome> create(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<Filtering> mFilteringProvider,
      Provider<HomepageTargeting> mHomepageTargetingProvider,
      Provider<ArchivedItems> mArchivedItemsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<GooglePushSetup> mGooglePushSetupProvider,
      Provider<AmazonPushSetup> mAmazonPushSetupProvider,
      Provider<MCPreferences> mPreferencesProvider){
    return new FragmentPmHome_MembersInjector(mReaderRequestsProvider, mImageLoaderStaticProvider, mStorageLocationProvider, mStartReadMagazineUtilProvider, mAppRequestsProvider, mAppInfoProvider, mDeviceInfoProvider, mAnalyticsSuiteProvider, mLocalIssueCacheProvider, mFilteringProvider, mHomepageTargetingProvider, mArchivedItemsProvider, mAccountDataProvider, mGooglePushSetupProvider, mAmazonPushSetupProvider, mPreferencesProvider);
  }

  @Override
  public void injectMembers(FragmentPmHome instance) {
    // A null fragment is rejected before any provider is read, so a failed call consumes no
    // objects from the bindings.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four providers used by BaseFragment_MembersInjector go first, through its helpers; the
    // provider itself is passed, and reading it is left to the helper.
    BaseFragment_MembersInjector.injectMReaderRequests(instance, mReaderRequestsProvider);
    BaseFragment_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseFragment_MembersInjector.injectMStorageLocation(instance, mStorageLocationProvider);
    BaseFragment_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // Each remaining assignment calls get() once, in the order written here. The device-info
    // provider is the only one read twice in this method.
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    ((FragmentPmBase) instance).mDeviceInfo = mDeviceInfoProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
    instance.mFiltering = mFilteringProvider.get();
    // Second read of the device-info provider. The earlier write goes through a FragmentPmBase
    // cast and this one through the FragmentPmHome type, so if FragmentPmHome declares its own
    // mDeviceInfo, both fields are filled. Because get() runs separately for each, they may hold
    // different objects unless the binding returns one shared instance.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mHomepageTargeting = mHomepageTargetingProvider.get();
    instance.mArchivedItems = mArchivedItemsProvider.get();
    instance.mAccountData = mAccountDataProvider.get();
    instance.mGooglePushSetup = mGooglePushSetupProvider.get();
    instance.mAmazonPushSetup = mAmazonPushSetupProvider.get();
    instance.mPreferences = mPreferencesProvider.get();
  }

  /**
   * Sets one field from its provider and does not check the instance. A null instance still lets
   * get() run first, then fails with a NullPointerException at the assignment.
   */
  public static void injectMLocalIssueCache(FragmentPmHome instance,
      Provider<LocalIssueCache> mLocalIssueCacheProvider) {
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
  }

  public static void injectMFiltering(FragmentPmHome instance,
      Provider<Filtering> mFilteringProvider) {
    instance.mFiltering = mFilteringProvider.get();
  }

  /**
   * Writes mDeviceInfo as seen through the FragmentPmHome type only. The write through the
   * FragmentPmBase cast in injectMembers has no counterpart among these helpers.
   */
  public static void injectMDeviceInfo(FragmentPmHome instance,
      Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMHomepageTargeting(FragmentPmHome instance,
      Provider<HomepageTargeting> mHomepageTargetingProvider) {
    instance.mHomepageTargeting = mHomepageTargetingProvider.get();
  }

  public static void injectMArchivedItems(FragmentPmHome instance,
      Provider<ArchivedItems> mArchivedItemsProvider) {
    instance.mArchivedItems = mArchivedItemsProvider.get();
  }

  public static void injectMAccountData(FragmentPmHome instance,
      Provider<AccountData> mAccountDataProvider) {
    instance.mAccountData = mAccountDataProvider.get();
  }

  public static void injectMGooglePushSetup(FragmentPmHome instance,
      Provider<GooglePushSetup> mGooglePushSetupProvider) {
    // Like every helper here, it reads the provider once per call, so calling it again may replace
    // the field with a different object.
    instance.mGooglePushSetup = mGooglePushSetupProvider.get();
  }

  public static void injectMAmazonPushSetup(FragmentPmHome instance,
      Provider<AmazonPushSetup> mAmazonPushSetupProvider) {
    instance.mAmazonPushSetup = mAmazonPushSetupProvider.get();
  }

  /**
   * Last of the single-field helpers; it sets only mPreferences and leaves every other field as it
   * was.
   */
  public static void injectMPreferences(FragmentPmHome instance,
      Provider<MCPreferences> mPreferencesProvider) {
    instance.mPreferences = mPreferencesProvider.get();
  }
}
