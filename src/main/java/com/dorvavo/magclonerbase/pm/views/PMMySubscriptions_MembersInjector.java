/*
 * Dagger members injector that sets the mFiltering field of a PMMySubscriptions from a Provider.
 * The field is package-private, so this class in the same package can assign it directly.
 */
package com.dorvavo.magclonerbase.pm.views;

import com.dorvavo.magclonerbase.pm.utils.Filtering;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PMMySubscriptions_MembersInjector implements MembersInjector<PMMySubscriptions> {
  private final Provider<Filtering> mFilteringProvider;

  public PMMySubscriptions_MembersInjector(Provider<Filtering> mFilteringProvider) {
    assert mFilteringProvider != null;
    this.mFilteringProvider = mFilteringProvider;
  }

  public static MembersInjector<PMMySubscriptions> create(
      Provider<Filtering> mFilteringProvider) {
    return new PMMySubscriptions_MembersInjector(mFilteringProvider);
  }

  @Override
  public void injectMembers(PMMySubscriptions instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on each call, so whether instances are shared depends on how the provider
    // is bound.
    instance.mFiltering = mFilteringProvider.get();
  }

  /**
   * Static single-field variant with no null-instance check.
   */
  public static void injectMFiltering(
      PMMySubscriptions instance, Provider<Filtering> mFilteringProvider) {
    instance.mFiltering = mFilteringProvider.get();
  }
}
