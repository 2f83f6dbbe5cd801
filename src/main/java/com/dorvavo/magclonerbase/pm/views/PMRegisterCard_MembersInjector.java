/*
 * Sets the four injected fields of PMRegisterCard, each from its own provider, following Dagger's
 * MembersInjector contract. The card relies on mLayoutInflater being set here before its
 * constructor inflates the layout.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.view.LayoutInflater;

import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.preferences.MCPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PMRegisterCard_MembersInjector implements MembersInjector<PMRegisterCard> {
  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<MCPreferences> mPreferencesProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  /**
   * Asserts reject null providers only when JVM assertions are enabled.
   */
  public PMRegisterCard_MembersInjector(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  /**
   * Factory over the constructor; the four Provider parameters have distinct type arguments, so a
   * swapped pair does not compile.
   */
  public static MembersInjector<PMRegisterCard> create(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<MCPreferences> mPreferencesProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    return new PMRegisterCard_MembersInjector(
        mAppRequestsProvider, mImageLoaderStaticProvider, mPreferencesProvider, mLayoutInflaterProvider);
  }

  /**
   * A null instance throws NullPointerException; otherwise each field gets its own get() call on
   * every injection.
   */
  @Override
  public void injectMembers(PMRegisterCard instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    instance.mPreferences = mPreferencesProvider.get();
    // Set last; PMRegisterCard inflates its layout with this right after injection.
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }
}
