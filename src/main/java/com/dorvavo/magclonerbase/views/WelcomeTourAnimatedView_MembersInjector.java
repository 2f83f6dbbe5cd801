/*
 * Supplies the image loader to a WelcomeTourAnimatedView by taking a value from the held provider
 * each time it injects. The static create builds the injector, and the static helper sets the same
 * field for one instance without a null check on that instance.
 */
package com.dorvavo.magclonerbase.views;

import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeTourAnimatedView_MembersInjector  implements MembersInjector<WelcomeTourAnimatedView> {
    private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

    public WelcomeTourAnimatedView_MembersInjector(Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
        // Checked only when Java assertions are enabled.
        assert mImageLoaderStaticProvider != null;
        this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    }

    public static MembersInjector<WelcomeTourAnimatedView> create(Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
        return new WelcomeTourAnimatedView_MembersInjector(mImageLoaderStaticProvider);
    }

    @Override
    public void injectMembers(WelcomeTourAnimatedView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Asks the provider on every call. Whether each view gets the same loader depends on
            // the provider.
            instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
        }
    }

    public static void injectMImageLoaderStatic(WelcomeTourAnimatedView instance, Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
        instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    }
}
