/*
 * Produces the Retrofit instance for the graph. get() fetches the interceptor and AppInfo from
 * their providers and passes them to NetworkingModule.provideRetrofit, which attaches the
 * interceptor to a client and uses AppInfo to choose the server. The factory builds a new Retrofit
 * on every get(), so any reuse of one instance has to come from outside this class.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.retrofit.DefaultParamsInterceptor;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkingModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkingModule module;
  private final Provider<DefaultParamsInterceptor> paramsInterceptorProvider;
  /**
   * Its isAmazon() flag steers the base URL whenever the test server is off.
   */
  private final Provider<AppInfo> appInfoProvider;

  public NetworkingModule_ProvideRetrofitFactory(NetworkingModule module, Provider<DefaultParamsInterceptor> paramsInterceptorProvider, Provider<AppInfo> appInfoProvider) {  
    assert module != null;
    this.module = module;
    assert paramsInterceptorProvider != null;
    this.paramsInterceptorProvider = paramsInterceptorProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public Retrofit get() {  
    // Both providers are queried before the module call, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(paramsInterceptorProvider.get(), appInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkingModule module, Provider<DefaultParamsInterceptor> paramsInterceptorProvider, Provider<AppInfo> appInfoProvider) {    
    return new NetworkingModule_ProvideRetrofitFactory(module, paramsInterceptorProvider, appInfoProvider);
  }

  /** Proxies {@link NetworkingModule#provideRetrofit(DefaultParamsInterceptor, AppInfo)}. */
  public static Retrofit proxyProvideRetrofit(NetworkingModule instance, DefaultParamsInterceptor paramsInterceptor, AppInfo appInfo) {
    return instance.provideRetrofit(paramsInterceptor, appInfo);
  }
}
