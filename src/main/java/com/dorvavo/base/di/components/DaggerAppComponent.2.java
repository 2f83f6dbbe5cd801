package com.dorvavo.base.di.components;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.support.v4.util.LruCache;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.RequestQueue;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.application.BaseApplication_MembersInjector;
import com.dorvavo.base.di.modules.AnalyticsModule_ProvideAnalyticsSuiteFactory;
import com.dorvavo.base.di.modules.AnalyticsModule_ProvideGoogleAnalyticsFactory;
import com.dorvavo.base.di.modules.AppIndexModule_ProvidePmAppIndexingFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideAccountManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideActivityManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideApplicationFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideAudioManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideDbArticlesFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideInputMethodManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideNotificationManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideResourcesFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideSharedPreferencesFactory;
import com.dorvavo.base.di.modules.AppRequestsModule_ProvideAppRequestsFactory;
import com.dorvavo.base.di.modules.DownloaderModule_ProvideCustomIssueDownloadFactory;
import com.dorvavo.base.di.modules.DownloaderModule_ProvideIssueDownloadNotificationsFactory;
import com.dorvavo.base.di.modules.DownloaderModule_ProvidePrintIssueDownloadFactory;
import com.dorvavo.base.di.modules.EpubModule_ProviderReaderOptionsFactory;
import com.dorvavo.base.di.modules.FileModule_ProvideExternalStorageFactory;
import com.dorvavo.base.di.modules.FileModule_ProvideFileToolsFactory;
import com.dorvavo.base.di.modules.FileModule_ProvideStorageLocationFactory;
import com.dorvavo.base.di.modules.FilteringModule_ProvideFilteringFactory;
import com.dorvavo.base.di.modules.FirebaseModule_ProvideRemoteConfigFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule_ProvideDecodebitmapFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule_ProvideDiskLruImageCacheFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule_ProvideFilePathBuilderFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule_ProvideGalleryImageUtilsFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule_ProvideImageLoaderStaticFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule_ProvideLruCacheFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule_ProvideMCImageLoaderFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule_ProvideThumbnailCacheFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule_ProvideThumbnailImageLoaderFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule_ProvideVolleyCacheFactory;
import com.dorvavo.base.di.modules.InfoModule_ProvideAppInfoFactory;
import com.dorvavo.base.di.modules.InfoModule_ProvideDeviceInfoFactory;
import com.dorvavo.base.di.modules.InfoModule_ProvideServerAppInfoFactory;
import com.dorvavo.base.di.modules.IssueCacheModule_ProvideGsonFactory;
import com.dorvavo.base.di.modules.IssueCacheModule_ProvideJsonDbFactory;
import com.dorvavo.base.di.modules.IssueCacheModule_ProvideLocalIssueCacheFactory;
import com.dorvavo.base.di.modules.LocalModule_ProvideArchivedItemsFactory;
import com.dorvavo.base.di.modules.NetworkingModule_ProvideAnalyticsEndpointFactory;
import com.dorvavo.base.di.modules.NetworkingModule_ProvideDefaultParamsInterceptorFactory;
import com.dorvavo.base.di.modules.NetworkingModule_ProvideOkHttpClientFactory;
import com.dorvavo.base.di.modules.NetworkingModule_ProvidePmEndpointFactory;
import com.dorvavo.base.di.modules.NetworkingModule_ProvideRetrofitFactory;
import com.dorvavo.base.di.modules.NotificationsModule_ProvidePmPromotionsNofificationFactory;
import com.dorvavo.base.di.modules.PreferenceModule_ProvideMCPreferencesFactory;
import com.dorvavo.base.di.modules.PreferenceModule_ProvidePreferenceLoaderFactory;
import com.dorvavo.base.di.modules.PreferenceModule_ProvideReaderPreferencesFactory;
import com.dorvavo.base.di.modules.PreferenceModule_ProvideUserPreferencesFactory;
import com.dorvavo.base.di.modules.PurchasingModule_ProvideAmazonPurchasingFactory;
import com.dorvavo.base.di.modules.PurchasingModule_ProvideGooglePurchasingFactory;
import com.dorvavo.base.di.modules.PurchasingModule_ProvideIapHelperFactory;
import com.dorvavo.base.di.modules.PushModule_ProvideAmazonPushSetupFactory;
import com.dorvavo.base.di.modules.PushModule_ProvideGooglePushSetupFactory;
import com.dorvavo.base.di.modules.ReaderRequestsModule_ProvideReaderRequestsFactory;
import com.dorvavo.base.di.modules.ReaderRequestsModule_ProvideRequestBuilderFactory;
import com.dorvavo.base.di.modules.ReaderRequestsModule_ProvideServerDataCustomBuildFactory;
import com.dorvavo.base.di.modules.ShareModule_ProvideShareFactory;
import com.dorvavo.base.di.modules.StoreModule_ProvideHomepageTargetingFactory;
import com.dorvavo.base.di.modules.StoreModule_ProvidePricingFactory;
import com.dorvavo.base.di.modules.StoreModule_ProvidePurchaseClickObseverFactory;
import com.dorvavo.base.di.modules.StoreModule_ProvideSetCardItemsFactory;
import com.dorvavo.base.di.modules.UserDataModule_ProvideAccountDataFactory;
import com.dorvavo.base.di.modules.UtilsModule_ProvideHelpFactory;
import com.dorvavo.base.di.modules.VolleyModule_ProvideRequestQueueFactory;
import com.dorvavo.base.firebase.RemoteConfigImpl;
import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.base.notifications.NotificationUtils_Factory;
import com.dorvavo.base.notifications.NotificationUtils_MembersInjector;
import com.dorvavo.base.utils.PmImageResources;
import com.dorvavo.base.utils.PmImageResources_Factory;
import com.dorvavo.epubreader.ui.fragments.DialogFragmentTextOptions;
import com.dorvavo.epubreader.ui.fragments.DialogFragmentTextOptions_MembersInjector;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.analytics.InstallReferrer;
import com.dorvavo.magclonerbase.analytics.InstallReferrer_MembersInjector;
import com.dorvavo.magclonerbase.billingutils.IabHelper;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.indexing.PmAppIndexing;
import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerbase.pm.promotions.PmPromotionNotifications;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.pm.utils.HomepageTargeting;
import com.dorvavo.magclonerbase.purchasing.AmazonPurchasing;
import com.dorvavo.magclonerbase.purchasing.GooglePurchasing;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.purchasing.PurchaseClickObserver;
import com.dorvavo.magclonerbase.push.PushNotification_Factory;
import com.dorvavo.magclonerbase.push.PushNotification_MembersInjector;
import com.dorvavo.magclonerbase.push.amazon.AmazonPushSetup;
import com.dorvavo.magclonerbase.push.amazon.MyADMMessageHandler;
import com.dorvavo.magclonerbase.push.amazon.MyADMMessageHandler_MembersInjector;
import com.dorvavo.magclonerbase.push.google.GooglePushSetup;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterPresenter;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterPresenter_MembersInjector;
import com.dorvavo.magclonerbase.ui.dialogs.ClientLoginDialog;
import com.dorvavo.magclonerbase.ui.dialogs.ClientLoginDialog_MembersInjector;
import com.dorvavo.magclonerbase.ui.dialogs.HelpDialog;
import com.dorvavo.magclonerbase.ui.dialogs.HelpDialog_MembersInjector;
import com.dorvavo.magclonerbase.ui.dialogs.RestorePurchaseDialog_MembersInjector;
import com.dorvavo.magclonerbase.views.WelcomeTourAnimatedView_MembersInjector;
import com.dorvavo.magclonerreader.analytics.AnalyticsEndpoint;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService_MembersInjector;
import com.dorvavo.magclonerreader.downloaders.cache.DiskLruImageCache;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.issuedownload.CustomIssueDownload;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader_Factory;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader_MembersInjector;
import com.dorvavo.magclonerreader.downloaders.issuedownload.PrintIssueDownload;
import com.dorvavo.magclonerreader.downloaders.notifications.IssueDownloadNotifications;
import com.dorvavo.magclonerreader.downloaders.storage.ExternalStorage;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.reader.controllers.ContentsController;
import com.dorvavo.magclonerreader.reader.controllers.ContentsController_MembersInjector;
import com.dorvavo.magclonerreader.retrofit.DefaultParamsInterceptor;
import com.dorvavo.magclonerreader.retrofit.PmEndpoint;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.server.RequestBuilder;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;
import com.dorvavo.magclonerreader.textReaderUi.DBArticles;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.ReaderUtils_Factory;
import com.dorvavo.magclonerreader.utils.ReaderUtils_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Object graph for the whole app. Every binding is kept as a field that initialize assigns once.
 * Fields wrapped with DoubleCheck hand out one shared instance for the life of this component.
 * Unwrapped ones build a new object on every get(). A second component would build its own copy of
 * every shared instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * A members injector fills the fields of an object the graph did not construct, such as a
     * dialog, a service or the application. It never creates the target itself.
     */
    private MembersInjector<BaseApplication> baseApplicationMembersInjector;
    private MembersInjector<ClientLoginDialog> clientLoginDialogMembersInjector;
    private MembersInjector<ContentsController> contentsControllerMembersInjector;
    private MembersInjector<DialogFragmentTextOptions> dialogFragmentTextOptionsMembersInjector;
    private MembersInjector<EpubDownloader> epubDownloaderMembersInjector;
    /**
     * Not wrapped in DoubleCheck, so each get() builds and injects a new EpubDownloader.
     */
    private Provider<EpubDownloader> epubDownloaderProvider;
    private MembersInjector<HelpDialog> helpDialogMembersInjector;
    private MembersInjector<InstallReferrer> installReferrerMembersInjector;
    private MembersInjector<IssueDownloadService> issueDownloadServiceMembersInjector;
    private MembersInjector<LoginRegisterPresenter> loginRegisterPresenterMembersInjector;
    private MembersInjector<MyADMMessageHandler> myADMMessageHandlerMembersInjector;
    private MembersInjector<NotificationUtils> notificationUtilsMembersInjector;
    private Provider<NotificationUtils> notificationUtilsProvider;
    private Provider<PmImageResources> pmImageResourcesProvider;
    private Provider<AccountData> provideAccountDataProvider;
    private Provider<AccountManager> provideAccountManagerProvider;
    private Provider<ActivityManager> provideActivityManagerProvider;
    private Provider<AmazonPurchasing> provideAmazonPurchasingProvider;
    private Provider<AmazonPushSetup> provideAmazonPushSetupProvider;
    private Provider<AnalyticsEndpoint> provideAnalyticsEndpointProvider;
    private Provider<AnalyticsSuite> provideAnalyticsSuiteProvider;
    private Provider<AppInfo> provideAppInfoProvider;
    private Provider<AppRequests> provideAppRequestsProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<ArchivedItems> provideArchivedItemsProvider;
    private Provider<AudioManager> provideAudioManagerProvider;
    private Provider<CustomIssueDownload> provideCustomIssueDownloadProvider;
    private Provider<DBArticles> provideDbArticlesProvider;
    private Provider<BinToBitmap> provideDecodebitmapProvider;
    private Provider<DefaultParamsInterceptor> provideDefaultParamsInterceptorProvider;
    private Provider<DeviceInfo> provideDeviceInfoProvider;
    private Provider<DiskLruImageCache> provideDiskLruImageCacheProvider;
    private Provider<ExternalStorage> provideExternalStorageProvider;
    private Provider<FilePathBuilder> provideFilePathBuilderProvider;
    private Provider<FileTools> provideFileToolsProvider;
    private Provider<Filtering> provideFilteringProvider;
    private Provider<GalleryImageUtils> provideGalleryImageUtilsProvider;
    private Provider<GoogleAnalytics> provideGoogleAnalyticsProvider;
    private Provider<GooglePurchasing> provideGooglePurchasingProvider;
    private Provider<GooglePushSetup> provideGooglePushSetupProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<MCHelp> provideHelpProvider;
    private Provider<HomepageTargeting> provideHomepageTargetingProvider;
    private Provider<IabHelper> provideIapHelperProvider;
    private Provider<ImageLoaderStatic> provideImageLoaderStaticProvider;
    private Provider<InputMethodManager> provideInputMethodManagerProvider;
    private Provider<IssueDownloadNotifications> provideIssueDownloadNotificationsProvider;
    private Provider<JsonDB> provideJsonDbProvider;
    private Provider<LocalIssueCache> provideLocalIssueCacheProvider;
    private Provider<LruCache<String, Bitmap>> provideLruCacheProvider;
    private Provider<MCImageLoader> provideMCImageLoaderProvider;
    private Provider<MCPreferences> provideMCPreferencesProvider;
    private Provider<NotificationManager> provideNotificationManagerProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<PmAppIndexing> providePmAppIndexingProvider;
    private Provider<PmEndpoint> providePmEndpointProvider;
    private Provider<PmPromotionNotifications> providePmPromotionsNofificationProvider;
    private Provider<PreferenceLoader> providePreferenceLoaderProvider;
    private Provider<Pricing> providePricingProvider;
    private Provider<PrintIssueDownload> providePrintIssueDownloadProvider;
    private Provider<PurchaseClickObserver> providePurchaseClickObseverProvider;
    private Provider<ReaderPreferences> provideReaderPreferencesProvider;
    private Provider<ReaderRequests> provideReaderRequestsProvider;
    private Provider<RemoteConfigImpl> provideRemoteConfigProvider;
    private Provider<RequestBuilder> provideRequestBuilderProvider;
    private Provider<RequestQueue> provideRequestQueueProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<Retrofit> provideRetrofitProvider;

    // Wires the component's providers and members injectors from the builder's modules.
    private void initialize(final Builder builder) {

        // Statement order in this method is a rule. Each create() call receives the current value
        // of the provider fields passed to it, so a provider must be assigned above every line
        // that uses it; moving a line above its inputs would hand it null. Nothing is built here:
        // DoubleCheck calls the factory only on the first get() and locks so that creation happens
        // once, even across threads. Application comes first because most later bindings take it.
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

        // One OkHttpClient serves the Volley queue, gallery image utilities, both issue
        // downloaders, the epub downloader and the custom-build server data. They therefore share
        // its connection pool and dispatcher, and any setting on this client applies to all of
        // them.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkingModule_ProvideOkHttpClientFactory.create(builder.networkingModule));

        // Needs both the Application and the OkHttpClient, so it must stay below both.
        this.provideRequestQueueProvider = DoubleCheck.provider(VolleyModule_ProvideRequestQueueFactory.create(builder.volleyModule, provideApplicationProvider, provideOkHttpClientProvider));

        this.provideJsonDbProvider = DoubleCheck.provider(IssueCacheModule_ProvideJsonDbFactory.create(builder.issueCacheModule, provideApplicationProvider));

        this.provideAppInfoProvider = DoubleCheck.provider(InfoModule_ProvideAppInfoFactory.create(builder.infoModule, provideApplicationProvider));

        // The same appModule instance backs every AppModule factory here, so any state held in
        // that module is shared by all of them.
        this.provideActivityManagerProvider = DoubleCheck.provider(AppModule_ProvideActivityManagerFactory.create(builder.appModule));

        // DeviceInfo reads from the ActivityManager assigned just above and must stay after it.
        this.provideDeviceInfoProvider = DoubleCheck.provider(InfoModule_ProvideDeviceInfoFactory.create(builder.infoModule, provideApplicationProvider, provideActivityManagerProvider));

        this.providePreferenceLoaderProvider = DoubleCheck.provider(PreferenceModule_ProvidePreferenceLoaderFactory.create(builder.preferenceModule, provideApplicationProvider));

        // This begins a chain that must keep its order: PreferenceLoader, then server app info,
        // then AccountData, then RequestBuilder, then ReaderRequests.
        this.provideServerAppInfoProvider = DoubleCheck.provider(InfoModule_ProvideServerAppInfoFactory.create(builder.infoModule, providePreferenceLoaderProvider));

        this.provideAccountDataProvider = DoubleCheck.provider(UserDataModule_ProvideAccountDataFactory.create(builder.userDataModule, providePreferenceLoaderProvider, provideServerAppInfoProvider));

        this.provideRequestBuilderProvider = DoubleCheck.provider(ReaderRequestsModule_ProvideRequestBuilderFactory.create(builder.readerRequestsModule, provideApplicationProvider, provideAppInfoProvider, provideAccountDataProvider));

        // The interceptor, the Retrofit instance and PmEndpoint depend on each other in that
        // sequence. PmEndpoint is built from this one Retrofit, so every call through it goes
        // through this interceptor.
        this.provideDefaultParamsInterceptorProvider = DoubleCheck.provider(NetworkingModule_ProvideDefaultParamsInterceptorFactory.create(builder.networkingModule, provideAppInfoProvider, provideApplicationProvider));

        this.provideRetrofitProvider = DoubleCheck.provider(NetworkingModule_ProvideRetrofitFactory.create(builder.networkingModule, provideDefaultParamsInterceptorProvider, provideAppInfoProvider));

        this.providePmEndpointProvider = DoubleCheck.provider(NetworkingModule_ProvidePmEndpointFactory.create(builder.networkingModule, provideRetrofitProvider));

        this.provideMCPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideMCPreferencesFactory.create(builder.preferenceModule, providePreferenceLoaderProvider));

        // ReaderRequests takes nine inputs, all assigned above. The ContentsController injector
        // and FileTools both read it, so it has to come first.
        this.provideReaderRequestsProvider = DoubleCheck.provider(ReaderRequestsModule_ProvideReaderRequestsFactory.create(builder.readerRequestsModule, provideApplicationProvider, provideRequestQueueProvider, provideJsonDbProvider, provideAppInfoProvider, provideDeviceInfoProvider, provideRequestBuilderProvider, provideAccountDataProvider, providePmEndpointProvider, provideMCPreferencesProvider));

        this.contentsControllerMembersInjector = ContentsController_MembersInjector.create(provideReaderRequestsProvider);

        this.provideReaderPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideReaderPreferencesFactory.create(builder.preferenceModule, providePreferenceLoaderProvider));

        this.provideExternalStorageProvider = DoubleCheck.provider(FileModule_ProvideExternalStorageFactory.create(builder.fileModule));

        // The storage location depends on MCPreferences and ExternalStorage. Gallery utilities,
        // the file path builder, the disk image cache, the downloaders, help and share all take
        // it, so it must precede them.
        this.provideStorageLocationProvider = DoubleCheck.provider(FileModule_ProvideStorageLocationFactory.create(builder.fileModule, provideApplicationProvider, provideMCPreferencesProvider, provideExternalStorageProvider));

        // Not wrapped in DoubleCheck, so GalleryImageUtils and the thumbnail loader each get their
        // own BinToBitmap rather than sharing one.
        this.provideDecodebitmapProvider = ImageLoaderModule_ProvideDecodebitmapFactory.create(builder.imageLoaderModule);

        // Also unwrapped, so each get() makes a new GalleryImageUtils. FileTools and both issue
        // downloaders do not receive a shared instance from here.
        this.provideGalleryImageUtilsProvider = ImageLoaderModule_ProvideGalleryImageUtilsFactory.create(builder.imageLoaderModule, provideStorageLocationProvider, provideDecodebitmapProvider, provideOkHttpClientProvider);

        this.provideFilePathBuilderProvider = DoubleCheck.provider(ImageLoaderModule_ProvideFilePathBuilderFactory.create(builder.imageLoaderModule, provideStorageLocationProvider));

        // FileTools needs ReaderRequests, gallery utilities and the file path builder. The local
        // issue cache and every downloader depend on it in turn.
        this.provideFileToolsProvider = DoubleCheck.provider(FileModule_ProvideFileToolsFactory.create(builder.fileModule, provideReaderPreferencesProvider, provideReaderRequestsProvider, provideGalleryImageUtilsProvider, provideFilePathBuilderProvider));

        // Unwrapped, so each get() returns a new Gson.
        this.provideGsonProvider = IssueCacheModule_ProvideGsonFactory.create(builder.issueCacheModule);

        // One LocalIssueCache is shared by the downloaders, the epub downloader and the login
        // presenter, so they all see the same cached issue data.
        this.provideLocalIssueCacheProvider = DoubleCheck.provider(IssueCacheModule_ProvideLocalIssueCacheFactory.create(builder.issueCacheModule, provideJsonDbProvider, provideGsonProvider, provideFileToolsProvider));

        this.provideNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(builder.appModule));

        // The memory cache is unwrapped, as is the disk cache on the next statement. The singleton
        // VolleyCache is what keeps one pair of them alive. Requesting either type elsewhere
        // yields a separate cache, not the one behind VolleyCache.
        this.provideLruCacheProvider = ImageLoaderModule_ProvideLruCacheFactory.create(builder.imageLoaderModule, provideApplicationProvider);

        this.provideDiskLruImageCacheProvider = ImageLoaderModule_ProvideDiskLruImageCacheFactory.create(builder.imageLoaderModule, provideApplicationProvider, provideStorageLocationProvider);

        this.provideVolleyCacheProvider = DoubleCheck.provider(ImageLoaderModule_ProvideVolleyCacheFactory.create(builder.imageLoaderModule, provideLruCacheProvider, provideDiskLruImageCacheProvider));

        // Unwrapped, so every get() builds a new MCImageLoader. Each one still uses the shared
        // request queue and volley cache.
        this.provideMCImageLoaderProvider = ImageLoaderModule_ProvideMCImageLoaderFactory.create(builder.imageLoaderModule, provideRequestQueueProvider, provideVolleyCacheProvider);

        // ImageLoaderStatic keeps the single loader and cache it receives. Downloader
        // notifications and the welcome tour view both use this shared instance.
        this.provideImageLoaderStaticProvider = DoubleCheck.provider(ImageLoaderModule_ProvideImageLoaderStaticFactory.create(builder.imageLoaderModule, provideVolleyCacheProvider, provideMCImageLoaderProvider));

        this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));

        // Construction takes two steps. The injector must exist before the factory on the next
        // statement, which builds the object and then fills its fields through that injector.
        this.notificationUtilsMembersInjector = NotificationUtils_MembersInjector.create(provideNotificationManagerProvider, provideResourcesProvider, provideAppInfoProvider);

        // Unwrapped, so download notifications and push notifications each get their own
        // NotificationUtils.
        this.notificationUtilsProvider = NotificationUtils_Factory.create(notificationUtilsMembersInjector);

        // Download notifications need the image loader and NotificationUtils, so both must be
        // assigned above.
        this.provideIssueDownloadNotificationsProvider = DoubleCheck.provider(DownloaderModule_ProvideIssueDownloadNotificationsFactory.create(builder.downloaderModule, provideApplicationProvider, provideNotificationManagerProvider, provideImageLoaderStaticProvider, notificationUtilsProvider));

        // Same two-step pattern as NotificationUtils: the injector must come before the factory
        // that wraps it.
        this.epubDownloaderMembersInjector = EpubDownloader_MembersInjector.create(provideFileToolsProvider, provideOkHttpClientProvider, provideLocalIssueCacheProvider, provideFilePathBuilderProvider);

        this.epubDownloaderProvider = EpubDownloader_Factory.create(epubDownloaderMembersInjector);

        // The print downloader has the same inputs as the custom downloader below, plus the epub
        // downloader provider. A dependency added to one is not added to the other.
        this.providePrintIssueDownloadProvider = DoubleCheck.provider(DownloaderModule_ProvidePrintIssueDownloadFactory.create(builder.downloaderModule, provideDeviceInfoProvider, provideReaderRequestsProvider, provideFileToolsProvider, provideLocalIssueCacheProvider, provideIssueDownloadNotificationsProvider, provideReaderPreferencesProvider, provideGalleryImageUtilsProvider, provideOkHttpClientProvider, epubDownloaderProvider, provideStorageLocationProvider, provideFilePathBuilderProvider));

        this.provideCustomIssueDownloadProvider = DoubleCheck.provider(DownloaderModule_ProvideCustomIssueDownloadFactory.create(builder.downloaderModule, provideDeviceInfoProvider, provideReaderRequestsProvider, provideFileToolsProvider, provideLocalIssueCacheProvider, provideIssueDownloadNotificationsProvider, provideReaderPreferencesProvider, provideGalleryImageUtilsProvider, provideOkHttpClientProvider, provideStorageLocationProvider, provideFilePathBuilderProvider));

        // The download service receives both downloader singletons and the shared notifications
        // object. All of them must be assigned before this injector.
        this.issueDownloadServiceMembersInjector = IssueDownloadService_MembersInjector.create(providePrintIssueDownloadProvider, provideCustomIssueDownloadProvider, provideIssueDownloadNotificationsProvider, provideNotificationManagerProvider);

        this.providerReaderOptionsProvider = DoubleCheck.provider(EpubModule_ProviderReaderOptionsFactory.create(builder.epubModule, providePreferenceLoaderProvider));

        // The text options dialog takes the reader options built on the line above.
        this.dialogFragmentTextOptionsMembersInjector = DialogFragmentTextOptions_MembersInjector.create(providerReaderOptionsProvider);

        this.provideGoogleAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideGoogleAnalyticsFactory.create(builder.analyticsModule, provideApplicationProvider));

        this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));

        this.provideAnalyticsEndpointProvider = DoubleCheck.provider(NetworkingModule_ProvideAnalyticsEndpointFactory.create(builder.networkingModule));

        this.provideRemoteConfigProvider = DoubleCheck.provider(FirebaseModule_ProvideRemoteConfigFactory.create(builder.firebaseModule, provideAppInfoProvider));

        // AnalyticsSuite takes nine inputs, including the SharedPreferences, analytics endpoint
        // and remote config assigned just above. It must stay after all three.
        this.provideAnalyticsSuiteProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsSuiteFactory.create(builder.analyticsModule, provideApplicationProvider, provideAppInfoProvider, provideAccountDataProvider, provideMCPreferencesProvider, provideGoogleAnalyticsProvider, provideResourcesProvider, provideSharedPreferencesProvider, provideAnalyticsEndpointProvider, provideRemoteConfigProvider));

        // Only the injector is needed at this point. The PushNotification provider that uses it is
        // assigned further down.
        this.pushNotificationMembersInjector = PushNotification_MembersInjector.create(provideAppInfoProvider, provideAnalyticsSuiteProvider, notificationUtilsProvider, provideApplicationProvider);

        // The restore purchase dialog reads server app info, AppInfo, AccountData and Resources,
        // all assigned above.
        this.restorePurchaseDialogMembersInjector = RestorePurchaseDialog_MembersInjector.create(provideServerAppInfoProvider, provideAppInfoProvider, provideAccountDataProvider, provideResourcesProvider);

        this.provideHelpProvider = DoubleCheck.provider(UtilsModule_ProvideHelpFactory.create(builder.utilsModule, provideApplicationProvider, provideAppInfoProvider, provideMCPreferencesProvider, provideAccountDataProvider, provideStorageLocationProvider));

        this.helpDialogMembersInjector = HelpDialog_MembersInjector.create(provideHelpProvider);

        // AppRequests takes nearly the same inputs as ReaderRequests but no PmEndpoint. The login,
        // referrer, purchasing, push and store bindings below depend on it.
        this.provideAppRequestsProvider = DoubleCheck.provider(AppRequestsModule_ProvideAppRequestsFactory.create(builder.appRequestsModule, provideApplicationProvider, provideRequestQueueProvider, provideJsonDbProvider, provideAppInfoProvider, provideDeviceInfoProvider, provideRequestBuilderProvider, provideAccountDataProvider, provideMCPreferencesProvider));

        this.loginRegisterPresenterMembersInjector = LoginRegisterPresenter_MembersInjector.create(provideAppRequestsProvider, provideAccountDataProvider, provideAppInfoProvider, provideLocalIssueCacheProvider, provideDeviceInfoProvider, provideAnalyticsSuiteProvider, provideResourcesProvider);

        this.clientLoginDialogMembersInjector = ClientLoginDialog_MembersInjector.create(provideServerAppInfoProvider, provideAppInfoProvider);

        this.installReferrerMembersInjector = InstallReferrer_MembersInjector.create(provideAppRequestsProvider, provideSharedPreferencesProvider);

        // Unlike NotificationUtils, PushNotification is wrapped in DoubleCheck, so one instance is
        // shared.
        this.pushNotificationProvider = DoubleCheck.provider(PushNotification_Factory.create(pushNotificationMembersInjector));

        // The ADM message handler receives that shared PushNotification provider, which is why it
        // must follow the statement above.
        this.myADMMessageHandlerMembersInjector = MyADMMessageHandler_MembersInjector.create(provideAppRequestsProvider, provideMCPreferencesProvider, pushNotificationProvider);

        this.welcomeTourAnimatedViewMembersInjector = WelcomeTourAnimatedView_MembersInjector.create(provideImageLoaderStaticProvider);

        // The application injector gets only AppInfo.
        this.baseApplicationMembersInjector = BaseApplication_MembersInjector.create(provideAppInfoProvider);

        // Custom-build server data depends on ReaderRequests, FileTools and the shared
        // OkHttpClient.
        this.provideServerDataCustomBuildProvider = DoubleCheck.provider(ReaderRequestsModule_ProvideServerDataCustomBuildFactory.create(builder.readerRequestsModule, provideReaderRequestsProvider, provideFileToolsProvider, provideOkHttpClientProvider));

        // ReaderUtils follows the same two-step pattern as NotificationUtils, but its factory is
        // wrapped in DoubleCheck on the next statement, so the instance is shared.
        this.readerUtilsMembersInjector = ReaderUtils_MembersInjector.create(provideSharedPreferencesProvider, provideReaderRequestsProvider, provideDeviceInfoProvider, provideAccountDataProvider, providePmEndpointProvider);

        this.readerUtilsProvider = DoubleCheck.provider(ReaderUtils_Factory.create(readerUtilsMembersInjector));

        this.provideFilteringProvider = DoubleCheck.provider(FilteringModule_ProvideFilteringFactory.create(builder.filteringModule, provideDeviceInfoProvider));

        this.provideUserPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideUserPreferencesFactory.create(builder.preferenceModule, providePreferenceLoaderProvider));

        this.provideShareProvider = DoubleCheck.provider(ShareModule_ProvideShareFactory.create(builder.shareModule, provideApplicationProvider, provideAppInfoProvider, provideStorageLocationProvider));

        this.provideArchivedItemsProvider = DoubleCheck.provider(LocalModule_ProvideArchivedItemsFactory.create(builder.localModule, providePreferenceLoaderProvider));

        this.providePricingProvider = DoubleCheck.provider(StoreModule_ProvidePricingFactory.create(builder.storeModule, providePreferenceLoaderProvider));

        // The IAB helper must be assigned before Google purchasing, which takes it.
        this.provideIapHelperProvider = DoubleCheck.provider(PurchasingModule_ProvideIapHelperFactory.create(builder.purchasingModule, provideApplicationProvider, provideAppInfoProvider));

        // Google and Amazon purchasing both report through the shared AnalyticsSuite and
        // AppRequests.
        this.provideGooglePurchasingProvider = DoubleCheck.provider(PurchasingModule_ProvideGooglePurchasingFactory.create(builder.purchasingModule, provideApplicationProvider, provideAppRequestsProvider, provideIapHelperProvider, provideAnalyticsSuiteProvider));

        this.provideGooglePushSetupProvider = DoubleCheck.provider(PushModule_ProvideGooglePushSetupFactory.create(builder.pushModule, provideApplicationProvider, provideAppRequestsProvider, provideMCPreferencesProvider));

        this.providePurchaseClickObseverProvider = DoubleCheck.provider(StoreModule_ProvidePurchaseClickObseverFactory.create(builder.storeModule, provideAppRequestsProvider));

        this.provideAmazonPurchasingProvider = DoubleCheck.provider(PurchasingModule_ProvideAmazonPurchasingFactory.create(builder.purchasingModule, provideApplicationProvider, provideAppRequestsProvider, provideAppInfoProvider, provideAnalyticsSuiteProvider));

        this.providePmAppIndexingProvider = DoubleCheck.provider(AppIndexModule_ProvidePmAppIndexingFactory.create(builder.appIndexModule, provideApplicationProvider));

        this.provideSetCardItemsProvider = DoubleCheck.provider(StoreModule_ProvideSetCardItemsFactory.create(builder.storeModule, provideApplicationProvider));

        this.provideHomepageTargetingProvider = DoubleCheck.provider(StoreModule_ProvideHomepageTargetingFactory.create(builder.storeModule, provideMCPreferencesProvider, provideAccountDataProvider));

        this.provideAmazonPushSetupProvider = DoubleCheck.provider(PushModule_ProvideAmazonPushSetupFactory.create(builder.pushModule, provideApplicationProvider));

        this.providePmPromotionsNofificationProvider = DoubleCheck.provider(NotificationsModule_ProvidePmPromotionsNofificationFactory.create(builder.notificationsModule, provideApplicationProvider));

        // This factory takes no inputs, so its position in the sequence is free.
        this.pmImageResourcesProvider = DoubleCheck.provider(PmImageResources_Factory.create());

        // The thumbnail cache is separate from the volley cache. Thumbnails and full images never
        // share entries or memory budget.
        this.provideThumbnailCacheProvider = DoubleCheck.provider(ImageLoaderModule_ProvideThumbnailCacheFactory.create(builder.imageLoaderModule, provideApplicationProvider));

        // The thumbnail loader takes the unwrapped decoder, so it gets its own BinToBitmap.
        this.provideThumbnailImageLoaderProvider = DoubleCheck.provider(ImageLoaderModule_ProvideThumbnailImageLoaderFactory.create(builder.imageLoaderModule, provideThumbnailCacheProvider, provideDecodebitmapProvider, provideResourcesProvider));

        // Nothing in this method reads the account manager, DB articles, audio manager or input
        // method manager. These last four bindings can therefore sit anywhere after the builder
        // modules exist.
        this.provideAccountManagerProvider = DoubleCheck.provider(AppModule_ProvideAccountManagerFactory.create(builder.appModule));

        this.provideDbArticlesProvider = DoubleCheck.provider(AppModule_ProvideDbArticlesFactory.create(builder.appModule));

        this.provideAudioManagerProvider = DoubleCheck.provider(AppModule_ProvideAudioManagerFactory.create(builder.appModule));

        this.provideInputMethodManagerProvider = DoubleCheck.provider(AppModule_ProvideInputMethodManagerFactory.create(builder.appModule));
    }

}
