/*
 * Builds the app's object graph and hands out its parts. A Builder collects twenty-four modules,
 * and the private constructor turns them into Provider and MembersInjector fields in a single
 * pass. After that, each inject method copies provider values into an object the framework or a
 * caller already created. Most app-wide services are wrapped in DoubleCheck, so each one is built
 * on its first get() and then shared by every consumer of this component. Two inner
 * sub-components, for activities and for views, are made new on each plus call and read the outer
 * fields directly; the activity one can also open a reader sub-component. A provider must be
 * assigned before any later line captures it, so the order of the initialize steps follows the
 * dependencies.
 */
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
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import com.android.volley.RequestQueue;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.application.BaseApplication_MembersInjector;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ActivityModule_ProvideIssueStartChoiceFactory;
import com.dorvavo.base.di.modules.ActivityModule_ProvideLayoutInflaterFactory;
import com.dorvavo.base.di.modules.ActivityModule_ProvideLibraryUtilsFactory;
import com.dorvavo.base.di.modules.ActivityModule_ProvideLoginControllerFactory;
import com.dorvavo.base.di.modules.ActivityModule_ProvideStartReadMagazineUtilFactory;
import com.dorvavo.base.di.modules.AnalyticsModule;
import com.dorvavo.base.di.modules.AnalyticsModule_ProvideAnalyticsSuiteFactory;
import com.dorvavo.base.di.modules.AnalyticsModule_ProvideGoogleAnalyticsFactory;
import com.dorvavo.base.di.modules.AppIndexModule;
import com.dorvavo.base.di.modules.AppIndexModule_ProvidePmAppIndexingFactory;
import com.dorvavo.base.di.modules.AppModule;
import com.dorvavo.base.di.modules.AppModule_ProvideAccountManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideActivityManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideApplicationFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideAudioManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideDbArticlesFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideInputMethodManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideNotificationManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideResourcesFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideSharedPreferencesFactory;
import com.dorvavo.base.di.modules.AppRequestsModule;
import com.dorvavo.base.di.modules.AppRequestsModule_ProvideAppRequestsFactory;
import com.dorvavo.base.di.modules.DownloaderModule;
import com.dorvavo.base.di.modules.DownloaderModule_ProvideCustomIssueDownloadFactory;
import com.dorvavo.base.di.modules.DownloaderModule_ProvideIssueDownloadNotificationsFactory;
import com.dorvavo.base.di.modules.DownloaderModule_ProvidePrintIssueDownloadFactory;
import com.dorvavo.base.di.modules.EpubModule;
import com.dorvavo.base.di.modules.EpubModule_ProviderReaderOptionsFactory;
import com.dorvavo.base.di.modules.FileModule;
import com.dorvavo.base.di.modules.FileModule_ProvideExternalStorageFactory;
import com.dorvavo.base.di.modules.FileModule_ProvideFileToolsFactory;
import com.dorvavo.base.di.modules.FileModule_ProvideStorageLocationFactory;
import com.dorvavo.base.di.modules.FilteringModule;
import com.dorvavo.base.di.modules.FilteringModule_ProvideFilteringFactory;
import com.dorvavo.base.di.modules.FirebaseModule;
import com.dorvavo.base.di.modules.FirebaseModule_ProvideRemoteConfigFactory;
import com.dorvavo.base.di.modules.ImageLoaderModule;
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
import com.dorvavo.base.di.modules.InfoModule;
import com.dorvavo.base.di.modules.InfoModule_ProvideAppInfoFactory;
import com.dorvavo.base.di.modules.InfoModule_ProvideDeviceInfoFactory;
import com.dorvavo.base.di.modules.InfoModule_ProvideServerAppInfoFactory;
import com.dorvavo.base.di.modules.IssueCacheModule;
import com.dorvavo.base.di.modules.IssueCacheModule_ProvideGsonFactory;
import com.dorvavo.base.di.modules.IssueCacheModule_ProvideJsonDbFactory;
import com.dorvavo.base.di.modules.IssueCacheModule_ProvideLocalIssueCacheFactory;
import com.dorvavo.base.di.modules.LocalModule;
import com.dorvavo.base.di.modules.LocalModule_ProvideArchivedItemsFactory;
import com.dorvavo.base.di.modules.NetworkingModule;
import com.dorvavo.base.di.modules.NetworkingModule_ProvideAnalyticsEndpointFactory;
import com.dorvavo.base.di.modules.NetworkingModule_ProvideDefaultParamsInterceptorFactory;
import com.dorvavo.base.di.modules.NetworkingModule_ProvideOkHttpClientFactory;
import com.dorvavo.base.di.modules.NetworkingModule_ProvidePmEndpointFactory;
import com.dorvavo.base.di.modules.NetworkingModule_ProvideRetrofitFactory;
import com.dorvavo.base.di.modules.NotificationsModule;
import com.dorvavo.base.di.modules.NotificationsModule_ProvidePmPromotionsNofificationFactory;
import com.dorvavo.base.di.modules.PreferenceModule;
import com.dorvavo.base.di.modules.PreferenceModule_ProvideMCPreferencesFactory;
import com.dorvavo.base.di.modules.PreferenceModule_ProvidePreferenceLoaderFactory;
import com.dorvavo.base.di.modules.PreferenceModule_ProvideReaderPreferencesFactory;
import com.dorvavo.base.di.modules.PreferenceModule_ProvideUserPreferencesFactory;
import com.dorvavo.base.di.modules.PurchasingModule;
import com.dorvavo.base.di.modules.PurchasingModule_ProvideAmazonPurchasingFactory;
import com.dorvavo.base.di.modules.PurchasingModule_ProvideGooglePurchasingFactory;
import com.dorvavo.base.di.modules.PurchasingModule_ProvideIapHelperFactory;
import com.dorvavo.base.di.modules.PushModule;
import com.dorvavo.base.di.modules.PushModule_ProvideAmazonPushSetupFactory;
import com.dorvavo.base.di.modules.PushModule_ProvideGooglePushSetupFactory;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.base.di.modules.ReaderModule_ProvideGetBitmapFactory;
import com.dorvavo.base.di.modules.ReaderModule_ProvideOrientationUtilFactory;
import com.dorvavo.base.di.modules.ReaderModule_ProvidePickerViewsFactory;
import com.dorvavo.base.di.modules.ReaderRequestsModule;
import com.dorvavo.base.di.modules.ReaderRequestsModule_ProvideReaderRequestsFactory;
import com.dorvavo.base.di.modules.ReaderRequestsModule_ProvideRequestBuilderFactory;
import com.dorvavo.base.di.modules.ReaderRequestsModule_ProvideServerDataCustomBuildFactory;
import com.dorvavo.base.di.modules.ShareModule;
import com.dorvavo.base.di.modules.ShareModule_ProvideShareFactory;
import com.dorvavo.base.di.modules.StoreModule;
import com.dorvavo.base.di.modules.StoreModule_ProvideHomepageTargetingFactory;
import com.dorvavo.base.di.modules.StoreModule_ProvidePricingFactory;
import com.dorvavo.base.di.modules.StoreModule_ProvidePurchaseClickObseverFactory;
import com.dorvavo.base.di.modules.StoreModule_ProvideSetCardItemsFactory;
import com.dorvavo.base.di.modules.UserDataModule;
import com.dorvavo.base.di.modules.UserDataModule_ProvideAccountDataFactory;
import com.dorvavo.base.di.modules.UtilsModule;
import com.dorvavo.base.di.modules.UtilsModule_ProvideHelpFactory;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.base.di.modules.ViewModule_ProvideLayoutInflaterFactory;
import com.dorvavo.base.di.modules.VolleyModule;
import com.dorvavo.base.di.modules.VolleyModule_ProvideRequestQueueFactory;
import com.dorvavo.base.firebase.RemoteConfigImpl;
import com.dorvavo.base.notifications.NotificationUtils;
import com.dorvavo.base.notifications.NotificationUtils_Factory;
import com.dorvavo.base.notifications.NotificationUtils_MembersInjector;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.base.ui.BaseFragment_MembersInjector;
import com.dorvavo.base.ui.PopupBase;
import com.dorvavo.base.ui.PopupBase_MembersInjector;
import com.dorvavo.base.utils.PmImageResources;
import com.dorvavo.base.utils.PmImageResources_Factory;
import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.epubreader.tools.SearchTask;
import com.dorvavo.epubreader.tools.SearchTask_Factory;
import com.dorvavo.epubreader.tools.XmlParser_Factory;
import com.dorvavo.epubreader.ui.activities.ArticlePagerActivity;
import com.dorvavo.epubreader.ui.activities.ArticlePagerActivity_MembersInjector;
import com.dorvavo.epubreader.ui.activities.ArticlePagerPresenter;
import com.dorvavo.epubreader.ui.activities.ArticlePagerPresenter_Factory;
import com.dorvavo.epubreader.ui.activities.ArticlePagerPresenter_MembersInjector;
import com.dorvavo.epubreader.ui.activities.BaseEpubActivity;
import com.dorvavo.epubreader.ui.activities.BaseEpubActivity_MembersInjector;
import com.dorvavo.epubreader.ui.activities.BaseEpubPresenter;
import com.dorvavo.epubreader.ui.activities.BaseEpubPresenter_Factory;
import com.dorvavo.epubreader.ui.activities.BaseEpubPresenter_MembersInjector;
import com.dorvavo.epubreader.ui.activities.EpubImagesActivity;
import com.dorvavo.epubreader.ui.activities.EpubImagesActivity_MembersInjector;
import com.dorvavo.epubreader.ui.activities.EpubImagesPresenter_Factory;
import com.dorvavo.epubreader.ui.activities.EpubImagesPresenter_MembersInjector;
import com.dorvavo.epubreader.ui.activities.EpubMainActivity;
import com.dorvavo.epubreader.ui.activities.EpubMainActivity_MembersInjector;
import com.dorvavo.epubreader.ui.activities.EpubMainPresenter_Factory;
import com.dorvavo.epubreader.ui.activities.EpubMainPresenter_MembersInjector;
import com.dorvavo.epubreader.ui.activities.SearchActivity;
import com.dorvavo.epubreader.ui.activities.SearchActivity_MembersInjector;
import com.dorvavo.epubreader.ui.activities.SearchPresenter_Factory;
import com.dorvavo.epubreader.ui.activities.SearchPresenter_MembersInjector;
import com.dorvavo.epubreader.ui.fragments.DialogFragmentTextOptions;
import com.dorvavo.epubreader.ui.fragments.DialogFragmentTextOptions_MembersInjector;
import com.dorvavo.epubreader.ui.fragments.FragmentArticle;
import com.dorvavo.epubreader.ui.fragments.FragmentArticle_MembersInjector;
import com.dorvavo.epubreader.ui.views.WebViewSearch;
import com.dorvavo.epubreader.ui.views.WebViewSearch_MembersInjector;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.account.LoginTools_Factory;
import com.dorvavo.magclonerbase.account.LoginTools_MembersInjector;
import com.dorvavo.magclonerbase.adapters.BookmarksAdapter;
import com.dorvavo.magclonerbase.adapters.BookmarksAdapter_MembersInjector;
import com.dorvavo.magclonerbase.adapters.MCBaseAdapter;
import com.dorvavo.magclonerbase.adapters.MCBaseAdapter_MembersInjector;
import com.dorvavo.magclonerbase.adapters.PmHomePageCollectionsAdapter;
import com.dorvavo.magclonerbase.adapters.PmHomePageCollectionsAdapter_MembersInjector;
import com.dorvavo.magclonerbase.adapters.SubscriptionOptionsAdapter;
import com.dorvavo.magclonerbase.adapters.SubscriptionOptionsAdapter_MembersInjector;
import com.dorvavo.magclonerbase.adapters.base.BaseIssueCardRecyclerAdapter;
import com.dorvavo.magclonerbase.adapters.base.BaseIssueCardRecyclerAdapter_MembersInjector;
import com.dorvavo.magclonerbase.analytics.InstallReferrer;
import com.dorvavo.magclonerbase.analytics.InstallReferrer_Factory;
import com.dorvavo.magclonerbase.analytics.InstallReferrer_MembersInjector;
import com.dorvavo.magclonerbase.billingutils.IabHelper;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.databases.SpecialIssues;
import com.dorvavo.magclonerbase.databases.SpecialIssues_Factory;
import com.dorvavo.magclonerbase.indexing.PmAppIndexing;
import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerbase.mcutils.UserPreferences;
import com.dorvavo.magclonerbase.pm.promotions.PmPromotionActivity;
import com.dorvavo.magclonerbase.pm.promotions.PmPromotionNotifications;
import com.dorvavo.magclonerbase.pm.readonly.FragmentReadOnlyLogin;
import com.dorvavo.magclonerbase.pm.readonly.FragmentReadOnlyLogin_MembersInjector;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryIssuesFragment;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryIssuesFragment_MembersInjector;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryTitles;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryTitles_MembersInjector;
import com.dorvavo.magclonerbase.pm.search.SearchSuggestionsAdapter;
import com.dorvavo.magclonerbase.pm.search.SearchSuggestionsAdapter_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeAmazon;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeAmazon_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeGoogle;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeGoogle_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmNotificationCentreBase;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmNotificationCentreBase_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmRegisterIssueSelect;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmRegisterIssueSelect_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityWelcomeTourPm;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityWelcomeTourPm_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.activities.PmHomePresenter;
import com.dorvavo.magclonerbase.pm.ui.activities.PmHomePresenter_Factory;
import com.dorvavo.magclonerbase.pm.ui.activities.PmHomePresenter_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmBase;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmBase_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmCategory;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmCategory_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmHome;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmHome_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmMyPocketmags;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmMyPocketmags_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmMySubscriptions;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmMySubscriptions_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmOnDevice;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmOnDevice_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitle;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitleAmazon;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitleAmazon_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitleGoogle;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitleGoogle_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitle_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmTitleList;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmTitleList_MembersInjector;
import com.dorvavo.magclonerbase.pm.ui.popups.PopupPmPoints;
import com.dorvavo.magclonerbase.pm.ui.popups.PopupPmPoints_MembersInjector;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.pm.utils.HomepageTargeting;
import com.dorvavo.magclonerbase.pm.utils.SetCardItems;
import com.dorvavo.magclonerbase.pm.views.PMFeaturedBanner;
import com.dorvavo.magclonerbase.pm.views.PMFeaturedBanner_MembersInjector;
import com.dorvavo.magclonerbase.pm.views.PMPoints;
import com.dorvavo.magclonerbase.pm.views.PMPoints_MembersInjector;
import com.dorvavo.magclonerbase.pm.views.PMRegisterCard;
import com.dorvavo.magclonerbase.pm.views.PMRegisterCard_MembersInjector;
import com.dorvavo.magclonerbase.pm.views.PmHomepageLatestIssues;
import com.dorvavo.magclonerbase.pm.views.PmHomepageLatestIssues_MembersInjector;
import com.dorvavo.magclonerbase.pm.views.PmRatingCard;
import com.dorvavo.magclonerbase.pm.views.PmRatingCard_MembersInjector;
import com.dorvavo.magclonerbase.purchasing.AmazonPurchasing;
import com.dorvavo.magclonerbase.purchasing.GooglePurchasing;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.purchasing.PurchaseClickObserver;
import com.dorvavo.magclonerbase.purchasing.SubscriptionPricing_Factory;
import com.dorvavo.magclonerbase.push.PushNotification;
import com.dorvavo.magclonerbase.push.PushNotification_Factory;
import com.dorvavo.magclonerbase.push.PushNotification_MembersInjector;
import com.dorvavo.magclonerbase.push.amazon.AmazonPushSetup;
import com.dorvavo.magclonerbase.push.amazon.MyADMMessageHandler;
import com.dorvavo.magclonerbase.push.amazon.MyADMMessageHandler_MembersInjector;
import com.dorvavo.magclonerbase.push.google.GcmBroadcastReceiver;
import com.dorvavo.magclonerbase.push.google.GcmBroadcastReceiver_MembersInjector;
import com.dorvavo.magclonerbase.push.google.GooglePushSetup;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.ui.activities.ActivityHome;
import com.dorvavo.magclonerbase.ui.activities.ActivityPreview;
import com.dorvavo.magclonerbase.ui.activities.ActivityPreview_MembersInjector;
import com.dorvavo.magclonerbase.ui.activities.ActivityWelcomeTourBranded;
import com.dorvavo.magclonerbase.ui.activities.ActivityWelcomeTourBranded_MembersInjector;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity_MembersInjector;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationRegisterPresenter;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationRegisterPresenter_Factory;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationRegisterPresenter_MembersInjector;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity_MembersInjector;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterPresenter;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterPresenter_Factory;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterPresenter_MembersInjector;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherActivity;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherActivity_MembersInjector;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherAdapter;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherAdapter_Factory;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherAdapter_MembersInjector;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherPresenter;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherPresenter_Factory;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherPresenter_MembersInjector;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity_MembersInjector;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewPresenter_Factory;
import com.dorvavo.magclonerbase.ui.dialogs.ClientLoginDialog;
import com.dorvavo.magclonerbase.ui.dialogs.ClientLoginDialog_MembersInjector;
import com.dorvavo.magclonerbase.ui.dialogs.HelpDialog;
import com.dorvavo.magclonerbase.ui.dialogs.HelpDialog_MembersInjector;
import com.dorvavo.magclonerbase.ui.dialogs.RestorePurchaseDialog;
import com.dorvavo.magclonerbase.ui.dialogs.RestorePurchaseDialog_MembersInjector;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentAmazonHome;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentAmazonHome_MembersInjector;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentBookmarks;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentGoogleHome;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentGoogleHome_MembersInjector;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentHomeBase;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentHomeBase_MembersInjector;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryInject;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryInject_MembersInjector;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryIssues;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBookmarkPages;
import com.dorvavo.magclonerbase.ui.fragments.titleinfo.PmTitleInfoFragment;
import com.dorvavo.magclonerbase.ui.fragments.titleinfo.PmTitleInfoFragment_MembersInjector;
import com.dorvavo.magclonerbase.ui.fragments.titleinfo.PmTitleInfoPresenter;
import com.dorvavo.magclonerbase.ui.fragments.titleinfo.PmTitleInfoPresenter_Factory;
import com.dorvavo.magclonerbase.ui.fragments.titleinfo.PmTitleInfoPresenter_MembersInjector;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.BaseStoreIssuesPresenter;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.BaseStoreIssuesPresenter_Factory;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.BaseStoreIssuesPresenter_MembersInjector;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.FragmentBaseStoreIssues;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.FragmentBaseStoreIssues_MembersInjector;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase_MembersInjector;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerPM;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerPM_MembersInjector;
import com.dorvavo.magclonerbase.ui.popups.PopupAmazonMigration;
import com.dorvavo.magclonerbase.ui.popups.PopupAmazonMigration_MembersInjector;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssueAdapter_Factory;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssueAdapter_MembersInjector;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssuePresenter_Factory;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssuePresenter_MembersInjector;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue_MembersInjector;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptionsPresenter_Factory;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptionsPresenter_MembersInjector;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions_MembersInjector;
import com.dorvavo.magclonerbase.ui.preferences.BaseSettingsFragment;
import com.dorvavo.magclonerbase.ui.preferences.BaseSettingsFragment_MembersInjector;
import com.dorvavo.magclonerbase.ui.preferences.GoogleSettingsFragment;
import com.dorvavo.magclonerbase.ui.preferences.GoogleSettingsFragment_MembersInjector;
import com.dorvavo.magclonerbase.ui.utils.GetCustomIssues;
import com.dorvavo.magclonerbase.ui.utils.GetCustomIssues_Factory;
import com.dorvavo.magclonerbase.ui.utils.GetCustomIssues_MembersInjector;
import com.dorvavo.magclonerbase.ui.utils.LibraryUtils;
import com.dorvavo.magclonerbase.views.EndOfPreviewView;
import com.dorvavo.magclonerbase.views.EndOfPreviewView_MembersInjector;
import com.dorvavo.magclonerbase.views.IssuePinProgress;
import com.dorvavo.magclonerbase.views.IssuePinProgress_MembersInjector;
import com.dorvavo.magclonerbase.views.WelcomeTourAnimatedView;
import com.dorvavo.magclonerbase.views.WelcomeTourAnimatedView_MembersInjector;
import com.dorvavo.magclonerbase.views.cards.PmCardView;
import com.dorvavo.magclonerbase.views.cards.PmCardView_MembersInjector;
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
import com.dorvavo.magclonerreader.downloaders.image.VolleyCache;
import com.dorvavo.magclonerreader.downloaders.issuedownload.CustomIssueDownload;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader_Factory;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader_MembersInjector;
import com.dorvavo.magclonerreader.downloaders.issuedownload.PrintIssueDownload;
import com.dorvavo.magclonerreader.downloaders.notifications.IssueDownloadNotifications;
import com.dorvavo.magclonerreader.downloaders.storage.ExternalStorage;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.reader.activities.ReaderBaseActivity;
import com.dorvavo.magclonerreader.reader.activities.ReaderBaseActivity_MembersInjector;
import com.dorvavo.magclonerreader.reader.activities.ReaderCustomActivity;
import com.dorvavo.magclonerreader.reader.activities.ReaderCustomActivity_MembersInjector;
import com.dorvavo.magclonerreader.reader.activities.ReaderCustomPresenter_Factory;
import com.dorvavo.magclonerreader.reader.activities.ReaderCustomPresenter_MembersInjector;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity_MembersInjector;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintPresenter_Factory;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintPresenter_MembersInjector;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintTextEpubPresenter_Factory;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintTextEpubPresenter_MembersInjector;
import com.dorvavo.magclonerreader.reader.adapters.BaseReaderAdapter;
import com.dorvavo.magclonerreader.reader.adapters.BaseReaderAdapter_MembersInjector;
import com.dorvavo.magclonerreader.reader.adapters.CustomThumbnailAdapterRecycler;
import com.dorvavo.magclonerreader.reader.adapters.CustomThumbnailAdapterRecycler_MembersInjector;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailAdapterRecycler;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailAdapterRecycler_MembersInjector;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailCache;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailImageLoader;
import com.dorvavo.magclonerreader.reader.controllers.BookmarksController;
import com.dorvavo.magclonerreader.reader.controllers.BookmarksController_MembersInjector;
import com.dorvavo.magclonerreader.reader.controllers.ContentsController;
import com.dorvavo.magclonerreader.reader.controllers.ContentsController_MembersInjector;
import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.reader.custombuild.CustomScrollViewPage;
import com.dorvavo.magclonerreader.reader.custombuild.CustomScrollViewPage_MembersInjector;
import com.dorvavo.magclonerreader.reader.custombuild.CustomView;
import com.dorvavo.magclonerreader.reader.custombuild.CustomView_MembersInjector;
import com.dorvavo.magclonerreader.reader.custombuild.PopupCustomDownloading;
import com.dorvavo.magclonerreader.reader.custombuild.PopupCustomDownloading_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.Picker360Gallery;
import com.dorvavo.magclonerreader.reader.picker.Picker360Gallery_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.PickerBase;
import com.dorvavo.magclonerreader.reader.picker.PickerBase_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.PickerButton;
import com.dorvavo.magclonerreader.reader.picker.PickerButton_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.PickerPanImage;
import com.dorvavo.magclonerreader.reader.picker.PickerPanImage_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.PickerWebView;
import com.dorvavo.magclonerreader.reader.picker.PickerWebView_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.StandardPicker;
import com.dorvavo.magclonerreader.reader.picker.StandardPicker_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerViewGenerator;
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioView;
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioViewPresenter_Factory;
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioViewPresenter_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioView_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoView;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoViewPresenter_Factory;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoViewPresenter_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoView_MembersInjector;
import com.dorvavo.magclonerreader.reader.share.ReaderShareActivity;
import com.dorvavo.magclonerreader.reader.share.ReaderShareActivity_MembersInjector;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.reader.views.MagazinePage;
import com.dorvavo.magclonerreader.reader.views.MagazinePage_MembersInjector;
import com.dorvavo.magclonerreader.reader.views.MagazineView;
import com.dorvavo.magclonerreader.reader.views.MagazineView_MembersInjector;
import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem;
import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem_MembersInjector;
import com.dorvavo.magclonerreader.retrofit.DefaultParamsInterceptor;
import com.dorvavo.magclonerreader.retrofit.PmEndpoint;
import com.dorvavo.magclonerreader.search.ActivitySearchBase;
import com.dorvavo.magclonerreader.search.FragmentSearchIssue;
import com.dorvavo.magclonerreader.search.FragmentSearchIssue_MembersInjector;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.server.RequestBuilder;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;
import com.dorvavo.magclonerreader.shortcuts.DynamicShortcuts;
import com.dorvavo.magclonerreader.shortcuts.DynamicShortcuts_Factory;
import com.dorvavo.magclonerreader.shortcuts.DynamicShortcuts_MembersInjector;
import com.dorvavo.magclonerreader.textReaderUi.DBArticles;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.ReaderUtils;
import com.dorvavo.magclonerreader.utils.ReaderUtils_Factory;
import com.dorvavo.magclonerreader.utils.ReaderUtils_MembersInjector;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;
import com.dorvavo.magclonerreader.utils.Share;
import com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut;
import com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut_MembersInjector;
import com.dorvavo.magclonerreader.utils.issueread.IssueStartChoice;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implements AppComponent. The constructor is private, so instances come only from Builder.build.
 * Each built instance keeps its own set of cached bindings, so two components never share a
 * DoubleCheck-wrapped object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached PmImageResources made with no module argument. In this class only the issue-card
   * adapter injector of the activity component takes it.
   */
  private Provider<PmImageResources> pmImageResourcesProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() goes back to the module factory. Its only consumer
   * here is the VolleyCache binding, which is itself cached.
   */
  private Provider<DiskLruImageCache> provideDiskLruImageCacheProvider;

  /**
   * Cached MCHelp. HelpDialog, the rating card, the register-issue screen and the three branded
   * home fragments all read this one provider.
   */
  private Provider<MCHelp> provideHelpProvider;

  /**
   * Cached loader built from the application. It feeds eight other cached bindings: server app
   * info, account data, MC, reader and user preferences, reader options, archived items and
   * pricing.
   */
  private Provider<PreferenceLoader> providePreferenceLoaderProvider;

  /**
   * Cached thumbnail cache. In this class only the thumbnail image loader binding reads it.
   */
  private Provider<ThumbnailCache> provideThumbnailCacheProvider;

  /**
   * Cached loader combining the thumbnail cache, the bitmap decoder and resources. Reader
   * thumbnail adapters, MCBaseAdapter and every reader activity injector share it.
   */
  private Provider<ThumbnailImageLoader> provideThumbnailImageLoaderProvider;

  private Provider<PmPromotionNotifications> providePmPromotionsNofificationProvider;

  /**
   * Root binding holding the Application from AppModule. It is cached and passed into most other
   * app-wide providers, so it is assigned first in initialize.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * Cached SharedPreferences from AppModule alone. The analytics suite, install referrer, reader
   * utils and the special-issues factory all read this provider.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * System service from AppModule. It exists here because DeviceInfo takes it.
   */
  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<InputMethodManager> provideInputMethodManagerProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  /**
   * Built from the default-params interceptor and app info. PmEndpoint is its only reader in this
   * class.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Unscoped, so each get() calls the module again. Only the cached LocalIssueCache asks for it
   * here.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached MC preferences, derived from the preference loader. Storage location, both request
   * classes, analytics, help, push setup, homepage targeting and several screens read it.
   */
  private Provider<MCPreferences> provideMCPreferencesProvider;

  private Provider<DefaultParamsInterceptor> provideDefaultParamsInterceptorProvider;

  /**
   * Cached endpoint made from Retrofit. ReaderRequests and ReaderUtils both take it.
   */
  private Provider<PmEndpoint> providePmEndpointProvider;

  private Provider<Pricing> providePricingProvider;

  private Provider<ArchivedItems> provideArchivedItemsProvider;

  /**
   * Cached account data. It depends on the preference loader and server app info, so both are
   * assigned before it in initialize.
   */
  private Provider<AccountData> provideAccountDataProvider;

  private Provider<GooglePurchasing> provideGooglePurchasingProvider;

  private Provider<AmazonPurchasing> provideAmazonPurchasingProvider;

  private Provider<GoogleAnalytics> provideGoogleAnalyticsProvider;

  /**
   * Comes from the networking module with no other provider. Only the analytics suite reads it.
   */
  private Provider<AnalyticsEndpoint> provideAnalyticsEndpointProvider;

  /**
   * Cached analytics suite with nine inputs. Purchasing, presenters, pickers, reader screens and
   * nearly every activity injector share this single instance.
   */
  private Provider<AnalyticsSuite> provideAnalyticsSuiteProvider;

  private Provider<IssueDownloadNotifications> provideIssueDownloadNotificationsProvider;

  private Provider<ExternalStorage> provideExternalStorageProvider;

  private Provider<FilePathBuilder> provideFilePathBuilderProvider;

  /**
   * Cached helper made from the application and app info. The Google purchasing binding is its
   * only consumer here.
   */
  private Provider<IabHelper> provideIapHelperProvider;

  /**
   * Cached. Its inputs match ReaderRequests' list without PmEndpoint: application, queue, JsonDB,
   * app info, device info, request builder, account data and MC preferences.
   */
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

  /**
   * Cached client from the networking module alone. The Volley queue, gallery image utils, epub
   * downloader, both issue downloads and the custom-build server data all take this provider.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<StorageLocation> provideStorageLocationProvider;

  private Provider<MCImageLoader> provideMCImageLoaderProvider;

  /**
   * Unscoped in-memory bitmap cache keyed by String. Its only consumer here is VolleyCache.
   */
  private Provider<LruCache<String, Bitmap>> provideLruCacheProvider;

  /**
   * Unscoped decoder. Gallery utils, the thumbnail loader and the reader's GetBitmap each receive
   * this same provider.
   */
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

  /**
   * Unscoped, so it is not cached between get() calls. FileTools, both issue downloads and several
   * picker injectors take it.
   */
  private Provider<GalleryImageUtils> provideGalleryImageUtilsProvider;

  private Provider<ImageLoaderStatic> provideImageLoaderStaticProvider;

  private Provider<ReaderPreferences> provideReaderPreferencesProvider;

  private Provider<ReaderOptions> providerReaderOptionsProvider;

  /**
   * Cached print-issue download with eleven inputs, the widest list in the outer component. Among
   * them is the unscoped epub downloader provider.
   */
  private Provider<PrintIssueDownload> providePrintIssueDownloadProvider;

  /**
   * Shared by inject(EpubDownloader) and the EpubDownloader factory. That way an instance from
   * either path receives the same four fields.
   */
  private MembersInjector<EpubDownloader> epubDownloaderMembersInjector;

  /**
   * Unscoped factory: get() constructs an EpubDownloader and then runs the injector above on it.
   */
  private Provider<EpubDownloader> epubDownloaderProvider;

  private Provider<CustomIssueDownload> provideCustomIssueDownloadProvider;

  private Provider<PurchaseClickObserver> providePurchaseClickObseverProvider;

  private Provider<UserPreferences> provideUserPreferencesProvider;

  private Provider<AmazonPushSetup> provideAmazonPushSetupProvider;

  private Provider<GooglePushSetup> provideGooglePushSetupProvider;

  /**
   * Sets only app info on the application object.
   */
  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  private MembersInjector<ClientLoginDialog> clientLoginDialogMembersInjector;

  private MembersInjector<ContentsController> contentsControllerMembersInjector;

  private MembersInjector<DialogFragmentTextOptions> dialogFragmentTextOptionsMembersInjector;

  private MembersInjector<GcmBroadcastReceiver> gcmBroadcastReceiverMembersInjector;

  private MembersInjector<HelpDialog> helpDialogMembersInjector;

  private MembersInjector<InstallReferrer> installReferrerMembersInjector;

  /**
   * Fills the download service's four members: both downloads, download notifications and the
   * notification manager.
   */
  private MembersInjector<IssueDownloadService> issueDownloadServiceMembersInjector;

  /**
   * Built on the outer component but reused by the activity component's LoginRegisterPresenter
   * factory.
   */
  private MembersInjector<LoginRegisterPresenter> loginRegisterPresenterMembersInjector;

  private MembersInjector<MyADMMessageHandler> myADMMessageHandlerMembersInjector;

  private MembersInjector<NotificationUtils> notificationUtilsMembersInjector;

  /**
   * Unscoped, so each get() constructs a NotificationUtils and fills it through
   * notificationUtilsMembersInjector.
   */
  private Provider<NotificationUtils> notificationUtilsProvider;

  private MembersInjector<PushNotification> pushNotificationMembersInjector;

  /**
   * Wrapped in DoubleCheck, so the ADM handler and the GCM receiver injectors share one
   * PushNotification.
   */
  private Provider<PushNotification> pushNotificationProvider;

  private MembersInjector<ReaderUtils> readerUtilsMembersInjector;

  /**
   * Wrapped in DoubleCheck, so ArticlePagerActivity and the reader activities all get the same
   * ReaderUtils.
   */
  private Provider<ReaderUtils> readerUtilsProvider;

  private MembersInjector<RestorePurchaseDialog> restorePurchaseDialogMembersInjector;

  private MembersInjector<WelcomeTourAnimatedView> welcomeTourAnimatedViewMembersInjector;

  /**
   * Private: only Builder.build calls it, after appModule is checked and every other module is
   * defaulted, so initialize reads no null module.
   */
  private DaggerAppComponent(Builder builder) {
    // build always passes itself, so this check holds on that path. A Java assert also runs only
    // when the runtime enables assertions.
    assert builder != null;
    // Once this returns, every provider field is set, yet no cached binding exists yet:
    // DoubleCheck defers construction to the first get().
    initialize(builder);
  }

  /**
   * Entry point for wiring. The returned Builder needs appModule set before build; the other
   * twenty-three modules are filled with defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

    // Wires the component's providers and members injectors from the builder's modules.
    private void initialize(final Builder builder) {

        // Assigned first because most later providers capture it. A field read before its
        // assignment would pass null into the factory that holds it.
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

        // The client needs no other binding, so it can come early. The request queue on the next
        // line captures it.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkingModule_ProvideOkHttpClientFactory.create(builder.networkingModule));

        // Cached queue taking the application and the shared client. Both request classes below
        // use this one queue.
        this.provideRequestQueueProvider = DoubleCheck.provider(VolleyModule_ProvideRequestQueueFactory.create(builder.volleyModule, provideApplicationProvider, provideOkHttpClientProvider));

        // JsonDB comes from the application alone. ReaderRequests, AppRequests and LocalIssueCache
        // capture it later.
        this.provideJsonDbProvider = DoubleCheck.provider(IssueCacheModule_ProvideJsonDbFactory.create(builder.issueCacheModule, provideApplicationProvider));

        // App info from the application. It is the most widely passed binding here, reaching
        // networking, analytics, both request classes, and many screen and presenter injectors.
        this.provideAppInfoProvider = DoubleCheck.provider(InfoModule_ProvideAppInfoFactory.create(builder.infoModule, provideApplicationProvider));

        // Needs only AppModule. It sits here because DeviceInfo on the next line takes it.
        this.provideActivityManagerProvider = DoubleCheck.provider(AppModule_ProvideActivityManagerFactory.create(builder.appModule));

        // Combines the application and the ActivityManager. The same cached object is also
        // returned by provideDeviceInfo.
        this.provideDeviceInfoProvider = DoubleCheck.provider(InfoModule_ProvideDeviceInfoFactory.create(builder.infoModule, provideApplicationProvider, provideActivityManagerProvider));

        // Cached preference loader from the application. It must precede server app info, account
        // data and every preference binding below.
        this.providePreferenceLoaderProvider = DoubleCheck.provider(PreferenceModule_ProvidePreferenceLoaderFactory.create(builder.preferenceModule, provideApplicationProvider));

        // Read from the preference loader. It must come before account data, which takes it.
        this.provideServerAppInfoProvider = DoubleCheck.provider(InfoModule_ProvideServerAppInfoFactory.create(builder.infoModule, providePreferenceLoaderProvider));

        // Takes the preference loader and server app info. With account data set, the request
        // builder on the next line can be built.
        this.provideAccountDataProvider = DoubleCheck.provider(UserDataModule_ProvideAccountDataFactory.create(builder.userDataModule, providePreferenceLoaderProvider, provideServerAppInfoProvider));

        // Needs the application, app info and account data, which is why those three are assigned
        // above it.
        this.provideRequestBuilderProvider = DoubleCheck.provider(ReaderRequestsModule_ProvideRequestBuilderFactory.create(builder.readerRequestsModule, provideApplicationProvider, provideAppInfoProvider, provideAccountDataProvider));

        // Interceptor made from app info and the application. Only the Retrofit binding consumes
        // it.
        this.provideDefaultParamsInterceptorProvider = DoubleCheck.provider(NetworkingModule_ProvideDefaultParamsInterceptorFactory.create(builder.networkingModule, provideAppInfoProvider, provideApplicationProvider));

        // Takes the interceptor and app info. It does not take the OkHttpClient provider assigned
        // at the start.
        this.provideRetrofitProvider = DoubleCheck.provider(NetworkingModule_ProvideRetrofitFactory.create(builder.networkingModule, provideDefaultParamsInterceptorProvider, provideAppInfoProvider));

        // Endpoint derived from the cached Retrofit. It must precede ReaderRequests, which takes
        // it as its eighth input.
        this.providePmEndpointProvider = DoubleCheck.provider(NetworkingModule_ProvidePmEndpointFactory.create(builder.networkingModule, provideRetrofitProvider));

        // MC preferences from the preference loader. They are placed just before ReaderRequests,
        // their first consumer.
        this.provideMCPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideMCPreferencesFactory.create(builder.preferenceModule, providePreferenceLoaderProvider));

        // Nine inputs: application, queue, JsonDB, app info, device info, request builder, account
        // data, endpoint and MC preferences. Every line above exists so that each of these is
        // already set here.
        this.provideReaderRequestsProvider = DoubleCheck.provider(ReaderRequestsModule_ProvideReaderRequestsFactory.create(builder.readerRequestsModule, provideApplicationProvider, provideRequestQueueProvider, provideJsonDbProvider, provideAppInfoProvider, provideDeviceInfoProvider, provideRequestBuilderProvider, provideAccountDataProvider, providePmEndpointProvider, provideMCPreferencesProvider));

        // ContentsController receives only the cached ReaderRequests.
        this.contentsControllerMembersInjector = ContentsController_MembersInjector.create(provideReaderRequestsProvider);

        // Cached reader preferences from the preference loader. FileTools, both downloads, the
        // orientation utility and reader activities take them.
        this.provideReaderPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideReaderPreferencesFactory.create(builder.preferenceModule, providePreferenceLoaderProvider));

        // External storage from FileModule with no other input. Storage location is its only
        // consumer.
        this.provideExternalStorageProvider = DoubleCheck.provider(FileModule_ProvideExternalStorageFactory.create(builder.fileModule));

        // Combines the application, MC preferences and external storage. File paths, the disk
        // cache, help, sharing and fragments depend on it.
        this.provideStorageLocationProvider = DoubleCheck.provider(FileModule_ProvideStorageLocationFactory.create(builder.fileModule, provideApplicationProvider, provideMCPreferencesProvider, provideExternalStorageProvider));

        // Unscoped: every get() goes back to the module.
        this.provideDecodebitmapProvider = ImageLoaderModule_ProvideDecodebitmapFactory.create(builder.imageLoaderModule);

        // Unscoped utilities built from storage location, the bitmap decoder and the shared
        // client.
        this.provideGalleryImageUtilsProvider = ImageLoaderModule_ProvideGalleryImageUtilsFactory.create(builder.imageLoaderModule, provideStorageLocationProvider, provideDecodebitmapProvider, provideOkHttpClientProvider);

        // Cached builder from storage location. The downloaders, FileTools, adapters and reader
        // screens read it.
        this.provideFilePathBuilderProvider = DoubleCheck.provider(ImageLoaderModule_ProvideFilePathBuilderFactory.create(builder.imageLoaderModule, provideStorageLocationProvider));

        // FileTools takes reader preferences, reader requests, gallery utils and the file path
        // builder. All four are assigned above it.
        this.provideFileToolsProvider = DoubleCheck.provider(FileModule_ProvideFileToolsFactory.create(builder.fileModule, provideReaderPreferencesProvider, provideReaderRequestsProvider, provideGalleryImageUtilsProvider, provideFilePathBuilderProvider));

        // Gson is unscoped and depends on nothing but the issue cache module.
        this.provideGsonProvider = IssueCacheModule_ProvideGsonFactory.create(builder.issueCacheModule);

        // Cached local issue cache combining JsonDB, Gson and FileTools. It must follow FileTools.
        this.provideLocalIssueCacheProvider = DoubleCheck.provider(IssueCacheModule_ProvideLocalIssueCacheFactory.create(builder.issueCacheModule, provideJsonDbProvider, provideGsonProvider, provideFileToolsProvider));

        // Cached notification manager. Both NotificationUtils and the download notifications take
        // it.
        this.provideNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(builder.appModule));

        // Unscoped memory cache sized from the application.
        this.provideLruCacheProvider = ImageLoaderModule_ProvideLruCacheFactory.create(builder.imageLoaderModule, provideApplicationProvider);

        // Unscoped disk cache built from the application and storage location.
        this.provideDiskLruImageCacheProvider = ImageLoaderModule_ProvideDiskLruImageCacheFactory.create(builder.imageLoaderModule, provideApplicationProvider, provideStorageLocationProvider);

        // Cached VolleyCache joining the memory and disk caches. Because it is cached, the MC
        // image loader and ImageLoaderStatic both see one VolleyCache instance.
        this.provideVolleyCacheProvider = DoubleCheck.provider(ImageLoaderModule_ProvideVolleyCacheFactory.create(builder.imageLoaderModule, provideLruCacheProvider, provideDiskLruImageCacheProvider));

        // Unscoped loader on the shared request queue and VolleyCache. Its only consumer here is
        // ImageLoaderStatic.
        this.provideMCImageLoaderProvider = ImageLoaderModule_ProvideMCImageLoaderFactory.create(builder.imageLoaderModule, provideRequestQueueProvider, provideVolleyCacheProvider);

        // Cached static image loader. It is the most shared UI binding, taken by activities,
        // popups, fragments, adapters and views.
        this.provideImageLoaderStaticProvider = DoubleCheck.provider(ImageLoaderModule_ProvideImageLoaderStaticFactory.create(builder.imageLoaderModule, provideVolleyCacheProvider, provideMCImageLoaderProvider));

        // Cached Resources from AppModule. NotificationUtils on the next line is its first
        // consumer.
        this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));

        // Fills NotificationUtils with the notification manager, resources and app info.
        this.notificationUtilsMembersInjector = NotificationUtils_MembersInjector.create(provideNotificationManagerProvider, provideResourcesProvider, provideAppInfoProvider);

        // Unscoped factory that constructs a NotificationUtils and runs the injector above on it.
        this.notificationUtilsProvider = NotificationUtils_Factory.create(notificationUtilsMembersInjector);

        // Cached download notifications. Because the binding is cached, the unscoped
        // NotificationUtils provider is asked for an instance only when this object is first
        // built.
        this.provideIssueDownloadNotificationsProvider = DoubleCheck.provider(DownloaderModule_ProvideIssueDownloadNotificationsFactory.create(builder.downloaderModule, provideApplicationProvider, provideNotificationManagerProvider, provideImageLoaderStaticProvider, notificationUtilsProvider));

        // Fills an EpubDownloader with FileTools, the client, the local issue cache and the file
        // path builder.
        this.epubDownloaderMembersInjector = EpubDownloader_MembersInjector.create(provideFileToolsProvider, provideOkHttpClientProvider, provideLocalIssueCacheProvider, provideFilePathBuilderProvider);

        // Factory over that same injector. It must be assigned before the print download, which
        // captures it.
        this.epubDownloaderProvider = EpubDownloader_Factory.create(epubDownloaderMembersInjector);

        // Eleven inputs. The print download is the only app-wide binding that takes the epub
        // downloader provider.
        this.providePrintIssueDownloadProvider = DoubleCheck.provider(DownloaderModule_ProvidePrintIssueDownloadFactory.create(builder.downloaderModule, provideDeviceInfoProvider, provideReaderRequestsProvider, provideFileToolsProvider, provideLocalIssueCacheProvider, provideIssueDownloadNotificationsProvider, provideReaderPreferencesProvider, provideGalleryImageUtilsProvider, provideOkHttpClientProvider, epubDownloaderProvider, provideStorageLocationProvider, provideFilePathBuilderProvider));

        // Same inputs as the print download minus the epub downloader, ten in all.
        this.provideCustomIssueDownloadProvider = DoubleCheck.provider(DownloaderModule_ProvideCustomIssueDownloadFactory.create(builder.downloaderModule, provideDeviceInfoProvider, provideReaderRequestsProvider, provideFileToolsProvider, provideLocalIssueCacheProvider, provideIssueDownloadNotificationsProvider, provideReaderPreferencesProvider, provideGalleryImageUtilsProvider, provideOkHttpClientProvider, provideStorageLocationProvider, provideFilePathBuilderProvider));

        // Service injector built from both downloads, download notifications and the notification
        // manager. Both downloads must already be set.
        this.issueDownloadServiceMembersInjector = IssueDownloadService_MembersInjector.create(providePrintIssueDownloadProvider, provideCustomIssueDownloadProvider, provideIssueDownloadNotificationsProvider, provideNotificationManagerProvider);

        // Reader options from the preference loader. Text-options dialogs, epub activities and
        // article fragments read it.
        this.providerReaderOptionsProvider = DoubleCheck.provider(EpubModule_ProviderReaderOptionsFactory.create(builder.epubModule, providePreferenceLoaderProvider));

        // The text-options dialog receives only the cached reader options.
        this.dialogFragmentTextOptionsMembersInjector = DialogFragmentTextOptions_MembersInjector.create(providerReaderOptionsProvider);

        // Google Analytics instance from the application. The analytics suite is its only
        // consumer.
        this.provideGoogleAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideGoogleAnalyticsFactory.create(builder.analyticsModule, provideApplicationProvider));

        // Cached SharedPreferences from AppModule.
        this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));

        // Analytics endpoint from the networking module alone.
        this.provideAnalyticsEndpointProvider = DoubleCheck.provider(NetworkingModule_ProvideAnalyticsEndpointFactory.create(builder.networkingModule));

        // Remote config built from app info. It is the last analytics input set before the suite.
        this.provideRemoteConfigProvider = DoubleCheck.provider(FirebaseModule_ProvideRemoteConfigFactory.create(builder.firebaseModule, provideAppInfoProvider));

        // Nine inputs; the four lines above provide the inputs not set before them. Purchasing,
        // presenters and most screen injectors take this suite.
        this.provideAnalyticsSuiteProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsSuiteFactory.create(builder.analyticsModule, provideApplicationProvider, provideAppInfoProvider, provideAccountDataProvider, provideMCPreferencesProvider, provideGoogleAnalyticsProvider, provideResourcesProvider, provideSharedPreferencesProvider, provideAnalyticsEndpointProvider, provideRemoteConfigProvider));

        // Fills a PushNotification with app info, the analytics suite, NotificationUtils and the
        // application.
        this.pushNotificationMembersInjector = PushNotification_MembersInjector.create(provideAppInfoProvider, provideAnalyticsSuiteProvider, notificationUtilsProvider, provideApplicationProvider);

        // The restore-purchase dialog gets server app info, app info, account data and resources.
        this.restorePurchaseDialogMembersInjector = RestorePurchaseDialog_MembersInjector.create(provideServerAppInfoProvider, provideAppInfoProvider, provideAccountDataProvider, provideResourcesProvider);

        // Cached help built from the application, app info, MC preferences, account data and
        // storage location.
        this.provideHelpProvider = DoubleCheck.provider(UtilsModule_ProvideHelpFactory.create(builder.utilsModule, provideApplicationProvider, provideAppInfoProvider, provideMCPreferencesProvider, provideAccountDataProvider, provideStorageLocationProvider));

        // The help dialog's only member is the cached MCHelp.
        this.helpDialogMembersInjector = HelpDialog_MembersInjector.create(provideHelpProvider);

        // Cached AppRequests with eight inputs, all assigned above. Purchasing, push setup, login
        // and most store screens use it.
        this.provideAppRequestsProvider = DoubleCheck.provider(AppRequestsModule_ProvideAppRequestsFactory.create(builder.appRequestsModule, provideApplicationProvider, provideRequestQueueProvider, provideJsonDbProvider, provideAppInfoProvider, provideDeviceInfoProvider, provideRequestBuilderProvider, provideAccountDataProvider, provideMCPreferencesProvider));

        // Seven members for the login presenter. The activity component's presenter factory reuses
        // this injector.
        this.loginRegisterPresenterMembersInjector = LoginRegisterPresenter_MembersInjector.create(provideAppRequestsProvider, provideAccountDataProvider, provideAppInfoProvider, provideLocalIssueCacheProvider, provideDeviceInfoProvider, provideAnalyticsSuiteProvider, provideResourcesProvider);

        // The client login dialog gets server app info and app info.
        this.clientLoginDialogMembersInjector = ClientLoginDialog_MembersInjector.create(provideServerAppInfoProvider, provideAppInfoProvider);

        // Install referrer injector with AppRequests and SharedPreferences. The activity component
        // reuses it for its InstallReferrer factory.
        this.installReferrerMembersInjector = InstallReferrer_MembersInjector.create(provideAppRequestsProvider, provideSharedPreferencesProvider);

        this.pushNotificationProvider = DoubleCheck.provider(PushNotification_Factory.create(pushNotificationMembersInjector));

        // The ADM handler gets AppRequests, MC preferences and the cached PushNotification.
        this.myADMMessageHandlerMembersInjector = MyADMMessageHandler_MembersInjector.create(provideAppRequestsProvider, provideMCPreferencesProvider, pushNotificationProvider);

        // The GCM receiver reads the same cached PushNotification as the ADM handler.
        this.gcmBroadcastReceiverMembersInjector = GcmBroadcastReceiver_MembersInjector.create(pushNotificationProvider);

        // The welcome tour view gets only the static image loader.
        this.welcomeTourAnimatedViewMembersInjector = WelcomeTourAnimatedView_MembersInjector.create(provideImageLoaderStaticProvider);

        // The application object's only injected member is app info.
        this.baseApplicationMembersInjector = BaseApplication_MembersInjector.create(provideAppInfoProvider);

        // Cached custom-build server data from reader requests, FileTools and the client. Many
        // adapters, presenters and popups reuse it.
        this.provideServerDataCustomBuildProvider = DoubleCheck.provider(ReaderRequestsModule_ProvideServerDataCustomBuildFactory.create(builder.readerRequestsModule, provideReaderRequestsProvider, provideFileToolsProvider, provideOkHttpClientProvider));

        // ReaderUtils gets SharedPreferences, reader requests, device info, account data and the
        // endpoint.
        this.readerUtilsMembersInjector = ReaderUtils_MembersInjector.create(provideSharedPreferencesProvider, provideReaderRequestsProvider, provideDeviceInfoProvider, provideAccountDataProvider, providePmEndpointProvider);

        // Wrapped in DoubleCheck over the injector above, giving one shared ReaderUtils.
        this.readerUtilsProvider = DoubleCheck.provider(ReaderUtils_Factory.create(readerUtilsMembersInjector));

        // Cached filtering built from device info. Home, title list and welcome screens read it.
        this.provideFilteringProvider = DoubleCheck.provider(FilteringModule_ProvideFilteringFactory.create(builder.filteringModule, provideDeviceInfoProvider));

        // User preferences from the preference loader. Both navigation drawer injectors take them.
        this.provideUserPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideUserPreferencesFactory.create(builder.preferenceModule, providePreferenceLoaderProvider));

        // Cached Share built from the application, app info and storage location.
        this.provideShareProvider = DoubleCheck.provider(ShareModule_ProvideShareFactory.create(builder.shareModule, provideApplicationProvider, provideAppInfoProvider, provideStorageLocationProvider));

        // Archived items read through the preference loader. Used by adapters, library utils and
        // library fragments.
        this.provideArchivedItemsProvider = DoubleCheck.provider(LocalModule_ProvideArchivedItemsFactory.create(builder.localModule, providePreferenceLoaderProvider));

        // Pricing from the preference loader. Adapters, card views and store title fragments take
        // it.
        this.providePricingProvider = DoubleCheck.provider(StoreModule_ProvidePricingFactory.create(builder.storeModule, providePreferenceLoaderProvider));

        // Helper from the application and app info. It must precede Google purchasing.
        this.provideIapHelperProvider = DoubleCheck.provider(PurchasingModule_ProvideIapHelperFactory.create(builder.purchasingModule, provideApplicationProvider, provideAppInfoProvider));

        // Google purchasing uses the application, AppRequests, the helper above and the analytics
        // suite.
        this.provideGooglePurchasingProvider = DoubleCheck.provider(PurchasingModule_ProvideGooglePurchasingFactory.create(builder.purchasingModule, provideApplicationProvider, provideAppRequestsProvider, provideIapHelperProvider, provideAnalyticsSuiteProvider));

        // Google push setup from the application, AppRequests and MC preferences. The PM home
        // fragment takes it.
        this.provideGooglePushSetupProvider = DoubleCheck.provider(PushModule_ProvideGooglePushSetupFactory.create(builder.pushModule, provideApplicationProvider, provideAppRequestsProvider, provideMCPreferencesProvider));

        // Click observer made from AppRequests. The Amazon home and store screens take it.
        this.providePurchaseClickObseverProvider = DoubleCheck.provider(StoreModule_ProvidePurchaseClickObseverFactory.create(builder.storeModule, provideAppRequestsProvider));

        // Amazon purchasing takes the application, AppRequests, app info and analytics, but no
        // helper.
        this.provideAmazonPurchasingProvider = DoubleCheck.provider(PurchasingModule_ProvideAmazonPurchasingFactory.create(builder.purchasingModule, provideApplicationProvider, provideAppRequestsProvider, provideAppInfoProvider, provideAnalyticsSuiteProvider));

        // App indexing from the application. Only the category fragment takes it.
        this.providePmAppIndexingProvider = DoubleCheck.provider(AppIndexModule_ProvidePmAppIndexingFactory.create(builder.appIndexModule, provideApplicationProvider));

        // Card items from the application, read by adapters, card views and title info.
        this.provideSetCardItemsProvider = DoubleCheck.provider(StoreModule_ProvideSetCardItemsFactory.create(builder.storeModule, provideApplicationProvider));

        // Homepage targeting combines MC preferences and account data.
        this.provideHomepageTargetingProvider = DoubleCheck.provider(StoreModule_ProvideHomepageTargetingFactory.create(builder.storeModule, provideMCPreferencesProvider, provideAccountDataProvider));

        // Amazon push setup needs only the application.
        this.provideAmazonPushSetupProvider = DoubleCheck.provider(PushModule_ProvideAmazonPushSetupFactory.create(builder.pushModule, provideApplicationProvider));

        // Promotion notifications built from the application alone.
        this.providePmPromotionsNofificationProvider = DoubleCheck.provider(NotificationsModule_ProvidePmPromotionsNofificationFactory.create(builder.notificationsModule, provideApplicationProvider));

        // Takes no module or provider at all.
        this.pmImageResourcesProvider = DoubleCheck.provider(PmImageResources_Factory.create());

        // Thumbnail cache from the application. The loader on the next line needs it.
        this.provideThumbnailCacheProvider = DoubleCheck.provider(ImageLoaderModule_ProvideThumbnailCacheFactory.create(builder.imageLoaderModule, provideApplicationProvider));

        // Thumbnail loader combining the thumbnail cache, the bitmap decoder and resources.
        this.provideThumbnailImageLoaderProvider = DoubleCheck.provider(ImageLoaderModule_ProvideThumbnailImageLoaderFactory.create(builder.imageLoaderModule, provideThumbnailCacheProvider, provideDecodebitmapProvider, provideResourcesProvider));

        // No app-wide binding takes this or the next three system bindings; only sub-component
        // injectors read them, so their place here has no dependency effect.
        this.provideAccountManagerProvider = DoubleCheck.provider(AppModule_ProvideAccountManagerFactory.create(builder.appModule));

        // DBArticles from AppModule. Only the reader's print-text epub presenter takes it.
        this.provideDbArticlesProvider = DoubleCheck.provider(AppModule_ProvideDbArticlesFactory.create(builder.appModule));

        // Audio manager from AppModule. Only the audio and video picker presenters take it.
        this.provideAudioManagerProvider = DoubleCheck.provider(AppModule_ProvideAudioManagerFactory.create(builder.appModule));

        // Input method manager from AppModule. Only the WebViewSearch injector in the view
        // component takes it.
        this.provideInputMethodManagerProvider = DoubleCheck.provider(AppModule_ProvideInputMethodManagerFactory.create(builder.appModule));
    }

  /**
   * Copies the cached ReaderRequests into an existing ContentsController. Its constructor is not
   * run here.
   */
  @Override
  public void inject(ContentsController contentsController) {
    contentsControllerMembersInjector.injectMembers(contentsController);
  }

  /**
   * The framework creates services, so their members arrive only through this call. Until it runs,
   * those fields stay unset.
   */
  @Override
  public void inject(IssueDownloadService issueDownloadService) {
    issueDownloadServiceMembersInjector.injectMembers(issueDownloadService);
  }

  /**
   * Uses the same injector as the EpubDownloader factory. An instance made elsewhere gets the same
   * four fields.
   */
  @Override
  public void inject(EpubDownloader epubDownloader) {
    epubDownloaderMembersInjector.injectMembers(epubDownloader);
  }

  /**
   * The injector is a no-op, so this call sets nothing on the instance. The shared
   * ServerDataCustomBuild comes from its cached provider instead.
   */
  @Override
  public void inject(ServerDataCustomBuild serverDataCustomBuild) {
    MembersInjectors.<ServerDataCustomBuild>noOp().injectMembers(serverDataCustomBuild);
  }

  /**
   * Returns the cached DeviceInfo. The first caller triggers construction, and every later call
   * gets that same object.
   */
  @Override
  public DeviceInfo provideDeviceInfo() {
    return provideDeviceInfoProvider.get();
  }

  /**
   * Fills the dialog's reader options member.
   */
  @Override
  public void inject(DialogFragmentTextOptions dialogFragmentTextOptions) {
    dialogFragmentTextOptionsMembersInjector.injectMembers(dialogFragmentTextOptions);
  }

  /**
   * Fills an already-made PushNotification. That instance is separate from the cached one built by
   * pushNotificationProvider.
   */
  @Override
  public void inject(PushNotification pushNotification) {
    pushNotificationMembersInjector.injectMembers(pushNotification);
  }

  /**
   * Injects the dialog's four members.
   */
  @Override
  public void inject(RestorePurchaseDialog restorePurchaseDialog) {
    restorePurchaseDialogMembersInjector.injectMembers(restorePurchaseDialog);
  }

  /**
   * Sets the dialog's MCHelp.
   */
  @Override
  public void inject(HelpDialog helpDialog) {
    helpDialogMembersInjector.injectMembers(helpDialog);
  }

  /**
   * Fills a presenter created outside this component. The activity component's factory builds its
   * own instances.
   */
  @Override
  public void inject(LoginRegisterPresenter loginRegisterPresenter) {
    loginRegisterPresenterMembersInjector.injectMembers(loginRegisterPresenter);
  }

  /**
   * Sets the login dialog's two members.
   */
  @Override
  public void inject(ClientLoginDialog clientLoginDialog) {
    clientLoginDialogMembersInjector.injectMembers(clientLoginDialog);
  }

  /**
   * Fills an existing InstallReferrer with AppRequests and SharedPreferences.
   */
  @Override
  public void inject(InstallReferrer installReferrer) {
    installReferrerMembersInjector.injectMembers(installReferrer);
  }

  /**
   * Sets the ADM handler's three members, including the shared PushNotification.
   */
  @Override
  public void inject(MyADMMessageHandler myADMMessageHandler) {
    myADMMessageHandlerMembersInjector.injectMembers(myADMMessageHandler);
  }

  /**
   * Gives the receiver the cached PushNotification.
   */
  @Override
  public void inject(GcmBroadcastReceiver gcmBroadcastReceiver) {
    gcmBroadcastReceiverMembersInjector.injectMembers(gcmBroadcastReceiver);
  }

  /**
   * Sets the view's image loader.
   */
  @Override
  public void inject(WelcomeTourAnimatedView welcomeTourAnimatedView) {
    welcomeTourAnimatedViewMembersInjector.injectMembers(welcomeTourAnimatedView);
  }

  /**
   * Sets app info on the application object.
   */
  @Override
  public void inject(BaseApplication baseApplication) {
    baseApplicationMembersInjector.injectMembers(baseApplication);
  }

  /**
   * Each call builds a new activity component. The layout inflater, presenters and other
   * activity-level providers are new per call, while the outer cached bindings stay shared.
   */
  @Override
  public ActivityComponent plusActivityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Each call builds a new view component with its own layout inflater provider. Every other
   * binding it uses comes from this outer component.
   */
  @Override
  public ViewComponent plusViewComponent(ViewModule viewModule) {
    return new ViewComponentImpl(viewModule);
  }

  // Sub-component that injects views, adapters and pickers using the app-wide providers.
  private final class ViewComponentImpl implements ViewComponent {
    /**
     * Module for the view-level layout inflater. checkNotNull in the constructor means it is never
     * null.
     */
    private final ViewModule viewModule;

    /**
     * Unscoped inflater from the view module. Adapters, pickers and cards take it.
     */
    private Provider<LayoutInflater> provideLayoutInflaterProvider;

    private MembersInjector<BaseReaderAdapter> baseReaderAdapterMembersInjector;

    private MembersInjector<CustomThumbnailAdapterRecycler> customThumbnailAdapterRecyclerMembersInjector;

    private MembersInjector<ThumbnailAdapterRecycler> thumbnailAdapterRecyclerMembersInjector;

    private MembersInjector<BookmarksAdapter> bookmarksAdapterMembersInjector;

    private MembersInjector<PmHomePageCollectionsAdapter> pmHomePageCollectionsAdapterMembersInjector;

    private MembersInjector<SearchSuggestionsAdapter> searchSuggestionsAdapterMembersInjector;

    private MembersInjector<MagazinePage> magazinePageMembersInjector;

    private MembersInjector<PickerPanImage> pickerPanImageMembersInjector;

    private MembersInjector<Picker360Gallery> picker360GalleryMembersInjector;

    private MembersInjector<PickerBase> pickerBaseMembersInjector;

    /**
     * Held raw, so passing it on relies on the unchecked suppression on initialize.
     */
    private MembersInjector pickerAudioViewPresenterMembersInjector;

    /**
     * Raw provider: constructs a presenter and fills it through the raw injector above.
     */
    private Provider pickerAudioViewPresenterProvider;

    private MembersInjector<PickerAudioView> pickerAudioViewMembersInjector;

    private MembersInjector<PickerWebView> pickerWebViewMembersInjector;

    private MembersInjector<PickerButton> pickerButtonMembersInjector;

    /**
     * Raw, like the audio presenter injector.
     */
    private MembersInjector pickerVideoViewPresenterMembersInjector;

    private Provider pickerVideoViewPresenterProvider;

    private MembersInjector<PickerVideoView> pickerVideoViewMembersInjector;

    private MembersInjector<IssuePinProgress> issuePinProgressMembersInjector;

    private MembersInjector<EndOfPreviewView> endOfPreviewViewMembersInjector;

    private MembersInjector<PMRegisterCard> pMRegisterCardMembersInjector;

    private MembersInjector<PMPoints> pMPointsMembersInjector;

    private MembersInjector<PmRatingCard> pmRatingCardMembersInjector;

    private MembersInjector<PMFeaturedBanner> pMFeaturedBannerMembersInjector;

    private MembersInjector<WebViewSearch> webViewSearchMembersInjector;

    private MembersInjector<LoginTools> loginToolsMembersInjector;

    /**
     * Separate from the activity component's LoginTools provider. It is unscoped, so each drawer
     * injection asks the factory again.
     */
    private Provider<LoginTools> loginToolsProvider;

    private MembersInjector<NavigationDrawerPM> navigationDrawerPMMembersInjector;

    private MembersInjector<NavigationDrawerBase> navigationDrawerBaseMembersInjector;

    /**
     * A null module throws NullPointerException here, before any provider exists.
     */
    private ViewComponentImpl(ViewModule viewModuleParam) {
      this.viewModule = Preconditions.checkNotNull(viewModuleParam);
      // Assigns every field in dependency order. The local chains are presenter injector, then
      // presenter provider, then view injector, and LoginTools injector, then provider, then
      // drawer injectors.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Inflater from the view module. Assigned first because most injectors below take it.
      this.provideLayoutInflaterProvider =
          ViewModule_ProvideLayoutInflaterFactory.create(viewModule);

      // Takes the local inflater plus two outer providers: the thumbnail loader and the file path
      // builder.
      this.baseReaderAdapterMembersInjector =
          BaseReaderAdapter_MembersInjector.create(
              provideLayoutInflaterProvider,
              provideThumbnailImageLoaderProvider,
              provideFilePathBuilderProvider);

      // Same three providers as the base reader adapter, listed in a different order.
      this.customThumbnailAdapterRecyclerMembersInjector =
          CustomThumbnailAdapterRecycler_MembersInjector.create(
              provideThumbnailImageLoaderProvider,
              provideLayoutInflaterProvider,
              provideFilePathBuilderProvider);

      // Same three providers in the same order as the custom thumbnail adapter.
      this.thumbnailAdapterRecyclerMembersInjector =
          ThumbnailAdapterRecycler_MembersInjector.create(
              provideThumbnailImageLoaderProvider,
              provideLayoutInflaterProvider,
              provideFilePathBuilderProvider);

      // Bookmarks adapter: the static image loader and the local inflater.
      this.bookmarksAdapterMembersInjector =
          BookmarksAdapter_MembersInjector.create(
              provideImageLoaderStaticProvider, provideLayoutInflaterProvider);

      // Collections adapter with the same two providers as bookmarks.
      this.pmHomePageCollectionsAdapterMembersInjector =
          PmHomePageCollectionsAdapter_MembersInjector.create(
              provideImageLoaderStaticProvider, provideLayoutInflaterProvider);

      // Suggestions adapter with the same image loader and inflater pair.
      this.searchSuggestionsAdapterMembersInjector =
          SearchSuggestionsAdapter_MembersInjector.create(
              provideImageLoaderStaticProvider, provideLayoutInflaterProvider);

      // A magazine page gets only device info.
      this.magazinePageMembersInjector = MagazinePage_MembersInjector.create(provideDeviceInfoProvider);

      // The pan picker gets only gallery image utils.
      this.pickerPanImageMembersInjector =
          PickerPanImage_MembersInjector.create(provideGalleryImageUtilsProvider);

      // The 360 gallery adds gallery utils to the three providers PickerBase takes.
      this.picker360GalleryMembersInjector =
          Picker360Gallery_MembersInjector.create(
              provideAnalyticsSuiteProvider,
              provideFileToolsProvider,
              provideLayoutInflaterProvider,
              provideGalleryImageUtilsProvider);

      // Base picker: analytics, FileTools and the inflater.
      this.pickerBaseMembersInjector =
          PickerBase_MembersInjector.create(
              provideAnalyticsSuiteProvider, provideFileToolsProvider, provideLayoutInflaterProvider);

      // The audio presenter uses the outer audio manager, app info and the file path builder.
      this.pickerAudioViewPresenterMembersInjector =
          PickerAudioViewPresenter_MembersInjector.create(
              provideAudioManagerProvider, provideAppInfoProvider, provideFilePathBuilderProvider);

      // Raw factory that runs the audio presenter injector on each new presenter. It must precede
      // the audio view injector.
      this.pickerAudioViewPresenterProvider =
          PickerAudioViewPresenter_Factory.create(pickerAudioViewPresenterMembersInjector);

      // The audio view takes the inflater and the raw presenter provider.
      this.pickerAudioViewMembersInjector =
          PickerAudioView_MembersInjector.create(
              provideLayoutInflaterProvider, pickerAudioViewPresenterProvider);

      // The web view picker gets only FileTools.
      this.pickerWebViewMembersInjector = PickerWebView_MembersInjector.create(provideFileToolsProvider);

      // The button picker gets only the static image loader.
      this.pickerButtonMembersInjector =
          PickerButton_MembersInjector.create(provideImageLoaderStaticProvider);

      // The video presenter uses the audio manager, app info and FileTools.
      this.pickerVideoViewPresenterMembersInjector =
          PickerVideoViewPresenter_MembersInjector.create(
              provideAudioManagerProvider, provideAppInfoProvider, provideFileToolsProvider);

      // Raw factory over the video presenter injector. It must precede the video view injector.
      this.pickerVideoViewPresenterProvider =
          PickerVideoViewPresenter_Factory.create(pickerVideoViewPresenterMembersInjector);

      // The video view gets PickerBase's three providers, then the presenter provider.
      this.pickerVideoViewMembersInjector =
          PickerVideoView_MembersInjector.create(
              provideAnalyticsSuiteProvider,
              provideFileToolsProvider,
              provideLayoutInflaterProvider,
              pickerVideoViewPresenterProvider);

      // Pin progress gets device info and FileTools.
      this.issuePinProgressMembersInjector =
          IssuePinProgress_MembersInjector.create(provideDeviceInfoProvider, provideFileToolsProvider);

      // The end-of-preview view gets only AppRequests.
      this.endOfPreviewViewMembersInjector = EndOfPreviewView_MembersInjector.create(provideAppRequestsProvider);

      // The register card takes AppRequests, the image loader, MC preferences and the inflater.
      this.pMRegisterCardMembersInjector =
          PMRegisterCard_MembersInjector.create(
              provideAppRequestsProvider,
              provideImageLoaderStaticProvider,
              provideMCPreferencesProvider,
              provideLayoutInflaterProvider);

      // The points view gets only account data.
      this.pMPointsMembersInjector = PMPoints_MembersInjector.create(provideAccountDataProvider);

      // The rating card takes MCHelp, app info, MC preferences and the inflater.
      this.pmRatingCardMembersInjector =
          PmRatingCard_MembersInjector.create(
              provideHelpProvider,
              provideAppInfoProvider,
              provideMCPreferencesProvider,
              provideLayoutInflaterProvider);

      // The featured banner gets the image loader and the inflater.
      this.pMFeaturedBannerMembersInjector =
          PMFeaturedBanner_MembersInjector.create(
              provideImageLoaderStaticProvider, provideLayoutInflaterProvider);

      // WebViewSearch is the only consumer of the outer input method manager.
      this.webViewSearchMembersInjector =
          WebViewSearch_MembersInjector.create(provideInputMethodManagerProvider);

      // Fills LoginTools with app info. It must precede the provider below.
      this.loginToolsMembersInjector = LoginTools_MembersInjector.create(provideAppInfoProvider);

      // Factory that builds and fills LoginTools. Both drawer injectors capture it.
      this.loginToolsProvider = LoginTools_Factory.create(loginToolsMembersInjector);

      // The PM drawer takes the base drawer's six providers, then device info and the inflater.
      this.navigationDrawerPMMembersInjector =
          NavigationDrawerPM_MembersInjector.create(
              provideServerAppInfoProvider,
              provideAppInfoProvider,
              provideUserPreferencesProvider,
              provideAppRequestsProvider,
              provideAccountDataProvider,
              loginToolsProvider,
              provideDeviceInfoProvider,
              provideLayoutInflaterProvider);

      // The base drawer takes six providers and ends at LoginTools.
      this.navigationDrawerBaseMembersInjector =
          NavigationDrawerBase_MembersInjector.create(
              provideServerAppInfoProvider,
              provideAppInfoProvider,
              provideUserPreferencesProvider,
              provideAppRequestsProvider,
              provideAccountDataProvider,
              loginToolsProvider);
    }

    /**
     * Fills an existing adapter. Java picks this overload from the argument's declared type, so a
     * subclass passed as BaseReaderAdapter gets only these three members.
     */
    @Override
    public void inject(BaseReaderAdapter baseReaderAdapter) {
      baseReaderAdapterMembersInjector.injectMembers(baseReaderAdapter);
    }

    /**
     * Sets the custom thumbnail adapter's three members.
     */
    @Override
    public void inject(CustomThumbnailAdapterRecycler customThumbnailAdapterRecycler) {
      customThumbnailAdapterRecyclerMembersInjector.injectMembers(customThumbnailAdapterRecycler);
    }

    /**
     * Sets the thumbnail adapter's three members.
     */
    @Override
    public void inject(ThumbnailAdapterRecycler thumbnailAdapterRecycler) {
      thumbnailAdapterRecyclerMembersInjector.injectMembers(thumbnailAdapterRecycler);
    }

    /**
     * Fills the bookmarks adapter's two members.
     */
    @Override
    public void inject(BookmarksAdapter bookmarksAdapter) {
      bookmarksAdapterMembersInjector.injectMembers(bookmarksAdapter);
    }

    /**
     * Fills the collections adapter.
     */
    @Override
    public void inject(PmHomePageCollectionsAdapter pmHomePageCollectionsAdapter) {
      pmHomePageCollectionsAdapterMembersInjector.injectMembers(pmHomePageCollectionsAdapter);
    }

    /**
     * Fills the suggestions adapter.
     */
    @Override
    public void inject(SearchSuggestionsAdapter searchSuggestionsAdapter) {
      searchSuggestionsAdapterMembersInjector.injectMembers(searchSuggestionsAdapter);
    }

    /**
     * Gives the page its DeviceInfo.
     */
    @Override
    public void inject(MagazinePage magazinePage) {
      magazinePageMembersInjector.injectMembers(magazinePage);
    }

    /**
     * Sets the gallery utilities on the pan picker.
     */
    @Override
    public void inject(PickerPanImage pickerPanImage) {
      pickerPanImageMembersInjector.injectMembers(pickerPanImage);
    }

    /**
     * Injects the 360 gallery's four members.
     */
    @Override
    public void inject(Picker360Gallery picker360Gallery) {
      picker360GalleryMembersInjector.injectMembers(picker360Gallery);
    }

    /**
     * Injects the three PickerBase members. A subclass passed through this overload gets none of
     * its own extra members.
     */
    @Override
    public void inject(PickerBase pickerGalleryBase) {
      pickerBaseMembersInjector.injectMembers(pickerGalleryBase);
    }

    /**
     * Injects the inflater and a newly built audio presenter.
     */
    @Override
    public void inject(PickerAudioView pickerAudioView) {
      pickerAudioViewMembersInjector.injectMembers(pickerAudioView);
    }

    /**
     * Injects the web view picker's FileTools.
     */
    @Override
    public void inject(PickerWebView pickerWebView) {
      pickerWebViewMembersInjector.injectMembers(pickerWebView);
    }

    /**
     * Injects the button's image loader.
     */
    @Override
    public void inject(PickerButton pickerButton) {
      pickerButtonMembersInjector.injectMembers(pickerButton);
    }

    /**
     * Injects the video view's four members, including a newly built presenter.
     */
    @Override
    public void inject(PickerVideoView view) {
      pickerVideoViewMembersInjector.injectMembers(view);
    }

    /**
     * Injects pin progress.
     */
    @Override
    public void inject(IssuePinProgress issuePinProgress) {
      issuePinProgressMembersInjector.injectMembers(issuePinProgress);
    }

    /**
     * Injects the end-of-preview view.
     */
    @Override
    public void inject(EndOfPreviewView endOfPreviewView) {
      endOfPreviewViewMembersInjector.injectMembers(endOfPreviewView);
    }

    /**
     * Injects the register card.
     */
    @Override
    public void inject(PMRegisterCard pmRegisterCard) {
      pMRegisterCardMembersInjector.injectMembers(pmRegisterCard);
    }

    /**
     * Injects the points view.
     */
    @Override
    public void inject(PMPoints pmPoints) {
      pMPointsMembersInjector.injectMembers(pmPoints);
    }

    /**
     * Injects the rating card.
     */
    @Override
    public void inject(PmRatingCard pmRatingCard) {
      pmRatingCardMembersInjector.injectMembers(pmRatingCard);
    }

    /**
     * Injects the featured banner.
     */
    @Override
    public void inject(PMFeaturedBanner pmFeaturedBanner) {
      pMFeaturedBannerMembersInjector.injectMembers(pmFeaturedBanner);
    }

    /**
     * Injects the search web view.
     */
    @Override
    public void inject(WebViewSearch webViewSearch) {
      webViewSearchMembersInjector.injectMembers(webViewSearch);
    }

    /**
     * Injects the PM navigation drawer's eight members.
     */
    @Override
    public void inject(NavigationDrawerPM navigationDrawerPM) {
      navigationDrawerPMMembersInjector.injectMembers(navigationDrawerPM);
    }

    /**
     * Injects the base drawer's six members.
     */
    @Override
    public void inject(NavigationDrawerBase navigationDrawerBase) {
      navigationDrawerBaseMembersInjector.injectMembers(navigationDrawerBase);
    }
  }

  /**
   * Activity-level sub-component. Each instance adds an inflater, presenters and utilities tied to
   * its ActivityModule, and reaches outer bindings through DaggerAppComponent.this. Its fields are
   * split between initialize and initialize2.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Module for activity-level bindings. checkNotNull in the constructor means it is never null.
     */
    private final ActivityModule activityModule;

    private MembersInjector<ActivityBrandedHome> activityBrandedHomeMembersInjector;

    private MembersInjector<ActivityHome> activityHomeMembersInjector;

    private MembersInjector<ActivityPmHomeAmazon> activityPmHomeAmazonMembersInjector;

    private MembersInjector<ActivityPmHomeGoogle> activityPmHomeGoogleMembersInjector;

    private MembersInjector<ActivityPmHome> activityPmHomeMembersInjector;

    private MembersInjector<ActivityPmNotificationCentreBase>
        activityPmNotificationCentreBaseMembersInjector;

    private MembersInjector<ActivityPmRegisterIssueSelect> activityPmRegisterIssueSelectMembersInjector;

    private MembersInjector<ActivityPreview> activityPreviewMembersInjector;

    private MembersInjector<ActivitySearchBase> activitySearchBaseMembersInjector;

    private MembersInjector<ActivityWelcomeTourBranded> activityWelcomeTourBrandedMembersInjector;

    private MembersInjector<ActivityWelcomeTourPm> activityWelcomeTourPmMembersInjector;

    private MembersInjector<ArticlePagerActivity> articlePagerActivityMembersInjector;

    /**
     * Factory over the article pager presenter injector. ArticlePagerActivity captures it.
     */
    private Provider<ArticlePagerPresenter> articlePagerPresenterProvider;

    private MembersInjector<ArticlePagerPresenter> articlePagerPresenterMembersInjector;

    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<BaseEpubActivity> baseEpubActivityMembersInjector;

    /**
     * Base epub presenter provider shared by the four epub activity injectors.
     */
    private Provider<BaseEpubPresenter> baseEpubPresenterProvider;

    private MembersInjector<BaseEpubPresenter> baseEpubPresenterMembersInjector;

    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    private MembersInjector<BaseIssueCardRecyclerAdapter> baseIssueCardRecyclerAdapterMembersInjector;

    private MembersInjector<BaseSettingsFragment> baseSettingsFragmentMembersInjector;

    private Provider<BaseStoreIssuesPresenter> baseStoreIssuesPresenterProvider;

    private MembersInjector<BaseStoreIssuesPresenter> baseStoreIssuesPresenterMembersInjector;

    private MembersInjector baseStoreIssuesPresenterSubscriptionsMembersInjector;

    private Provider baseStoreIssuesPresenterSubscriptionsProvider;

    private MembersInjector<BrandedFragmentAmazonHome> brandedFragmentAmazonHomeMembersInjector;

    private MembersInjector<BrandedFragmentBookmarks> brandedFragmentBookmarksMembersInjector;

    private MembersInjector<BrandedFragmentGoogleHome> brandedFragmentGoogleHomeMembersInjector;

    private MembersInjector<BrandedFragmentHomeBase> brandedFragmentHomeBaseMembersInjector;

    /**
     * Factory over the shortcuts injector. The read-magazine utility captures it.
     */
    private Provider<DynamicShortcuts> dynamicShortcutsProvider;

    private MembersInjector<DynamicShortcuts> dynamicShortcutsMembersInjector;

    private MembersInjector<EpubImagesActivity> epubImagesActivityMembersInjector;

    private Provider epubImagesPresenterProvider;

    private MembersInjector epubImagesPresenterMembersInjector;

    private MembersInjector<EpubMainActivity> epubMainActivityMembersInjector;

    private Provider epubMainPresenterProvider;

    private MembersInjector epubMainPresenterMembersInjector;

    private MembersInjector<FragmentArticle> fragmentArticleMembersInjector;

    private MembersInjector<FragmentBaseLibraryInject> fragmentBaseLibraryInjectMembersInjector;

    private MembersInjector<FragmentBaseLibraryIssues> fragmentBaseLibraryIssuesMembersInjector;

    private MembersInjector<FragmentBaseStoreIssues> fragmentBaseStoreIssuesMembersInjector;

    private MembersInjector<FragmentBookmarkPages> fragmentBookmarkPagesMembersInjector;

    private MembersInjector<FragmentPmBase> fragmentPmBaseMembersInjector;

    private MembersInjector<FragmentPmCategory> fragmentPmCategoryMembersInjector;

    private MembersInjector<FragmentPmHome> fragmentPmHomeMembersInjector;

    private MembersInjector<FragmentPmMyPocketmags> fragmentPmMyPocketmagsMembersInjector;

    private MembersInjector<FragmentPmMySubscriptions> fragmentPmMySubscriptionsMembersInjector;

    private MembersInjector<FragmentPmOnDevice> fragmentPmOnDeviceMembersInjector;

    private MembersInjector<FragmentPmStoreTitle> fragmentPmStoreTitleMembersInjector;

    private MembersInjector<FragmentPmStoreTitleAmazon> fragmentPmStoreTitleAmazonMembersInjector;

    private MembersInjector<FragmentPmStoreTitleGoogle> fragmentPmStoreTitleGoogleMembersInjector;

    private MembersInjector<FragmentPmTitleList> fragmentPmTitleListMembersInjector;

    private MembersInjector<FragmentReadOnlyLogin> fragmentReadOnlyLoginMembersInjector;

    private MembersInjector<FragmentSearchIssue> fragmentSearchIssueMembersInjector;

    private Provider<GetCustomIssues> getCustomIssuesProvider;

    private MembersInjector<GetCustomIssues> getCustomIssuesMembersInjector;

    private MembersInjector<GiftActivationActivity> giftActivationActivityMembersInjector;

    private Provider<GiftActivationRegisterPresenter> giftActivationRegisterPresenterProvider;

    private MembersInjector<GiftActivationRegisterPresenter>
        giftActivationRegisterPresenterMembersInjector;

    private MembersInjector<GoogleSettingsFragment> googleSettingsFragmentMembersInjector;

    /**
     * Factory over the outer install-referrer injector, so instances get AppRequests and
     * SharedPreferences.
     */
    private Provider<InstallReferrer> installReferrerProvider;

    private MembersInjector<LoginRegisterActivity> loginRegisterActivityMembersInjector;

    private Provider<LoginRegisterPresenter> loginRegisterPresenterProvider;

    /**
     * Unscoped LoginTools provider for this component. The three branded home fragment injectors
     * take it.
     */
    private Provider<LoginTools> loginToolsProvider;

    private MembersInjector<LoginTools> loginToolsMembersInjector;

    private MembersInjector<MCBaseAdapter> mCBaseAdapterMembersInjector;

    private MembersInjector<MoreFromPublisherActivity> moreFromPublisherActivityMembersInjector;

    private MembersInjector<MoreFromPublisherAdapter> moreFromPublisherAdapterMembersInjector;

    private Provider<MoreFromPublisherAdapter> moreFromPublisherAdapterProvider;

    private Provider<MoreFromPublisherPresenter> moreFromPublisherPresenterProvider;

    private MembersInjector<MoreFromPublisherPresenter> moreFromPublisherPresenterMembersInjector;

    private MembersInjector<PMLibraryIssuesFragment> pMLibraryIssuesFragmentMembersInjector;

    private MembersInjector<PMLibraryTitles> pMLibraryTitlesMembersInjector;

    private MembersInjector<PmCardView> pmCardViewMembersInjector;

    private Provider<PmHomePresenter> pmHomePresenterProvider;

    private MembersInjector<PmHomePresenter> pmHomePresenterMembersInjector;

    private MembersInjector<PmHomepageLatestIssues> pmHomepageLatestIssuesMembersInjector;

    private MembersInjector<PmPromotionActivity> pmPromotionActivityMembersInjector;

    private Provider pmPromotionPresenterProvider;

    private MembersInjector pmPromotionPresenterMembersInjector;

    private MembersInjector<PmTitleInfoFragment> pmTitleInfoFragmentMembersInjector;

    private Provider<PmTitleInfoPresenter> pmTitleInfoPresenterProvider;

    private MembersInjector<PmTitleInfoPresenter> pmTitleInfoPresenterMembersInjector;

    private MembersInjector<PopupAmazonMigration> popupAmazonMigrationMembersInjector;

    private MembersInjector<PopupBase> popupBaseMembersInjector;

    private MembersInjector<PopupCustomDownloading> popupCustomDownloadingMembersInjector;

    private Provider popupIssueAdapterProvider;

    private MembersInjector popupIssueAdapterMembersInjector;

    private MembersInjector<PopupIssue> popupIssueMembersInjector;

    private Provider popupIssuePresenterProvider;

    private MembersInjector popupIssuePresenterMembersInjector;

    private MembersInjector<PopupPmPoints> popupPmPointsMembersInjector;

    private MembersInjector<PopupSubscriptions> popupSubscriptionsMembersInjector;

    private Provider popupSubscriptionsPresenterProvider;

    private MembersInjector popupSubscriptionsPresenterMembersInjector;

    /**
     * Unscoped choice made from the activity module and device info. Both the read-magazine
     * utility and library utils take it.
     */
    private Provider<IssueStartChoice> provideIssueStartChoiceProvider;

    /**
     * Inflater from the activity module. It is separate from the view component's inflater.
     */
    private Provider<LayoutInflater> provideLayoutInflaterProvider;

    /**
     * Library utilities built per get() from the activity module and eight providers.
     */
    private Provider<LibraryUtils> provideLibraryUtilsProvider;

    /**
     * Login controller from the activity module, app info, account data, AppRequests and device
     * info.
     */
    private Provider<LoginController> provideLoginControllerProvider;

    /**
     * Read-magazine utility. Nearly every activity, popup and fragment injector here takes it, as
     * does the reader sub-component.
     */
    private Provider<StartReadMagazineUtil> provideStartReadMagazineUtilProvider;

    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private Provider searchPresenterProvider;

    private MembersInjector searchPresenterMembersInjector;

    /**
     * SearchTask provider built with a no-op injector.
     */
    private Provider<SearchTask> searchTaskProvider;

    /**
     * Constructor-injected special issues taking SharedPreferences.
     */
    private Provider<SpecialIssues> specialIssuesProvider;

    private MembersInjector<SubscriptionOptionsAdapter> subscriptionOptionsAdapterMembersInjector;

    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    private Provider webViewPresenterProvider;

    /**
     * A null module throws NullPointerException before any field is assigned.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
      // Must run after initialize. Its injectors capture provideStartReadMagazineUtilProvider and
      // loginRegisterPresenterProvider, which initialize sets.
      initialize2();
    }

    /**
     * Builds every provider and injector of this component that initialize2 does not. Each line
     * takes only providers assigned above it, or the outer component's.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {

      // First because the read-magazine utility and library utils both take it.
      this.provideIssueStartChoiceProvider =
          ActivityModule_ProvideIssueStartChoiceFactory.create(
              activityModule, DaggerAppComponent.this.provideDeviceInfoProvider);

      // Shortcuts receive only the static image loader.
      this.dynamicShortcutsMembersInjector =
          DynamicShortcuts_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider);

      // Factory that builds a DynamicShortcuts and runs the injector above on it.
      this.dynamicShortcutsProvider = DynamicShortcuts_Factory.create(dynamicShortcutsMembersInjector);

      // Eight inputs: the module, issue choice, device info, FileTools, custom-build data, the
      // issue cache, analytics and shortcuts. Assigned early because almost every injector below
      // captures it.
      this.provideStartReadMagazineUtilProvider =
          ActivityModule_ProvideStartReadMagazineUtilFactory.create(
              activityModule,
              provideIssueStartChoiceProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideFileToolsProvider,
              DaggerAppComponent.this.provideServerDataCustomBuildProvider,
              DaggerAppComponent.this.provideLocalIssueCacheProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              dynamicShortcutsProvider);

      // Five providers: image loader, device info, app info, analytics and the read-magazine
      // utility. Every activity-like injector below repeats them in this order as its first five.
      this.baseActivityMembersInjector =
          BaseActivity_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider);

      // Same five providers, same order, as BaseActivity.
      this.popupBaseMembersInjector =
          PopupBase_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider);

      // Four providers: reader requests, image loader, storage location and the read-magazine
      // utility. Fragment injectors repeat them first.
      this.baseFragmentMembersInjector =
          BaseFragment_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider);

      // Must come before the epub activities, adapters and popups that take it.
      this.provideLayoutInflaterProvider =
          ActivityModule_ProvideLayoutInflaterFactory.create(activityModule);

      // The base epub presenter gets reader requests and reader options.
      this.baseEpubPresenterMembersInjector =
          BaseEpubPresenter_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.providerReaderOptionsProvider);

      // Factory that builds and fills the base epub presenter. Four epub activity injectors share
      // it.
      this.baseEpubPresenterProvider = BaseEpubPresenter_Factory.create(baseEpubPresenterMembersInjector);

      // The article pager presenter gets only analytics.
      this.articlePagerPresenterMembersInjector =
          ArticlePagerPresenter_MembersInjector.create(
              DaggerAppComponent.this.provideAnalyticsSuiteProvider);

      // Factory over the article pager presenter injector. It must precede the activity injector.
      this.articlePagerPresenterProvider =
          ArticlePagerPresenter_Factory.create(articlePagerPresenterMembersInjector);

      // Eleven providers: BaseActivity's five, the four extra BaseEpubActivity ones, then the
      // pager presenter and ReaderUtils.
      this.articlePagerActivityMembersInjector =
          ArticlePagerActivity_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.providerReaderOptionsProvider,
              baseEpubPresenterProvider,
              provideLayoutInflaterProvider,
              articlePagerPresenterProvider,
              DaggerAppComponent.this.readerUtilsProvider);

      // BaseActivity's five plus reader requests, reader options, the base epub presenter and the
      // inflater.
      this.baseEpubActivityMembersInjector =
          BaseEpubActivity_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.providerReaderOptionsProvider,
              baseEpubPresenterProvider,
              provideLayoutInflaterProvider);

      // The epub, web view and popup presenters are package-private, so their injectors and
      // providers are held raw.
      this.epubImagesPresenterMembersInjector =
          EpubImagesPresenter_MembersInjector.create(XmlParser_Factory.create());

      // Raw factory: builds an images presenter and fills it with a new XmlParser provider.
      this.epubImagesPresenterProvider =
          EpubImagesPresenter_Factory.create(epubImagesPresenterMembersInjector);

      // BaseActivity's five plus the raw images presenter provider.
      this.epubImagesActivityMembersInjector =
          EpubImagesActivity_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              epubImagesPresenterProvider);

      // The main epub presenter takes FileTools, the issue cache, analytics, the outer epub
      // downloader and the file path builder.
      this.epubMainPresenterMembersInjector =
          EpubMainPresenter_MembersInjector.create(
              DaggerAppComponent.this.provideFileToolsProvider,
              DaggerAppComponent.this.provideLocalIssueCacheProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.epubDownloaderProvider,
              DaggerAppComponent.this.provideFilePathBuilderProvider);

      // Raw factory over that injector. It must precede the main epub activity injector.
      this.epubMainPresenterProvider = EpubMainPresenter_Factory.create(epubMainPresenterMembersInjector);

      // The nine BaseEpubActivity providers followed by the main presenter provider.
      this.epubMainActivityMembersInjector =
          EpubMainActivity_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.providerReaderOptionsProvider,
              baseEpubPresenterProvider,
              provideLayoutInflaterProvider,
              epubMainPresenterProvider);

      // The injector is a no-op, so each SearchTask is only constructed.
      this.searchTaskProvider = SearchTask_Factory.create(MembersInjectors.<SearchTask>noOp());

      // The search presenter's only member comes from the SearchTask provider.
      this.searchPresenterMembersInjector = SearchPresenter_MembersInjector.create(searchTaskProvider);

      // Raw factory building search presenters. The activity injector below needs it.
      this.searchPresenterProvider = SearchPresenter_Factory.create(searchPresenterMembersInjector);

      // The nine BaseEpubActivity providers plus the search presenter.
      this.searchActivityMembersInjector =
          SearchActivity_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.providerReaderOptionsProvider,
              baseEpubPresenterProvider,
              provideLayoutInflaterProvider,
              searchPresenterProvider);

      // BaseFragment's four providers plus device info and reader options.
      this.fragmentArticleMembersInjector =
          FragmentArticle_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.providerReaderOptionsProvider);

      // Custom-issues helper filled with the custom-build server data.
      this.getCustomIssuesMembersInjector =
          GetCustomIssues_MembersInjector.create(
              DaggerAppComponent.this.provideServerDataCustomBuildProvider);

      // Factory over that injector. Both MCBaseAdapter and the issue-card adapter take it.
      this.getCustomIssuesProvider = GetCustomIssues_Factory.create(getCustomIssuesMembersInjector);

      // Eleven providers, the widest adapter list here. It ends with the thumbnail loader and the
      // custom-issues provider.
      this.mCBaseAdapterMembersInjector =
          MCBaseAdapter_MembersInjector.create(
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              provideLayoutInflaterProvider,
              DaggerAppComponent.this.provideFilePathBuilderProvider,
              DaggerAppComponent.this.provideServerDataCustomBuildProvider,
              DaggerAppComponent.this.provideArchivedItemsProvider,
              DaggerAppComponent.this.provideResourcesProvider,
              DaggerAppComponent.this.provideSetCardItemsProvider,
              DaggerAppComponent.this.providePricingProvider,
              DaggerAppComponent.this.provideThumbnailImageLoaderProvider,
              getCustomIssuesProvider);

      // The subscription options adapter gets the inflater, app info and resources.
      this.subscriptionOptionsAdapterMembersInjector =
          SubscriptionOptionsAdapter_MembersInjector.create(
              provideLayoutInflaterProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideResourcesProvider);

      // The issue-card adapter takes nine providers. It is the only consumer of the
      // PmImageResources binding.
      this.baseIssueCardRecyclerAdapterMembersInjector =
          BaseIssueCardRecyclerAdapter_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              provideLayoutInflaterProvider,
              DaggerAppComponent.this.provideServerDataCustomBuildProvider,
              DaggerAppComponent.this.provideArchivedItemsProvider,
              DaggerAppComponent.this.provideSetCardItemsProvider,
              DaggerAppComponent.this.providePricingProvider,
              getCustomIssuesProvider,
              DaggerAppComponent.this.pmImageResourcesProvider);

      // The card view gets card items, pricing and the static image loader.
      this.pmCardViewMembersInjector =
          PmCardView_MembersInjector.create(
              DaggerAppComponent.this.provideSetCardItemsProvider,
              DaggerAppComponent.this.providePricingProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider);

      // LoginTools filled with app info, as in the view component but held separately.
      this.loginToolsMembersInjector =
          LoginTools_MembersInjector.create(DaggerAppComponent.this.provideAppInfoProvider);

      // Factory over the local LoginTools injector. It must precede the branded home fragments.
      this.loginToolsProvider = LoginTools_Factory.create(loginToolsMembersInjector);

      // Reuses the outer injector, so an InstallReferrer made here is filled the same way as one
      // passed to the outer inject.
      this.installReferrerProvider =
          InstallReferrer_Factory.create(DaggerAppComponent.this.installReferrerMembersInjector);

      // The factory takes SharedPreferences directly rather than a members injector.
      this.specialIssuesProvider =
          SpecialIssues_Factory.create(DaggerAppComponent.this.provideSharedPreferencesProvider);

      // Reuses the outer login presenter injector. initialize2 captures this provider for
      // LoginRegisterActivity.
      this.loginRegisterPresenterProvider =
          LoginRegisterPresenter_Factory.create(
              DaggerAppComponent.this.loginRegisterPresenterMembersInjector);

      // Library utils take the module, issue choice, FileTools, MC preferences, custom-build data,
      // app info, archived items, the epub downloader and the path builder.
      this.provideLibraryUtilsProvider =
          ActivityModule_ProvideLibraryUtilsFactory.create(
              activityModule,
              provideIssueStartChoiceProvider,
              DaggerAppComponent.this.provideFileToolsProvider,
              DaggerAppComponent.this.provideMCPreferencesProvider,
              DaggerAppComponent.this.provideServerDataCustomBuildProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideArchivedItemsProvider,
              DaggerAppComponent.this.epubDownloaderProvider,
              DaggerAppComponent.this.provideFilePathBuilderProvider);

      // Login controller from the module plus app info, account data, AppRequests and device info.
      this.provideLoginControllerProvider =
          ActivityModule_ProvideLoginControllerFactory.create(
              activityModule,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAccountDataProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider);

      // BaseActivity's five plus AppRequests and MCHelp.
      this.activityPmRegisterIssueSelectMembersInjector =
          ActivityPmRegisterIssueSelect_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideHelpProvider);

      // BaseActivity's five plus filtering and AppRequests.
      this.activityWelcomeTourPmMembersInjector =
          ActivityWelcomeTourPm_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideFilteringProvider,
              DaggerAppComponent.this.provideAppRequestsProvider);

      // The store fragments share BaseFragment's four providers and FragmentPmBase's four, in
      // this order, before their own.
      this.fragmentPmBaseMembersInjector =
          FragmentPmBase_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider);

      // The FragmentPmBase eight plus app indexing.
      this.fragmentPmCategoryMembersInjector =
          FragmentPmCategory_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.providePmAppIndexingProvider);

      // Sixteen providers: the FragmentPmBase eight, then issue cache, filtering, targeting,
      // archived items, account data, both push setups and MC preferences.
      this.fragmentPmHomeMembersInjector =
          FragmentPmHome_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideLocalIssueCacheProvider,
              DaggerAppComponent.this.provideFilteringProvider,
              DaggerAppComponent.this.provideHomepageTargetingProvider,
              DaggerAppComponent.this.provideArchivedItemsProvider,
              DaggerAppComponent.this.provideAccountDataProvider,
              DaggerAppComponent.this.provideGooglePushSetupProvider,
              DaggerAppComponent.this.provideAmazonPushSetupProvider,
              DaggerAppComponent.this.provideMCPreferencesProvider);

      // The FragmentPmBase eight plus filtering.
      this.fragmentPmMyPocketmagsMembersInjector =
          FragmentPmMyPocketmags_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideFilteringProvider);

      // Same nine providers as the My Pocketmags fragment.
      this.fragmentPmMySubscriptionsMembersInjector =
          FragmentPmMySubscriptions_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideFilteringProvider);

      // The FragmentPmBase eight plus filtering and pricing.
      this.fragmentPmTitleListMembersInjector =
          FragmentPmTitleList_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideFilteringProvider,
              DaggerAppComponent.this.providePricingProvider);

      // Takes filtering, device info, library utils and archived items. It is not built on the
      // fragment base lists.
      this.pmHomepageLatestIssuesMembersInjector =
          PmHomepageLatestIssues_MembersInjector.create(
              DaggerAppComponent.this.provideFilteringProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              provideLibraryUtilsProvider,
              DaggerAppComponent.this.provideArchivedItemsProvider);

      // BaseSettingsFragment's eight plus the login controller and FileTools.
      this.googleSettingsFragmentMembersInjector =
          GoogleSettingsFragment_MembersInjector.create(
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideLocalIssueCacheProvider,
              DaggerAppComponent.this.provideServerAppInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAccountDataProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideLoginControllerProvider,
              DaggerAppComponent.this.provideFileToolsProvider);

      // Eight providers from device info through analytics. The Google settings injector starts
      // with them.
      this.baseSettingsFragmentMembersInjector =
          BaseSettingsFragment_MembersInjector.create(
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideLocalIssueCacheProvider,
              DaggerAppComponent.this.provideServerAppInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAccountDataProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider);

      // The title info presenter gets app info, filtering, AppRequests and analytics.
      this.pmTitleInfoPresenterMembersInjector =
          PmTitleInfoPresenter_MembersInjector.create(
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideFilteringProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider);

      // Factory over that presenter injector. It must precede the fragment injector.
      this.pmTitleInfoPresenterProvider =
          PmTitleInfoPresenter_Factory.create(pmTitleInfoPresenterMembersInjector);

      // The FragmentPmBase eight plus card items and the title info presenter.
      this.pmTitleInfoFragmentMembersInjector =
          PmTitleInfoFragment_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideSetCardItemsProvider,
              pmTitleInfoPresenterProvider);

      // First link of a three-step chain: the adapter's inflater and image loader.
      this.moreFromPublisherAdapterMembersInjector =
          MoreFromPublisherAdapter_MembersInjector.create(
              provideLayoutInflaterProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider);

      // Factory for MoreFromPublisherAdapter. The presenter injector captures it.
      this.moreFromPublisherAdapterProvider =
          MoreFromPublisherAdapter_Factory.create(moreFromPublisherAdapterMembersInjector);

      // The presenter gets AppRequests, analytics, app info and a provider of new adapters.
      this.moreFromPublisherPresenterMembersInjector =
          MoreFromPublisherPresenter_MembersInjector.create(
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              moreFromPublisherAdapterProvider);

      // Factory over the presenter injector. It must precede the activity injector.
      this.moreFromPublisherPresenterProvider =
          MoreFromPublisherPresenter_Factory.create(moreFromPublisherPresenterMembersInjector);

      // BaseActivity's five plus the more-from-publisher presenter provider.
      this.moreFromPublisherActivityMembersInjector =
          MoreFromPublisherActivity_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              moreFromPublisherPresenterProvider);

      // Raw factory with a no-op injector, cast to the raw MembersInjector type, so each
      // WebViewPresenter is only constructed.
      this.webViewPresenterProvider =
          WebViewPresenter_Factory.create((MembersInjector) MembersInjectors.noOp());

      // BaseActivity's five plus the web view presenter provider.
      this.webViewActivityMembersInjector =
          WebViewActivity_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              webViewPresenterProvider);

      // The issue popup adapter gets the image loader and the inflater.
      this.popupIssueAdapterMembersInjector =
          PopupIssueAdapter_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              provideLayoutInflaterProvider);

      // Raw factory for the adapter. The popup presenter injector takes it.
      this.popupIssueAdapterProvider = PopupIssueAdapter_Factory.create(popupIssueAdapterMembersInjector);

      // The popup presenter gets Share, app info, analytics, device info and an adapter provider.
      this.popupIssuePresenterMembersInjector =
          PopupIssuePresenter_MembersInjector.create(
              DaggerAppComponent.this.provideShareProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              popupIssueAdapterProvider);

      // Raw factory over the popup presenter injector. It must precede the popup injector.
      this.popupIssuePresenterProvider =
          PopupIssuePresenter_Factory.create(popupIssuePresenterMembersInjector);

      // BaseActivity's five plus the issue popup presenter.
      this.popupIssueMembersInjector =
          PopupIssue_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              popupIssuePresenterProvider);

      this.popupSubscriptionsPresenterMembersInjector =
          PopupSubscriptionsPresenter_MembersInjector.create(
              SubscriptionPricing_Factory.create(),
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideResourcesProvider);

      // Raw factory over the subscriptions presenter injector.
      this.popupSubscriptionsPresenterProvider =
          PopupSubscriptionsPresenter_Factory.create(popupSubscriptionsPresenterMembersInjector);

      // BaseActivity's five plus the subscriptions presenter and the inflater.
      this.popupSubscriptionsMembersInjector =
          PopupSubscriptions_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              popupSubscriptionsPresenterProvider,
              provideLayoutInflaterProvider);

      // BaseActivity's five plus FileTools and custom-build server data.
      this.popupCustomDownloadingMembersInjector =
          PopupCustomDownloading_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideFileToolsProvider,
              DaggerAppComponent.this.provideServerDataCustomBuildProvider);

      // BaseActivity's five plus AppRequests.
      this.activityPmNotificationCentreBaseMembersInjector =
          ActivityPmNotificationCentreBase_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider);

      // The FragmentPmBase eight plus account data.
      this.fragmentReadOnlyLoginMembersInjector =
          FragmentReadOnlyLogin_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideAccountDataProvider);

      // Exactly the FragmentPmBase eight, with no extras.
      this.pMLibraryIssuesFragmentMembersInjector =
          PMLibraryIssuesFragment_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider);

      // Same eight providers as the library issues fragment.
      this.pMLibraryTitlesMembersInjector =
          PMLibraryTitles_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider);

      // The PM home presenter gets AppRequests and analytics.
      this.pmHomePresenterMembersInjector =
          PmHomePresenter_MembersInjector.create(
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider);

      // Factory over the PM home presenter injector. Three home activity injectors capture it.
      this.pmHomePresenterProvider = PmHomePresenter_Factory.create(pmHomePresenterMembersInjector);

      // BaseActivity's five plus the home presenter, login controller and account data.
      this.activityPmHomeMembersInjector =
          ActivityPmHome_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              pmHomePresenterProvider,
              provideLoginControllerProvider,
              DaggerAppComponent.this.provideAccountDataProvider);

      // The ActivityPmHome eight plus Amazon purchasing and the click observer.
      this.activityPmHomeAmazonMembersInjector =
          ActivityPmHomeAmazon_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              pmHomePresenterProvider,
              provideLoginControllerProvider,
              DaggerAppComponent.this.provideAccountDataProvider,
              DaggerAppComponent.this.provideAmazonPurchasingProvider,
              DaggerAppComponent.this.providePurchaseClickObseverProvider);

      // Google purchasing goes in as its lazy provider: it is built, and may refuse, only at a purchase.
      this.activityPmHomeGoogleMembersInjector =
          ActivityPmHomeGoogle_MembersInjector.create(
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideStartReadMagazineUtilProvider,
              pmHomePresenterProvider,
              provideLoginControllerProvider,
              DaggerAppComponent.this.provideAccountDataProvider,
              DaggerAppComponent.this.provideGooglePurchasingProvider);

      // delegatingTo reuses BaseActivity's injector, so ActivityHome receives only BaseActivity's
      // five members.
      this.activityHomeMembersInjector = MembersInjectors.<ActivityHome>delegatingTo(baseActivityMembersInjector);

      // Branded home likewise gets only the BaseActivity members.
      this.activityBrandedHomeMembersInjector =
          MembersInjectors.<ActivityBrandedHome>delegatingTo(baseActivityMembersInjector);

      // The search base activity gets only the BaseActivity members.
      this.activitySearchBaseMembersInjector =
          MembersInjectors.<ActivitySearchBase>delegatingTo(baseActivityMembersInjector);

      // The promotion activity gets only the BaseActivity members.
      this.pmPromotionActivityMembersInjector =
          MembersInjectors.<PmPromotionActivity>delegatingTo(baseActivityMembersInjector);

      // The store issues presenter gets reader requests and AppRequests.
      this.baseStoreIssuesPresenterMembersInjector =
          BaseStoreIssuesPresenter_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideAppRequestsProvider);

      // Factory over that injector. The store issues and branded home fragments take it.
      this.baseStoreIssuesPresenterProvider =
          BaseStoreIssuesPresenter_Factory.create(baseStoreIssuesPresenterMembersInjector);

      // BaseFragment's four, then the store issues presenter in fifth place, then app info, device
      // info, analytics and account data.
      this.fragmentBaseStoreIssuesMembersInjector =
          FragmentBaseStoreIssues_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              baseStoreIssuesPresenterProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideAccountDataProvider);

      // Fourteen providers: the FragmentBaseStoreIssues nine, then AppRequests, MC preferences,
      // server app info, LoginTools and MCHelp.
      this.brandedFragmentHomeBaseMembersInjector =
          BrandedFragmentHomeBase_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              baseStoreIssuesPresenterProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideAccountDataProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideMCPreferencesProvider,
              DaggerAppComponent.this.provideServerAppInfoProvider,
              loginToolsProvider,
              DaggerAppComponent.this.provideHelpProvider);

      // The branded base fourteen plus Google purchasing and the login controller, sixteen in all.
      this.brandedFragmentGoogleHomeMembersInjector =
          BrandedFragmentGoogleHome_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              baseStoreIssuesPresenterProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideAccountDataProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideMCPreferencesProvider,
              DaggerAppComponent.this.provideServerAppInfoProvider,
              loginToolsProvider,
              DaggerAppComponent.this.provideHelpProvider,
              DaggerAppComponent.this.provideGooglePurchasingProvider,
              provideLoginControllerProvider);

      // The branded base fourteen plus Amazon purchasing, the click observer and the login
      // controller, seventeen in all.
      this.brandedFragmentAmazonHomeMembersInjector =
          BrandedFragmentAmazonHome_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              baseStoreIssuesPresenterProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.provideAccountDataProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideMCPreferencesProvider,
              DaggerAppComponent.this.provideServerAppInfoProvider,
              loginToolsProvider,
              DaggerAppComponent.this.provideHelpProvider,
              DaggerAppComponent.this.provideAmazonPurchasingProvider,
              DaggerAppComponent.this.providePurchaseClickObseverProvider,
              provideLoginControllerProvider);

      // Bookmarks receive only BaseFragment's four members.
      this.brandedFragmentBookmarksMembersInjector =
          MembersInjectors.<BrandedFragmentBookmarks>delegatingTo(baseFragmentMembersInjector);

      // Bookmark pages receive only BaseFragment's four members.
      this.fragmentBookmarkPagesMembersInjector =
          MembersInjectors.<FragmentBookmarkPages>delegatingTo(baseFragmentMembersInjector);

      // BaseFragment's four plus library utils, archived items, MC preferences and app info.
      this.fragmentBaseLibraryInjectMembersInjector =
          FragmentBaseLibraryInject_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              provideLibraryUtilsProvider,
              DaggerAppComponent.this.provideArchivedItemsProvider,
              DaggerAppComponent.this.provideMCPreferencesProvider,
              DaggerAppComponent.this.provideAppInfoProvider);

      // Library issues receive only the FragmentBaseLibraryInject members.
      this.fragmentBaseLibraryIssuesMembersInjector =
          MembersInjectors.<FragmentBaseLibraryIssues>delegatingTo(fragmentBaseLibraryInjectMembersInjector);

      // The FragmentPmBase eight plus library utils.
      this.fragmentPmOnDeviceMembersInjector =
          FragmentPmOnDevice_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              provideLibraryUtilsProvider);

      // The FragmentPmBase eight plus pricing.
      this.fragmentPmStoreTitleMembersInjector =
          FragmentPmStoreTitle_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.providePricingProvider);

      // The store title nine plus Amazon purchasing and the click observer.
      this.fragmentPmStoreTitleAmazonMembersInjector =
          FragmentPmStoreTitleAmazon_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.providePricingProvider,
              DaggerAppComponent.this.provideAmazonPurchasingProvider,
              DaggerAppComponent.this.providePurchaseClickObseverProvider);

      // The store title nine plus Google purchasing.
      this.fragmentPmStoreTitleGoogleMembersInjector =
          FragmentPmStoreTitleGoogle_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAppRequestsProvider,
              DaggerAppComponent.this.provideAppInfoProvider,
              DaggerAppComponent.this.provideDeviceInfoProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider,
              DaggerAppComponent.this.providePricingProvider,
              DaggerAppComponent.this.provideGooglePurchasingProvider);

      // BaseFragment's four plus analytics.
      this.fragmentSearchIssueMembersInjector =
          FragmentSearchIssue_MembersInjector.create(
              DaggerAppComponent.this.provideReaderRequestsProvider,
              DaggerAppComponent.this.provideImageLoaderStaticProvider,
              DaggerAppComponent.this.provideStorageLocationProvider,
              provideStartReadMagazineUtilProvider,
              DaggerAppComponent.this.provideAnalyticsSuiteProvider);
    }

    /**
     * Holds the injectors that need loginRegisterPresenterProvider or
     * provideStartReadMagazineUtilProvider, so it runs only after initialize.
     */
    private void initialize2() {

      // BaseActivity's five plus the login presenter and the outer account manager.
      this.loginRegisterActivityMembersInjector =
      LoginRegisterActivity_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          loginRegisterPresenterProvider,
          DaggerAppComponent.this.provideAccountManagerProvider);

      // BaseActivity's five plus AppRequests and account data.
      this.popupPmPointsMembersInjector =
      PopupPmPoints_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          DaggerAppComponent.this.provideAppRequestsProvider,
          DaggerAppComponent.this.provideAccountDataProvider);

      // BaseActivity's five plus MC preferences.
      this.activityPreviewMembersInjector =
      ActivityPreview_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          DaggerAppComponent.this.provideMCPreferencesProvider);

      // Seven members, the same list and order as the outer login presenter injector.
      this.giftActivationRegisterPresenterMembersInjector =
      GiftActivationRegisterPresenter_MembersInjector.create(
          DaggerAppComponent.this.provideAppRequestsProvider,
          DaggerAppComponent.this.provideAccountDataProvider,
          DaggerAppComponent.this.provideAppInfoProvider,
          DaggerAppComponent.this.provideLocalIssueCacheProvider,
          DaggerAppComponent.this.provideDeviceInfoProvider,
          DaggerAppComponent.this.provideAnalyticsSuiteProvider,
          DaggerAppComponent.this.provideResourcesProvider);

      // Factory over the gift presenter injector. It must precede the gift activity injector.
      this.giftActivationRegisterPresenterProvider =
      GiftActivationRegisterPresenter_Factory.create(giftActivationRegisterPresenterMembersInjector);

      // BaseActivity's five plus the gift presenter and the account manager.
      this.giftActivationActivityMembersInjector =
      GiftActivationActivity_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          giftActivationRegisterPresenterProvider,
          DaggerAppComponent.this.provideAccountManagerProvider);

      // BaseActivity's five plus account data.
      this.popupAmazonMigrationMembersInjector =
      PopupAmazonMigration_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          DaggerAppComponent.this.provideAccountDataProvider);

      // BaseActivity's five plus account data and a new inline subscription pricing factory.
      this.activityWelcomeTourBrandedMembersInjector =
      ActivityWelcomeTourBranded_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          DaggerAppComponent.this.provideAccountDataProvider,
          SubscriptionPricing_Factory.create());
    }

    /**
     * Overload chosen from the declared type, so a subclass passed as BaseFragment gets only the
     * four base members.
     */
    @Override
    public void inject(BaseFragment fragment) {
      baseFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Injects the article fragment's six members.
     */
    @Override
    public void inject(FragmentArticle fragmentArticle) {
      fragmentArticleMembersInjector.injectMembers(fragmentArticle);
    }

    /**
     * Injects the search fragment's five members.
     */
    @Override
    public void inject(FragmentSearchIssue fragmentSearchIssue) {
      fragmentSearchIssueMembersInjector.injectMembers(fragmentSearchIssue);
    }

    /**
     * Injects only the five BaseActivity members, whatever the runtime class.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      baseActivityMembersInjector.injectMembers(baseActivity);
    }

    /**
     * Injects nine members into a base epub activity.
     */
    @Override
    public void inject(BaseEpubActivity baseEpubActivity) {
      baseEpubActivityMembersInjector.injectMembers(baseEpubActivity);
    }

    /**
     * Injects eleven members, including ReaderUtils.
     */
    @Override
    public void inject(ArticlePagerActivity articlePagerActivity) {
      articlePagerActivityMembersInjector.injectMembers(articlePagerActivity);
    }

    /**
     * Injects the nine epub members and the search presenter.
     */
    @Override
    public void inject(SearchActivity searchActivity) {
      searchActivityMembersInjector.injectMembers(searchActivity);
    }

    /**
     * Injects the nine epub members and the main presenter.
     */
    @Override
    public void inject(EpubMainActivity epubMainActivity) {
      epubMainActivityMembersInjector.injectMembers(epubMainActivity);
    }

    /**
     * Injects BaseActivity's five and the images presenter.
     */
    @Override
    public void inject(EpubImagesActivity epubImagesActivity) {
      epubImagesActivityMembersInjector.injectMembers(epubImagesActivity);
    }

    /**
     * Injects the five PopupBase members.
     */
    @Override
    public void inject(PopupBase popupBase) {
      popupBaseMembersInjector.injectMembers(popupBase);
    }

    /**
     * Injects seven members, including the subscriptions presenter and the inflater.
     */
    @Override
    public void inject(PopupSubscriptions popupBase) {
      popupSubscriptionsMembersInjector.injectMembers(popupBase);
    }

    /**
     * Injects seven members.
     */
    @Override
    public void inject(PopupCustomDownloading popupCustomDownloading) {
      popupCustomDownloadingMembersInjector.injectMembers(popupCustomDownloading);
    }

    /**
     * Injects only BaseActivity members through the delegating injector.
     */
    @Override
    public void inject(ActivitySearchBase activitySearchBase) {
      activitySearchBaseMembersInjector.injectMembers(activitySearchBase);
    }

    /**
     * Injects six members, including the web view presenter.
     */
    @Override
    public void inject(WebViewActivity webViewActivity) {
      webViewActivityMembersInjector.injectMembers(webViewActivity);
    }

    /**
     * Injects seven members.
     */
    @Override
    public void inject(ActivityPmRegisterIssueSelect activityPmRegisterIssueSelect) {
      activityPmRegisterIssueSelectMembersInjector.injectMembers(activityPmRegisterIssueSelect);
    }

    /**
     * Injects fourteen members.
     */
    @Override
    public void inject(BrandedFragmentHomeBase brandedFragmentHomeBase) {
      brandedFragmentHomeBaseMembersInjector.injectMembers(brandedFragmentHomeBase);
    }

    /**
     * Injects sixteen members, including Google purchasing.
     */
    @Override
    public void inject(BrandedFragmentGoogleHome brandedFragmentGoogleHome) {
      brandedFragmentGoogleHomeMembersInjector.injectMembers(brandedFragmentGoogleHome);
    }

    /**
     * Injects seventeen members, including Amazon purchasing.
     */
    @Override
    public void inject(BrandedFragmentAmazonHome brandedFragmentAmazonHome) {
      brandedFragmentAmazonHomeMembersInjector.injectMembers(brandedFragmentAmazonHome);
    }

    /**
     * Injects through the delegate, so only the FragmentBaseLibraryInject members are set.
     */
    @Override
    public void inject(FragmentBaseLibraryIssues fragmentBaseLibraryIssues) {
      fragmentBaseLibraryIssuesMembersInjector.injectMembers(fragmentBaseLibraryIssues);
    }

    /**
     * Injects nine members.
     */
    @Override
    public void inject(FragmentPmOnDevice fragmentPmOnDevice) {
      fragmentPmOnDeviceMembersInjector.injectMembers(fragmentPmOnDevice);
    }

    /**
     * Injects nine members, including the store issues presenter.
     */
    @Override
    public void inject(FragmentBaseStoreIssues fragmentBaseStoreIssues) {
      fragmentBaseStoreIssuesMembersInjector.injectMembers(fragmentBaseStoreIssues);
    }

    /**
     * Injects nine members.
     */
    @Override
    public void inject(FragmentPmStoreTitle fragmentPmStoreTitle) {
      fragmentPmStoreTitleMembersInjector.injectMembers(fragmentPmStoreTitle);
    }

    /**
     * Injects ten members.
     */
    @Override
    public void inject(FragmentPmStoreTitleGoogle fragmentPmStoreTitleGoogle) {
      fragmentPmStoreTitleGoogleMembersInjector.injectMembers(fragmentPmStoreTitleGoogle);
    }

    /**
     * Injects eleven members.
     */
    @Override
    public void inject(FragmentPmStoreTitleAmazon fragmentPmStoreTitleAmazon) {
      fragmentPmStoreTitleAmazonMembersInjector.injectMembers(fragmentPmStoreTitleAmazon);
    }

    /**
     * Injects only BaseFragment's four.
     */
    @Override
    public void inject(FragmentBookmarkPages fragmentBookmarkPages) {
      fragmentBookmarkPagesMembersInjector.injectMembers(fragmentBookmarkPages);
    }

    /**
     * Injects ten members, including the title info presenter.
     */
    @Override
    public void inject(PmTitleInfoFragment pmTitleInfoFragment) {
      pmTitleInfoFragmentMembersInjector.injectMembers(pmTitleInfoFragment);
    }

    /**
     * Injects the FragmentPmBase eight.
     */
    @Override
    public void inject(FragmentPmBase fragmentPmBase) {
      fragmentPmBaseMembersInjector.injectMembers(fragmentPmBase);
    }

    /**
     * Injects nine members.
     */
    @Override
    public void inject(FragmentReadOnlyLogin fragmentReadOnlyLogin) {
      fragmentReadOnlyLoginMembersInjector.injectMembers(fragmentReadOnlyLogin);
    }

    /**
     * Injects nine members.
     */
    @Override
    public void inject(FragmentPmCategory fragmentPmCategory) {
      fragmentPmCategoryMembersInjector.injectMembers(fragmentPmCategory);
    }

    /**
     * Injects sixteen members.
     */
    @Override
    public void inject(FragmentPmHome fragmentPmHome) {
      fragmentPmHomeMembersInjector.injectMembers(fragmentPmHome);
    }

    /**
     * Injects ten members.
     */
    @Override
    public void inject(FragmentPmTitleList fragmentPmTitleList) {
      fragmentPmTitleListMembersInjector.injectMembers(fragmentPmTitleList);
    }

    /**
     * Injects nine members.
     */
    @Override
    public void inject(FragmentPmMyPocketmags fragmentPmMyPocketmags) {
      fragmentPmMyPocketmagsMembersInjector.injectMembers(fragmentPmMyPocketmags);
    }

    /**
     * Injects nine members.
     */
    @Override
    public void inject(FragmentPmMySubscriptions fragmentPmMySubscriptions) {
      fragmentPmMySubscriptionsMembersInjector.injectMembers(fragmentPmMySubscriptions);
    }

    /**
     * Injects eight members.
     */
    @Override
    public void inject(FragmentBaseLibraryInject fragmentBaseLibraryInject) {
      fragmentBaseLibraryInjectMembersInjector.injectMembers(fragmentBaseLibraryInject);
    }

    /**
     * Injects four members.
     */
    @Override
    public void inject(PmHomepageLatestIssues pmHomepageLatestIssues) {
      pmHomepageLatestIssuesMembersInjector.injectMembers(pmHomepageLatestIssues);
    }

    /**
     * Injects BaseActivity's five through the delegate.
     */
    @Override
    public void inject(ActivityHome activityHome) {
      activityHomeMembersInjector.injectMembers(activityHome);
    }

    /**
     * Injects eight members.
     */
    @Override
    public void inject(ActivityPmHome activityPmHome) {
      activityPmHomeMembersInjector.injectMembers(activityPmHome);
    }

    /**
     * Injects nine members.
     */
    @Override
    public void inject(ActivityPmHomeGoogle activityPmHomeGoogle) {
      activityPmHomeGoogleMembersInjector.injectMembers(activityPmHomeGoogle);
    }

    /**
     * Injects ten members.
     */
    @Override
    public void inject(ActivityPmHomeAmazon activityPmHomeAmazon) {
      activityPmHomeAmazonMembersInjector.injectMembers(activityPmHomeAmazon);
    }

    /**
     * Injects BaseActivity's five through the delegate.
     */
    @Override
    public void inject(ActivityBrandedHome activityBrandedHome) {
      activityBrandedHomeMembersInjector.injectMembers(activityBrandedHome);
    }

    /**
     * Injects ten members.
     */
    @Override
    public void inject(GoogleSettingsFragment googleSettingsFragment) {
      googleSettingsFragmentMembersInjector.injectMembers(googleSettingsFragment);
    }

    /**
     * Injects six members.
     */
    @Override
    public void inject(
        ActivityPmNotificationCentreBase activityPmNotificationCentreBase) {
      activityPmNotificationCentreBaseMembersInjector.injectMembers(activityPmNotificationCentreBase);
    }

    /**
     * Injects only BaseActivity's five through the delegate.
     */
    @Override
    public void inject(PmPromotionActivity activity) {
      pmPromotionActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Injects the FragmentPmBase eight.
     */
    @Override
    public void inject(PMLibraryIssuesFragment fragment) {
      pMLibraryIssuesFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Injects the FragmentPmBase eight.
     */
    @Override
    public void inject(PMLibraryTitles titles) {
      pMLibraryTitlesMembersInjector.injectMembers(titles);
    }

    /**
     * Injects three members.
     */
    @Override
    public void inject(PmCardView view) {
      pmCardViewMembersInjector.injectMembers(view);
    }

    /**
     * Injects nine members.
     */
    @Override
    public void inject(BaseIssueCardRecyclerAdapter adapter) {
      baseIssueCardRecyclerAdapterMembersInjector.injectMembers(adapter);
    }

    /**
     * Injects eleven members.
     */
    @Override
    public void inject(MCBaseAdapter adapter) {
      mCBaseAdapterMembersInjector.injectMembers(adapter);
    }

    /**
     * Injects three members.
     */
    @Override
    public void inject(SubscriptionOptionsAdapter adapter) {
      subscriptionOptionsAdapterMembersInjector.injectMembers(adapter);
    }

    /**
     * Injects eight members.
     */
    @Override
    public void inject(BaseSettingsFragment fragment) {
      baseSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Injects BaseFragment's four through the delegate.
     */
    @Override
    public void inject(BrandedFragmentBookmarks fragment) {
      brandedFragmentBookmarksMembersInjector.injectMembers(fragment);
    }

    /**
     * Injects seven members.
     */
    @Override
    public void inject(ActivityWelcomeTourPm activity) {
      activityWelcomeTourPmMembersInjector.injectMembers(activity);
    }

    /**
     * Injects six members.
     */
    @Override
    public void inject(PopupIssue popup) {
      popupIssueMembersInjector.injectMembers(popup);
    }

    /**
     * Injects six members.
     */
    @Override
    public void inject(MoreFromPublisherActivity activity) {
      moreFromPublisherActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Injects seven members.
     */
    @Override
    public void inject(LoginRegisterActivity activity) {
      loginRegisterActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Injects seven members.
     */
    @Override
    public void inject(PopupPmPoints popup) {
      popupPmPointsMembersInjector.injectMembers(popup);
    }

    /**
     * Injects six members.
     */
    @Override
    public void inject(ActivityPreview activity) {
      activityPreviewMembersInjector.injectMembers(activity);
    }

    /**
     * Injects seven members.
     */
    @Override
    public void inject(GiftActivationActivity activity) {
      giftActivationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Injects six members.
     */
    @Override
    public void inject(PopupAmazonMigration popup) {
      popupAmazonMigrationMembersInjector.injectMembers(popup);
    }

    /**
     * Injects seven members.
     */
    @Override
    public void inject(ActivityWelcomeTourBranded activity) {
      activityWelcomeTourBrandedMembersInjector.injectMembers(activity);
    }

    /**
     * Each call builds a reader sub-component with new orientation, bitmap and picker providers.
     * It still shares this activity component's read-magazine utility and the outer cached
     * bindings.
     */
    @Override
    public ReaderSubComponent plusReaderActivity(ReaderModule readerModule) {
      return new ReaderSubComponentImpl(readerModule);
    }

    /**
     * Reader-level sub-component nested in the activity component. Unqualified names resolve first
     * to ActivityComponentImpl fields, such as provideStartReadMagazineUtilProvider, then to
     * DaggerAppComponent fields.
     */
    private final class ReaderSubComponentImpl implements ReaderSubComponent {
      /**
       * Module for orientation, bitmap and picker bindings. The constructor refuses null.
       */
      private final ReaderModule readerModule;

      /**
       * Raw injector for the print-text epub presenter.
       */
      private MembersInjector readerPrintTextEpubPresenterMembersInjector;

      private Provider readerPrintTextEpubPresenterProvider;

      private MembersInjector readerPrintPresenterMembersInjector;

      private Provider readerPrintPresenterProvider;

      /**
       * Unscoped orientation utility built from the reader module and reader preferences.
       */
      private Provider<OrientationUtil> provideOrientationUtilProvider;

      /**
       * Unscoped bitmap getter built from the decoder, the path builder and orientation.
       */
      private Provider<GetBitmap> provideGetBitmapProvider;

      /**
       * Unscoped picker view generator built from the reader module alone.
       */
      private Provider<PickerViewGenerator> providePickerViewsProvider;

      private MembersInjector readerCustomPresenterMembersInjector;

      private Provider readerCustomPresenterProvider;

      private MembersInjector<ReaderBaseActivity> readerBaseActivityMembersInjector;

      private MembersInjector<ReaderCustomActivity> readerCustomActivityMembersInjector;

      private MembersInjector<ReaderPrintActivity> readerPrintActivityMembersInjector;

      private MembersInjector<ReaderShareActivity> readerShareActivityMembersInjector;

      private MembersInjector<CustomView> customViewMembersInjector;

      private MembersInjector<MagazineView> magazineViewMembersInjector;

      private MembersInjector<BookmarksController> bookmarksControllerMembersInjector;

      private MembersInjector<ViewPickerGalleryItem> viewPickerGalleryItemMembersInjector;

      private MembersInjector<StandardPicker> standardPickerMembersInjector;

      private MembersInjector<CustomScrollViewPage> customScrollViewPageMembersInjector;

      private MembersInjector<ActivityReaderShortcut> activityReaderShortcutMembersInjector;

      /**
       * A null module throws NullPointerException before initialize runs.
       */
      private ReaderSubComponentImpl(ReaderModule readerModule) {
        this.readerModule = Preconditions.checkNotNull(readerModule);
        initialize();
      }

      /**
       * Assigns presenters first, then module bindings, then activity and view injectors.
       * OrientationUtil must precede GetBitmap, which takes it.
       */
      private void initialize() {
        // Seven inputs, ending in reader preferences and DBArticles. DBArticles has no other
        // consumer.
        this.readerPrintTextEpubPresenterMembersInjector =
            ReaderPrintTextEpubPresenter_MembersInjector.create(
                provideFileToolsProvider,
                provideReaderRequestsProvider,
                epubDownloaderProvider,
                provideFilePathBuilderProvider,
                provideAppInfoProvider,
                provideReaderPreferencesProvider,
                provideDbArticlesProvider);
        // Raw factory over the text epub injector. Only the print activity injector takes it.
        this.readerPrintTextEpubPresenterProvider =
            ReaderPrintTextEpubPresenter_Factory.create(
                readerPrintTextEpubPresenterMembersInjector);
        // The print presenter gets analytics and device info.
        this.readerPrintPresenterMembersInjector =
            ReaderPrintPresenter_MembersInjector.create(
                provideAnalyticsSuiteProvider, provideDeviceInfoProvider);
        // Raw factory over the print presenter injector.
        this.readerPrintPresenterProvider =
            ReaderPrintPresenter_Factory.create(readerPrintPresenterMembersInjector);
        // Orientation from the reader module and reader preferences. GetBitmap and several views
        // need it.
        this.provideOrientationUtilProvider =
            ReaderModule_ProvideOrientationUtilFactory.create(
                readerModule, provideReaderPreferencesProvider);
        // GetBitmap takes the decoder, the path builder and the orientation provider assigned just
        // above.
        this.provideGetBitmapProvider =
            ReaderModule_ProvideGetBitmapFactory.create(
                readerModule,
                provideDecodebitmapProvider,
                provideFilePathBuilderProvider,
                provideOrientationUtilProvider);
        // Picker views come from the reader module with no inputs.
        this.providePickerViewsProvider =
            ReaderModule_ProvidePickerViewsFactory.create(readerModule);
        // The custom presenter gets analytics, device info and custom-build server data.
        this.readerCustomPresenterMembersInjector =
            ReaderCustomPresenter_MembersInjector.create(
                provideAnalyticsSuiteProvider,
                provideDeviceInfoProvider,
                provideServerDataCustomBuildProvider);
        // Raw factory over the custom presenter injector.
        this.readerCustomPresenterProvider =
            ReaderCustomPresenter_Factory.create(readerCustomPresenterMembersInjector);
        // Fifteen providers: BaseActivity's five, then ten reader bindings ending with FileTools
        // and ReaderUtils.
        this.readerBaseActivityMembersInjector =
            ReaderBaseActivity_MembersInjector.create(
                provideImageLoaderStaticProvider,
                provideDeviceInfoProvider,
                provideAppInfoProvider,
                provideAnalyticsSuiteProvider,
                provideStartReadMagazineUtilProvider,
                provideReaderRequestsProvider,
                provideLocalIssueCacheProvider,
                provideReaderPreferencesProvider,
                provideShareProvider,
                provideFilePathBuilderProvider,
                provideThumbnailImageLoaderProvider,
                provideOrientationUtilProvider,
                provideGetBitmapProvider,
                provideFileToolsProvider,
                readerUtilsProvider);
        // The fifteen reader base providers plus the custom presenter.
        this.readerCustomActivityMembersInjector =
            ReaderCustomActivity_MembersInjector.create(
                provideImageLoaderStaticProvider,
                provideDeviceInfoProvider,
                provideAppInfoProvider,
                provideAnalyticsSuiteProvider,
                provideStartReadMagazineUtilProvider,
                provideReaderRequestsProvider,
                provideLocalIssueCacheProvider,
                provideReaderPreferencesProvider,
                provideShareProvider,
                provideFilePathBuilderProvider,
                provideThumbnailImageLoaderProvider,
                provideOrientationUtilProvider,
                provideGetBitmapProvider,
                provideFileToolsProvider,
                readerUtilsProvider,
                readerCustomPresenterProvider);
        // The fifteen reader base providers plus the print and text epub presenters, seventeen in
        // all.
        this.readerPrintActivityMembersInjector =
            ReaderPrintActivity_MembersInjector.create(
                provideImageLoaderStaticProvider,
                provideDeviceInfoProvider,
                provideAppInfoProvider,
                provideAnalyticsSuiteProvider,
                provideStartReadMagazineUtilProvider,
                provideReaderRequestsProvider,
                provideLocalIssueCacheProvider,
                provideReaderPreferencesProvider,
                provideShareProvider,
                provideFilePathBuilderProvider,
                provideThumbnailImageLoaderProvider,
                provideOrientationUtilProvider,
                provideGetBitmapProvider,
                provideFileToolsProvider,
                readerUtilsProvider,
                readerPrintPresenterProvider,
                readerPrintTextEpubPresenterProvider);
        // BaseActivity's five plus storage location and GetBitmap.
        this.readerShareActivityMembersInjector =
            ReaderShareActivity_MembersInjector.create(
                provideImageLoaderStaticProvider,
                provideDeviceInfoProvider,
                provideAppInfoProvider,
                provideAnalyticsSuiteProvider,
                provideStartReadMagazineUtilProvider,
                provideStorageLocationProvider,
                provideGetBitmapProvider);
        // The custom view takes GetBitmap, picker views, device info and the path builder.
        this.customViewMembersInjector =
            CustomView_MembersInjector.create(
                provideGetBitmapProvider, providePickerViewsProvider, provideDeviceInfoProvider, provideFilePathBuilderProvider);
        // The magazine view gets device info, reader preferences and orientation.
        this.magazineViewMembersInjector =
            MagazineView_MembersInjector.create(
                provideDeviceInfoProvider, provideReaderPreferencesProvider, provideOrientationUtilProvider);
        // The bookmarks controller gets only orientation.
        this.bookmarksControllerMembersInjector =
            BookmarksController_MembersInjector.create(provideOrientationUtilProvider);
        // The gallery item gets gallery utils and picker views.
        this.viewPickerGalleryItemMembersInjector =
            ViewPickerGalleryItem_MembersInjector.create(
                provideGalleryImageUtilsProvider, providePickerViewsProvider);
        // The standard picker gets only picker views.
        this.standardPickerMembersInjector =
            StandardPicker_MembersInjector.create(providePickerViewsProvider);
        // The scroll page gets only orientation.
        this.customScrollViewPageMembersInjector =
            CustomScrollViewPage_MembersInjector.create(provideOrientationUtilProvider);
        // Exactly BaseActivity's five providers.
        this.activityReaderShortcutMembersInjector =
            ActivityReaderShortcut_MembersInjector.create(
                provideImageLoaderStaticProvider,
                provideDeviceInfoProvider,
                provideAppInfoProvider,
                provideAnalyticsSuiteProvider,
                provideStartReadMagazineUtilProvider);
      }

      /**
       * Injects fifteen members. A subclass passed through this overload gets none of its own
       * extras.
       */
      @Override
      public void inject(ReaderBaseActivity activity) {
        readerBaseActivityMembersInjector.injectMembers(activity);
      }

      /**
       * Injects sixteen members.
       */
      @Override
      public void inject(ReaderCustomActivity activity) {
        readerCustomActivityMembersInjector.injectMembers(activity);
      }

      /**
       * Injects seventeen members.
       */
      @Override
      public void inject(ReaderPrintActivity activity) {
        readerPrintActivityMembersInjector.injectMembers(activity);
      }

      /**
       * Injects four members.
       */
      @Override
      public void inject(CustomView view) {
        customViewMembersInjector.injectMembers(view);
      }
      /**
       * Injects seven members.
       */
      @Override
      public void inject(ReaderShareActivity readerActivity) {
        readerShareActivityMembersInjector.injectMembers(readerActivity);
      }

      /**
       * Injects three members.
       */
      @Override
      public void inject(MagazineView magazineView) {
        magazineViewMembersInjector.injectMembers(magazineView);
      }

      /**
       * Injects the orientation utility.
       */
      @Override
      public void inject(BookmarksController bookmarksController) {
        bookmarksControllerMembersInjector.injectMembers(bookmarksController);
      }

      /**
       * Injects two members.
       */
      @Override
      public void inject(ViewPickerGalleryItem viewPickerGalleryItem) {
        viewPickerGalleryItemMembersInjector.injectMembers(viewPickerGalleryItem);
      }

      /**
       * Injects picker views.
       */
      @Override
      public void inject(StandardPicker standardPicker) {
        standardPickerMembersInjector.injectMembers(standardPicker);
      }

      /**
       * Injects the orientation utility.
       */
      @Override
      public void inject(CustomScrollViewPage customScrollViewPage) {
        customScrollViewPageMembersInjector.injectMembers(customScrollViewPage);
      }

      /**
       * Injects BaseActivity's five.
       */
      @Override
      public void inject(ActivityReaderShortcut activityReaderShortcut) {
        activityReaderShortcutMembersInjector.injectMembers(activityReaderShortcut);
      }
    }
  }

  /**
   * Collects modules before build. Only appModule is required; any other module left unset gets a
   * new default in build.
   */
  public static final class Builder {
    /**
     * Required: build throws when it is null. It supplies the application and eight other system
     * or data bindings.
     */
    private AppModule appModule;
    private NetworkingModule networkingModule;
    private VolleyModule volleyModule;
    private IssueCacheModule issueCacheModule;
    private InfoModule infoModule;
    private PreferenceModule preferenceModule;
    private UserDataModule userDataModule;
    private ReaderRequestsModule readerRequestsModule;
    private FileModule fileModule;
    private ImageLoaderModule imageLoaderModule;
    private DownloaderModule downloaderModule;
    private EpubModule epubModule;
    private AnalyticsModule analyticsModule;
    private FirebaseModule firebaseModule;
    private UtilsModule utilsModule;
    private AppRequestsModule appRequestsModule;
    private FilteringModule filteringModule;
    private ShareModule shareModule;
    private LocalModule localModule;
    private StoreModule storeModule;
    private PurchasingModule purchasingModule;
    private PushModule pushModule;
    private AppIndexModule appIndexModule;
    private NotificationsModule notificationsModule;

    /**
     * Private so that callers reach the Builder only through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Checks appModule, defaults the rest, and builds a new component. Calling it twice yields two
     * components with separate cached bindings that share the same module objects.
     */
    public AppComponent build() {
      // Only this module lacks a default, so missing it stops the build with IllegalStateException
      // naming the class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each default is stored on the builder, so a later build call reuses the same module
      // instance instead of making another.
      if (networkingModule == null) {
        this.networkingModule = new NetworkingModule();
      }
      if (volleyModule == null) {
        this.volleyModule = new VolleyModule();
      }
      if (issueCacheModule == null) {
        this.issueCacheModule = new IssueCacheModule();
      }
      if (infoModule == null) {
        this.infoModule = new InfoModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (userDataModule == null) {
        this.userDataModule = new UserDataModule();
      }
      if (readerRequestsModule == null) {
        this.readerRequestsModule = new ReaderRequestsModule();
      }
      if (fileModule == null) {
        this.fileModule = new FileModule();
      }
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      if (downloaderModule == null) {
        this.downloaderModule = new DownloaderModule();
      }
      if (epubModule == null) {
        this.epubModule = new EpubModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (appRequestsModule == null) {
        this.appRequestsModule = new AppRequestsModule();
      }
      if (filteringModule == null) {
        this.filteringModule = new FilteringModule();
      }
      if (shareModule == null) {
        this.shareModule = new ShareModule();
      }
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (purchasingModule == null) {
        this.purchasingModule = new PurchasingModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (appIndexModule == null) {
        this.appIndexModule = new AppIndexModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      // Modules are captured by factories during construction. A module set on this builder after
      // build affects only later builds.
      return new DaggerAppComponent(this);
    }

    /**
     * Replaces the image module, which feeds ten bindings: decoder, gallery utils, path builder,
     * both bitmap caches, VolleyCache, both image loaders, thumbnail cache and thumbnail loader. A
     * null argument throws NullPointerException.
     */
    public Builder imageLoaderModule(ImageLoaderModule imageLoaderModule) {
      this.imageLoaderModule = Preconditions.checkNotNull(imageLoaderModule);
      return this;
    }

    /**
     * Module behind the request builder, ReaderRequests and custom-build server data.
     */
    public Builder readerRequestsModule(ReaderRequestsModule readerRequestsModule) {
      this.readerRequestsModule = Preconditions.checkNotNull(readerRequestsModule);
      return this;
    }

    /**
     * Module behind the shared request queue.
     */
    public Builder volleyModule(VolleyModule volleyModule) {
      this.volleyModule = Preconditions.checkNotNull(volleyModule);
      return this;
    }

    /**
     * Module behind app info, device info and server app info.
     */
    public Builder infoModule(InfoModule infoModule) {
      this.infoModule = Preconditions.checkNotNull(infoModule);
      return this;
    }

    /**
     * Module behind JsonDB, Gson and the local issue cache.
     */
    public Builder issueCacheModule(IssueCacheModule issueCacheModule) {
      this.issueCacheModule = Preconditions.checkNotNull(issueCacheModule);
      return this;
    }

    /**
     * Module behind the preference loader and the MC, reader and user preference bindings.
     */
    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    /**
     * Module behind account data.
     */
    public Builder userDataModule(UserDataModule userDataModule) {
      this.userDataModule = Preconditions.checkNotNull(userDataModule);
      return this;
    }

    /**
     * Module behind external storage, storage location and FileTools.
     */
    public Builder fileModule(FileModule fileModule) {
      this.fileModule = Preconditions.checkNotNull(fileModule);
      return this;
    }

    /**
     * Module behind Share.
     */
    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    /**
     * Module behind download notifications and both issue downloads.
     */
    public Builder downloaderModule(DownloaderModule downloaderModule) {
      this.downloaderModule = Preconditions.checkNotNull(downloaderModule);
      return this;
    }

    /**
     * Module behind the client, interceptor, Retrofit, PmEndpoint and analytics endpoint.
     */
    public Builder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    /**
     * Module behind reader options.
     */
    public Builder epubModule(EpubModule epubModule) {
      this.epubModule = Preconditions.checkNotNull(epubModule);
      return this;
    }

    /**
     * Module behind Google Analytics and the analytics suite.
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Module behind filtering.
     */
    public Builder filteringModule(FilteringModule filteringModule) {
      this.filteringModule = Preconditions.checkNotNull(filteringModule);
      return this;
    }

    /**
     * Module behind AppRequests.
     */
    public Builder appRequestsModule(AppRequestsModule appRequestsModule) {
      this.appRequestsModule = Preconditions.checkNotNull(appRequestsModule);
      return this;
    }

    /**
     * Module behind pricing, the click observer, card items and homepage targeting.
     */
    public Builder storeModule(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }

    /**
     * Module behind archived items.
     */
    public Builder localModule(LocalModule localModule) {
      this.localModule = Preconditions.checkNotNull(localModule);
      return this;
    }

    /**
     * Module behind app indexing.
     */
    public Builder appIndexModule(AppIndexModule appIndexModule) {
      this.appIndexModule = Preconditions.checkNotNull(appIndexModule);
      return this;
    }

    /**
     * Module behind promotion notifications.
     */
    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    /**
     * Module behind MCHelp.
     */
    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * Module behind both push setups.
     */
    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    /**
     * Module behind the billing helper and both purchasing bindings.
     */
    public Builder purchasingModule(PurchasingModule purchasingModule) {
      this.purchasingModule = Preconditions.checkNotNull(purchasingModule);
      return this;
    }

    /**
     * Module behind remote config.
     */
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /**
     * The one required module. Calling this again before build replaces the earlier value; a null
     * argument throws NullPointerException.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
