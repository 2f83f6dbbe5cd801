/*
 * Fills every injected field of an Amazon home fragment from seventeen providers, calling get() on
 * each one at injection time. Fields of the superclass chain are set through the static helpers of
 * the BaseFragment, FragmentBaseStoreIssues and BrandedFragmentHomeBase injectors, in that order.
 * Only the three fields declared on the Amazon home itself are assigned directly. The constructor
 * and create take the providers in one fixed order, and injectMembers consumes them in that same
 * order.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import com.dorvavo.base.ui.BaseFragment_MembersInjector;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerbase.purchasing.AmazonPurchasing;
import com.dorvavo.magclonerbase.purchasing.PurchaseClickObserver;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.BaseStoreIssuesPresenter;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.FragmentBaseStoreIssues_MembersInjector;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandedFragmentAmazonHome_MembersInjector implements MembersInjector<BrandedFragmentAmazonHome> {
  /**
   * One provider per injected field. The first four serve BaseFragment fields.
   */
  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<StorageLocation> mStorageLocationProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  /**
   * The next five providers serve FragmentBaseStoreIssues fields, from the presenter to the
   * account data.
   */
  private final Provider<BaseStoreIssuesPresenter> mPresenterProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<AccountData> mAccountDataProvider;

  /**
   * These five serve BrandedFragmentHomeBase fields, from the app requests to the help object.
   */
  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<MCPreferences> mPreferencesProvider;

  private final Provider<ServerAppInfo> mServerAppInfoProvider;

  private final Provider<LoginTools> mLoginToolsProvider;

  private final Provider<MCHelp> mHelpProvider;

  /**
   * The last three serve the fields declared on BrandedFragmentAmazonHome itself.
   */
  private final Provider<AmazonPurchasing> mAmazonPurchasingProvider;

  private final Provider<PurchaseClickObserver> mPurchaseClickObserverProvider;

  private final Provider<LoginController> mLoginControllerProvider;

  /**
   * The parameter order must match the field order used by create and injectMembers. Swapping two
   * providers of the same type would go unnoticed by the compiler.
   */
  public BrandedFragmentAmazonHome_MembersInjector(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<BaseStoreIssuesPresenter> mPresenterProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<LoginTools> mLoginToolsProvider,
      Provider<MCHelp> mHelpProvider,
      Provider<AmazonPurchasing> mAmazonPurchasingProvider,
      Provider<PurchaseClickObserver> mPurchaseClickObserverProvider,
      Provider<LoginController> mLoginControllerProvider) {
    // Each assert checks a provider only when assertions are enabled. Otherwise a null provider is
    // stored and fails later, at its get() in injectMembers.
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mStorageLocationProvider != null;
    this.mStorageLocationProvider = mStorageLocationProvider;
    assert mStartReadMagazineUtilProvider != null;
    this.mStartReadMagazineUtilProvider = mStartReadMagazineUtilProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mAccountDataProvider != null;
    this.mAccountDataProvider = mAccountDataProvider;
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
    assert mServerAppInfoProvider != null;
    this.mServerAppInfoProvider = mServerAppInfoProvider;
    assert mLoginToolsProvider != null;
    this.mLoginToolsProvider = mLoginToolsProvider;
    assert mHelpProvider != null;
    this.mHelpProvider = mHelpProvider;
    assert mAmazonPurchasingProvider != null;
    this.mAmazonPurchasingProvider = mAmazonPurchasingProvider;
    assert mPurchaseClickObserverProvider != null;
    this.mPurchaseClickObserverProvider = mPurchaseClickObserverProvider;
    assert mLoginControllerProvider != null;
    this.mLoginControllerProvider = mLoginControllerProvider;
  }

  /**
   * Static factory returning the injector behind the MembersInjector interface. It takes the
   * providers in exactly the constructor's order.
   */
  public static MembersInjector<BrandedFragmentAmazonHome> create(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<BaseStoreIssuesPresenter> mPresenterProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<LoginTools> mLoginToolsProvider,
      Provider<MCHelp> mHelpProvider,
      Provider<AmazonPurchasing> mAmazonPurchasingProvider,
      Provider<PurchaseClickObserver> mPurchaseClickObserverProvider,
      Provider<LoginController> mLoginControllerProvider) {
    // Passes every provider straight through; nothing is resolved until injectMembers runs.
    return new BrandedFragmentAmazonHome_MembersInjector(
        mReaderRequestsProvider,
        mImageLoaderStaticProvider,
        mStorageLocationProvider,
        mStartReadMagazineUtilProvider,
        mPresenterProvider,
        mAppInfoProvider,
        mDeviceInfoProvider,
        mAnalyticsSuiteProvider,
        mAccountDataProvider,
        mAppRequestsProvider,
        mPreferencesProvider,
        mServerAppInfoProvider,
        mLoginToolsProvider,
        mHelpProvider,
        mAmazonPurchasingProvider,
        mPurchaseClickObserverProvider,
        mLoginControllerProvider);
  }

  /**
   * Runs when onInject asks the activity component to inject the fragment. Each field then gets
   * the value its provider returns at that moment.
   */
  @Override
  public void injectMembers(BrandedFragmentAmazonHome instance) {
    // A null instance is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four base-fragment fields are set first, through BaseFragment's injector helpers, so the
    // field-setting code lives in one place.
    BaseFragment_MembersInjector.injectMReaderRequests(instance, mReaderRequestsProvider);
    BaseFragment_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseFragment_MembersInjector.injectMStorageLocation(instance, mStorageLocationProvider);
    BaseFragment_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // Fields of the store-issues fragment come next, including the presenter that the home reads
    // issues and subscriptions from.
    FragmentBaseStoreIssues_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    FragmentBaseStoreIssues_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    FragmentBaseStoreIssues_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    FragmentBaseStoreIssues_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    FragmentBaseStoreIssues_MembersInjector.injectMAccountData(instance, mAccountDataProvider);
    // The home base's five fields, including mHelp, are set through BrandedFragmentHomeBase's
    // helpers.
    BrandedFragmentHomeBase_MembersInjector.injectMAppRequests(instance, mAppRequestsProvider);
    BrandedFragmentHomeBase_MembersInjector.injectMPreferences(instance, mPreferencesProvider);
    BrandedFragmentHomeBase_MembersInjector.injectMServerAppInfo(instance, mServerAppInfoProvider);
    BrandedFragmentHomeBase_MembersInjector.injectMLoginTools(instance, mLoginToolsProvider);
    BrandedFragmentHomeBase_MembersInjector.injectMHelp(instance, mHelpProvider);
    // The Amazon-specific fields are set last. Each holds one instance obtained at injection,
    // unlike the Google home, which stores a provider.
    instance.mAmazonPurchasing = mAmazonPurchasingProvider.get();
    instance.mPurchaseClickObserver = mPurchaseClickObserverProvider.get();
    instance.mLoginController = mLoginControllerProvider.get();
  }

  /**
   * Sets only mAmazonPurchasing, calling get() once on the given provider. There is no null check
   * on the instance here.
   */
  public static void injectMAmazonPurchasing(BrandedFragmentAmazonHome instance, Provider<AmazonPurchasing> mAmazonPurchasingProvider) {
    instance.mAmazonPurchasing = mAmazonPurchasingProvider.get();
  }

  /**
   * Sets only mPurchaseClickObserver from one get() on the given provider.
   */
  public static void injectMPurchaseClickObserver(BrandedFragmentAmazonHome instance, Provider<PurchaseClickObserver> mPurchaseClickObserverProvider) {
    instance.mPurchaseClickObserver = mPurchaseClickObserverProvider.get();
  }

  /**
   * Sets only mLoginController from one get() on the given provider.
   */
  public static void injectMLoginController(BrandedFragmentAmazonHome instance, Provider<LoginController> mLoginControllerProvider) {
    instance.mLoginController = mLoginControllerProvider.get();
  }
}
