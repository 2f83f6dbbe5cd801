/*
 * Shows a featured magazine or issue as a banner with a title, a synopsis, a cover image loaded
 * through Volley, and a background and left-to-right gradient coloured from the cover's dark
 * vibrant palette swatch. Each setter fills the text, calls loadMainImage and installs a click
 * listener that reports to the supplied callback with a "banner_" source label. Loading is
 * chained: the bitmap callback stores mBitmap and starts async palette generation, whose callback
 * stores mPalette and applies both to the views. Any earlier image request or palette task is
 * cancelled before a new one starts.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.v7.graphics.Palette;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.views.ImageViewCropTop;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;

import javax.inject.Inject;

public class PMFeaturedBanner extends FrameLayout {


    /**
     * Must be injected before initUi inflates the layout with it.
     */
    @Inject
    LayoutInflater mLayoutInflater;
    @Inject
    ImageLoaderStatic mImageLoaderStatic;

    /**
     * These views exist only after inflation, which is why ButterKnife.bind runs last in initUi.
     */
    @BindView(R.id.pm_featured_banner_root)
    FrameLayout mRoot;
    @BindView(R.id.pm_featured_banner_image)
    ImageViewCropTop mImage;
    @BindView(R.id.pm_featured_banner_gradient)
    View mGradientView;
    @BindView(R.id.pm_featured_banner_text_title)
    TextView mTextTitle;
    @BindView(R.id.pm_featured_banner_text_synopsis)
    TextView mTextSynopsis;

    /**
     * Handle for the current cover request, kept so the next load can cancel it.
     */
    private MCImageLoader.ImageContainer mImageContainer;

    /**
     * setIssue and setMagOfTheDay compare against this by reference to skip redrawing the same
     * object; setMagazine clears it so any issue is redrawn afterwards.
     */
    private Issue mIssue;
    private Bitmap mBitmap;
    private Palette mPalette;

    /**
     * Pending palette task, cancelled when a newer bitmap arrives.
     */
    private AsyncTask<Bitmap, Void, Palette> mPaletteContainer;

    public PMFeaturedBanner(Context context) {
        super(context);
        initUi();
    }

    public PMFeaturedBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi();
    }

    public PMFeaturedBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUi();
    }

    /**
     * Order matters: injection supplies mLayoutInflater, inflation with attachToRoot true adds the
     * layout under this FrameLayout, and only then can ButterKnife find the bound views.
     */
    private void initUi() {
        ((BaseApplication)getContext().getApplicationContext()).getAppComponent().
                plusViewComponent(new ViewModule(getContext())).inject(this);
        mLayoutInflater.inflate(R.layout.pm_featured_banner, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Always redraws, unlike the issue setters; the click label is "banner_" followed by the
     * magazine name.
     */
    public void setMagazine(Magazine magazine, OnFeatureItemClick callback) {
        mIssue = null;
        mTextTitle.setText(magazine.getName());
        mTextSynopsis.setText(magazine.getTitleSynopsis());
        loadMainImage(magazine.getLowCoverUrl());
        mRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onMagazineClick(magazine, null, false, "banner_" + magazine.getName());
            }
        });
    }

    /**
     * On click the issue is wrapped in a new Magazine, so the callback receives a magazine rather
     * than an issue.
     */
    public void setMagOfTheDay(Issue issueMagazine, OnFeatureItemClick callback) {
        if (mIssue != issueMagazine) {
            mIssue = issueMagazine;
            mTextTitle.setText(issueMagazine.getTitleName());
            mTextSynopsis.setText(issueMagazine.getTitleSynopsis());
            loadMainImage(issueMagazine.getLowCoverUrl());
            mRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onMagazineClick(new Magazine(issueMagazine), null, false, "banner_" + mIssue.getTitleName());
                }
            });
        }
    }

    /**
     * A null issue, or the issue already shown, leaves the banner as it is.
     */
    public void setIssue(Issue issue, OnFeatureItemClick callback, StoreCategory cat) {
        if (mIssue != issue && issue != null) {
            mIssue = issue;
            mTextTitle.setText(issue.getTitleName());
            mTextSynopsis.setText(issue.getTitleSynopsis());
            loadMainImage(issue.getLowCoverUrl());
            mRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onIssueClick(issue, null, "banner_" + mIssue.getTitleName());
                }
            });
        }
    }

    private void loadMainImage(String imageUrl) {
        // Both backgrounds go back to black only when a previous request exists, so the old
        // cover's colours are cleared while the new one loads.
        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
            mRoot.setBackgroundColor(Color.BLACK);
            mGradientView.setBackgroundColor(Color.BLACK);
        }
        mImageContainer = mImageLoaderStatic.volleyLoadBitmap(imageUrl, new ImageLoaderStatic.OnVolleyLoadBitmap() {
            @Override
            public void imageLoaded(Bitmap bitmap) {
                // A null bitmap is ignored, and onError does nothing, so a failed load leaves the
                // current display in place.
                if (bitmap != null) {
                    mBitmap = bitmap;
                    loadPalette();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    private void loadPalette() {
        if (mPaletteContainer != null) {
            mPaletteContainer.cancel(true);
        }
        // generateAsync extracts the palette off the UI thread and calls onGenerated back on it,
        // where the views are updated.
        mPaletteContainer = Palette.generateAsync(mBitmap, new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                mPalette = palette;
                loadImageAndColours();
            }
        });
    }

    private void loadImageAndColours() {
        // The bitmap is set only once its palette is ready, so the image and its colours appear
        // together.
        mImage.setImageBitmap(mBitmap);
        mImage.invalidate();

        // Without a dark vibrant swatch, the image still shows but the backgrounds keep their
        // earlier colour.
        Palette.Swatch swatch = mPalette.getDarkVibrantSwatch();
        if (swatch != null) {
            // The gradient runs from the opaque swatch colour on the left to the same RGB, fully
            // transparent, on the right.
            int modifiedColor = modifyAlpha(swatch.getRgb(), 0);
            GradientDrawable gradientColors = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{swatch.getRgb(), modifiedColor});
            mRoot.setBackgroundColor(swatch.getRgb());
            mGradientView.setBackground(gradientColors);
        }
    }

    static @ColorInt
    int modifyAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Keeps the low 24 RGB bits and puts alpha in the top byte; e.g. 0xFF336699 with alpha 0
        // gives 0x00336699.
        return (color & 0x00ffffff) | (alpha << 24);
    }

}
