/*
 * Declares a Dagger subcomponent, scoped by ForActivity and built from ActivityModule. Its inject
 * overloads fill the @Inject members of activities, fragments, adapters, popups and views with
 * bindings from this component and its parent. An instance comes from a factory method on a parent
 * component, and callers then pass the object to inject. Bindings scoped with ForActivity are
 * created once per component instance, so every object injected through the same instance shares
 * them. plusReaderActivity opens a further child component that layers ReaderModule on top of
 * these bindings.
 */
package com.dorvavo.base.di.components;

import com.dorvavo.base.di.ForActivity;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.base.ui.PopupBase;
import com.dorvavo.epubreader.ui.activities.ArticlePagerActivity;
import com.dorvavo.epubreader.ui.activities.BaseEpubActivity;
import com.dorvavo.epubreader.ui.activities.EpubImagesActivity;
import com.dorvavo.epubreader.ui.activities.EpubMainActivity;
import com.dorvavo.epubreader.ui.activities.SearchActivity;
import com.dorvavo.epubreader.ui.fragments.FragmentArticle;
import com.dorvavo.magclonerbase.adapters.MCBaseAdapter;
import com.dorvavo.magclonerbase.adapters.SubscriptionOptionsAdapter;
import com.dorvavo.magclonerbase.adapters.base.BaseIssueCardRecyclerAdapter;
import com.dorvavo.magclonerbase.pm.promotions.PmPromotionActivity;
import com.dorvavo.magclonerbase.pm.readonly.FragmentReadOnlyLogin;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryIssuesFragment;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryTitles;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeAmazon;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHomeGoogle;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmNotificationCentreBase;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmRegisterIssueSelect;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityWelcomeTourPm;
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
import com.dorvavo.magclonerbase.pm.views.PmHomepageLatestIssues;
import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.magclonerbase.ui.activities.ActivityHome;
import com.dorvavo.magclonerbase.ui.activities.ActivityPreview;
import com.dorvavo.magclonerbase.ui.activities.ActivityWelcomeTourBranded;
import com.dorvavo.magclonerbase.ui.activities.gifting.GiftActivationActivity;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterActivity;
import com.dorvavo.magclonerbase.ui.activities.morefrompub.MoreFromPublisherActivity;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentAmazonHome;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentBookmarks;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentGoogleHome;
import com.dorvavo.magclonerbase.ui.fragments.BrandedFragmentHomeBase;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryInject;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBaseLibraryIssues;
import com.dorvavo.magclonerbase.ui.fragments.FragmentBookmarkPages;
import com.dorvavo.magclonerbase.ui.fragments.titleinfo.PmTitleInfoFragment;
import com.dorvavo.magclonerbase.ui.fragments.titlepage.FragmentBaseStoreIssues;
import com.dorvavo.magclonerbase.ui.popups.PopupAmazonMigration;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions;
import com.dorvavo.magclonerbase.ui.preferences.BaseSettingsFragment;
import com.dorvavo.magclonerbase.ui.preferences.GoogleSettingsFragment;
import com.dorvavo.magclonerbase.views.cards.PmCardView;
import com.dorvavo.magclonerreader.reader.custombuild.PopupCustomDownloading;
import com.dorvavo.magclonerreader.search.ActivitySearchBase;
import com.dorvavo.magclonerreader.search.FragmentSearchIssue;

import dagger.Subcomponent;

/**
 * A binding scoped with ForActivity is created on first use and then reused for every inject call
 * made through the same ActivityComponent instance, but not across instances.
 */
@ForActivity
@Subcomponent(
    modules = {
        ActivityModule.class
    }
)
public interface ActivityComponent {

    /**
     * Request to have object members injected.
     */
    void inject(BaseActivity baseActivity);

    // Dagger injects only the members visible on the declared parameter type, so a subclass passed
    // as BaseActivity or BaseFragment gets the base class members but none of its own; such a
    // subclass needs its own overload here.
    void inject(BaseFragment baseFragment);

    void inject(PopupBase PopupBase);

    void inject(ArticlePagerActivity activity);

    // Where a listed type extends another listed type, Java picks the most specific overload for
    // the static type at the call site, and that overload covers members of that class and its
    // supertypes.
    void inject(BaseEpubActivity baseEpubActivity);

    void inject(EpubImagesActivity imagesActivity);

    void inject(EpubMainActivity mainActivity);

    void inject(SearchActivity searchActivity);

    void inject(FragmentArticle fragmentArticle);

    // An adapter receives the ForActivity-scoped objects of whichever component instance it is
    // handed, so passing it the hosting activity's component makes the two share them.
    void inject(MCBaseAdapter mcBaseAdapter);

    void inject(SubscriptionOptionsAdapter subscriptionOptionsAdapter);

    void inject(BaseIssueCardRecyclerAdapter baseDetailedIssueAdapter);

    void inject(PmPromotionActivity promotionActivity);

    void inject(FragmentReadOnlyLogin FragmentReadOnlyLogin);

    void inject(PMLibraryIssuesFragment PMLibraryIssuesFragment);

    void inject(PMLibraryTitles PMLibraryTitles);

    // Each home activity variant has its own overload; calling inject through a reference typed as
    // ActivityPmHome would skip any @Inject members declared only on a variant.
    void inject(ActivityPmHome activityPmHome);

    void inject(ActivityPmHomeAmazon activityPmHomeAmazon);

    void inject(ActivityPmHomeGoogle activityPmHomeGoogle);

    void inject(ActivityPmNotificationCentreBase activityPmNotifications);

    void inject(ActivityPmRegisterIssueSelect activityPmRegisterIssueSelect);

    void inject(ActivityWelcomeTourPm activityPmWelcomeTour);

    // FragmentPmBase has its own overload, so a fragment typed as FragmentPmBase at the call site
    // gets only the members visible on FragmentPmBase.
    void inject(FragmentPmBase FragmentPmBase);

    void inject(FragmentPmCategory FragmentPmCategory);

    void inject(FragmentPmHome fragmentPmHome);

    void inject(FragmentPmMyPocketmags FragmentPmMyPocketmags);

    void inject(FragmentPmMySubscriptions FragmentPmMySubscriptions);

    void inject(FragmentPmOnDevice FragmentPmOnDevice);

    void inject(FragmentPmStoreTitle FragmentPmStoreTitle);

    void inject(FragmentPmStoreTitleAmazon FragmentPmStoreTitleAmazon);

    void inject(FragmentPmStoreTitleGoogle FragmentPmStoreTitleGoogle);

    // The parameter name plays no part in injection; Dagger dispatches on the parameter type
    // alone.
    void inject(FragmentPmTitleList fragmentPmMySubscriptions);

    void inject(PopupPmPoints PopupPmPoints);

    void inject(PmHomepageLatestIssues PmHomepageLatestIssues);

    void inject(ActivityBrandedHome ActivityBrandedHome);

    void inject(ActivityHome activityHome);

    void inject(ActivityPreview activityPreview);

    void inject(ActivityWelcomeTourBranded activityWelcomeTourBranded);

    void inject(GiftActivationActivity activity);

    void inject(LoginRegisterActivity activity);

    void inject(MoreFromPublisherActivity activity);

    void inject(WebViewActivity activity);

    // The Amazon and Google home fragments and BrandedFragmentHomeBase are separate overloads, so
    // each call must pass the most specific static type for all members to be filled.
    void inject(BrandedFragmentAmazonHome fragment);

    void inject(BrandedFragmentBookmarks fragment);

    void inject(BrandedFragmentGoogleHome fragment);

    void inject(BrandedFragmentHomeBase fragment);

    void inject(FragmentBaseLibraryInject fragment);

    void inject(FragmentBaseLibraryIssues fragment);

    void inject(FragmentBookmarkPages fragment);

    void inject(PmTitleInfoFragment fragment);

    void inject(FragmentBaseStoreIssues fragment);

    void inject(PopupAmazonMigration popup);

    // Popups injected here share the same ForActivity-scoped objects as the activity that owns
    // this component instance.
    void inject(PopupIssue popupIssueBase);

    void inject(PopupSubscriptions popupIssueBase);

    // GoogleSettingsFragment has its own overload alongside BaseSettingsFragment, so members it
    // declares itself are filled only when it is passed with that static type.
    void inject(BaseSettingsFragment fragment);

    void inject(GoogleSettingsFragment fragment);

    void inject(PmCardView PmCardView);

    void inject(PopupCustomDownloading popupCustomDownloading);

    void inject(ActivitySearchBase activitySearchBase);

    void inject(FragmentSearchIssue fragmentSearchIssue);

    // Each call returns a new ReaderSubComponent. The ReaderModule argument supplies that child's
    // own bindings, and the child can also use every binding visible here, including this
    // instance's ForActivity-scoped objects.
    ReaderSubComponent plusReaderActivity(ReaderModule readerModule);
}
