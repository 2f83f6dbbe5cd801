/*
 * Supplies PmPromotionNotifications by resolving the Application from its provider and calling
 * NotificationsModule.providePmPromotionsNofification with it. Every get resolves and calls again,
 * so the single instance that the module's @Singleton asks for depends on the component caching
 * this factory's output. A null result throws a NullPointerException.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.pm.promotions.PmPromotionNotifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvidePmPromotionsNofificationFactory implements Factory<PmPromotionNotifications> {
  private final NotificationsModule module;

  private final Provider<Application> applicationProvider;

  public NotificationsModule_ProvidePmPromotionsNofificationFactory(NotificationsModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PmPromotionNotifications get() {
    return Preconditions.checkNotNull(
        module.providePmPromotionsNofification(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PmPromotionNotifications> create(NotificationsModule module, Provider<Application> applicationProvider) {
    return new NotificationsModule_ProvidePmPromotionsNofificationFactory(module, applicationProvider);
  }
}
