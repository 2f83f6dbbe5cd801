/*
 * Supplies the JsonDB binding: each get first fetches the Application from its provider, then
 * passes it to IssueCacheModule.provideJsonDb. The factory itself caches nothing, so the single
 * JsonDB promised by the module's @Singleton depends on the component wrapping this factory in a
 * caching provider.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.databases.json.JsonDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueCacheModule_ProvideJsonDbFactory implements Factory<JsonDB> {
  private final IssueCacheModule module;

  private final Provider<Application> applicationProvider;

  public IssueCacheModule_ProvideJsonDbFactory(IssueCacheModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JsonDB get() {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideJsonDb(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonDB> create(IssueCacheModule module, Provider<Application> applicationProvider) {
    return new IssueCacheModule_ProvideJsonDbFactory(module, applicationProvider);
  }
}
