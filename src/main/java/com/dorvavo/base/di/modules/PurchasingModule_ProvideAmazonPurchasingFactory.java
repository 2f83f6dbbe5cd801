/*
 * Supplies AmazonPurchasing to the graph. On each get() it pulls an Application, AppRequests,
 * AppInfo and AnalyticsSuite from four providers and passes them, in that order, to
 * PurchasingModule.provideAmazonPurchasing. A null result makes get() throw a
 * NullPointerException. The static proxy calls the same module method with caller-supplied
 * arguments and no such check, and create() mirrors the constructor argument for argument.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.purchasing.AmazonPurchasing;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchasingModule_ProvideAmazonPurchasingFactory implements Factory<AmazonPurchasing> {
  private final PurchasingModule module;
  private final Provider<Application> applicationProvider;
  /**
   * Supplies the AppRequests the purchaser uses; like the other providers, it is consulted anew on
   * every get().
   */
  private final Provider<AppRequests> appRequestsProvider;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<AnalyticsSuite> analyticsSuiteProvider;

  public PurchasingModule_ProvideAmazonPurchasingFactory(PurchasingModule module, Provider<Application> applicationProvider, Provider<AppRequests> appRequestsProvider, Provider<AppInfo> appInfoProvider, Provider<AnalyticsSuite> analyticsSuiteProvider) {  
    // Each of the five arguments is asserted non-null, which only takes effect with assertions
    // enabled. Without them, a null provider fails with a NullPointerException when get() calls
    // it.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appRequestsProvider != null;
    this.appRequestsProvider = appRequestsProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert analyticsSuiteProvider != null;
    this.analyticsSuiteProvider = analyticsSuiteProvider;
  }

  @Override
  public AmazonPurchasing get() {  
    // Providers are called left to right, so an exception from an earlier one stops the later ones
    // from being reached.
    return Preconditions.checkNotNull(
        module.provideAmazonPurchasing(applicationProvider.get(), appRequestsProvider.get(), appInfoProvider.get(), analyticsSuiteProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmazonPurchasing> create(PurchasingModule module, Provider<Application> applicationProvider, Provider<AppRequests> appRequestsProvider, Provider<AppInfo> appInfoProvider, Provider<AnalyticsSuite> analyticsSuiteProvider) {    
    return new PurchasingModule_ProvideAmazonPurchasingFactory(module, applicationProvider, appRequestsProvider, appInfoProvider, analyticsSuiteProvider);
  }

  /** Proxies {@link PurchasingModule#provideAmazonPurchasing(Application, AppRequests, AppInfo, AnalyticsSuite)}. */
  public static AmazonPurchasing proxyProvideAmazonPurchasing(PurchasingModule instance, Application application, AppRequests appRequests, AppInfo appInfo, AnalyticsSuite analyticsSuite) {
    return instance.provideAmazonPurchasing(application, appRequests, appInfo, analyticsSuite);
  }
}
