/*
 * Dagger MembersInjector for Picker360Gallery. It holds one Provider per injected field, and
 * injectMembers assigns a fresh get() from each provider to the matching field of the view. Only
 * mGalleryImageUtils is declared in Picker360Gallery itself; the other three are inherited, and
 * all four must be visible from this package for the direct assignments to compile.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Picker360Gallery_MembersInjector implements MembersInjector<Picker360Gallery> {
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;
  private final Provider<FileTools> mFileToolsProvider;
  private final Provider<LayoutInflater> mLayoutInflaterProvider;
  private final Provider<GalleryImageUtils> mGalleryImageUtilsProvider;

  public Picker360Gallery_MembersInjector(Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<FileTools> mFileToolsProvider, Provider<LayoutInflater> mLayoutInflaterProvider, Provider<GalleryImageUtils> mGalleryImageUtilsProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider goes unnoticed
    // until its get() is called.
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;  
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;  
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;  
    assert mGalleryImageUtilsProvider != null;
    this.mGalleryImageUtilsProvider = mGalleryImageUtilsProvider;  
  }

  /**
   * Static factory that does the same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<Picker360Gallery> create(Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<FileTools> mFileToolsProvider, Provider<LayoutInflater> mLayoutInflaterProvider, Provider<GalleryImageUtils> mGalleryImageUtilsProvider) {  
      return new Picker360Gallery_MembersInjector(mAnalyticsSuiteProvider, mFileToolsProvider, mLayoutInflaterProvider, mGalleryImageUtilsProvider);
  }

  @Override
  public void injectMembers(Picker360Gallery instance) {
    // A null instance fails at once with an explicit message instead of on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mFileTools = mFileToolsProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
    instance.mGalleryImageUtils = mGalleryImageUtilsProvider.get();
  }

  /**
   * Sets only the gallery utility field, for injecting that single member without touching the
   * inherited ones.
   */
  public static void injectMGalleryImageUtils(Picker360Gallery instance, Provider<GalleryImageUtils> mGalleryImageUtilsProvider) {
    instance.mGalleryImageUtils = mGalleryImageUtilsProvider.get();
  }
}
