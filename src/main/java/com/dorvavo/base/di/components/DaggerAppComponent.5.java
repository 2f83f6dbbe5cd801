package com.dorvavo.base.di.components;

import android.accounts.AccountManager;
import android.content.res.Resources;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.base.ui.PopupBase;
import com.dorvavo.epubreader.ui.activities.ArticlePagerActivity;
import com.dorvavo.epubreader.ui.activities.BaseEpubActivity;
import com.dorvavo.epubreader.ui.activities.EpubImagesActivity;
import com.dorvavo.epubreader.ui.activities.EpubMainActivity;
import com.dorvavo.epubreader.ui.activities.SearchActivity;
import com.dorvavo.epubreader.ui.fragments.FragmentArticle;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.pm.readonly.FragmentReadOnlyLogin;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeAmazon;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeGoogle;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmNotificationCentreBase;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmRegisterIssueSelect;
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
import com.dorvavo.magclonerbase.pm.ui.popups.PopupPmPoints_MembersInjector;
import com.dorvavo.magclonerbase.pm.views.PmHomepageLatestIssues;
import com.dorvavo.magclonerbase.purchasing.SubscriptionPricing_Factory;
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
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentAmazonHome;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentGoogleHome;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentHomeBase;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryInject;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryIssues;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBookmarkPages;
import com.dorvavo.magclonerbase.ui.fragments.titleinfo.PmTitleInfoFragment;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.FragmentBaseStoreIssues;
import com.dorvavo.magclonerbase.ui.popups.PopupAmazonMigration;
import com.dorvavo.magclonerbase.ui.popups.PopupAmazonMigration_MembersInjector;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions;
import com.dorvavo.magclonerbase.ui.preferences.GoogleSettingsFragment;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.reader.custombuild.PopupCustomDownloading;
import com.dorvavo.magclonerreader.search.ActivitySearchBase;
import com.dorvavo.magclonerreader.search.FragmentSearchIssue;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * App-level providers. Inner components read these fields when they build their injectors and
   * keep whatever value is there at that moment. So these must be set before any
   * ActivityComponentImpl is initialized.
   */
  private Provider<AppRequests> provideAppRequestsProvider;

  private Provider<ImageLoaderStatic> provideImageLoaderStaticProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<AppInfo> provideAppInfoProvider;

  private Provider<AnalyticsSuite> provideAnalyticsSuiteProvider;

  private Provider<AccountData> provideAccountDataProvider;

  private Provider<MCPreferences> provideMCPreferencesProvider;

  private Provider<LocalIssueCache> provideLocalIssueCacheProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * Non-static inner class, so each instance reaches the app-level providers through
   * DaggerAppComponent.this. Those providers are shared by every ActivityComponentImpl. The
   * providers and injectors declared in this class belong to one instance only.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private MembersInjector<LoginRegisterActivity> loginRegisterActivityMembersInjector;

    private Provider<LoginRegisterPresenter> loginRegisterPresenterProvider;

    private Provider<StartReadMagazineUtil> provideStartReadMagazineUtilProvider;

    private MembersInjector<PopupPmPoints> popupPmPointsMembersInjector;

    private MembersInjector<FragmentReadOnlyLogin> fragmentReadOnlyLoginMembersInjector;

    private MembersInjector<PmTitleInfoFragment> pmTitleInfoFragmentMembersInjector;

    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    private MembersInjector<FragmentPmBase> fragmentPmBaseMembersInjector;

    private MembersInjector<FragmentPmCategory> fragmentPmCategoryMembersInjector;

    private MembersInjector<FragmentPmHome> fragmentPmHomeMembersInjector;

    private MembersInjector<FragmentPmTitleList> fragmentPmTitleListMembersInjector;

    private MembersInjector<FragmentPmMyPocketmags> fragmentPmMyPocketmagsMembersInjector;

    private MembersInjector<FragmentPmMySubscriptions> fragmentPmMySubscriptionsMembersInjector;

    private MembersInjector<FragmentArticle> fragmentArticleMembersInjector;

    private MembersInjector<FragmentSearchIssue> fragmentSearchIssueMembersInjector;

    private MembersInjector<BrandedFragmentHomeBase> brandedFragmentHomeBaseMembersInjector;

    private MembersInjector<BrandedFragmentGoogleHome> brandedFragmentGoogleHomeMembersInjector;

    private MembersInjector<BrandedFragmentAmazonHome> brandedFragmentAmazonHomeMembersInjector;

    private MembersInjector<FragmentBaseLibraryInject> fragmentBaseLibraryInjectMembersInjector;

    private MembersInjector<FragmentBaseLibraryIssues> fragmentBaseLibraryIssuesMembersInjector;

    private MembersInjector<FragmentPmOnDevice> fragmentPmOnDeviceMembersInjector;

    private MembersInjector<FragmentBaseStoreIssues> fragmentBaseStoreIssuesMembersInjector;

    private MembersInjector<FragmentPmStoreTitle> fragmentPmStoreTitleMembersInjector;

    private MembersInjector<FragmentPmStoreTitleGoogle> fragmentPmStoreTitleGoogleMembersInjector;

    private MembersInjector<FragmentPmStoreTitleAmazon> fragmentPmStoreTitleAmazonMembersInjector;

    private MembersInjector<FragmentBookmarkPages> fragmentBookmarkPagesMembersInjector;

    private MembersInjector<BaseEpubActivity> baseEpubActivityMembersInjector;

    private MembersInjector<EpubMainActivity> epubMainActivityMembersInjector;

    private MembersInjector<EpubImagesActivity> epubImagesActivityMembersInjector;

    private MembersInjector<ArticlePagerActivity> articlePagerActivityMembersInjector;

    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private MembersInjector<PopupCustomDownloading> popupCustomDownloadingMembersInjector;

    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<ActivityPmRegisterIssueSelect> activityPmRegisterIssueSelectMembersInjector;

    private MembersInjector<ActivitySearchBase> activitySearchBaseMembersInjector;

    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    private MembersInjector<PopupBase> popupBaseMembersInjector;

    private MembersInjector<ActivityPreview> activityPreviewMembersInjector;

    private MembersInjector<GiftActivationRegisterPresenter> giftActivationRegisterPresenterMembersInjector;

    private Provider<GiftActivationRegisterPresenter> giftActivationRegisterPresenterProvider;

    private MembersInjector<GiftActivationActivity> giftActivationActivityMembersInjector;

    private MembersInjector<PopupAmazonMigration> popupAmazonMigrationMembersInjector;

    private MembersInjector<PopupSubscriptions> popupSubscriptionsMembersInjector;

    private MembersInjector<ActivityWelcomeTourBranded> activityWelcomeTourBrandedMembersInjector;

    /**
     * The order of steps here matters. Each create call reads the provider fields at the moment it
     * runs and keeps those references. giftActivationRegisterPresenterMembersInjector has to be
     * assigned before the presenter factory is built from it, and that factory before the gift
     * activation injector that takes it. Moving a step earlier would pass in a null that only
     * fails later, at injection time.
     */
    private void initialize2() {

      // provideStartReadMagazineUtilProvider and loginRegisterPresenterProvider are read here but
      // not assigned in this method. Both must already hold their providers before initialize2
      // runs. The same applies to the start-read provider passed to every activity and popup
      // injector below.
      this.loginRegisterActivityMembersInjector =
      LoginRegisterActivity_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          loginRegisterPresenterProvider,
          DaggerAppComponent.this.provideAccountManagerProvider);

      // The first five arguments appear in the same order in each activity and popup injector
      // built here. Each create method takes its providers by position, so the order must match
      // that method's parameter list, not the order of the fields.
      this.popupPmPointsMembersInjector =
      PopupPmPoints_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          DaggerAppComponent.this.provideAppRequestsProvider,
          DaggerAppComponent.this.provideAccountDataProvider);

      this.activityPreviewMembersInjector =
      ActivityPreview_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          DaggerAppComponent.this.provideMCPreferencesProvider);

      // Unlike the activity and popup injectors around it, this one takes only outer-component
      // providers, including Resources and LocalIssueCache. It takes none of this component's own
      // providers.
      this.giftActivationRegisterPresenterMembersInjector =
      GiftActivationRegisterPresenter_MembersInjector.create(
          DaggerAppComponent.this.provideAppRequestsProvider,
          DaggerAppComponent.this.provideAccountDataProvider,
          DaggerAppComponent.this.provideAppInfoProvider,
          DaggerAppComponent.this.provideLocalIssueCacheProvider,
          DaggerAppComponent.this.provideDeviceInfoProvider,
          DaggerAppComponent.this.provideAnalyticsSuiteProvider,
          DaggerAppComponent.this.provideResourcesProvider);

      // Built from the members injector assigned just above. It is not wrapped in any caching
      // provider here, so each get() makes a new presenter and runs that injector on it.
      this.giftActivationRegisterPresenterProvider =
      GiftActivationRegisterPresenter_Factory.create(giftActivationRegisterPresenterMembersInjector);

      // The presenter argument is the gift activation presenter provider built above, not
      // loginRegisterPresenterProvider. It sits in the same position where the login injector
      // takes its presenter.
      this.giftActivationActivityMembersInjector =
      GiftActivationActivity_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          giftActivationRegisterPresenterProvider,
          DaggerAppComponent.this.provideAccountManagerProvider);

      this.popupAmazonMigrationMembersInjector =
      PopupAmazonMigration_MembersInjector.create(
          DaggerAppComponent.this.provideImageLoaderStaticProvider, 
          DaggerAppComponent.this.provideDeviceInfoProvider, 
          DaggerAppComponent.this.provideAppInfoProvider, 
          DaggerAppComponent.this.provideAnalyticsSuiteProvider, 
          provideStartReadMagazineUtilProvider,
          DaggerAppComponent.this.provideAccountDataProvider);

      // SubscriptionPricing_Factory.create() is called inline rather than read from a field. The
      // resulting provider goes to this injector alone; nothing else in this method receives it.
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
     * Overloads are chosen at compile time by the argument's declared type. A subclass instance
     * held in a variable typed as a supertype is routed to the supertype's method and gets only
     * what that injector covers. Every inject method here calls an injector field set during
     * initialization. Calling one before that field is assigned throws NullPointerException.
     */
    @Override
    public void inject(BaseFragment fragment) {
      baseFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FragmentArticle fragmentArticle) {
      fragmentArticleMembersInjector.injectMembers(fragmentArticle);
    }

    @Override
    public void inject(FragmentSearchIssue fragmentSearchIssue) {
      fragmentSearchIssueMembersInjector.injectMembers(fragmentSearchIssue);
    }

    /**
     * BaseActivity and BaseFragment each have their own overload. Subclasses that have their own
     * inject method here are routed there when passed with their own declared type.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(BaseEpubActivity baseEpubActivity) {
      baseEpubActivityMembersInjector.injectMembers(baseEpubActivity);
    }

    @Override
    public void inject(ArticlePagerActivity articlePagerActivity) {
      articlePagerActivityMembersInjector.injectMembers(articlePagerActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
      searchActivityMembersInjector.injectMembers(searchActivity);
    }

    @Override
    public void inject(EpubMainActivity epubMainActivity) {
      epubMainActivityMembersInjector.injectMembers(epubMainActivity);
    }

    @Override
    public void inject(EpubImagesActivity epubImagesActivity) {
      epubImagesActivityMembersInjector.injectMembers(epubImagesActivity);
    }

    /**
     * Only instances whose declared type is PopupBase reach this method. A PopupSubscriptions
     * argument typed as such goes to the overload below instead.
     */
    @Override
    public void inject(PopupBase popupBase) {
      popupBaseMembersInjector.injectMembers(popupBase);
    }

    /**
     * The parameter is named popupBase, but this overload takes PopupSubscriptions and uses
     * popupSubscriptionsMembersInjector, not popupBaseMembersInjector.
     */
    @Override
    public void inject(PopupSubscriptions popupBase) {
      popupSubscriptionsMembersInjector.injectMembers(popupBase);
    }

    @Override
    public void inject(PopupCustomDownloading popupCustomDownloading) {
      popupCustomDownloadingMembersInjector.injectMembers(popupCustomDownloading);
    }

    @Override
    public void inject(ActivitySearchBase activitySearchBase) {
      activitySearchBaseMembersInjector.injectMembers(activitySearchBase);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      webViewActivityMembersInjector.injectMembers(webViewActivity);
    }

    @Override
    public void inject(ActivityPmRegisterIssueSelect activityPmRegisterIssueSelect) {
      activityPmRegisterIssueSelectMembersInjector.injectMembers(activityPmRegisterIssueSelect);
    }

    @Override
    public void inject(BrandedFragmentHomeBase brandedFragmentHomeBase) {
      brandedFragmentHomeBaseMembersInjector.injectMembers(brandedFragmentHomeBase);
    }

    @Override
    public void inject(BrandedFragmentGoogleHome brandedFragmentGoogleHome) {
      brandedFragmentGoogleHomeMembersInjector.injectMembers(brandedFragmentGoogleHome);
    }

    @Override
    public void inject(BrandedFragmentAmazonHome brandedFragmentAmazonHome) {
      brandedFragmentAmazonHomeMembersInjector.injectMembers(brandedFragmentAmazonHome);
    }

    @Override
    public void inject(FragmentBaseLibraryIssues fragmentBaseLibraryIssues) {
      fragmentBaseLibraryIssuesMembersInjector.injectMembers(fragmentBaseLibraryIssues);
    }

    @Override
    public void inject(FragmentPmOnDevice fragmentPmOnDevice) {
      fragmentPmOnDeviceMembersInjector.injectMembers(fragmentPmOnDevice);
    }

    @Override
    public void inject(FragmentBaseStoreIssues fragmentBaseStoreIssues) {
      fragmentBaseStoreIssuesMembersInjector.injectMembers(fragmentBaseStoreIssues);
    }

    @Override
    public void inject(FragmentPmStoreTitle fragmentPmStoreTitle) {
      fragmentPmStoreTitleMembersInjector.injectMembers(fragmentPmStoreTitle);
    }

    @Override
    public void inject(FragmentPmStoreTitleGoogle fragmentPmStoreTitleGoogle) {
      fragmentPmStoreTitleGoogleMembersInjector.injectMembers(fragmentPmStoreTitleGoogle);
    }

    @Override
    public void inject(FragmentPmStoreTitleAmazon fragmentPmStoreTitleAmazon) {
      fragmentPmStoreTitleAmazonMembersInjector.injectMembers(fragmentPmStoreTitleAmazon);
    }

    @Override
    public void inject(FragmentBookmarkPages fragmentBookmarkPages) {
      fragmentBookmarkPagesMembersInjector.injectMembers(fragmentBookmarkPages);
    }

    @Override
    public void inject(PmTitleInfoFragment pmTitleInfoFragment) {
      pmTitleInfoFragmentMembersInjector.injectMembers(pmTitleInfoFragment);
    }

    @Override
    public void inject(FragmentPmBase fragmentPmBase) {
      fragmentPmBaseMembersInjector.injectMembers(fragmentPmBase);
    }

    @Override
    public void inject(FragmentReadOnlyLogin fragmentReadOnlyLogin) {
      fragmentReadOnlyLoginMembersInjector.injectMembers(fragmentReadOnlyLogin);
    }

    @Override
    public void inject(FragmentPmCategory fragmentPmCategory) {
      fragmentPmCategoryMembersInjector.injectMembers(fragmentPmCategory);
    }

    @Override
    public void inject(FragmentPmHome fragmentPmHome) {
      fragmentPmHomeMembersInjector.injectMembers(fragmentPmHome);
    }

    @Override
    public void inject(FragmentPmTitleList fragmentPmTitleList) {
      fragmentPmTitleListMembersInjector.injectMembers(fragmentPmTitleList);
    }

    @Override
    public void inject(FragmentPmMyPocketmags fragmentPmMyPocketmags) {
      fragmentPmMyPocketmagsMembersInjector.injectMembers(fragmentPmMyPocketmags);
    }

    @Override
    public void inject(FragmentPmMySubscriptions fragmentPmMySubscriptions) {
      fragmentPmMySubscriptionsMembersInjector.injectMembers(fragmentPmMySubscriptions);
    }

    @Override
    public void inject(FragmentBaseLibraryInject fragmentBaseLibraryInject) {
      fragmentBaseLibraryInjectMembersInjector.injectMembers(fragmentBaseLibraryInject);
    }

    @Override
    public void inject(PmHomepageLatestIssues pmHomepageLatestIssues) {
      pmHomepageLatestIssuesMembersInjector.injectMembers(pmHomepageLatestIssues);
    }

    @Override
    public void inject(ActivityHome activityHome) {
      activityHomeMembersInjector.injectMembers(activityHome);
    }

    @Override
    public void inject(ActivityPmHome activityPmHome) {
      activityPmHomeMembersInjector.injectMembers(activityPmHome);
    }

    @Override
    public void inject(ActivityPmHomeGoogle activityPmHomeGoogle) {
      activityPmHomeGoogleMembersInjector.injectMembers(activityPmHomeGoogle);
    }

    @Override
    public void inject(ActivityPmHomeAmazon activityPmHomeAmazon) {
      activityPmHomeAmazonMembersInjector.injectMembers(activityPmHomeAmazon);
    }

    @Override
    public void inject(ActivityBrandedHome activityBrandedHome) {
      activityBrandedHomeMembersInjector.injectMembers(activityBrandedHome);
    }

    @Override
    public void inject(GoogleSettingsFragment googleSettingsFragment) {
      googleSettingsFragmentMembersInjector.injectMembers(googleSettingsFragment);
    }

    /**
     * The parameter list wraps only because of the long type name. This overload behaves the same
     * as the ones above it.
     */
    @Override
    public void inject(
        ActivityPmNotificationCentreBase activityPmNotificationCentreBase) {
      activityPmNotificationCentreBaseMembersInjector.injectMembers(activityPmNotificationCentreBase);
    }
  }
}
