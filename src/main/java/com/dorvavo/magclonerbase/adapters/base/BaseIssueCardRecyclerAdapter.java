/*
 * Supplies the shared plumbing for the adapters that show issue cards. The constructor fills the
 * injected fields before any subclass constructor body runs. `init` then loads the two type icons
 * and the badge colour, and subclasses call `setMagazineTypeIcon` and `setImage` while binding
 * each `IssueCardViewHolder`. Until `init` runs, both icons are null and `mColour` is 0, so `init`
 * has to come before any binding. `setMaxWidth` stores a width that is passed into every later
 * image load.
 */
package com.dorvavo.magclonerbase.adapters.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.utils.PmImageResources;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.holders.IssueCardViewHolder;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.pm.utils.SetCardItems;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.ui.utils.GetCustomIssues;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import javax.inject.Inject;

public abstract class BaseIssueCardRecyclerAdapter extends RecyclerView.Adapter<IssueCardViewHolder> {

    @Inject protected LayoutInflater mLayoutInflater;
    @Inject protected ServerDataCustomBuild mServerDataCustomBuild;
    @Inject protected DeviceInfo mDeviceInfo;
    /**
     * Package-private rather than protected, so the injector in this package can write it
     * directly.
     */
    @Inject ImageLoaderStatic mImageLoader;
    @Inject protected ArchivedItems mArchivedItems;
    @Inject protected SetCardItems mSetCardItems;
    @Inject protected Pricing mPricing;
    @Inject protected GetCustomIssues mGetCustomIssues;
    @Inject PmImageResources mPmImageResources;

    /**
     * Filled only by `init`, and read by `setMagazineTypeIcon` for every card.
     */
    private Drawable mCustomIcon;
    private Drawable mEpubIcon;
    private @ColorInt int mColour;
    private int mMaxWidth;

    /**
     * Injection goes through the application's component. A `Context` whose application object is
     * not a `BaseApplication` fails here with a `ClassCastException`.
     */
    public BaseIssueCardRecyclerAdapter(Context context){
        ((BaseApplication) context.getApplicationContext()).getAppComponent()
                               .plusActivityComponent(new ActivityModule(context))
                               .inject(this);
    }

    protected void init(Context context, @ColorInt int colour){
        mCustomIcon = mPmImageResources.getDrawable(context, R.drawable.ic_tablet_android);
        mEpubIcon = mPmImageResources.getDrawable(context, R.drawable.ic_textmode);

        // A colour of 0 counts as "not given" and falls back to the `app_brand_colour` resource.
        // Because of this, fully transparent 0x00000000 can't be requested; passing 0 gives the
        // brand colour instead.
        mColour = colour == 0 ? context.getResources().getColor(R.color.app_brand_colour) : colour;
    }

    /**
     * Sets the Magazine type Icon
     */
    protected void setMagazineTypeIcon(IssueCardViewHolder holder, boolean isEpub, boolean isCustom){

        // The badge colour is set before the visibility branches, so a hidden icon still carries
        // it when it is shown again later.
        holder.getTypeIcon().setBackgroundColor(mColour);

        // The epub icon appears only on small screens, and the custom icon only on large ones. For
        // example, with isEpub and isCustom both true on a large screen, the first test fails on
        // the screen size and the custom icon is shown; on a small screen, epub wins.
        if(isEpub && !mDeviceInfo.isLargeScreen()) {
            holder.getTypeIcon().setVisibility(View.VISIBLE);
            holder.getTypeIcon().setIconDrawable(mEpubIcon);
        }
        else if(isCustom && mDeviceInfo.isLargeScreen()) {
            holder.getTypeIcon().setVisibility(View.VISIBLE);
            holder.getTypeIcon().setIconDrawable(mCustomIcon);
        }
        else
            holder.getTypeIcon().setVisibility(View.GONE);
    }

    /**
     * Sets the Image
     */
    protected MCImageLoader.ImageContainer setImage(final String url, MCImageLoader.ImageContainer imageContainer, final ImageView image){
        MCImageLoader.ImageContainer imgContainer = null;

        // Cancels the load left over from the previous bind of this recycled holder, so an older
        // image can't land in the reused `ImageView`.
        if(imageContainer != null)
            imageContainer.cancelRequest();
        try{
            // `mMaxWidth` is 0 until `setMaxWidth` is called.
            imgContainer = mImageLoader.volleyLoadImage(url, image, false, mMaxWidth, 0);
        } catch (Exception e){
            // Any exception is swallowed and null is returned. Callers keep the result, for
            // example via `setImageContainer`, and pass it back on the next call, where null
            // simply skips the cancel.
            e.printStackTrace();
        }
        return imgContainer;
    }

    /**
     * Only affects `setImage` calls made afterwards; images already requested keep the old width.
     */
    public void setMaxWidth(int maxWidth) {
        this.mMaxWidth = maxWidth;
    }

}
