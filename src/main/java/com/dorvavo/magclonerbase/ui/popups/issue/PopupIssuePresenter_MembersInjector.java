/*
 * Sets PopupIssuePresenter's five injected fields (share helper, app info, analytics, device info
 * and adapter) from Dagger providers, either all at once through injectMembers or singly through
 * the static helpers. Each call asks the provider again, so whether instances are shared depends
 * on how each provider is scoped.
 */
package com.dorvavo.magclonerbase.ui.popups.issue;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.Share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupIssuePresenter_MembersInjector implements MembersInjector<PopupIssuePresenter> {
  private final Provider<Share> mShareProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<PopupIssueAdapter> mAdapterProvider;

  public PopupIssuePresenter_MembersInjector(
      Provider<Share> mShareProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<PopupIssueAdapter> mAdapterProvider) {
    // Assertions run only when enabled; otherwise a null provider is stored and fails on its first
    // get().
    assert mShareProvider != null;
    this.mShareProvider = mShareProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Same as the constructor, but returns the injector under its interface type.
   */
  public static MembersInjector<PopupIssuePresenter> create(
      Provider<Share> mShareProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<PopupIssueAdapter> mAdapterProvider) {
    return new PopupIssuePresenter_MembersInjector(
        mShareProvider,
        mAppInfoProvider,
        mAnalyticsSuiteProvider,
        mDeviceInfoProvider,
        mAdapterProvider);
  }

  @Override
  public void injectMembers(PopupIssuePresenter instance) {
    // A null presenter is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mAdapter is filled here too, and start passes it to the View through loadPreview, so a
    // presenter that skipped injection would fail there.
    instance.mShare = mShareProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  /**
   * Each static helper takes its provider as an argument and sets a single field, leaving the
   * others untouched.
   */
  public static void injectMShare(PopupIssuePresenter instance, Provider<Share> mShareProvider) {
    instance.mShare = mShareProvider.get();
  }

  public static void injectMAppInfo(
      PopupIssuePresenter instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMAnalyticsSuite(
      PopupIssuePresenter instance, Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }

  public static void injectMDeviceInfo(
      PopupIssuePresenter instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMAdapter(
      PopupIssuePresenter instance, Provider<PopupIssueAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
