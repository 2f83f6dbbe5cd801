package com.dorvavo.base.di.components;
import android.view.LayoutInflater;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.base.ui.PopupBase;
import com.dorvavo.epubreader.tools.SearchTask;
import com.dorvavo.epubreader.ui.activities.ArticlePagerActivity;
import com.dorvavo.epubreader.ui.activities.ArticlePagerPresenter;
import com.dorvavo.epubreader.ui.activities.BaseEpubActivity;
import com.dorvavo.epubreader.ui.activities.BaseEpubPresenter;
import com.dorvavo.epubreader.ui.activities.EpubImagesActivity;
import com.dorvavo.epubreader.ui.activities.EpubMainActivity;
import com.dorvavo.epubreader.ui.activities.SearchActivity;
import com.dorvavo.epubreader.ui.fragments.FragmentArticle;
import com.dorvavo.epubreader.ui.views.WebViewSearch;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.adapters.MCBaseAdapter;
import com.dorvavo.magclonerbase.adapters.SubscriptionOptionsAdapter;
import com.dorvavo.magclonerbase.adapters.base.BaseIssueCardRecyclerAdapter;
import com.dorvavo.magclonerbase.analytics.InstallReferrer;
import com.dorvavo.magclonerbase.databases.SpecialIssues;
import com.dorvavo.magclonerbase.pm.promotions.PmPromotionActivity;
import com.dorvavo.magclonerbase.pm.readonly.FragmentReadOnlyLogin;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryIssuesFragment;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryTitles;
import com.dorvavo.magclonerbase.pm.search.SearchSuggestionsAdapter;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeAmazon;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeGoogle;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmNotificationCentreBase;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmRegisterIssueSelect;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityWelcomeTourPm;
import com.dorvavo.magclonerbase.pm.ui.activities.PmHomePresenter;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmBase;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmCategory;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmHome;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmMyPocketmags;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmMySubscriptions;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmOnDevice;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitle;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitleAmazon;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitleGoogle;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmTitleList;
import com.dorvavo.magclonerbase.pm.ui.popups.PopupPmPoints;
import com.dorvavo.magclonerbase.pm.views.PMFeaturedBanner;
import com.dorvavo.magclonerbase.pm.views.PMPoints;
import com.dorvavo.magclonerbase.pm.views.PMRegisterCard;
import com.dorvavo.magclonerbase.pm.views.PmHomepageLatestIssues;
import com.dorvavo.magclonerbase.pm.views.PmRatingCard;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.ui.activities.ActivityHome;
import com.dorvavo.magclonerbase.ui.activities.ActivityPreview;
import com.dorvavo.magclonerbase.ui.activities.ActivityWelcomeTourBranded;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationRegisterPresenter;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterPresenter;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherActivity;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherAdapter;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherPresenter;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentAmazonHome;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentBookmarks;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentGoogleHome;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentHomeBase;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryInject;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryIssues;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBookmarkPages;
import com.dorvavo.magclonerbase.ui.fragments.titleinfo.PmTitleInfoFragment;
import com.dorvavo.magclonerbase.ui.fragments.titleinfo.PmTitleInfoPresenter;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.BaseStoreIssuesPresenter;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.FragmentBaseStoreIssues;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerPM;
import com.dorvavo.magclonerbase.ui.popups.PopupAmazonMigration;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions;
import com.dorvavo.magclonerbase.ui.preferences.BaseSettingsFragment;
import com.dorvavo.magclonerbase.ui.preferences.GoogleSettingsFragment;
import com.dorvavo.magclonerbase.ui.utils.GetCustomIssues;
import com.dorvavo.magclonerbase.ui.utils.LibraryUtils;
import com.dorvavo.magclonerbase.views.EndOfPreviewView;
import com.dorvavo.magclonerbase.views.IssuePinProgress;
import com.dorvavo.magclonerbase.views.cards.PmCardView;
import com.dorvavo.magclonerreader.reader.custombuild.PopupCustomDownloading;
import com.dorvavo.magclonerreader.reader.picker.Picker360Gallery;
import com.dorvavo.magclonerreader.reader.picker.PickerBase;
import com.dorvavo.magclonerreader.reader.picker.PickerButton;
import com.dorvavo.magclonerreader.reader.picker.PickerPanImage;
import com.dorvavo.magclonerreader.reader.picker.PickerWebView;
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioView;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoView;
import com.dorvavo.magclonerreader.reader.views.MagazinePage;
import com.dorvavo.magclonerreader.search.ActivitySearchBase;
import com.dorvavo.magclonerreader.search.FragmentSearchIssue;
import com.dorvavo.magclonerreader.shortcuts.DynamicShortcuts;
import com.dorvavo.magclonerreader.utils.issueread.IssueStartChoice;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that implements AppComponent and holds the view and activity component
 * implementations as inner classes, so they can reach its state.
 */
public final class DaggerAppComponent implements AppComponent {
  
  /**
   * Every inject method here hands the object to the MembersInjector stored for that exact
   * parameter type. None of these fields is assigned in this class body, so each starts as null.
   * An inject call made before its field is assigned throws NullPointerException.
   */
  private final class ViewComponentImpl implements ViewComponent {

    private MembersInjector<EndOfPreviewView> endOfPreviewViewMembersInjector;

    private MembersInjector<IssuePinProgress> issuePinProgressMembersInjector;

    private MembersInjector<MagazinePage> magazinePageMembersInjector;

    private MembersInjector<NavigationDrawerBase> navigationDrawerBaseMembersInjector;

    private MembersInjector<NavigationDrawerPM> navigationDrawerPMMembersInjector;

    private MembersInjector<PMFeaturedBanner> pMFeaturedBannerMembersInjector;

    private MembersInjector<PMPoints> pMPointsMembersInjector;

    private MembersInjector<PMRegisterCard> pMRegisterCardMembersInjector;

    private MembersInjector<Picker360Gallery> picker360GalleryMembersInjector;

    private MembersInjector<PickerAudioView> pickerAudioViewMembersInjector;

    private MembersInjector<PickerBase> pickerBaseMembersInjector;

    private MembersInjector<PickerButton> pickerButtonMembersInjector;

    private MembersInjector<PickerPanImage> pickerPanImageMembersInjector;

    private MembersInjector<PickerVideoView> pickerVideoViewMembersInjector;

    private MembersInjector<PickerWebView> pickerWebViewMembersInjector;

    private MembersInjector<PmRatingCard> pmRatingCardMembersInjector;

    private MembersInjector<SearchSuggestionsAdapter> searchSuggestionsAdapterMembersInjector;

    private MembersInjector<WebViewSearch> webViewSearchMembersInjector;

    /**
     * Java picks the overload from the argument's static type when the call is compiled, not from
     * its runtime class. Only the injector for the declared type runs, and only the members that
     * injector covers get filled.
     */
    @Override
    public void inject(SearchSuggestionsAdapter searchSuggestionsAdapter) {
      searchSuggestionsAdapterMembersInjector.injectMembers(searchSuggestionsAdapter);
    }

    @Override
    public void inject(MagazinePage magazinePage) {
      magazinePageMembersInjector.injectMembers(magazinePage);
    }

    @Override
    public void inject(PickerPanImage pickerPanImage) {
      pickerPanImageMembersInjector.injectMembers(pickerPanImage);
    }

    @Override
    public void inject(Picker360Gallery picker360Gallery) {
      picker360GalleryMembersInjector.injectMembers(picker360Gallery);
    }

    /**
     * A call whose argument is declared as PickerBase lands here even if the object's runtime
     * class has its own overload below. It then gets only the members PickerBase's injector
     * covers. Callers that need the subclass's members must hold a reference of the subclass type.
     */
    @Override
    public void inject(PickerBase pickerGalleryBase) {
      pickerBaseMembersInjector.injectMembers(pickerGalleryBase);
    }

    @Override
    public void inject(PickerAudioView pickerAudioView) {
      pickerAudioViewMembersInjector.injectMembers(pickerAudioView);
    }

    @Override
    public void inject(PickerWebView pickerWebView) {
      pickerWebViewMembersInjector.injectMembers(pickerWebView);
    }

    @Override
    public void inject(PickerButton pickerButton) {
      pickerButtonMembersInjector.injectMembers(pickerButton);
    }

    /**
     * This overload is chosen only when the argument's static type is PickerVideoView. A reference
     * held as PickerBase goes to the PickerBase overload instead.
     */
    @Override
    public void inject(PickerVideoView view) {
      pickerVideoViewMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(IssuePinProgress issuePinProgress) {
      issuePinProgressMembersInjector.injectMembers(issuePinProgress);
    }

    @Override
    public void inject(EndOfPreviewView endOfPreviewView) {
      endOfPreviewViewMembersInjector.injectMembers(endOfPreviewView);
    }

    @Override
    public void inject(PMRegisterCard pmRegisterCard) {
      pMRegisterCardMembersInjector.injectMembers(pmRegisterCard);
    }

    @Override
    public void inject(PMPoints pmPoints) {
      pMPointsMembersInjector.injectMembers(pmPoints);
    }

    @Override
    public void inject(PmRatingCard pmRatingCard) {
      pmRatingCardMembersInjector.injectMembers(pmRatingCard);
    }

    @Override
    public void inject(PMFeaturedBanner pmFeaturedBanner) {
      pMFeaturedBannerMembersInjector.injectMembers(pmFeaturedBanner);
    }

    @Override
    public void inject(WebViewSearch webViewSearch) {
      webViewSearchMembersInjector.injectMembers(webViewSearch);
    }

    /**
     * Chosen only for references whose static type is NavigationDrawerPM. The same object passed
     * through a NavigationDrawerBase reference takes the next overload and uses that injector.
     */
    @Override
    public void inject(NavigationDrawerPM navigationDrawerPM) {
      navigationDrawerPMMembersInjector.injectMembers(navigationDrawerPM);
    }

    /**
     * Reached by any reference declared as NavigationDrawerBase, whatever the runtime class.
     * Members that only NavigationDrawerPM's injector covers are not set on that path.
     */
    @Override
    public void inject(NavigationDrawerBase navigationDrawerBase) {
      navigationDrawerBaseMembersInjector.injectMembers(navigationDrawerBase);
    }
  }
  
  /**
   * Activity-scoped component. It is built around one ActivityModule instance, and all of its
   * injectors and providers are set up inside the constructor.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Final and assigned once in the constructor, so every binding this component sets up sees the
     * same module for its whole life.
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
     * Providers and MembersInjectors come in pairs for several types. The Provider's get()
     * supplies an instance, while the MembersInjector fills fields on an instance that already
     * exists. Changing one of a pair does not change the other.
     */
    private Provider<ArticlePagerPresenter> articlePagerPresenterProvider;

    private MembersInjector<ArticlePagerPresenter> articlePagerPresenterMembersInjector;

    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<BaseEpubActivity> baseEpubActivityMembersInjector;

    private Provider<BaseEpubPresenter> baseEpubPresenterProvider;

    private MembersInjector<BaseEpubPresenter> baseEpubPresenterMembersInjector;

    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    private MembersInjector<BaseIssueCardRecyclerAdapter> baseIssueCardRecyclerAdapterMembersInjector;

    private MembersInjector<BaseSettingsFragment> baseSettingsFragmentMembersInjector;

    private Provider<BaseStoreIssuesPresenter> baseStoreIssuesPresenterProvider;

    private MembersInjector<BaseStoreIssuesPresenter> baseStoreIssuesPresenterMembersInjector;

    /**
     * Declared without a type argument, like the other raw Provider and MembersInjector fields
     * below. Values read from these come back as Object and need a cast at the point of use.
     */
    private MembersInjector baseStoreIssuesPresenterSubscriptionsMembersInjector;

    private Provider baseStoreIssuesPresenterSubscriptionsProvider;

    private MembersInjector<BrandedFragmentAmazonHome> brandedFragmentAmazonHomeMembersInjector;

    private MembersInjector<BrandedFragmentBookmarks> brandedFragmentBookmarksMembersInjector;

    private MembersInjector<BrandedFragmentGoogleHome> brandedFragmentGoogleHomeMembersInjector;

    private MembersInjector<BrandedFragmentHomeBase> brandedFragmentHomeBaseMembersInjector;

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
     * Unlike most entries, this type has a Provider but no matching MembersInjector field in this
     * class.
     */
    private Provider<InstallReferrer> installReferrerProvider;

    private MembersInjector<LoginRegisterActivity> loginRegisterActivityMembersInjector;

    private Provider<LoginRegisterPresenter> loginRegisterPresenterProvider;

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
     * The provide-prefixed Providers sit alongside the plain ones. Each still yields its value
     * through get(), so callers use them the same way.
     */
    private Provider<IssueStartChoice> provideIssueStartChoiceProvider;

    /**
     * A Provider typed to the platform LayoutInflater. A caller can take an inflater through get()
     * instead of looking one up itself.
     */
    private Provider<LayoutInflater> provideLayoutInflaterProvider;

    private Provider<LibraryUtils> provideLibraryUtilsProvider;

    private Provider<LoginController> provideLoginControllerProvider;

    private Provider<StartReadMagazineUtil> provideStartReadMagazineUtilProvider;

    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private Provider searchPresenterProvider;

    private MembersInjector searchPresenterMembersInjector;

    private Provider<SearchTask> searchTaskProvider;

    private Provider<SpecialIssues> specialIssuesProvider;

    private MembersInjector<SubscriptionOptionsAdapter> subscriptionOptionsAdapterMembersInjector;

    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    private Provider webViewPresenterProvider;

    /**
     * Private, so only code inside DaggerAppComponent can create an activity component.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      // Checked and stored first. A null module fails here with NullPointerException before either
      // setup step runs, so no half-built component is left behind.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      // Both setup steps run inside the constructor, one after the other. Whatever they assign is
      // in place before any inject call on this instance can be made. Keep them before the
      // constructor returns, or injectors may still be null when first used.
      initialize();
      // Runs only after initialize has returned. Anything it reads that initialize assigns is
      // already set, and moving it earlier would break that.
      initialize2();
    }

  }
}
