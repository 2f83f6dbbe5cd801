/*
 * Turns DownloaderModule.provideIssueDownloadNotifications into a Dagger Factory. It keeps the
 * module plus providers for the Application, NotificationManager, image loader and notification
 * utilities; each get() resolves those four in order, hands them to the module and throws
 * NullPointerException if it returns null. The static proxy runs the same module call with values
 * supplied directly.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;
import android.app.NotificationManager;

import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.notifications.IssueDownloadNotifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloaderModule_ProvideIssueDownloadNotificationsFactory implements Factory<IssueDownloadNotifications> {
  private final DownloaderModule module;
  /**
   * These providers are only asked for values inside get(), so constructing the factory triggers
   * no service lookup or object creation.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<ImageLoaderStatic> imageLoaderStaticProvider;
  private final Provider<NotificationUtils> notificationUtilsProvider;

  /**
   * Each assert only fires when assertions are enabled; otherwise a null argument is stored and
   * fails at the first get().
   */
  public DownloaderModule_ProvideIssueDownloadNotificationsFactory(DownloaderModule module, Provider<Application> applicationProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ImageLoaderStatic> imageLoaderStaticProvider, Provider<NotificationUtils> notificationUtilsProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert imageLoaderStaticProvider != null;
    this.imageLoaderStaticProvider = imageLoaderStaticProvider;
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  /**
   * The application, notification manager, image loader and notification utilities are resolved
   * left to right; if the image loader provider throws, the notification utilities are never
   * requested. Nothing is cached here, so each call creates a new IssueDownloadNotifications.
   */
  @Override
  public IssueDownloadNotifications get() {  
    return Preconditions.checkNotNull(
        module.provideIssueDownloadNotifications(applicationProvider.get(), notificationManagerProvider.get(), imageLoaderStaticProvider.get(), notificationUtilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssueDownloadNotifications> create(DownloaderModule module, Provider<Application> applicationProvider, Provider<NotificationManager> notificationManagerProvider, Provider<ImageLoaderStatic> imageLoaderStaticProvider, Provider<NotificationUtils> notificationUtilsProvider) {
    return new DownloaderModule_ProvideIssueDownloadNotificationsFactory(module, applicationProvider, notificationManagerProvider, imageLoaderStaticProvider, notificationUtilsProvider);
  }

  /**
   * Skips the providers and the null check, passing the given values straight through to the
   * module.
   */
  public static IssueDownloadNotifications proxyProvideIssueDownloadNotifications(DownloaderModule instance, Application application, NotificationManager notificationManager, ImageLoaderStatic imageLoaderStatic, NotificationUtils notificationUtils) {
    return instance.provideIssueDownloadNotifications(application, notificationManager, imageLoaderStatic, notificationUtils);
  }
}
