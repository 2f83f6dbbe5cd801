/*
 * Sets the three injected fields of a ReaderCustomPresenter from providers stored when the
 * injector is built: analytics, device info and the custom-build server data. It is the kind of
 * MembersInjector that ReaderCustomPresenter_Factory takes in order to complete each new
 * presenter.
 */
package com.dorvavo.magclonerreader.reader.activities;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderCustomPresenter_MembersInjector implements MembersInjector<ReaderCustomPresenter> {
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider;

  /**
   * Only stores the providers; the null asserts take effect only when assertions are enabled.
   */
  public ReaderCustomPresenter_MembersInjector(Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider) {
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mServerDataCustomBuildProvider != null;
    this.mServerDataCustomBuildProvider = mServerDataCustomBuildProvider;
  }

  public static MembersInjector<ReaderCustomPresenter> create(
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider) {
    return new ReaderCustomPresenter_MembersInjector(mAnalyticsSuiteProvider, mDeviceInfoProvider, mServerDataCustomBuildProvider);
  }

  /**
   * Assigns the three fields in a fixed order after a fail-fast null check.
   * ReaderCustomPresenter.setIssue reads mServerDataCustomBuild, so this method must finish before
   * the presenter is given an issue.
   */
  @Override
  public void injectMembers(ReaderCustomPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mServerDataCustomBuild = mServerDataCustomBuildProvider.get();
  }

  /**
   * Sets just the server-data field, and skips the null check that injectMembers performs.
   */
  public static void injectMServerDataCustomBuild(ReaderCustomPresenter instance,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider) {
    instance.mServerDataCustomBuild = mServerDataCustomBuildProvider.get();
  }
}
