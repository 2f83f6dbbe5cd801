/*
 * Fills the mDeviceInfo and mFileTools fields of an IssuePinProgress from two Providers, each
 * passed to the constructor and stored. injectMembers throws a NullPointerException for a null
 * view, then sets both fields from each provider's get, in that order. The two static helpers set
 * one field each with no null check, so a caller can fill either field alone.
 */
package com.dorvavo.magclonerbase.views;

import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssuePinProgress_MembersInjector implements MembersInjector<IssuePinProgress> {
  private final Provider<DeviceInfo> mDeviceInfoProvider;
  private final Provider<FileTools> mFileToolsProvider;

  public IssuePinProgress_MembersInjector(Provider<DeviceInfo> mDeviceInfoProvider, Provider<FileTools> mFileToolsProvider) {  
    // These asserts are checked only when Java assertions are enabled.
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
  }

  public static MembersInjector<IssuePinProgress> create(Provider<DeviceInfo> mDeviceInfoProvider, Provider<FileTools> mFileToolsProvider) {  
    return new IssuePinProgress_MembersInjector(mDeviceInfoProvider, mFileToolsProvider);
  }

  @Override
  public void injectMembers(IssuePinProgress instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mFileTools = mFileToolsProvider.get();
  }

  public static void injectMDeviceInfo(IssuePinProgress instance, Provider<DeviceInfo> mDeviceInfoProvider) {    
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMFileTools(IssuePinProgress instance, Provider<FileTools> mFileToolsProvider) {    
    instance.mFileTools = mFileToolsProvider.get();
  }
}
