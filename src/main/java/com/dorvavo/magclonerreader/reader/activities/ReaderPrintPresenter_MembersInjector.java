/*
 * Fills a ReaderPrintPresenter's mAnalyticsSuite and mDeviceInfo fields from two Dagger providers.
 * The factory calls injectMembers right after it constructs a presenter. Each call asks both
 * providers again.
 */
package com.dorvavo.magclonerreader.reader.activities;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderPrintPresenter_MembersInjector implements MembersInjector<ReaderPrintPresenter> {
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  public ReaderPrintPresenter_MembersInjector(
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<DeviceInfo> mDeviceInfoProvider) {
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  public static MembersInjector<ReaderPrintPresenter> create(
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<DeviceInfo> mDeviceInfoProvider) {
    return new ReaderPrintPresenter_MembersInjector(
        mAnalyticsSuiteProvider, mDeviceInfoProvider);
  }

  @Override
  public void injectMembers(ReaderPrintPresenter instance) {
    // A null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider afresh, so whether two presenters share one AnalyticsSuite
    // depends on the provider's scope and not on this class.
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }
}
