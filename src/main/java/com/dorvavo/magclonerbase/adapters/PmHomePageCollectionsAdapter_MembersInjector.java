/*
 * Implements Dagger's MembersInjector for PmHomePageCollectionsAdapter. It holds one Provider for
 * each injected field, and injectMembers assigns a value from each provider straight into the
 * adapter's package-visible fields. For that reason it has to live in the same package. The static
 * helpers set one field each from a given provider.
 */
package com.dorvavo.magclonerbase.adapters;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PmHomePageCollectionsAdapter_MembersInjector implements MembersInjector<PmHomePageCollectionsAdapter> {
    private final Provider<ImageLoaderStatic> mImageLoaderProvider;
    private final Provider<LayoutInflater> mLayoutInflaterProvider;

    public PmHomePageCollectionsAdapter_MembersInjector(Provider<ImageLoaderStatic> mImageLoaderProvider, Provider<LayoutInflater> mLayoutInflaterProvider) {  
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later, at get().
        assert mImageLoaderProvider != null;
        this.mImageLoaderProvider = mImageLoaderProvider;
        assert mLayoutInflaterProvider != null;
        this.mLayoutInflaterProvider = mLayoutInflaterProvider;
    }

    public static MembersInjector<PmHomePageCollectionsAdapter> create(Provider<ImageLoaderStatic> mImageLoaderProvider, Provider<LayoutInflater> mLayoutInflaterProvider) {  
        return new PmHomePageCollectionsAdapter_MembersInjector(mImageLoaderProvider, mLayoutInflaterProvider);
    }

    @Override
    public void injectMembers(PmHomePageCollectionsAdapter instance) {  
        // A null target is rejected with an explicit message instead of failing on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether adapters share an instance depends on how
        // each provider is scoped.
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mLayoutInflater = mLayoutInflaterProvider.get();
    }

    public static void injectMImageLoader(PmHomePageCollectionsAdapter instance, Provider<ImageLoaderStatic> mImageLoaderProvider) {
        instance.mImageLoader = mImageLoaderProvider.get();
    }

    public static void injectMLayoutInflater(PmHomePageCollectionsAdapter instance, Provider<LayoutInflater> mLayoutInflaterProvider) {
        instance.mLayoutInflater = mLayoutInflaterProvider.get();
    }
}
