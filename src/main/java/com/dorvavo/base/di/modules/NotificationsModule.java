/*
 * Provides a single PmPromotionNotifications per component instance, built with its no-argument
 * constructor and reused for every injection.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.pm.promotions.PmPromotionNotifications;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NotificationsModule {

    @Provides
    @Singleton
    PmPromotionNotifications providePmPromotionsNofification(Application application) {
        return new PmPromotionNotifications();
    }
}
