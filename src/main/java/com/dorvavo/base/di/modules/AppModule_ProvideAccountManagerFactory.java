/*
 * Adapts AppModule.provideAccountManager to Dagger's Factory interface: create binds it to a
 * module, and each get() call asks that module again and throws NullPointerException if the result
 * is null.
 */
package com.dorvavo.base.di.modules;

import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AppModule module;

  public AppModule_ProvideAccountManagerFactory(AppModule module) {
    // Assertions run only when enabled, so a null module otherwise fails later inside get().
    assert module != null;
    this.module = module;
  }

  @Override public AccountManager get() {
    return Preconditions.checkNotNull(
        module.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(AppModule module) {
    return new AppModule_ProvideAccountManagerFactory(module);
  }
}
