/*
 * Supplies Gson by calling IssueCacheModule.provideGson on each get, so each call yields whatever
 * new instance the module builds. A null result would throw a NullPointerException with the
 * message below.
 */
package com.dorvavo.base.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueCacheModule_ProvideGsonFactory implements Factory<Gson> {
  private final IssueCacheModule module;

  public IssueCacheModule_ProvideGsonFactory(IssueCacheModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(IssueCacheModule module) {
    return new IssueCacheModule_ProvideGsonFactory(module);
  }
}
