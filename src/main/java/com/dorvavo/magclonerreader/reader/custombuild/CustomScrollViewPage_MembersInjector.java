/*
 * Fills the injected OrientationUtil field of CustomScrollViewPage from a Provider, as a Dagger
 * MembersInjector. It can write the field directly because the field is package-private and both
 * classes share a package.
 */
package com.dorvavo.magclonerreader.reader.custombuild;

import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomScrollViewPage_MembersInjector implements MembersInjector<CustomScrollViewPage> {
  private final Provider<OrientationUtil> mOrientationUtilProvider;

  public CustomScrollViewPage_MembersInjector(Provider<OrientationUtil> mOrientationUtilProvider) {
    assert mOrientationUtilProvider != null;
    this.mOrientationUtilProvider = mOrientationUtilProvider;
  }

  public static MembersInjector<CustomScrollViewPage> create(
      Provider<OrientationUtil> mOrientationUtilProvider) {
    return new CustomScrollViewPage_MembersInjector(mOrientationUtilProvider);
  }

  @Override
  public void injectMembers(CustomScrollViewPage instance) {
    // A null target is rejected with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mOrientationUtil = mOrientationUtilProvider.get();
  }

  /**
   * Sets the field on the given instance without the null check done by injectMembers.
   */
  public static void injectMOrientationUtil(
      CustomScrollViewPage instance, Provider<OrientationUtil> mOrientationUtilProvider) {
    instance.mOrientationUtil = mOrientationUtilProvider.get();
  }
}
