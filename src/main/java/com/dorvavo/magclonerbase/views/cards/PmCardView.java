/*
 * Shows one store card for a magazine, an issue or a recommended title. Each setter fills the
 * cover, the title, the subtitle, the country flag and the price, and points the overflow button
 * at the shared popup callback. Construction runs init, which injects the helpers and inflates the
 * layout into this frame. onFinishInflate then binds the child views, sets their default
 * visibility and reads the image height that loadImage passes on. All cover loads go through one
 * held image container, so filling the card again cancels the request still pending from the last
 * fill.
 */
package com.dorvavo.magclonerbase.views.cards;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.interfaces.OnPopupMenuCalled;
import com.dorvavo.magclonerbase.pm.utils.SetCardItems;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.views.IssuePinProgress;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;

import javax.inject.Inject;

/**
 * Class to handle all PocketMags cards for issues, magazines and recommended titles
 * <p/>
 * It is a display class only: the data it shows is passed in ready-made.
 */

public class PmCardView extends FrameLayout {


    //region Declarations
    private static final int MAX_IMAGE_WIDTH = 0;
    /**
     * Pixel height from the card_issue_height dimension, set in onFinishInflate; it stays 0 until
     * then.
     */
    private int mMaxImageHeight;


    /**
     * Handle for the last cover request, so the next loadImage can cancel it; null before the
     * first load.
     */
    private MCImageLoader.ImageContainer mImageContainer;


    /**
     * Filled by the component inject call in init, before any setter can run, and used to show the
     * country flag.
     */
    @Inject
    SetCardItems mSetCardItems;
    /**
     * Also injected in init; setStoreMagazine and setStoreIssue use it to look up prices by in-app
     * string.
     */
    @Inject
    Pricing mPricing;




    @BindView(R.id.card_imageview_cover)
    ImageView mImage;

    @BindView(R.id.card_textview_primary)
    TextView mTitleText;

    @BindView(R.id.card_textview_secondary)
    TextView mSubTitleText;

    @BindView(R.id.card_imagebutton_overflow)
    ImageButton mPopUpImageButton;

    @BindView(R.id.card_textview_price)
    TextView mPriceText;

    @BindView(R.id.card_imageview_flag)
    ImageView mFlagImage;

    @BindView(R.id.card_issue_progress)
    IssuePinProgress mIssuePinProgress;

    /**
     * Each popup listener reads this when it is clicked, not when it is made, so the callback can
     * be assigned before or after a setter; while it is null, clicks do nothing.
     */
    protected OnPopupMenuCalled mOnPopUpMenuCalled;
    //endregion

    //region Constructors
    public PmCardView(Context context) {
        super(context);
        // Every constructor calls init, so the injected fields and the inflated layout exist
        // however the view is created. Made in code, the card is never inflated, so it binds
        // its views here.
        init(context);
        onFinishInflate();
    }

    public PmCardView(Context context, AttributeSet attrs) {
        // This is the XML inflation path, where the framework calls onFinishInflate itself once
        // the view is built.
        super(context, attrs);
        init(context);
    }

    public PmCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    //endregion

    //region Overrides

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs the children that init inflated; the generated binding fails at once if any
        // required id is missing.
        ButterKnife.bind(this);
        // Defaults: overflow button hidden, flag shown, progress hidden. Each setter then changes
        // only the views it needs.
        mPopUpImageButton.setVisibility(GONE);
        mFlagImage.setVisibility(VISIBLE);
        mIssuePinProgress.setVisibility(GONE);
        // Read here rather than in init, so the height is set on both creation paths before the
        // first cover load.
        mMaxImageHeight = getResources().getDimensionPixelSize(R.dimen.card_issue_height);
    }
    //endregion

    //region Private Methods

    private void init(Context context) {

        // The application object must be a BaseApplication, or this cast throws.
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        // Builds a new activity component for this view and injects all three @Inject fields
        // through it.
        app.getAppComponent().plusActivityComponent(new ActivityModule(getContext())).inject(this);

        // Passing this as the root attaches the layout's children directly to this frame.
        inflate(getContext(), R.layout.card_pm_issuemagazine, this);
    }
    //endregion

    //region Public Methods

    /**
     * Method used to set the content for this card
     *
     * @param magazine the magazine to display
     */
    public void setStoreMagazine(@Nullable final Magazine magazine) {

        // A null magazine leaves everything from the previous fill in place, including the price
        // and the listener.
        if (magazine != null) {

            mIssuePinProgress.setVisibility(GONE);
            mSubTitleText.setVisibility(GONE);
            // While the subtitle is hidden, the title keeps at least two lines; the other two
            // setters set it back to one.
            mTitleText.setMinLines(2);
            loadImage(magazine.getLowCoverUrl());
            mTitleText.setText(magazine.getName());
            mSetCardItems.setCountry(magazine.getCountryCode(), mFlagImage);

            // A price is shown only for a non-null, non-empty in-app string. For a looked-up price
            // of 2.99 the text becomes the pm_from string, a space, then 2.99.
            if (magazine.getBasicSubInAppString() != null && !magazine.getBasicSubInAppString().equals("")) {

                String price = mPricing.getPriceFromSharedPrefs(magazine.getBasicSubInAppString());

                if (price != null) {

                    price = getContext().getString(R.string.pm_from) + " " + price;

                    mPriceText.setText(price);
                } else {
                    // The price is cleared in both fallback branches so that a reused card does
                    // not keep an old one.
                    mPriceText.setText("");

                }
            } else {
                mPriceText.setText("");

            }

            // The listener captures this magazine, so later fills replace it and never share it.
            mPopUpImageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnPopUpMenuCalled != null) {
                        mOnPopUpMenuCalled.showPopupMenu(v, magazine);
                    }
                }
            });
        }

    }

    public void setStoreIssue(final Issue issue) {

        // These resets run before the null check, so they happen even when issue is null.
        mSubTitleText.setVisibility(VISIBLE);
        mTitleText.setMinLines(1);


        if (issue != null) {

            loadImage(issue.getLowCoverUrl());
            mTitleText.setText(issue.getTitleName());
            mSubTitleText.setText(issue.getName());
            mSetCardItems.setCountry(issue.getCountryCode(), mFlagImage);

            // Order matters: owned wins over free, and free wins over a looked-up price.
            if (issue.isOwned()) {
                mPriceText.setText(R.string.pm_card_purchased);
            } else if (issue.isFree()) {
                mPriceText.setText(R.string.pm_card_free);
            } else {

                // Writes the looked-up price back onto the passed Issue itself, not just onto the
                // label.
                issue.setHumanPrice(mPricing.getPriceFromSharedPrefs(issue.getAndroidInAppPurchaseString()));

                if (issue.getHumanPrice() == null) {
                }

                mPriceText.setText(issue.getHumanPrice());
            }

            mPopUpImageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnPopUpMenuCalled != null) {
                        mOnPopUpMenuCalled.showPopupMenu(v, issue);
                    }
                }
            });
        } else {
            // A null issue clears only the price; the cover, texts and listener keep their
            // previous values.
            mPriceText.setText("");
        }


    }

    public void setRecommendedTitle(final RecommendedTitle title) {

        mIssuePinProgress.setVisibility(GONE);
        mSubTitleText.setVisibility(VISIBLE);
        mTitleText.setMinLines(1);

        if (title != null) {
            mTitleText.setText(title.getName());

            loadImage(title.getLowCoverUrl());

            // The subtitle is either the pm_card_popular_with string, a space and the referred
            // name, or, when the name is null, the top-selling string.
            if (title.ReferredName != null) {
                String popular = getContext().getString(R.string.pm_card_popular_with);
                mSubTitleText.setText(popular + " " + title.ReferredName);
            } else {
                mSubTitleText.setText(R.string.pm_card_top_selling_magazine);
            }

            // getDimension already returns pixels, so the pixel unit is used to keep the size from
            // being scaled a second time.
            mSubTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_micro));
            // The subtitle is held at exactly two lines and the title at one; these view settings
            // stay in place through later fills by the other setters.
            mSubTitleText.setSingleLine(false);
            mSubTitleText.setMinLines(2);
            mSubTitleText.setMaxLines(2);

            mTitleText.setMaxLines(1);
            mTitleText.setSingleLine(true);

            // Recommended titles never show a price.
            mPriceText.setText("");
            mSetCardItems.setCountry(title.getCountryCode(), mFlagImage);

            mPopUpImageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnPopUpMenuCalled != null) {
                        mOnPopUpMenuCalled.showPopupMenu(v, title);
                    }

                }
            });
        }
    }

    //endregion

    //region @Inject

    @Inject
    ImageLoaderStatic mImageLoaderStatic;

    //endregion

    //region Private Methods

    private void loadImage(String coverImageUrl) {


        // Cancels the earlier request before replacing the handle, so a late result for an old
        // cover cannot be matched to this card.
        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
        }
        // The returned container becomes the handle that the next call will cancel.
        mImageContainer = mImageLoaderStatic.volleyLoadImage(
                coverImageUrl,
                mImage,
                false,
                MAX_IMAGE_WIDTH,
                mMaxImageHeight
        );
    }

    //endregion
}
