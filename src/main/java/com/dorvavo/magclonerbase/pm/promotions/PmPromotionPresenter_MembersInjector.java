package com.dorvavo.magclonerbase.pm.promotions;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PmPromotionPresenter_MembersInjector implements MembersInjector<PmPromotionPresenter> {
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<Gson> mGsonProvider;

  public PmPromotionPresenter_MembersInjector(
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<Gson> mGsonProvider) {
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<PmPromotionPresenter> create(
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<Gson> mGsonProvider) {
    return new PmPromotionPresenter_MembersInjector(
        mAnalyticsSuiteProvider,
        mGsonProvider);
  }

  @Override
  public void injectMembers(PmPromotionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mGson = mGsonProvider.get();
  }
}
