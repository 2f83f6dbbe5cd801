/*
 * Supplies a LayoutInflater to Dagger by calling ActivityModule.provideLayoutInflater on each get.
 * The wrapped module instance is fixed at construction, and a null result is rejected with a
 * NullPointerException carrying the message below.
 */
package com.dorvavo.base.di.modules;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  public ActivityModule_ProvideLayoutInflaterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return Preconditions.checkNotNull(
        module.provideLayoutInflater(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LayoutInflater> create(ActivityModule module) {
    return new ActivityModule_ProvideLayoutInflaterFactory(module);
  }
}
