/*
 * Builds ArticlePagerPresenter instances for the dependency graph. get constructs a fresh
 * presenter through its package-private constructor and then runs the members injector on it, so
 * the injected analytics field is filled before the instance is returned.
 */
package com.dorvavo.epubreader.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ArticlePagerPresenter_Factory implements Factory<ArticlePagerPresenter> {
  private final MembersInjector<ArticlePagerPresenter> articlePagerPresenterMembersInjector;

  public ArticlePagerPresenter_Factory(
      MembersInjector<ArticlePagerPresenter> articlePagerPresenterMembersInjector) {
    // This check only runs when the JVM has assertions enabled.
    assert articlePagerPresenterMembersInjector != null;
    this.articlePagerPresenterMembersInjector = articlePagerPresenterMembersInjector;
  }

  @Override
  public ArticlePagerPresenter get() {
    // Each call returns a new presenter with its fields injected.
    return MembersInjectors.injectMembers(
        articlePagerPresenterMembersInjector, new ArticlePagerPresenter());
  }

  public static Factory<ArticlePagerPresenter> create(
      MembersInjector<ArticlePagerPresenter> articlePagerPresenterMembersInjector) {
    return new ArticlePagerPresenter_Factory(articlePagerPresenterMembersInjector);
  }
}
