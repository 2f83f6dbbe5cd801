/*
 * Injectable singleton that loads drawables through AppCompatResources, which can also inflate
 * vector drawables on older platform versions.
 */
package com.dorvavo.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.content.res.AppCompatResources;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PmImageResources {

    /**
     * The package-private injectable constructor lets the injection graph create the single
     * instance.
     */
    @Inject
    PmImageResources() {
    }

    public Drawable getDrawable(Context context, @DrawableRes int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

}
