package com.dorvavo.base.di.components;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.support.v4.util.LruCache;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.RequestQueue;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.firebase.RemoteConfigImpl;
import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.base.utils.PmImageResources;
import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.epubreader.ui.fragments.DialogFragmentTextOptions;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.analytics.InstallReferrer;
import com.dorvavo.magclonerbase.billingutils.IabHelper;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.indexing.PmAppIndexing;
import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerbase.mcutils.UserPreferences;
import com.dorvavo.magclonerbase.pm.promotions.PmPromotionNotifications;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.pm.utils.HomepageTargeting;
import com.dorvavo.magclonerbase.pm.utils.SetCardItems;
import com.dorvavo.magclonerbase.purchasing.AmazonPurchasing;
import com.dorvavo.magclonerbase.purchasing.GooglePurchasing;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.purchasing.PurchaseClickObserver;
import com.dorvavo.magclonerbase.push.PushNotification;
import com.dorvavo.magclonerbase.push.amazon.AmazonPushSetup;
import com.dorvavo.magclonerbase.push.amazon.MyADMMessageHandler;
import com.dorvavo.magclonerbase.push.google.GooglePushSetup;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterPresenter;
import com.dorvavo.magclonerbase.ui.dialogs.ClientLoginDialog;
import com.dorvavo.magclonerbase.ui.dialogs.HelpDialog;
import com.dorvavo.magclonerbase.ui.dialogs.RestorePurchaseDialog;
import com.dorvavo.magclonerbase.views.WelcomeTourAnimatedView;
import com.dorvavo.magclonerreader.analytics.AnalyticsEndpoint;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.downloaders.cache.DiskLruImageCache;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.image.VolleyCache;
import com.dorvavo.magclonerreader.downloaders.issuedownload.CustomIssueDownload;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.downloaders.issuedownload.PrintIssueDownload;
import com.dorvavo.magclonerreader.downloaders.notifications.IssueDownloadNotifications;
import com.dorvavo.magclonerreader.downloaders.storage.ExternalStorage;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailCache;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailImageLoader;
import com.dorvavo.magclonerreader.reader.controllers.ContentsController;
import com.dorvavo.magclonerreader.retrofit.DefaultParamsInterceptor;
import com.dorvavo.magclonerreader.retrofit.PmEndpoint;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.server.RequestBuilder;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;
import com.dorvavo.magclonerreader.textReaderUi.DBArticles;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.ReaderUtils;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;
import com.dorvavo.magclonerreader.utils.Share;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Object graph for the application. Each dependency is held as a javax.inject Provider whose get()
 * hands out an instance. Types held as a MembersInjector instead have their injected members
 * filled in on an instance that already exists. The class is final and its constructor private, so
 * builder() is the only entry point.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<PmImageResources> pmImageResourcesProvider;

  private Provider<DiskLruImageCache> provideDiskLruImageCacheProvider;

  private Provider<MCHelp> provideHelpProvider;

  private Provider<PreferenceLoader> providePreferenceLoaderProvider;

  private Provider<ThumbnailCache> provideThumbnailCacheProvider;

  private Provider<ThumbnailImageLoader> provideThumbnailImageLoaderProvider;

  private Provider<PmPromotionNotifications> providePmPromotionsNofificationProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<InputMethodManager> provideInputMethodManagerProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<MCPreferences> provideMCPreferencesProvider;

  private Provider<DefaultParamsInterceptor> provideDefaultParamsInterceptorProvider;

  private Provider<PmEndpoint> providePmEndpointProvider;

  private Provider<Pricing> providePricingProvider;

  private Provider<ArchivedItems> provideArchivedItemsProvider;

  private Provider<AccountData> provideAccountDataProvider;

  private Provider<GooglePurchasing> provideGooglePurchasingProvider;

  private Provider<AmazonPurchasing> provideAmazonPurchasingProvider;

  private Provider<GoogleAnalytics> provideGoogleAnalyticsProvider;

  private Provider<AnalyticsEndpoint> provideAnalyticsEndpointProvider;

  private Provider<AnalyticsSuite> provideAnalyticsSuiteProvider;

  private Provider<IssueDownloadNotifications> provideIssueDownloadNotificationsProvider;

  private Provider<ExternalStorage> provideExternalStorageProvider;

  private Provider<FilePathBuilder> provideFilePathBuilderProvider;

  private Provider<IabHelper> provideIapHelperProvider;

  private Provider<AppRequests> provideAppRequestsProvider;

  private Provider<Filtering> provideFilteringProvider;

  private Provider<SetCardItems> provideSetCardItemsProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<HomepageTargeting> provideHomepageTargetingProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<AppInfo> provideAppInfoProvider;

  private Provider<PmAppIndexing> providePmAppIndexingProvider;

  private Provider<ServerAppInfo> provideServerAppInfoProvider;

  private Provider<ReaderRequests> provideReaderRequestsProvider;

  private Provider<RequestBuilder> provideRequestBuilderProvider;

  private Provider<ServerDataCustomBuild> provideServerDataCustomBuildProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<StorageLocation> provideStorageLocationProvider;

  private Provider<MCImageLoader> provideMCImageLoaderProvider;

  /**
   * In-memory bitmap cache keyed by String. LruCache drops the least recently used entries once it
   * is full.
   */
  private Provider<LruCache<String, Bitmap>> provideLruCacheProvider;

  private Provider<BinToBitmap> provideDecodebitmapProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<Share> provideShareProvider;

  private Provider<RemoteConfigImpl> provideRemoteConfigProvider;

  private Provider<LocalIssueCache> provideLocalIssueCacheProvider;

  private Provider<JsonDB> provideJsonDbProvider;

  private Provider<DBArticles> provideDbArticlesProvider;

  private Provider<FileTools> provideFileToolsProvider;

  private Provider<RequestQueue> provideRequestQueueProvider;

  private Provider<VolleyCache> provideVolleyCacheProvider;

  private Provider<GalleryImageUtils> provideGalleryImageUtilsProvider;

  private Provider<ImageLoaderStatic> provideImageLoaderStaticProvider;

  private Provider<ReaderPreferences> provideReaderPreferencesProvider;

  private Provider<ReaderOptions> providerReaderOptionsProvider;

  private Provider<PrintIssueDownload> providePrintIssueDownloadProvider;

  /**
   * EpubDownloader is held both as a members injector and as a provider. The provider hands out
   * instances, and the injector fills the injected members of an instance it is given.
   * NotificationUtils, PushNotification and ReaderUtils are held the same way.
   */
  private MembersInjector<EpubDownloader> epubDownloaderMembersInjector;

  private Provider<EpubDownloader> epubDownloaderProvider;

  private Provider<CustomIssueDownload> provideCustomIssueDownloadProvider;

  private Provider<PurchaseClickObserver> providePurchaseClickObseverProvider;

  private Provider<UserPreferences> provideUserPreferencesProvider;

  private Provider<AmazonPushSetup> provideAmazonPushSetupProvider;

  private Provider<GooglePushSetup> provideGooglePushSetupProvider;

  /**
   * From here on, most types have a MembersInjector and no Provider in this class, so the graph
   * never hands out instances of them. The application, dialogs, view, service, presenter and
   * message handler are passed in and only have their members filled.
   */
  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  private MembersInjector<ClientLoginDialog> clientLoginDialogMembersInjector;

  private MembersInjector<ContentsController> contentsControllerMembersInjector;

  private MembersInjector<DialogFragmentTextOptions> dialogFragmentTextOptionsMembersInjector;

  private MembersInjector<HelpDialog> helpDialogMembersInjector;

  private MembersInjector<InstallReferrer> installReferrerMembersInjector;

  private MembersInjector<IssueDownloadService> issueDownloadServiceMembersInjector;

  private MembersInjector<LoginRegisterPresenter> loginRegisterPresenterMembersInjector;

  private MembersInjector<MyADMMessageHandler> myADMMessageHandlerMembersInjector;

  private MembersInjector<NotificationUtils> notificationUtilsMembersInjector;

  private Provider<NotificationUtils> notificationUtilsProvider;

  private MembersInjector<PushNotification> pushNotificationMembersInjector;

  private Provider<PushNotification> pushNotificationProvider;

  private MembersInjector<ReaderUtils> readerUtilsMembersInjector;

  private Provider<ReaderUtils> readerUtilsProvider;

  private MembersInjector<RestorePurchaseDialog> restorePurchaseDialogMembersInjector;

  private MembersInjector<WelcomeTourAnimatedView> welcomeTourAnimatedViewMembersInjector;

  /**
   * The fields are not final and are not assigned here directly. Until initialize returns, every
   * Provider and MembersInjector field is still null, so nothing may read them before then.
   */
  private DaggerAppComponent(Builder builder) {
    // This check runs only when assertions are enabled in the VM. Otherwise a null builder reaches
    // initialize without being rejected.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new Builder on every call, so separate callers never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

}
