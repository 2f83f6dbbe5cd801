/*
 * Sets the four injected fields of PmRatingCard from their providers, following Dagger's
 * MembersInjector contract. It calls get() once for each field on every injection; create and the
 * constructor only store providers.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.view.LayoutInflater;

import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PmRatingCard_MembersInjector implements MembersInjector<PmRatingCard> {
  private final Provider<MCHelp> mHelpProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<MCPreferences> mPreferencesProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  /**
   * Asserts reject null providers only when JVM assertions are enabled.
   */
  public PmRatingCard_MembersInjector(
      Provider<MCHelp> mHelpProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    assert mHelpProvider != null;
    this.mHelpProvider = mHelpProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  /**
   * Each Provider parameter has a distinct type argument, so arguments in the wrong order fail to
   * compile.
   */
  public static MembersInjector<PmRatingCard> create(
      Provider<MCHelp> mHelpProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    return new PmRatingCard_MembersInjector(
        mHelpProvider, mAppInfoProvider, mPreferencesProvider, mLayoutInflaterProvider);
  }

  /**
   * Throws NullPointerException for a null instance before any provider is used.
   */
  @Override
  public void injectMembers(PmRatingCard instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private on PmRatingCard, which shares this package, so plain
    // assignment reaches them.
    instance.mHelp = mHelpProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mPreferences = mPreferencesProvider.get();
    // mLayoutInflater must be set before the card's constructor inflates pm_rating_card.
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }
}
