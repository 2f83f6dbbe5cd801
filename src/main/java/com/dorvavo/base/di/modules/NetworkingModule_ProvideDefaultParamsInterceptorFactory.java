/*
 * Produces the DefaultParamsInterceptor for the graph. On each get() it pulls an AppInfo and an
 * Application from their providers and passes both, in that order, to
 * NetworkingModule.provideDefaultParamsInterceptor. create() and the constructor take the same
 * three arguments. The proxy method calls the module without the factory's null check.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.retrofit.DefaultParamsInterceptor;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideDefaultParamsInterceptorFactory implements Factory<DefaultParamsInterceptor> {
  private final NetworkingModule module;
  /**
   * Supplies the AppInfo whose getPlatform() value goes into the interceptor.
   */
  private final Provider<AppInfo> appInfoProvider;
  /**
   * Supplies the Application whose package name goes into the interceptor.
   */
  private final Provider<Application> applicationProvider;

  public NetworkingModule_ProvideDefaultParamsInterceptorFactory(NetworkingModule module, Provider<AppInfo> appInfoProvider, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultParamsInterceptor get() {  
    // Null from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDefaultParamsInterceptor(appInfoProvider.get(), applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultParamsInterceptor> create(NetworkingModule module, Provider<AppInfo> appInfoProvider, Provider<Application> applicationProvider) {    
    return new NetworkingModule_ProvideDefaultParamsInterceptorFactory(module, appInfoProvider, applicationProvider);
  }

  /** Proxies {@link NetworkingModule#provideDefaultParamsInterceptor(AppInfo, Application)}. */
  public static DefaultParamsInterceptor proxyProvideDefaultParamsInterceptor(NetworkingModule instance, AppInfo appInfo, Application application) {
    return instance.provideDefaultParamsInterceptor(appInfo, application);
  }
}
