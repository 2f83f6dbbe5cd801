package com.dorvavo.base.di.components;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.base.di.modules.ReaderModule_ProvideGetBitmapFactory;
import com.dorvavo.base.di.modules.ReaderModule_ProvideOrientationUtilFactory;
import com.dorvavo.base.di.modules.ReaderModule_ProvidePickerViewsFactory;
import com.dorvavo.magclonerbase.adapters.MCBaseAdapter;
import com.dorvavo.magclonerbase.adapters.SubscriptionOptionsAdapter;
import com.dorvavo.magclonerbase.adapters.base.BaseIssueCardRecyclerAdapter;
import com.dorvavo.magclonerbase.pm.promotions.PmPromotionActivity;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryIssuesFragment;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryTitles;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityWelcomeTourPm;
import com.dorvavo.magclonerbase.pm.ui.popups.PopupPmPoints;
import com.dorvavo.magclonerbase.ui.activities.ActivityPreview;
import com.dorvavo.magclonerbase.ui.activities.ActivityWelcomeTourBranded;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherActivity;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentBookmarks;
import com.dorvavo.magclonerbase.ui.popups.PopupAmazonMigration;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue;
import com.dorvavo.magclonerbase.ui.preferences.BaseSettingsFragment;
import com.dorvavo.magclonerbase.views.cards.PmCardView;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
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
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailImageLoader;
import com.dorvavo.magclonerreader.reader.controllers.BookmarksController;
import com.dorvavo.magclonerreader.reader.controllers.BookmarksController_MembersInjector;
import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.reader.custombuild.CustomScrollViewPage;
import com.dorvavo.magclonerreader.reader.custombuild.CustomScrollViewPage_MembersInjector;
import com.dorvavo.magclonerreader.reader.custombuild.CustomView;
import com.dorvavo.magclonerreader.reader.custombuild.CustomView_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.StandardPicker;
import com.dorvavo.magclonerreader.reader.picker.StandardPicker_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerViewGenerator;
import com.dorvavo.magclonerreader.reader.share.ReaderShareActivity;
import com.dorvavo.magclonerreader.reader.share.ReaderShareActivity_MembersInjector;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.reader.views.MagazineView;
import com.dorvavo.magclonerreader.reader.views.MagazineView_MembersInjector;
import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem;
import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem_MembersInjector;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.textReaderUi.DBArticles;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.ReaderUtils;
import com.dorvavo.magclonerreader.utils.Share;
import com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut;
import com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut_MembersInjector;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the application-wide providers. Every ActivityComponentImpl and every reader subcomponent
 * created under it reads these same fields, so all of them share one set of app-level providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppInfo> provideAppInfoProvider;
  private Provider<AnalyticsSuite> provideAnalyticsSuiteProvider;
  private Provider<ReaderPreferences> provideReaderPreferencesProvider;
  private Provider<EpubDownloader> epubDownloaderProvider;
  private Provider<StorageLocation> provideStorageLocationProvider;
  private Provider<DeviceInfo> provideDeviceInfoProvider;
  private Provider<ImageLoaderStatic> provideImageLoaderStaticProvider;
  private Provider<ReaderRequests> provideReaderRequestsProvider;
  private Provider<LocalIssueCache> provideLocalIssueCacheProvider;
  private Provider<Share> provideShareProvider;
  private Provider<FilePathBuilder> provideFilePathBuilderProvider;
  private Provider<ThumbnailImageLoader> provideThumbnailImageLoaderProvider;
  private Provider<ServerDataCustomBuild> provideServerDataCustomBuildProvider;
  private Provider<ReaderUtils> readerUtilsProvider;
  private Provider<FileTools> provideFileToolsProvider;
  private Provider<GalleryImageUtils> provideGalleryImageUtilsProvider;
  private Provider<DBArticles> provideDbArticlesProvider;
  private Provider<BinToBitmap> provideDecodebitmapProvider;

  /**
   * Non-static inner class, so it can read the enclosing component's provider fields directly.
   * Each inject method hands its argument to a members injector, which fills that object's
   * injected fields.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private MembersInjector<ActivityPreview> activityPreviewMembersInjector;

    private MembersInjector<ActivityWelcomeTourBranded> activityWelcomeTourBrandedMembersInjector;

    private MembersInjector<ActivityWelcomeTourPm> activityWelcomeTourPmMembersInjector;

    private MembersInjector<BaseIssueCardRecyclerAdapter> baseIssueCardRecyclerAdapterMembersInjector;

    private MembersInjector<BaseSettingsFragment> baseSettingsFragmentMembersInjector;

    private MembersInjector<BrandedFragmentBookmarks> brandedFragmentBookmarksMembersInjector;

    private MembersInjector<GiftActivationActivity> giftActivationActivityMembersInjector;

    private MembersInjector<LoginRegisterActivity> loginRegisterActivityMembersInjector;

    private MembersInjector<MCBaseAdapter> mCBaseAdapterMembersInjector;

    private MembersInjector<MoreFromPublisherActivity> moreFromPublisherActivityMembersInjector;

    private MembersInjector<PMLibraryIssuesFragment> pMLibraryIssuesFragmentMembersInjector;

    private MembersInjector<PMLibraryTitles> pMLibraryTitlesMembersInjector;

    private MembersInjector<PmCardView> pmCardViewMembersInjector;

    private MembersInjector<PmPromotionActivity> pmPromotionActivityMembersInjector;

    private MembersInjector<PopupAmazonMigration> popupAmazonMigrationMembersInjector;

    private MembersInjector<PopupIssue> popupIssueMembersInjector;

    private MembersInjector<PopupPmPoints> popupPmPointsMembersInjector;

    private Provider<StartReadMagazineUtil> provideStartReadMagazineUtilProvider;

    private MembersInjector<SubscriptionOptionsAdapter> subscriptionOptionsAdapterMembersInjector;

    /**
     * The inject overloads only delegate. The caller must pass an object that is already
     * constructed. The platform creates activities, fragments and views, so their dependencies go
     * into fields here rather than through constructors.
     */
    @Override
    public void inject(PmPromotionActivity activity) {
      pmPromotionActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PMLibraryIssuesFragment fragment) {
      pMLibraryIssuesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PMLibraryTitles titles) {
      pMLibraryTitlesMembersInjector.injectMembers(titles);
    }

    @Override
    public void inject(PmCardView view) {
      pmCardViewMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(BaseIssueCardRecyclerAdapter adapter) {
      baseIssueCardRecyclerAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void inject(MCBaseAdapter adapter) {
      mCBaseAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void inject(SubscriptionOptionsAdapter adapter) {
      subscriptionOptionsAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void inject(BaseSettingsFragment fragment) {
      baseSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BrandedFragmentBookmarks fragment) {
      brandedFragmentBookmarksMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ActivityWelcomeTourPm activity) {
      activityWelcomeTourPmMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PopupIssue popup) {
      popupIssueMembersInjector.injectMembers(popup);
    }

    @Override
    public void inject(MoreFromPublisherActivity activity) {
      moreFromPublisherActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginRegisterActivity activity) {
      loginRegisterActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PopupPmPoints popup) {
      popupPmPointsMembersInjector.injectMembers(popup);
    }

    @Override
    public void inject(ActivityPreview activity) {
      activityPreviewMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GiftActivationActivity activity) {
      giftActivationActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PopupAmazonMigration popup) {
      popupAmazonMigrationMembersInjector.injectMembers(popup);
    }

    @Override
    public void inject(ActivityWelcomeTourBranded activity) {
      activityWelcomeTourBrandedMembersInjector.injectMembers(activity);
    }

    @Override
    public ReaderSubComponent plusReaderActivity(ReaderModule readerModule) {
      return new ReaderSubComponentImpl(readerModule);
    }

    /**
     * Inner class of ActivityComponentImpl. It reaches two levels out for providers such as
     * provideStartReadMagazineUtilProvider and provideFileToolsProvider. It reads them when
     * initialize runs, not when inject is called.
     */
    private final class ReaderSubComponentImpl implements ReaderSubComponent {
      private final ReaderModule readerModule;

      private MembersInjector readerPrintTextEpubPresenterMembersInjector;

      private Provider readerPrintTextEpubPresenterProvider;

      private MembersInjector readerPrintPresenterMembersInjector;

      private Provider readerPrintPresenterProvider;

      private Provider<OrientationUtil> provideOrientationUtilProvider;

      private Provider<GetBitmap> provideGetBitmapProvider;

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

      private ReaderSubComponentImpl(ReaderModule readerModule) {
        // A null module throws NullPointerException here, before initialize runs. No half-built
        // subcomponent is ever returned.
        this.readerModule = Preconditions.checkNotNull(readerModule);
        initialize();
      }

      /**
       * Order matters throughout this method. Each create call receives the current value of the
       * fields passed to it, because Java passes references by value. If a provider field is
       * assigned after a create call that uses it, that call keeps whatever the field held before,
       * typically null. Every assignment below comes before its first use. For example,
       * provideOrientationUtilProvider is assigned before provideGetBitmapProvider, and both are
       * assigned before the activity injectors.
       */
      private void initialize() {
        // This injector feeds readerPrintTextEpubPresenterProvider just below. It has to be built
        // first, or that factory would capture an unset field.
        this.readerPrintTextEpubPresenterMembersInjector =
            ReaderPrintTextEpubPresenter_MembersInjector.create(
                provideFileToolsProvider,
                provideReaderRequestsProvider,
                epubDownloaderProvider,
                provideFilePathBuilderProvider,
                provideAppInfoProvider,
                provideReaderPreferencesProvider,
                provideDbArticlesProvider);
        // The presenter factory takes the presenter's members injector rather than the individual
        // providers. Each presenter it produces gets its fields filled through that injector.
        this.readerPrintTextEpubPresenterProvider =
            ReaderPrintTextEpubPresenter_Factory.create(
                readerPrintTextEpubPresenterMembersInjector);
        this.readerPrintPresenterMembersInjector =
            ReaderPrintPresenter_MembersInjector.create(
                provideAnalyticsSuiteProvider, provideDeviceInfoProvider);
        // This field, readerPrintTextEpubPresenterProvider and readerCustomPresenterProvider are
        // raw Provider types. Swapping two of them in a create call still compiles, but it would
        // wire the wrong presenter into an activity.
        this.readerPrintPresenterProvider =
            ReaderPrintPresenter_Factory.create(readerPrintPresenterMembersInjector);
        // Depends on this subcomponent's readerModule plus the app-wide reader preferences.
        // GetBitmap, the activity injectors and several view injectors all take this provider, so
        // it has to come before them.
        this.provideOrientationUtilProvider =
            ReaderModule_ProvideOrientationUtilFactory.create(
                readerModule, provideReaderPreferencesProvider);
        // Combines the module with the bitmap decoder, the file-path builder and the orientation
        // provider assigned just above. Moving this line above provideOrientationUtilProvider
        // would pass an unset provider.
        this.provideGetBitmapProvider =
            ReaderModule_ProvideGetBitmapFactory.create(
                readerModule,
                provideDecodebitmapProvider,
                provideFilePathBuilderProvider,
                provideOrientationUtilProvider);
        // Uses only the module, so each reader subcomponent gets its own picker-view provider.
        this.providePickerViewsProvider =
            ReaderModule_ProvidePickerViewsFactory.create(readerModule);
        this.readerCustomPresenterMembersInjector =
            ReaderCustomPresenter_MembersInjector.create(
                provideAnalyticsSuiteProvider,
                provideDeviceInfoProvider,
                provideServerDataCustomBuildProvider);
        // Needs readerCustomPresenterMembersInjector from the line above.
        // readerCustomActivityMembersInjector in turn needs this provider.
        this.readerCustomPresenterProvider =
            ReaderCustomPresenter_Factory.create(readerCustomPresenterMembersInjector);
        // The three reader-activity injectors share the same first fifteen providers in the same
        // positional order. The custom variant appends one presenter provider, making 16. The
        // print variant appends two, making 17. Because arguments are positional, a new shared
        // dependency has to be inserted at the matching position in all three calls.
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
        // Takes both the print presenter provider and the text-epub presenter provider, in that
        // order. Both are raw types, so only their position tells them apart.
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
        // Unlike the reader-activity injectors, this one takes storage location and GetBitmap
        // after the first five shared providers. It does not take the reader request, cache or
        // preference providers.
        this.readerShareActivityMembersInjector =
            ReaderShareActivity_MembersInjector.create(
                provideImageLoaderStaticProvider,
                provideDeviceInfoProvider,
                provideAppInfoProvider,
                provideAnalyticsSuiteProvider,
                provideStartReadMagazineUtilProvider,
                provideStorageLocationProvider,
                provideGetBitmapProvider);
        // Each view injector takes only the providers its view uses. Every one of them draws on
        // providers assigned earlier in this method.
        this.customViewMembersInjector =
            CustomView_MembersInjector.create(
                provideGetBitmapProvider, providePickerViewsProvider, provideDeviceInfoProvider, provideFilePathBuilderProvider);
        this.magazineViewMembersInjector =
            MagazineView_MembersInjector.create(
                provideDeviceInfoProvider, provideReaderPreferencesProvider, provideOrientationUtilProvider);
        this.bookmarksControllerMembersInjector =
            BookmarksController_MembersInjector.create(provideOrientationUtilProvider);
        this.viewPickerGalleryItemMembersInjector =
            ViewPickerGalleryItem_MembersInjector.create(
                provideGalleryImageUtilsProvider, providePickerViewsProvider);
        this.standardPickerMembersInjector =
            StandardPicker_MembersInjector.create(providePickerViewsProvider);
        this.customScrollViewPageMembersInjector =
            CustomScrollViewPage_MembersInjector.create(provideOrientationUtilProvider);
        // Takes the same first five providers as the reader-activity injectors, in the same order,
        // and nothing reader-specific.
        this.activityReaderShortcutMembersInjector =
            ActivityReaderShortcut_MembersInjector.create(
                provideImageLoaderStaticProvider,
                provideDeviceInfoProvider,
                provideAppInfoProvider,
                provideAnalyticsSuiteProvider,
                provideStartReadMagazineUtilProvider);
      }

      /**
       * Delegates to the injector built in initialize, so initialize must have completed before
       * any inject call. The constructor guarantees this.
       */
      @Override
      public void inject(ReaderBaseActivity activity) {
        readerBaseActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(ReaderCustomActivity activity) {
        readerCustomActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(ReaderPrintActivity activity) {
        readerPrintActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CustomView view) {
        customViewMembersInjector.injectMembers(view);
      }
    }
  }

}
