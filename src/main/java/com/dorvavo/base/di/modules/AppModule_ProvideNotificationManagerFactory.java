/*
 * Adapts AppModule.provideNotificationManager to Dagger's Factory interface: create binds it to a
 * module, and each get() asks that module again and throws NullPointerException with the given
 * message if the service lookup returns null.
 */
package com.dorvavo.base.di.modules;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  public AppModule_ProvideNotificationManagerFactory(AppModule module) {
    // Only enforced when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override public NotificationManager get() {
    return Preconditions.checkNotNull(
        module.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(AppModule module) {
    return new AppModule_ProvideNotificationManagerFactory(module);
  }
}
