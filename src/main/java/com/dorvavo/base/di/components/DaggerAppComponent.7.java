package com.dorvavo.base.di.components;

import com.dorvavo.base.di.modules.AnalyticsModule;
import com.dorvavo.base.di.modules.AppIndexModule;
import com.dorvavo.base.di.modules.AppModule;
import com.dorvavo.base.di.modules.AppRequestsModule;
import com.dorvavo.base.di.modules.DownloaderModule;
import com.dorvavo.base.di.modules.EpubModule;
import com.dorvavo.base.di.modules.FileModule;
import com.dorvavo.base.di.modules.FilteringModule;
import com.dorvavo.base.di.modules.FirebaseModule;
import com.dorvavo.base.di.modules.ImageLoaderModule;
import com.dorvavo.base.di.modules.InfoModule;
import com.dorvavo.base.di.modules.IssueCacheModule;
import com.dorvavo.base.di.modules.LocalModule;
import com.dorvavo.base.di.modules.NetworkingModule;
import com.dorvavo.base.di.modules.NotificationsModule;
import com.dorvavo.base.di.modules.PreferenceModule;
import com.dorvavo.base.di.modules.PurchasingModule;
import com.dorvavo.base.di.modules.PushModule;
import com.dorvavo.base.di.modules.ReaderRequestsModule;
import com.dorvavo.base.di.modules.ShareModule;
import com.dorvavo.base.di.modules.StoreModule;
import com.dorvavo.base.di.modules.UserDataModule;
import com.dorvavo.base.di.modules.UtilsModule;
import com.dorvavo.base.di.modules.VolleyModule;
import com.dorvavo.magclonerreader.reader.controllers.BookmarksController;
import com.dorvavo.magclonerreader.reader.custombuild.CustomScrollViewPage;
import com.dorvavo.magclonerreader.reader.picker.StandardPicker;
import com.dorvavo.magclonerreader.reader.share.ReaderShareActivity;
import com.dorvavo.magclonerreader.reader.views.MagazineView;
import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem;
import com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

/**
 * Root component. Reader classes get their fields filled through ReaderSubComponentImpl, which is
 * nested inside ActivityComponentImpl, so each subcomponent keeps a reference to the activity
 * component and to this component.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * A non-static inner class, so every instance belongs to one enclosing DaggerAppComponent and
   * can reach its state.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Also non-static, so it is tied to one ActivityComponentImpl. Each inject overload hands its
     * argument to the matching injector field below.
     */
    private final class ReaderSubComponentImpl implements ReaderSubComponent {

      private MembersInjector<ReaderShareActivity> readerShareActivityMembersInjector;

      private MembersInjector<MagazineView> magazineViewMembersInjector;

      private MembersInjector<BookmarksController> bookmarksControllerMembersInjector;

      private MembersInjector<ViewPickerGalleryItem> viewPickerGalleryItemMembersInjector;

      private MembersInjector<StandardPicker> standardPickerMembersInjector;

      private MembersInjector<CustomScrollViewPage> customScrollViewPageMembersInjector;

      private MembersInjector<ActivityReaderShortcut> activityReaderShortcutMembersInjector;

      /**
       * The overload is chosen by the argument's compile-time type. A variable declared as a
       * supertype picks a different overload or does not compile.
       */
      @Override
      public void inject(ReaderShareActivity readerActivity) {
        readerShareActivityMembersInjector.injectMembers(readerActivity);
      }

      @Override
      public void inject(MagazineView magazineView) {
        magazineViewMembersInjector.injectMembers(magazineView);
      }

      @Override
      public void inject(BookmarksController bookmarksController) {
        bookmarksControllerMembersInjector.injectMembers(bookmarksController);
      }

      @Override
      public void inject(ViewPickerGalleryItem viewPickerGalleryItem) {
        viewPickerGalleryItemMembersInjector.injectMembers(viewPickerGalleryItem);
      }

      @Override
      public void inject(StandardPicker standardPicker) {
        standardPickerMembersInjector.injectMembers(standardPicker);
      }

      @Override
      public void inject(CustomScrollViewPage customScrollViewPage) {
        customScrollViewPageMembersInjector.injectMembers(customScrollViewPage);
      }

      @Override
      public void inject(ActivityReaderShortcut activityReaderShortcut) {
        activityReaderShortcutMembersInjector.injectMembers(activityReaderShortcut);
      }
    }
  }

  /**
   * Collects module instances before build(). Every module except AppModule is optional.
   */
  public static final class Builder {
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
     * Private, so only code inside DaggerAppComponent can create a Builder.
     */
    private Builder() {}

    /**
     * Checks AppModule before filling any defaults, so a missing AppModule fails before any
     * default module is created. The exception message uses the module's canonical class name.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each remaining module gets a no-arg instance only when still null, so modules set through
      // the setters always take precedence. The defaults are stored on the builder, so calling
      // build() again reuses the same module instances rather than making new ones.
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
      // All module fields are non-null at this point, because AppModule was checked and every
      // other field was defaulted.
      return new DaggerAppComponent(this);
    }

    /**
     * Every setter rejects null with checkNotNull, so null cannot be used to clear a module back
     * to its default. To get the default, leave the setter uncalled. Calling a setter twice keeps
     * the last value, and each setter returns this for chaining.
     */
    public Builder imageLoaderModule(ImageLoaderModule imageLoaderModule) {
      this.imageLoaderModule = Preconditions.checkNotNull(imageLoaderModule);
      return this;
    }

    public Builder readerRequestsModule(ReaderRequestsModule readerRequestsModule) {
      this.readerRequestsModule = Preconditions.checkNotNull(readerRequestsModule);
      return this;
    }

    public Builder volleyModule(VolleyModule volleyModule) {
      this.volleyModule = Preconditions.checkNotNull(volleyModule);
      return this;
    }

    public Builder infoModule(InfoModule infoModule) {
      this.infoModule = Preconditions.checkNotNull(infoModule);
      return this;
    }

    public Builder issueCacheModule(IssueCacheModule issueCacheModule) {
      this.issueCacheModule = Preconditions.checkNotNull(issueCacheModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder userDataModule(UserDataModule userDataModule) {
      this.userDataModule = Preconditions.checkNotNull(userDataModule);
      return this;
    }

    public Builder fileModule(FileModule fileModule) {
      this.fileModule = Preconditions.checkNotNull(fileModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder downloaderModule(DownloaderModule downloaderModule) {
      this.downloaderModule = Preconditions.checkNotNull(downloaderModule);
      return this;
    }

    public Builder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    public Builder epubModule(EpubModule epubModule) {
      this.epubModule = Preconditions.checkNotNull(epubModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder filteringModule(FilteringModule filteringModule) {
      this.filteringModule = Preconditions.checkNotNull(filteringModule);
      return this;
    }

    public Builder appRequestsModule(AppRequestsModule appRequestsModule) {
      this.appRequestsModule = Preconditions.checkNotNull(appRequestsModule);
      return this;
    }

    public Builder storeModule(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }

    public Builder localModule(LocalModule localModule) {
      this.localModule = Preconditions.checkNotNull(localModule);
      return this;
    }

    public Builder appIndexModule(AppIndexModule appIndexModule) {
      this.appIndexModule = Preconditions.checkNotNull(appIndexModule);
      return this;
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    public Builder purchasingModule(PurchasingModule purchasingModule) {
      this.purchasingModule = Preconditions.checkNotNull(purchasingModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /**
     * This is the only module build() will not default. Omitting this call makes build() throw
     * IllegalStateException.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
