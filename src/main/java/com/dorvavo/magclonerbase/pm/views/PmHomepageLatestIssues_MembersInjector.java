/*
 * Sets the injected fields of a PmHomepageLatestIssues from four Providers. Two of the fields,
 * mFiltering and mDeviceInfo, are inherited from PmFeaturedScrollingList. injectMembers fills all
 * four, so the inherited fields are set again over what the superclass injection wrote. The static
 * helpers set just one of this class's own fields. The fields are package-visible, so they are
 * assigned directly from the same package.
 */
package com.dorvavo.magclonerbase.pm.views;

import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.ui.utils.LibraryUtils;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PmHomepageLatestIssues_MembersInjector implements MembersInjector<PmHomepageLatestIssues> {
  private final Provider<Filtering> mFilteringProvider;
  private final Provider<DeviceInfo> mDeviceInfoProvider;
  private final Provider<LibraryUtils> mLibraryUtilsProvider;
  private final Provider<ArchivedItems> mArchivedItemsProvider;

  public PmHomepageLatestIssues_MembersInjector(Provider<Filtering> mFilteringProvider, Provider<DeviceInfo> mDeviceInfoProvider, Provider<LibraryUtils> mLibraryUtilsProvider, Provider<ArchivedItems> mArchivedItemsProvider) {  
    // These asserts are checked only when Java assertions are enabled; otherwise null providers
    // are stored as given.
    assert mFilteringProvider != null;
    this.mFilteringProvider = mFilteringProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mLibraryUtilsProvider != null;
    this.mLibraryUtilsProvider = mLibraryUtilsProvider;
    assert mArchivedItemsProvider != null;
    this.mArchivedItemsProvider = mArchivedItemsProvider;
  }

  public static MembersInjector<PmHomepageLatestIssues> create(Provider<Filtering> mFilteringProvider, Provider<DeviceInfo> mDeviceInfoProvider, Provider<LibraryUtils> mLibraryUtilsProvider, Provider<ArchivedItems> mArchivedItemsProvider) {  
      return new PmHomepageLatestIssues_MembersInjector(mFilteringProvider, mDeviceInfoProvider, mLibraryUtilsProvider, mArchivedItemsProvider);
  }

  @Override
  public void injectMembers(PmHomepageLatestIssues instance) {  
    // A null view is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are written here too, replacing the values the superclass constructor's
    // injection set. This happens because this injector is used from PmHomepageLatestIssues.init,
    // after super.
    instance.mFiltering = mFilteringProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mLibraryUtils = mLibraryUtilsProvider.get();
    instance.mArchivedItems = mArchivedItemsProvider.get();
  }

  /**
   * Sets only mLibraryUtils; there is no null check on the instance, and the other fields are left
   * as they are.
   */
  public static void injectMLibraryUtils(PmHomepageLatestIssues instance, Provider<LibraryUtils> mLibraryUtilsProvider) {  
    instance.mLibraryUtils = mLibraryUtilsProvider.get();
  }

  /**
   * Sets only mArchivedItems, which refresh uses to drop archived issues before rebuilding the
   * adapter.
   */
  public static void injectMArchivedItems(PmHomepageLatestIssues instance, Provider<ArchivedItems> mArchivedItemsProvider) {  
    instance.mArchivedItems = mArchivedItemsProvider.get();
  }
}
