/*
 * Supplies AmazonPushSetup by fetching the Application from its provider and passing it to
 * PushModule.provideAmazonPushSetup. Each get repeats that call without caching, so the single
 * instance declared by the module's @Singleton relies on the component caching this factory. A
 * null return throws a NullPointerException with the message below.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.push.amazon.AmazonPushSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideAmazonPushSetupFactory implements Factory<AmazonPushSetup> {
  private final PushModule module;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideAmazonPushSetupFactory(PushModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AmazonPushSetup get() {
    return Preconditions.checkNotNull(
        module.provideAmazonPushSetup(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmazonPushSetup> create(PushModule module, Provider<Application> applicationProvider) {
    return new PushModule_ProvideAmazonPushSetupFactory(module, applicationProvider);
  }
}
