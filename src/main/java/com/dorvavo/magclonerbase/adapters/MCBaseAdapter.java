/*
 * Base for list adapters that share injected services and draw a coloured type badge on issue
 * cards. The constructor injects the dependencies first, then loads the two badge icons, reads the
 * screen size and resolves the colour, so subclasses can use the protected fields once super
 * returns. setMagazineTypeIcon picks the badge from the content flags and the screen size.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.holders.IssueCardViewHolder;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.pm.utils.SetCardItems;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.ui.utils.GetCustomIssues;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailImageLoader;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import javax.inject.Inject;

public abstract class MCBaseAdapter extends BaseAdapter {

    @Inject
    protected ArchivedItems mArchivedItems;
    @Inject
    protected DeviceInfo mDeviceInfo;
    @Inject
    protected ImageLoaderStatic mImageLoaderStatic;
    @Inject
    protected LayoutInflater mLayoutInflater;
    @Inject
    protected FilePathBuilder mFilePathBuilder;
    @Inject
    protected ServerDataCustomBuild mServerDataCustomBuild;
    @Inject
    Resources mResources;
    @Inject
    SetCardItems mSetCardItems;
    @Inject
    Pricing mPricing;
    @Inject
    protected ThumbnailImageLoader mThumbnailImageLoader;
    @Inject
    protected GetCustomIssues mGetCustomIssues;

    private Drawable mCustomIcon;
    private Drawable mEpubIcon;
    private boolean mIsTablet;
    private int mColour;

    public MCBaseAdapter(Context context, @ColorInt int colour) {
        // Must run before the lines below, since mDeviceInfo is read right after; any override of
        // onInject has to fill it.
        onInject(context);
        mCustomIcon = AppCompatResources.getDrawable(context, R.drawable.ic_tablet_android);
        mEpubIcon = AppCompatResources.getDrawable(context, R.drawable.ic_textmode);
        mIsTablet = mDeviceInfo.isLargeScreen();
        // A colour of 0 selects the app's brand colour from resources; PMMySubsAdapter takes this
        // path by passing 0.
        if (colour == 0) {
            mColour = context.getResources().getColor(R.color.app_brand_colour);
        } else {
            mColour = colour;
        }
    }

    /**
     * Builds an activity-level component from the application's app component and injects this
     * adapter's fields. The application context must be a BaseApplication, or the cast throws.
     */
    protected void onInject(Context context) {
        ((BaseApplication) context.getApplicationContext())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(context))
                .inject(this);
    }

    /**
     * The epub icon shows only on non-tablets and the custom icon only on tablets, and epub wins
     * on a phone when both flags are set. For example, loadEpub true and loadCustom false on a
     * tablet hides the badge. The background colour is applied even when the badge ends up hidden.
     */
    protected void setMagazineTypeIcon(IssueCardViewHolder holder, boolean loadEpub, boolean loadCustom) {
        holder.getTypeIcon().setBackgroundColor(mColour);
        if (loadEpub && !mIsTablet) {
            holder.getTypeIcon().setVisibility(View.VISIBLE);
            holder.getTypeIcon().setIconDrawable(mEpubIcon);
        } else if (loadCustom && mIsTablet) {
            holder.getTypeIcon().setVisibility(View.VISIBLE);
            holder.getTypeIcon().setIconDrawable(mCustomIcon);
        } else {
            holder.getTypeIcon().setVisibility(View.GONE);
        }
    }
}
