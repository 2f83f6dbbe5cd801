package com.dorvavo.base.di.components;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.base.di.modules.ViewModule_ProvideLayoutInflaterFactory;
import com.dorvavo.epubreader.ui.fragments.DialogFragmentTextOptions;
import com.dorvavo.epubreader.ui.views.WebViewSearch;
import com.dorvavo.epubreader.ui.views.WebViewSearch_MembersInjector;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.account.LoginTools_Factory;
import com.dorvavo.magclonerbase.account.LoginTools_MembersInjector;
import com.dorvavo.magclonerbase.adapters.BookmarksAdapter;
import com.dorvavo.magclonerbase.adapters.BookmarksAdapter_MembersInjector;
import com.dorvavo.magclonerbase.adapters.PmHomePageCollectionsAdapter;
import com.dorvavo.magclonerbase.adapters.PmHomePageCollectionsAdapter_MembersInjector;
import com.dorvavo.magclonerbase.analytics.InstallReferrer;
import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerbase.mcutils.UserPreferences;
import com.dorvavo.magclonerbase.pm.search.SearchSuggestionsAdapter;
import com.dorvavo.magclonerbase.pm.search.SearchSuggestionsAdapter_MembersInjector;
import com.dorvavo.magclonerbase.pm.views.PMFeaturedBanner;
import com.dorvavo.magclonerbase.pm.views.PMFeaturedBanner_MembersInjector;
import com.dorvavo.magclonerbase.pm.views.PMPoints;
import com.dorvavo.magclonerbase.pm.views.PMPoints_MembersInjector;
import com.dorvavo.magclonerbase.pm.views.PMRegisterCard;
import com.dorvavo.magclonerbase.pm.views.PMRegisterCard_MembersInjector;
import com.dorvavo.magclonerbase.pm.views.PmRatingCard;
import com.dorvavo.magclonerbase.pm.views.PmRatingCard_MembersInjector;
import com.dorvavo.magclonerbase.push.PushNotification;
import com.dorvavo.magclonerbase.push.amazon.MyADMMessageHandler;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterPresenter;
import com.dorvavo.magclonerbase.ui.dialogs.ClientLoginDialog;
import com.dorvavo.magclonerbase.ui.dialogs.HelpDialog;
import com.dorvavo.magclonerbase.ui.dialogs.RestorePurchaseDialog;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase_MembersInjector;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerPM;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerPM_MembersInjector;
import com.dorvavo.magclonerbase.views.EndOfPreviewView;
import com.dorvavo.magclonerbase.views.EndOfPreviewView_MembersInjector;
import com.dorvavo.magclonerbase.views.IssuePinProgress;
import com.dorvavo.magclonerbase.views.IssuePinProgress_MembersInjector;
import com.dorvavo.magclonerbase.views.WelcomeTourAnimatedView;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.reader.adapters.BaseReaderAdapter;
import com.dorvavo.magclonerreader.reader.adapters.BaseReaderAdapter_MembersInjector;
import com.dorvavo.magclonerreader.reader.adapters.CustomThumbnailAdapterRecycler;
import com.dorvavo.magclonerreader.reader.adapters.CustomThumbnailAdapterRecycler_MembersInjector;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailAdapterRecycler;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailAdapterRecycler_MembersInjector;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailImageLoader;
import com.dorvavo.magclonerreader.reader.controllers.ContentsController;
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
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioView;
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioViewPresenter_Factory;
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioViewPresenter_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioView_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoView;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoViewPresenter_Factory;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoViewPresenter_MembersInjector;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoView_MembersInjector;
import com.dorvavo.magclonerreader.reader.views.MagazinePage;
import com.dorvavo.magclonerreader.reader.views.MagazinePage_MembersInjector;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the app. Each inject method hands the target to a members injector held in a
 * field, which fills that object's injected fields. Injecting the same object twice assigns those
 * fields again.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ThumbnailImageLoader> provideThumbnailImageLoaderProvider;

  private Provider<FilePathBuilder> provideFilePathBuilderProvider;

  private Provider<AnalyticsSuite> provideAnalyticsSuiteProvider;

  private Provider<FileTools> provideFileToolsProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<AppInfo> provideAppInfoProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<GalleryImageUtils> provideGalleryImageUtilsProvider;

  private Provider<ImageLoaderStatic> provideImageLoaderStaticProvider;

  private Provider<AppRequests> provideAppRequestsProvider;

  private Provider<MCPreferences> provideMCPreferencesProvider;

  private Provider<MCHelp> provideHelpProvider;

  private Provider<ServerAppInfo> provideServerAppInfoProvider;

  private Provider<UserPreferences> provideUserPreferencesProvider;

  private Provider<AccountData> provideAccountDataProvider;

  private Provider<InputMethodManager> provideInputMethodManagerProvider;

  /**
   * Members injectors are created once and reused for every call. Their calls therefore share the
   * same provider instances.
   */
  private MembersInjector<ContentsController> contentsControllerMembersInjector;

  private MembersInjector<IssueDownloadService> issueDownloadServiceMembersInjector;

  private MembersInjector<EpubDownloader> epubDownloaderMembersInjector;

  private MembersInjector<DialogFragmentTextOptions> dialogFragmentTextOptionsMembersInjector;

  private MembersInjector<PushNotification> pushNotificationMembersInjector;

  private MembersInjector<RestorePurchaseDialog> restorePurchaseDialogMembersInjector;

  private MembersInjector<HelpDialog> helpDialogMembersInjector;

  private MembersInjector<LoginRegisterPresenter> loginRegisterPresenterMembersInjector;

  private MembersInjector<ClientLoginDialog> clientLoginDialogMembersInjector;

  private MembersInjector<InstallReferrer> installReferrerMembersInjector;

  private MembersInjector<MyADMMessageHandler> myADMMessageHandlerMembersInjector;

  private MembersInjector<WelcomeTourAnimatedView> welcomeTourAnimatedViewMembersInjector;

  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  /**
   * Injection is one-way delegation. No state is kept about which objects were injected.
   */
  @Override
  public void inject(ContentsController contentsController) {
    contentsControllerMembersInjector.injectMembers(contentsController);
  }

  @Override
  public void inject(IssueDownloadService issueDownloadService) {
    issueDownloadServiceMembersInjector.injectMembers(issueDownloadService);
  }

  @Override
  public void inject(EpubDownloader epubDownloader) {
    epubDownloaderMembersInjector.injectMembers(epubDownloader);
  }

  @Override
  public void inject(ServerDataCustomBuild serverDataCustomBuild) {
    // The no-op injector leaves the instance as it was. This method exists so the component can
    // satisfy its interface without giving ServerDataCustomBuild any fields.
    MembersInjectors.<ServerDataCustomBuild>noOp().injectMembers(serverDataCustomBuild);
  }

  /**
   * Returns whatever the device info provider yields on this call. Whether callers share one
   * instance depends on that provider, not on this method.
   */
  @Override
  public DeviceInfo provideDeviceInfo() {
    return provideDeviceInfoProvider.get();
  }

  @Override
  public void inject(DialogFragmentTextOptions dialogFragmentTextOptions) {
    dialogFragmentTextOptionsMembersInjector.injectMembers(dialogFragmentTextOptions);
  }

  @Override
  public void inject(PushNotification pushNotification) {
    pushNotificationMembersInjector.injectMembers(pushNotification);
  }

  @Override
  public void inject(RestorePurchaseDialog restorePurchaseDialog) {
    restorePurchaseDialogMembersInjector.injectMembers(restorePurchaseDialog);
  }

  @Override
  public void inject(HelpDialog helpDialog) {
    helpDialogMembersInjector.injectMembers(helpDialog);
  }

  @Override
  public void inject(LoginRegisterPresenter loginRegisterPresenter) {
    loginRegisterPresenterMembersInjector.injectMembers(loginRegisterPresenter);
  }

  @Override
  public void inject(ClientLoginDialog clientLoginDialog) {
    clientLoginDialogMembersInjector.injectMembers(clientLoginDialog);
  }

  @Override
  public void inject(InstallReferrer installReferrer) {
    installReferrerMembersInjector.injectMembers(installReferrer);
  }

  @Override
  public void inject(MyADMMessageHandler myADMMessageHandler) {
    myADMMessageHandlerMembersInjector.injectMembers(myADMMessageHandler);
  }

  @Override
  public void inject(WelcomeTourAnimatedView welcomeTourAnimatedView) {
    welcomeTourAnimatedViewMembersInjector.injectMembers(welcomeTourAnimatedView);
  }

  @Override
  public void inject(BaseApplication baseApplication) {
    baseApplicationMembersInjector.injectMembers(baseApplication);
  }

  /**
   * Each call builds a new activity sub-component around the given module. Nothing is cached
   * between calls.
   */
  @Override
  public ActivityComponent plusActivityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Each call builds a new view sub-component with its own layout inflater provider and injectors.
   * Two views injected through different sub-components do not share them.
   */
  @Override
  public ViewComponent plusViewComponent(ViewModule viewModule) {
    return new ViewComponentImpl(viewModule);
  }

  // Sub-component that injects views, adapters and pickers using the app-wide providers.
  private final class ViewComponentImpl implements ViewComponent {
    /**
     * Only the layout inflater comes from this module. Every other dependency is taken from the
     * enclosing component.
     */
    private final ViewModule viewModule;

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
     * The presenter injector and provider fields are raw types. That is why initialize suppresses
     * unchecked warnings.
     */
    private MembersInjector pickerAudioViewPresenterMembersInjector;

    private Provider pickerAudioViewPresenterProvider;

    private MembersInjector<PickerAudioView> pickerAudioViewMembersInjector;

    private MembersInjector<PickerWebView> pickerWebViewMembersInjector;

    private MembersInjector<PickerButton> pickerButtonMembersInjector;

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

    /**
     * The LoginTools provider is built from this injector. Both navigation drawers receive the
     * same provider object.
     */
    private MembersInjector<LoginTools> loginToolsMembersInjector;

    private Provider<LoginTools> loginToolsProvider;

    private MembersInjector<NavigationDrawerPM> navigationDrawerPMMembersInjector;

    private MembersInjector<NavigationDrawerBase> navigationDrawerBaseMembersInjector;

    /**
     * The module must be stored before initialize runs, because initialize reads it to build the
     * layout inflater provider.
     */
    private ViewComponentImpl(ViewModule viewModuleParam) {
      // A null module fails here with a NullPointerException, before any provider is built.
      this.viewModule = Preconditions.checkNotNull(viewModuleParam);
      initialize();
    }

    /**
     * This copies the root component's provider references into the injectors at construction
     * time. Java copies the reference, so reassigning a root provider field later does not reach
     * sub-components that already exist. Order within this method matters: every provider or
     * injector must be assigned before the line that passes it on. Otherwise the later factory
     * receives null.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {

      // Built first because most injectors below take the layout inflater.
      this.provideLayoutInflaterProvider =
          ViewModule_ProvideLayoutInflaterFactory.create(viewModule);

      // Argument order follows each injector's own create signature. BaseReaderAdapter takes the
      // inflater first, while the two thumbnail recyclers below take the thumbnail loader first.
      this.baseReaderAdapterMembersInjector =
          BaseReaderAdapter_MembersInjector.create(
              provideLayoutInflaterProvider,
              provideThumbnailImageLoaderProvider,
              provideFilePathBuilderProvider);

      this.customThumbnailAdapterRecyclerMembersInjector =
          CustomThumbnailAdapterRecycler_MembersInjector.create(
              provideThumbnailImageLoaderProvider,
              provideLayoutInflaterProvider,
              provideFilePathBuilderProvider);

      this.thumbnailAdapterRecyclerMembersInjector =
          ThumbnailAdapterRecycler_MembersInjector.create(
              provideThumbnailImageLoaderProvider,
              provideLayoutInflaterProvider,
              provideFilePathBuilderProvider);

      this.bookmarksAdapterMembersInjector =
          BookmarksAdapter_MembersInjector.create(
              provideImageLoaderStaticProvider, provideLayoutInflaterProvider);

      this.pmHomePageCollectionsAdapterMembersInjector =
          PmHomePageCollectionsAdapter_MembersInjector.create(
              provideImageLoaderStaticProvider, provideLayoutInflaterProvider);

      this.searchSuggestionsAdapterMembersInjector =
          SearchSuggestionsAdapter_MembersInjector.create(
              provideImageLoaderStaticProvider, provideLayoutInflaterProvider);

      this.magazinePageMembersInjector = MagazinePage_MembersInjector.create(provideDeviceInfoProvider);

      this.pickerPanImageMembersInjector =
          PickerPanImage_MembersInjector.create(provideGalleryImageUtilsProvider);

      // Picker360Gallery takes the same three providers as PickerBase, in the same order, plus the
      // gallery image utilities.
      this.picker360GalleryMembersInjector =
          Picker360Gallery_MembersInjector.create(
              provideAnalyticsSuiteProvider,
              provideFileToolsProvider,
              provideLayoutInflaterProvider,
              provideGalleryImageUtilsProvider);

      this.pickerBaseMembersInjector =
          PickerBase_MembersInjector.create(
              provideAnalyticsSuiteProvider, provideFileToolsProvider, provideLayoutInflaterProvider);

      // The audio presenter injector has to exist before the presenter factory on the next step,
      // which wraps it. Each presenter the factory creates has its audio manager, app info and
      // file path builder injected.
      this.pickerAudioViewPresenterMembersInjector =
          PickerAudioViewPresenter_MembersInjector.create(
              provideAudioManagerProvider, provideAppInfoProvider, provideFilePathBuilderProvider);

      // PickerAudioView receives this provider rather than a finished presenter, so presenters are
      // obtained through the factory when the view asks for one.
      this.pickerAudioViewPresenterProvider =
          PickerAudioViewPresenter_Factory.create(pickerAudioViewPresenterMembersInjector);

      this.pickerAudioViewMembersInjector =
          PickerAudioView_MembersInjector.create(
              provideLayoutInflaterProvider, pickerAudioViewPresenterProvider);

      this.pickerWebViewMembersInjector = PickerWebView_MembersInjector.create(provideFileToolsProvider);

      this.pickerButtonMembersInjector =
          PickerButton_MembersInjector.create(provideImageLoaderStaticProvider);

      // Same pattern as the audio presenter, but it takes the file tools provider where the audio
      // presenter takes the file path builder. Must be assigned before the video presenter factory
      // below.
      this.pickerVideoViewPresenterMembersInjector =
          PickerVideoViewPresenter_MembersInjector.create(
              provideAudioManagerProvider, provideAppInfoProvider, provideFileToolsProvider);

      this.pickerVideoViewPresenterProvider =
          PickerVideoViewPresenter_Factory.create(pickerVideoViewPresenterMembersInjector);

      // The video view gets the presenter provider last. It must be built after
      // pickerVideoViewPresenterProvider is assigned.
      this.pickerVideoViewMembersInjector =
          PickerVideoView_MembersInjector.create(
              provideAnalyticsSuiteProvider,
              provideFileToolsProvider,
              provideLayoutInflaterProvider,
              pickerVideoViewPresenterProvider);

      this.issuePinProgressMembersInjector =
          IssuePinProgress_MembersInjector.create(provideDeviceInfoProvider, provideFileToolsProvider);

      this.endOfPreviewViewMembersInjector = EndOfPreviewView_MembersInjector.create(provideAppRequestsProvider);

      this.pMRegisterCardMembersInjector =
          PMRegisterCard_MembersInjector.create(
              provideAppRequestsProvider,
              provideImageLoaderStaticProvider,
              provideMCPreferencesProvider,
              provideLayoutInflaterProvider);

      this.pMPointsMembersInjector = PMPoints_MembersInjector.create(provideAccountDataProvider);

      this.pmRatingCardMembersInjector =
          PmRatingCard_MembersInjector.create(
              provideHelpProvider,
              provideAppInfoProvider,
              provideMCPreferencesProvider,
              provideLayoutInflaterProvider);

      this.pMFeaturedBannerMembersInjector =
          PMFeaturedBanner_MembersInjector.create(
              provideImageLoaderStaticProvider, provideLayoutInflaterProvider);

      this.webViewSearchMembersInjector =
          WebViewSearch_MembersInjector.create(provideInputMethodManagerProvider);

      // LoginTools objects produced by the factory on the next line come out with app info
      // injected. The injector therefore has to be assigned first.
      this.loginToolsMembersInjector = LoginTools_MembersInjector.create(provideAppInfoProvider);

      this.loginToolsProvider = LoginTools_Factory.create(loginToolsMembersInjector);

      // Takes the same first six providers as NavigationDrawerBase, in the same order, plus device
      // info and the layout inflater. Keep the shared prefix aligned if either list changes.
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

      // Uses the same loginToolsProvider instance as the PM drawer. That provider must already be
      // assigned above.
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
     * Each inject call uses the injector built once in initialize for this sub-component.
     */
    @Override
    public void inject(BaseReaderAdapter baseReaderAdapter) {
      baseReaderAdapterMembersInjector.injectMembers(baseReaderAdapter);
    }

    @Override
    public void inject(CustomThumbnailAdapterRecycler customThumbnailAdapterRecycler) {
      customThumbnailAdapterRecyclerMembersInjector.injectMembers(customThumbnailAdapterRecycler);
    }

    @Override
    public void inject(ThumbnailAdapterRecycler thumbnailAdapterRecycler) {
      thumbnailAdapterRecyclerMembersInjector.injectMembers(thumbnailAdapterRecycler);
    }

    @Override
    public void inject(BookmarksAdapter bookmarksAdapter) {
      bookmarksAdapterMembersInjector.injectMembers(bookmarksAdapter);
    }

    @Override
    public void inject(PmHomePageCollectionsAdapter pmHomePageCollectionsAdapter) {
      pmHomePageCollectionsAdapterMembersInjector.injectMembers(pmHomePageCollectionsAdapter);
    }
  }
}
