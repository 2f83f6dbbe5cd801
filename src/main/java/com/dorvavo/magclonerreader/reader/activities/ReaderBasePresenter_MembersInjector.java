/*
 * Fills a reader presenter's two injected fields from providers. injectMembers calls get on each
 * provider once per call. The static helpers each set one field on their own. The constructor's
 * asserts check the providers only when the JVM runs with assertions enabled.
 */
package com.dorvavo.magclonerreader.reader.activities;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderBasePresenter_MembersInjector<T extends ReaderBasePresenter.View>
    implements MembersInjector<ReaderBasePresenter<T>> {
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  public ReaderBasePresenter_MembersInjector(
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<DeviceInfo> mDeviceInfoProvider) {
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  /**
   * Generic in T, so one factory serves presenters for any view subtype.
   */
  public static <T extends ReaderBasePresenter.View> MembersInjector<ReaderBasePresenter<T>>
      create(
          Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
          Provider<DeviceInfo> mDeviceInfoProvider) {
    return new ReaderBasePresenter_MembersInjector<T>(
        mAnalyticsSuiteProvider, mDeviceInfoProvider);
  }

  @Override
  public void injectMembers(ReaderBasePresenter<T> instance) {
    // Fails fast with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection; whether it returns a shared or a new object depends on how the
    // provider is bound.
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  /**
   * Unlike injectMembers, this null-checks neither argument, and it reads only this one provider.
   */
  public static <T extends ReaderBasePresenter.View> void injectMAnalyticsSuite(
      ReaderBasePresenter<T> instance, Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }

  public static <T extends ReaderBasePresenter.View> void injectMDeviceInfo(
      ReaderBasePresenter<T> instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }
}
