/*
 * Adapts AppModule.provideInputMethodManager to Dagger's Factory interface: create binds it to a
 * module, get() forwards to the module and rejects a null result, and a static proxy lets
 * same-package code call the package-private provider.
 */
package com.dorvavo.base.di.modules;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AppModule module;

  public AppModule_ProvideInputMethodManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public InputMethodManager get() {
    return Preconditions.checkNotNull(
        module.provideInputMethodManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputMethodManager> create(AppModule module) {
    return new AppModule_ProvideInputMethodManagerFactory(module);
  }

  /**
   * Calls the module directly with no null check, so a null service passes through here while
   * get() would throw.
   */
  public static InputMethodManager proxyProvideInputMethodManager(AppModule instance) {
    return instance.provideInputMethodManager();
  }
}
