/*
 * Delegates each get to AppModule.provideSharedPreferences and keeps no copy; which preferences
 * file is used is decided by the module. A null return throws a NullPointerException instead of
 * reaching an injected field.
 */
package com.dorvavo.base.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesFactory(module);
  }
}
