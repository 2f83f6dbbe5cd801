/*
 * Supplies IabHelper by resolving the Application and AppInfo from their providers and passing
 * both to PurchasingModule.provideIapHelper on every get. The factory keeps only the module and
 * the two providers and holds no IabHelper, so each call yields whatever the module returns. A
 * null return throws a NullPointerException.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.billingutils.IabHelper;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchasingModule_ProvideIapHelperFactory implements Factory<IabHelper> {
  private final PurchasingModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppInfo> appInfoProvider;

  public PurchasingModule_ProvideIapHelperFactory(PurchasingModule module, Provider<Application> applicationProvider, Provider<AppInfo> appInfoProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public IabHelper get() {
    // Application is resolved before AppInfo, matching the module method's parameter order.
    return Preconditions.checkNotNull(
        module.provideIapHelper(applicationProvider.get(), appInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IabHelper> create(PurchasingModule module, Provider<Application> applicationProvider, Provider<AppInfo> appInfoProvider) {
    return new PurchasingModule_ProvideIapHelperFactory(module, applicationProvider, appInfoProvider);
  }
}
