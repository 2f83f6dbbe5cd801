/*
 * Fills the injected field of an ArticlePagerPresenter after construction. The only such field is
 * the analytics suite. injectMembers sets it from the stored provider on every call, and the
 * static helper does the same for a single instance with a caller-supplied provider.
 */
package com.dorvavo.epubreader.ui.activities;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticlePagerPresenter_MembersInjector implements MembersInjector<ArticlePagerPresenter> {
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  public ArticlePagerPresenter_MembersInjector(Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
  }

  public static MembersInjector<ArticlePagerPresenter> create(Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
      return new ArticlePagerPresenter_MembersInjector(mAnalyticsSuiteProvider);
  }

  @Override
  public void injectMembers(ArticlePagerPresenter instance) {
    // Rejects a null instance explicitly instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }

  public static void injectMAnalyticsSuite(ArticlePagerPresenter instance, Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    // Unlike injectMembers, this helper does not check the instance for null.
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }
}
