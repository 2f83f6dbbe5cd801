/*
 * Fills the three @Inject fields of a SubscriptionOptionsAdapter from one provider each, calling
 * get() on each provider once per injection. The constructor keeps the providers and create wraps
 * it; injectMembers sets all three fields at once, while the static inject methods set one field
 * each.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionOptionsAdapter_MembersInjector
    implements MembersInjector<SubscriptionOptionsAdapter> {
  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<Resources> mResourcesProvider;

  public SubscriptionOptionsAdapter_MembersInjector(
      Provider<LayoutInflater> inflaterProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<Resources> mResourcesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside injectMembers.
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mResourcesProvider != null;
    this.mResourcesProvider = mResourcesProvider;
  }

  public static MembersInjector<SubscriptionOptionsAdapter> create(
      Provider<LayoutInflater> inflaterProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<Resources> mResourcesProvider) {
    return new SubscriptionOptionsAdapter_MembersInjector(
        inflaterProvider, mAppInfoProvider, mResourcesProvider);
  }

  @Override
  public void injectMembers(SubscriptionOptionsAdapter instance) {
    // A null target fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each value comes from a fresh get() when injection runs, so whether adapters share an object
    // is up to the provider.
    instance.inflater = inflaterProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mResources = mResourcesProvider.get();
  }

  /**
   * Sets just this one field, without the null check that injectMembers performs on the instance.
   */
  public static void injectInflater(
      SubscriptionOptionsAdapter instance, Provider<LayoutInflater> inflaterProvider) {
    instance.inflater = inflaterProvider.get();
  }

  public static void injectMAppInfo(
      SubscriptionOptionsAdapter instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMResources(
      SubscriptionOptionsAdapter instance, Provider<Resources> mResourcesProvider) {
    instance.mResources = mResourcesProvider.get();
  }
}
