/*
 * Builds a Dagger component that injects PmFeaturedScrollingList with a Filtering and a
 * DeviceInfo, and PMMySubscriptions with a Filtering. The Builder collects the modules, build
 * fills in defaults and calls the private constructor, and initialize wires a chain of memoized
 * providers: Application and ActivityManager feed DeviceInfo, which feeds Filtering. The two
 * inject methods hand their target to a members injector that holds those providers.
 */
package com.dorvavo.base.di.components;

import android.app.ActivityManager;
import android.app.Application;

import com.dorvavo.base.di.modules.AppModule;
import com.dorvavo.base.di.modules.AppModule_ProvideActivityManagerFactory;
import com.dorvavo.base.di.modules.AppModule_ProvideApplicationFactory;
import com.dorvavo.base.di.modules.FilteringModule;
import com.dorvavo.base.di.modules.FilteringModule_ProvideFilteringFactory;
import com.dorvavo.base.di.modules.InfoModule;
import com.dorvavo.base.di.modules.InfoModule_ProvideDeviceInfoFactory;
import com.dorvavo.base.di.modules.PreferenceModule;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.pm.views.PMMySubscriptions;
import com.dorvavo.magclonerbase.pm.views.PMMySubscriptions_MembersInjector;
import com.dorvavo.magclonerbase.pm.views.PmFeaturedScrollingList;
import com.dorvavo.magclonerbase.pm.views.PmFeaturedScrollingList_MembersInjector;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFilteringComponent implements FilteringComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<Filtering> provideFilteringProvider;

  private MembersInjector<PmFeaturedScrollingList> pmFeaturedScrollingListMembersInjector;

  private MembersInjector<PMMySubscriptions> pMMySubscriptionsMembersInjector;

  private DaggerFilteringComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck wraps each factory so the first get() runs it and later calls return that same
    // object, making each of these four bindings one instance per component.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideActivityManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideActivityManagerFactory.create(builder.appModule));

    // Providers are assigned in dependency order: the DeviceInfo factory receives the two fields
    // set just above, and reordering would pass it null.
    this.provideDeviceInfoProvider =
        DoubleCheck.provider(
            InfoModule_ProvideDeviceInfoFactory.create(
                builder.infoModule,
                provideApplicationProvider,
                provideActivityManagerProvider));

    this.provideFilteringProvider =
        DoubleCheck.provider(
            FilteringModule_ProvideFilteringFactory.create(
                builder.filteringModule, provideDeviceInfoProvider));

    // Members injectors are not memoized; each inject call reads the providers again, but because
    // those are DoubleCheck-wrapped, every injected view gets the same Filtering and DeviceInfo.
    this.pmFeaturedScrollingListMembersInjector =
        PmFeaturedScrollingList_MembersInjector.create(
            provideFilteringProvider, provideDeviceInfoProvider);

    this.pMMySubscriptionsMembersInjector =
        PMMySubscriptions_MembersInjector.create(provideFilteringProvider);
  }

  @Override
  public void inject(PmFeaturedScrollingList pmFeaturedScrollingList) {
    pmFeaturedScrollingListMembersInjector.injectMembers(pmFeaturedScrollingList);
  }

  @Override
  public void inject(PMMySubscriptions PMMySubscriptions) {
    pMMySubscriptionsMembersInjector.injectMembers(PMMySubscriptions);
  }

  public static final class Builder {
    private AppModule appModule;
    private InfoModule infoModule;
    private FilteringModule filteringModule;

    private Builder() {}

    /**
     * Only appModule is required. InfoModule and FilteringModule fall back to no-argument
     * instances, and calling build() without appModule throws IllegalStateException naming
     * AppModule.
     */
    public FilteringComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (infoModule == null) {
        this.infoModule = new InfoModule();
      }
      if (filteringModule == null) {
        this.filteringModule = new FilteringModule();
      }
      return new DaggerFilteringComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull and returns the builder for
     * chaining; calling a setter twice keeps the last module.
     */
    public Builder filteringModule(FilteringModule filteringModule) {
      this.filteringModule = Preconditions.checkNotNull(filteringModule);
      return this;
    }

    public Builder infoModule(InfoModule infoModule) {
      this.infoModule = Preconditions.checkNotNull(infoModule);
      return this;
    }

    @Deprecated
    public Builder preferenceModule(PreferenceModule preferenceModule) {
      Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
