/*
 * Supplies an OrientationUtil on request by reading the current ReaderPreferences from its
 * provider and passing it to ReaderModule.provideOrientationUtil. The constructor and create only
 * store the module and the provider, so no work happens until get is called.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideOrientationUtilFactory implements Factory<OrientationUtil> {
  private final ReaderModule module;

  private final Provider<ReaderPreferences> readerPreferencesProvider;

  public ReaderModule_ProvideOrientationUtilFactory(ReaderModule module, Provider<ReaderPreferences> readerPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert readerPreferencesProvider != null;
    this.readerPreferencesProvider = readerPreferencesProvider;
  }

  @Override
  public OrientationUtil get() {
    // Each call asks the module anew. A null result throws a NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideOrientationUtil(readerPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrientationUtil> create(ReaderModule module, Provider<ReaderPreferences> readerPreferencesProvider) {
    return new ReaderModule_ProvideOrientationUtilFactory(module, readerPreferencesProvider);
  }
}
