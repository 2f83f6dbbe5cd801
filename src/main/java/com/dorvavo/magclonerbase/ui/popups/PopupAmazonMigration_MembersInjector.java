/*
 * Fills the injectable fields of a PopupAmazonMigration from six providers. These cover fields
 * declared on BaseActivity and PopupBase as well as the class's own mAccountData. The providers
 * are captured once at construction, and each injectMembers call asks them for values again.
 * Fields are set in a fixed order: the BaseActivity helpers first, then the PopupBase helpers,
 * then the popup's own field.
 */
package com.dorvavo.magclonerbase.ui.popups;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.base.ui.PopupBase_MembersInjector;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupAmazonMigration_MembersInjector implements MembersInjector<PopupAmazonMigration> {
    private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

    private final Provider<DeviceInfo> mDeviceInfoProvider;

    private final Provider<AppInfo> mAppInfoProvider;

    private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

    private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

    private final Provider<AccountData> mAccountDataProvider;

    public PopupAmazonMigration_MembersInjector(
            Provider<ImageLoaderStatic> mImageLoaderStaticProvider, 
            Provider<DeviceInfo> mDeviceInfoProvider, 
            Provider<AppInfo> mAppInfoProvider, 
            Provider<AnalyticsSuite> mAnalyticsSuiteProvider, 
            Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider, 
            Provider<AccountData> mAccountDataProvider) {  
        // These assertions run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails later with a NullPointerException, when injectMembers calls get on it.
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
        assert mAccountDataProvider != null;
        this.mAccountDataProvider = mAccountDataProvider;
    }

    /**
     * Does the same as calling the constructor with the same six providers. Each call returns a
     * new injector instance.
     */
    public static MembersInjector<PopupAmazonMigration> create(
            Provider<ImageLoaderStatic> mImageLoaderStaticProvider, 
            Provider<DeviceInfo> mDeviceInfoProvider, 
            Provider<AppInfo> mAppInfoProvider, 
            Provider<AnalyticsSuite> mAnalyticsSuiteProvider, 
            Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider, 
            Provider<AccountData> mAccountDataProvider) {  
        return new PopupAmazonMigration_MembersInjector(
                mImageLoaderStaticProvider, 
                mDeviceInfoProvider, 
                mAppInfoProvider, 
                mAnalyticsSuiteProvider, 
                mStartReadMagazineUtilProvider, 
                mAccountDataProvider);
    }

    @Override
    public void injectMembers(PopupAmazonMigration instance) {
        // A null instance is rejected before any field is written, so no partial injection can
        // occur.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The image loader and device info providers go to both the BaseActivity and the PopupBase
        // helpers. Each helper sets the field declared on its own class from the same provider.
        BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
        BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
        BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
        BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
        BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
        PopupBase_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
        PopupBase_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
        // onCreate reads mAccountData to check whether the user is anonymous, so this injection
        // must have run before that point.
        instance.mAccountData = mAccountDataProvider.get();
    }

  /**
   * Sets only mAccountData, with one value taken from the provider, and does not check instance
   * for null.
   */
  public static void injectMAccountData(PopupAmazonMigration instance, Provider<AccountData> mAccountDataProvider) {
    instance.mAccountData = mAccountDataProvider.get();
  }
}
