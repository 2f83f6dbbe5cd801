/*
 * Turns ActivityModule.provideStartReadMagazineUtil into a Factory that builds a
 * StartReadMagazineUtil whenever asked. It holds the module and seven providers, one per module
 * parameter; get() resolves them all and passes them in the same order. The DownloadServiceTool
 * the result also needs has no provider here because the module method creates it itself. create
 * mirrors the constructor, and the proxy method skips the providers for callers that already hold
 * each dependency.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.shortcuts.DynamicShortcuts;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.issueread.IssueStartChoice;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideStartReadMagazineUtilFactory implements Factory<StartReadMagazineUtil> {
  private final ActivityModule module;

  /**
   * Holding providers instead of values means nothing is resolved until get() runs, and each call
   * to get() resolves every dependency again, giving new objects for any that are unscoped.
   */
  private final Provider<IssueStartChoice> issueStartChoiceProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<FileTools> fileToolsProvider;

  private final Provider<ServerDataCustomBuild> serverDataCustomBuildProvider;

  private final Provider<LocalIssueCache> localIssueCacheProvider;

  /**
   * Supplies the AnalyticsSuite argument, which the module method names firebaseAnalytics.
   */
  private final Provider<AnalyticsSuite> firebaseAnalyticsProvider;

  private final Provider<DynamicShortcuts> dynamicShortcutsProvider;

  public ActivityModule_ProvideStartReadMagazineUtilFactory(
      ActivityModule module,
      Provider<IssueStartChoice> issueStartChoiceProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FileTools> fileToolsProvider,
      Provider<ServerDataCustomBuild> serverDataCustomBuildProvider,
      Provider<LocalIssueCache> localIssueCacheProvider,
      Provider<AnalyticsSuite> firebaseAnalyticsProvider,
      Provider<DynamicShortcuts> dynamicShortcutsProvider) {
    // Only enforced when assertions are enabled; otherwise a null provider slips through and fails
    // the first time get() dereferences it.
    assert module != null;
    this.module = module;
    assert issueStartChoiceProvider != null;
    this.issueStartChoiceProvider = issueStartChoiceProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert fileToolsProvider != null;
    this.fileToolsProvider = fileToolsProvider;
    assert serverDataCustomBuildProvider != null;
    this.serverDataCustomBuildProvider = serverDataCustomBuildProvider;
    assert localIssueCacheProvider != null;
    this.localIssueCacheProvider = localIssueCacheProvider;
    assert firebaseAnalyticsProvider != null;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    assert dynamicShortcutsProvider != null;
    this.dynamicShortcutsProvider = dynamicShortcutsProvider;
  }

  @Override
  public StartReadMagazineUtil get() {
    // Evaluation follows the argument order shown, so an exception from an earlier provider stops
    // the later ones from being asked. If the module returns null, checkNotNull throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideStartReadMagazineUtil(
            issueStartChoiceProvider.get(),
            deviceInfoProvider.get(),
            fileToolsProvider.get(),
            serverDataCustomBuildProvider.get(),
            localIssueCacheProvider.get(),
            firebaseAnalyticsProvider.get(),
            dynamicShortcutsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor; arguments must be passed in exactly this order.
   */
  public static Factory<StartReadMagazineUtil> create(
      ActivityModule module,
      Provider<IssueStartChoice> issueStartChoiceProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FileTools> fileToolsProvider,
      Provider<ServerDataCustomBuild> serverDataCustomBuildProvider,
      Provider<LocalIssueCache> localIssueCacheProvider,
      Provider<AnalyticsSuite> firebaseAnalyticsProvider,
      Provider<DynamicShortcuts> dynamicShortcutsProvider) {
    return new ActivityModule_ProvideStartReadMagazineUtilFactory(
        module,
        issueStartChoiceProvider,
        deviceInfoProvider,
        fileToolsProvider,
        serverDataCustomBuildProvider,
        localIssueCacheProvider,
        firebaseAnalyticsProvider,
        dynamicShortcutsProvider);
  }

  /** Proxies {@link ActivityModule#provideStartReadMagazineUtil(IssueStartChoice, DeviceInfo, FileTools, ServerDataCustomBuild, LocalIssueCache, AnalyticsSuite, DynamicShortcuts)}. */
  public static StartReadMagazineUtil proxyProvideStartReadMagazineUtil(
      ActivityModule instance,
      IssueStartChoice issueStartChoice,
      DeviceInfo deviceInfo,
      FileTools fileTools,
      ServerDataCustomBuild serverDataCustomBuild,
      LocalIssueCache localIssueCache,
      AnalyticsSuite firebaseAnalytics,
      DynamicShortcuts dynamicShortcuts) {
    // Calls the module directly with no null check on the result, unlike get().
    return instance.provideStartReadMagazineUtil(
        issueStartChoice,
        deviceInfo,
        fileTools,
        serverDataCustomBuild,
        localIssueCache,
        firebaseAnalytics,
        dynamicShortcuts);
  }
}
