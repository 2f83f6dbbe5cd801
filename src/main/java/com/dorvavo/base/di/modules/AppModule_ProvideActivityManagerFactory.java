/*
 * Adapts AppModule.provideActivityManager to Dagger's Factory interface: create binds it to a
 * module, and each get() call asks that module again and throws NullPointerException with the
 * given message if the service comes back null.
 */
package com.dorvavo.base.di.modules;

import android.app.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  private final AppModule module;

  public AppModule_ProvideActivityManagerFactory(AppModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override public ActivityManager get() {
    return Preconditions.checkNotNull(
        module.provideActivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityManager> create(AppModule module) {
    return new AppModule_ProvideActivityManagerFactory(module);
  }
}
