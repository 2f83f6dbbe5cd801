/*
 * Sets the three @Inject fields of a PopupSubscriptionsPresenter from Dagger providers.
 * injectMembers fetches a value from each provider on every call and assigns all three, while each
 * static inject method sets one field from a given provider. The fields are package-visible, which
 * lets this class assign them directly.
 */
package com.dorvavo.magclonerbase.ui.popups.subscriptions;

import android.content.res.Resources;

import com.dorvavo.magclonerbase.purchasing.SubscriptionPricing;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupSubscriptionsPresenter_MembersInjector
    implements MembersInjector<PopupSubscriptionsPresenter> {
  private final Provider<SubscriptionPricing> mSubscriptionPricingProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<Resources> mResourcesProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null provider
   * surfaces as a NullPointerException in injectMembers.
   */
  public PopupSubscriptionsPresenter_MembersInjector(
      Provider<SubscriptionPricing> mSubscriptionPricingProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<Resources> mResourcesProvider) {
    assert mSubscriptionPricingProvider != null;
    this.mSubscriptionPricingProvider = mSubscriptionPricingProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mResourcesProvider != null;
    this.mResourcesProvider = mResourcesProvider;
  }

  public static MembersInjector<PopupSubscriptionsPresenter> create(
      Provider<SubscriptionPricing> mSubscriptionPricingProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<Resources> mResourcesProvider) {
    return new PopupSubscriptionsPresenter_MembersInjector(
        mSubscriptionPricingProvider, mDeviceInfoProvider, mResourcesProvider);
  }

  @Override
  public void injectMembers(PopupSubscriptionsPresenter instance) {
    // A null presenter is rejected with a message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on the
    // providers' scopes.
    instance.mSubscriptionPricing = mSubscriptionPricingProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mResources = mResourcesProvider.get();
  }

  /**
   * Sets a single field without the null check that injectMembers makes.
   */
  public static void injectMSubscriptionPricing(
      PopupSubscriptionsPresenter instance,
      Provider<SubscriptionPricing> mSubscriptionPricingProvider) {
    instance.mSubscriptionPricing = mSubscriptionPricingProvider.get();
  }

  public static void injectMDeviceInfo(
      PopupSubscriptionsPresenter instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMResources(
      PopupSubscriptionsPresenter instance, Provider<Resources> mResourcesProvider) {
    instance.mResources = mResourcesProvider.get();
  }
}
