/*
 * Supplies the PreferenceLoader by fetching the Application from its provider and handing it to
 * PreferenceModule.providePreferenceLoader. A null result makes get() throw a NullPointerException
 * with the message shown. The proxy method reaches the same module method without that check.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.preferences.PreferenceLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePreferenceLoaderFactory implements Factory<PreferenceLoader> {
  private final PreferenceModule module;
  /**
   * The source of the Application the loader is built from, queried again on each get().
   */
  private final Provider<Application> applicationProvider;

  public PreferenceModule_ProvidePreferenceLoaderFactory(PreferenceModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceLoader get() {  
    // The provider is called before the module method, so a failure there propagates unchanged.
    return Preconditions.checkNotNull(
        module.providePreferenceLoader(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceLoader> create(PreferenceModule module, Provider<Application> applicationProvider) {    
    return new PreferenceModule_ProvidePreferenceLoaderFactory(module, applicationProvider);
  }

  /** Proxies {@link PreferenceModule#providePreferenceLoader(Application)}. */
  public static PreferenceLoader proxyProvidePreferenceLoader(PreferenceModule instance, Application application) {
    return instance.providePreferenceLoader(application);
  }
}
