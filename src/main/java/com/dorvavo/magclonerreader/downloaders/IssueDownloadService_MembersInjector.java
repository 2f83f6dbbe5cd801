/*
 * Dagger MembersInjector that fills the four @Inject fields of IssueDownloadService from their
 * Providers. Because those fields are package-private, this class lives in the same package and
 * writes them directly. Each injectMembers call asks every Provider again, so whether the service
 * receives a shared or a fresh object depends on how that Provider is scoped.
 */
package com.dorvavo.magclonerreader.downloaders;

import android.app.NotificationManager;

import com.dorvavo.magclonerreader.downloaders.issuedownload.CustomIssueDownload;
import com.dorvavo.magclonerreader.downloaders.issuedownload.PrintIssueDownload;
import com.dorvavo.magclonerreader.downloaders.notifications.IssueDownloadNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueDownloadService_MembersInjector implements MembersInjector<IssueDownloadService> {
  private final Provider<PrintIssueDownload> mPrintIssueDownloadProvider;

  private final Provider<CustomIssueDownload> mCustomIssueDownloadProvider;

  private final Provider<IssueDownloadNotifications> mIssueDownloadNotificationsProvider;

  private final Provider<NotificationManager> mNotificationManagerProvider;

  public IssueDownloadService_MembersInjector(
      Provider<PrintIssueDownload> mPrintIssueDownloadProvider,
      Provider<CustomIssueDownload> mCustomIssueDownloadProvider,
      Provider<IssueDownloadNotifications> mIssueDownloadNotificationsProvider,
      Provider<NotificationManager> mNotificationManagerProvider) {
    // A null provider fails here only when Java assertions are enabled; otherwise the failure
    // surfaces later, at get().
    assert mPrintIssueDownloadProvider != null;
    this.mPrintIssueDownloadProvider = mPrintIssueDownloadProvider;
    assert mCustomIssueDownloadProvider != null;
    this.mCustomIssueDownloadProvider = mCustomIssueDownloadProvider;
    assert mIssueDownloadNotificationsProvider != null;
    this.mIssueDownloadNotificationsProvider = mIssueDownloadNotificationsProvider;
    assert mNotificationManagerProvider != null;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  /**
   * Static factory that takes its arguments in the constructor's order: print, custom,
   * notifications, then notification manager.
   */
  public static MembersInjector<IssueDownloadService> create(
      Provider<PrintIssueDownload> mPrintIssueDownloadProvider,
      Provider<CustomIssueDownload> mCustomIssueDownloadProvider,
      Provider<IssueDownloadNotifications> mIssueDownloadNotificationsProvider,
      Provider<NotificationManager> mNotificationManagerProvider) {
    return new IssueDownloadService_MembersInjector(
        mPrintIssueDownloadProvider,
        mCustomIssueDownloadProvider,
        mIssueDownloadNotificationsProvider,
        mNotificationManagerProvider);
  }

  @Override
  public void injectMembers(IssueDownloadService instance) {
    // A null service is rejected up front instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service's onCreate calls setCallback on both downloaders right after injection, so these
    // two fields must be non-null by then.
    instance.mPrintIssueDownload = mPrintIssueDownloadProvider.get();
    instance.mCustomIssueDownload = mCustomIssueDownloadProvider.get();
    instance.mIssueDownloadNotifications = mIssueDownloadNotificationsProvider.get();
    instance.mNotificationManager = mNotificationManagerProvider.get();
  }

  /**
   * Each static helper sets a single field from its Provider, so one member can be injected
   * without the full injector.
   */
  public static void injectMPrintIssueDownload(
      IssueDownloadService instance, Provider<PrintIssueDownload> mPrintIssueDownloadProvider) {
    instance.mPrintIssueDownload = mPrintIssueDownloadProvider.get();
  }

  public static void injectMCustomIssueDownload(
      IssueDownloadService instance, Provider<CustomIssueDownload> mCustomIssueDownloadProvider) {
    instance.mCustomIssueDownload = mCustomIssueDownloadProvider.get();
  }

  public static void injectMIssueDownloadNotifications(
      IssueDownloadService instance,
      Provider<IssueDownloadNotifications> mIssueDownloadNotificationsProvider) {
    instance.mIssueDownloadNotifications = mIssueDownloadNotificationsProvider.get();
  }

  public static void injectMNotificationManager(
      IssueDownloadService instance, Provider<NotificationManager> mNotificationManagerProvider) {
    instance.mNotificationManager = mNotificationManagerProvider.get();
  }
}
