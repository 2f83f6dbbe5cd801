/*
 * Supplies GooglePurchasing to Dagger: each get resolves an Application, an AppRequests, an
 * IabHelper and an AnalyticsSuite from their providers, in that order, and passes them to
 * PurchasingModule.provideGooglePurchasing. Nothing is stored between calls, so sharing one
 * GooglePurchasing depends on how the component wraps this factory.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.billingutils.IabHelper;
import com.dorvavo.magclonerbase.purchasing.GooglePurchasing;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchasingModule_ProvideGooglePurchasingFactory implements Factory<GooglePurchasing> {
  private final PurchasingModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppRequests> appRequestsProvider;

  private final Provider<IabHelper> iabHelperProvider;

  private final Provider<AnalyticsSuite> analyticsSuiteProvider;

  /**
   * The asserts run only with Java assertions enabled; otherwise a null provider fails later, on
   * the first get.
   */
  public PurchasingModule_ProvideGooglePurchasingFactory(PurchasingModule module, Provider<Application> applicationProvider, Provider<AppRequests> appRequestsProvider, Provider<IabHelper> iabHelperProvider, Provider<AnalyticsSuite> analyticsSuiteProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appRequestsProvider != null;
    this.appRequestsProvider = appRequestsProvider;
    assert iabHelperProvider != null;
    this.iabHelperProvider = iabHelperProvider;
    assert analyticsSuiteProvider != null;
    this.analyticsSuiteProvider = analyticsSuiteProvider;
  }

  @Override
  public GooglePurchasing get() {
    // Where the graph binds IabHelper through PurchasingModule.provideIapHelper, the
    // iabHelperProvider.get call here runs that binding too, which itself needs the Application
    // and AppInfo. A null GooglePurchasing throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGooglePurchasing(applicationProvider.get(), appRequestsProvider.get(), iabHelperProvider.get(), analyticsSuiteProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GooglePurchasing> create(PurchasingModule module, Provider<Application> applicationProvider, Provider<AppRequests> appRequestsProvider, Provider<IabHelper> iabHelperProvider, Provider<AnalyticsSuite> analyticsSuiteProvider) {
    return new PurchasingModule_ProvideGooglePurchasingFactory(module, applicationProvider, appRequestsProvider, iabHelperProvider, analyticsSuiteProvider);
  }
}
