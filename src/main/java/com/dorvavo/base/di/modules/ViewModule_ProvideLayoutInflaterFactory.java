/*
 * Hands out the LayoutInflater that ViewModule.provideLayoutInflater returns, asking the module
 * again on each get.
 */
package com.dorvavo.base.di.modules;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ViewModule module;

  public ViewModule_ProvideLayoutInflaterFactory(ViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    // A module that returns null makes get throw a NullPointerException instead of returning null.
    return Preconditions.checkNotNull(
        module.provideLayoutInflater(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LayoutInflater> create(ViewModule module) {
    return new ViewModule_ProvideLayoutInflaterFactory(module);
  }
}
