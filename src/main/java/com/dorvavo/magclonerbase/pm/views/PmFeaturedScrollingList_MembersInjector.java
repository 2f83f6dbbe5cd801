/*
 * Sets the two injected fields of a PmFeaturedScrollingList. It holds one Provider for mFiltering
 * and one for mDeviceInfo, and injectMembers pulls a value from each into the view. The static
 * inject methods set just one field from a given Provider. The fields are package-visible, so they
 * can be assigned directly from this class in the same package.
 */
package com.dorvavo.magclonerbase.pm.views;

import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PmFeaturedScrollingList_MembersInjector implements MembersInjector<PmFeaturedScrollingList> {
  private final Provider<Filtering> mFilteringProvider;
  private final Provider<DeviceInfo> mDeviceInfoProvider;

  public PmFeaturedScrollingList_MembersInjector(Provider<Filtering> mFilteringProvider, Provider<DeviceInfo> mDeviceInfoProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, when injectMembers calls get on it.
    assert mFilteringProvider != null;
    this.mFilteringProvider = mFilteringProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  public static MembersInjector<PmFeaturedScrollingList> create(Provider<Filtering> mFilteringProvider, Provider<DeviceInfo> mDeviceInfoProvider) {  
      return new PmFeaturedScrollingList_MembersInjector(mFilteringProvider, mDeviceInfoProvider);
  }

  @Override
  public void injectMembers(PmFeaturedScrollingList instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get on each call, so whether instances share a Filtering or DeviceInfo depends on
    // the provider.
    instance.mFiltering = mFilteringProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  /**
   * Sets only mFiltering and has no null check on the instance, unlike injectMembers.
   */
  public static void injectMFiltering(PmFeaturedScrollingList instance, Provider<Filtering> mFilteringProvider) {  
    instance.mFiltering = mFilteringProvider.get();
  }

  public static void injectMDeviceInfo(PmFeaturedScrollingList instance, Provider<DeviceInfo> mDeviceInfoProvider) {  
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }
}
