/*
 * Fills the two @Inject fields of a SearchSuggestionsAdapter by assigning them directly, taking
 * one value from each provider on every injectMembers call. Its constructor and create take the
 * image loader provider first and the inflater provider second.
 */
package com.dorvavo.magclonerbase.pm.search;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSuggestionsAdapter_MembersInjector implements MembersInjector<SearchSuggestionsAdapter> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  public SearchSuggestionsAdapter_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    // Assertions only, so the null checks run only when assertions are enabled.
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  public static MembersInjector<SearchSuggestionsAdapter> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    return new SearchSuggestionsAdapter_MembersInjector(mImageLoaderStaticProvider, mLayoutInflaterProvider);
  }

  @Override
  public void injectMembers(SearchSuggestionsAdapter instance) {
    // Null is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get(), so each injection receives whatever its provider returns at
    // that moment.
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }
}
