/*
 * Dagger members injector for PmCardView. It keeps one provider per @Inject field, and
 * injectMembers takes a value from each provider and writes it straight into the view's
 * package-visible fields. The static create factory builds an injector, and the static
 * single-field methods set one field from a given provider.
 */
package com.dorvavo.magclonerbase.views.cards;

import com.dorvavo.magclonerbase.pm.utils.SetCardItems;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PmCardView_MembersInjector implements MembersInjector<PmCardView> {
  private final Provider<SetCardItems> mSetCardItemsProvider;

  private final Provider<Pricing> mPricingProvider;

  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  public PmCardView_MembersInjector(
      Provider<SetCardItems> mSetCardItemsProvider,
      Provider<Pricing> mPricingProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later inside injectMembers.
    assert mSetCardItemsProvider != null;
    this.mSetCardItemsProvider = mSetCardItemsProvider;
    assert mPricingProvider != null;
    this.mPricingProvider = mPricingProvider;
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
  }

  public static MembersInjector<PmCardView> create(
      Provider<SetCardItems> mSetCardItemsProvider,
      Provider<Pricing> mPricingProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    return new PmCardView_MembersInjector(
        mSetCardItemsProvider, mPricingProvider, mImageLoaderStaticProvider);
  }

  @Override
  public void injectMembers(PmCardView instance) {
    // The explicit check makes a null card fail with a clear message before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so whether cards share an instance depends on the
    // provider's scope.
    instance.mSetCardItems = mSetCardItemsProvider.get();
    instance.mPricing = mPricingProvider.get();
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field setters do not check instance for null.
   */
  public static void injectMSetCardItems(
      PmCardView instance, Provider<SetCardItems> mSetCardItemsProvider) {
    instance.mSetCardItems = mSetCardItemsProvider.get();
  }

  public static void injectMPricing(PmCardView instance, Provider<Pricing> mPricingProvider) {
    instance.mPricing = mPricingProvider.get();
  }

  public static void injectMImageLoaderStatic(
      PmCardView instance, Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }
}
