/*
 * Shows one horizontal row of store cards under a title header, filled from one of three lists:
 * issues, magazines or recommended titles. Each setter stores its list, clears the other two,
 * binds a header click that hands the whole list to the callback, and then fills the row. The row
 * holds as many equal-width cards as setViewWidth computed. Existing child views are reused by
 * index through their ViewHolder tag, and slots with no item stay INVISIBLE. setViewWidth must run
 * before a setter, because while the card count is zero the add methods return without drawing.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.views.cards.PmCardView;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

public class PMFeaturedList extends LinearLayout {

    private static final String TAG = "PMFeaturedList";

    private LinearLayout mCardRoot;
    private TextView mTextViewTitle;
    private TextView mTextViewSubTitle;
    private Button mButtonSeeMore;
    private LinearLayout mHeaderRoot;

    private ArrayList<Magazine> mMagazines;
    private ArrayList<Issue> mIssues;
    private ArrayList<RecommendedTitle> mRecommendedTitles;
    /**
     * When true, addIssueMagazineCards keeps only the first issue of each title id before filling
     * the cards.
     */
    private boolean mFilterSingleTitles;


    /**
     * Number of card slots in the row. It stays 0 until setViewWidth runs, and while it is 0 every
     * add method returns early.
     */
    private int mNoCards = 0;
    private int mCardWidth;
    private LayoutInflater inflater;
    private OnFeatureItemClick mCallback;

    /**
     * Width 0 with weight 1 shares the row width equally among the cards, so INVISIBLE trailing
     * cards still take their share and the visible cards keep the same size.
     */
    private LinearLayout.LayoutParams mLayoutParams;

    /**
     * Side padding in pixels of one card; setViewWidth counts it twice per card.
     */
    int mLibraryPadding;

    public PMFeaturedList(Context context, OnFeatureItemClick callback) {
        super(context);
        this.mCallback = callback;
        // Inflates the layout and finds the header and row views that every setter writes to.
        initUi();
        mCardWidth = context.getResources().getDimensionPixelSize(R.dimen.card_column_width);
        inflater = LayoutInflater.from(context);
        mLibraryPadding = context.getResources().getDimensionPixelSize(R.dimen.pm_feature_card_side_padding);

        mLayoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }


    /**
     * Integer division of the available width by one card plus its two side paddings. For example,
     * width 500 with card 100 and padding 8 gives 500 / 116 = 4 cards. Nothing is redrawn here;
     * the count applies on the next setter call.
     */
    public void setViewWidth(int viewWidth) {
        mNoCards = viewWidth / (mCardWidth + (mLibraryPadding * 2));
        MCLog.v(TAG, "Measured cards : " + mNoCards);
    }

    public void setCallback(OnFeatureItemClick callback) {
        this.mCallback = callback;
    }

    public void setTitle(String title, String subTitle) {
        mTextViewTitle.setText(title);

        if (subTitle == null) {
            mTextViewSubTitle.setVisibility(GONE);
        } else {
            mTextViewSubTitle.setText(subTitle);
            mTextViewSubTitle.setVisibility(VISIBLE);
        }
    }

    public void setTitle(String title) {
        setTitle(title, null);
    }

    /**
     * The resource-id variant always hides the subtitle, the same as the String variant with a
     * null subtitle.
     */
    public void setTitle(@StringRes int title) {
        mTextViewTitle.setText(title);
        mTextViewSubTitle.setVisibility(GONE);
    }

    /**
     * Does nothing when passed the list instance already shown. The list is kept by reference, so
     * the single-title filter removes entries from the caller's list.
     */
    public void setIssues(final ArrayList<Issue> issues, final int type, boolean filterSingleTitles) {
        if (issues != mIssues) {

            mIssues = issues;
            mMagazines = null;
            mRecommendedTitles = null;

            mFilterSingleTitles = filterSingleTitles;

            // The listener captures this list and type. It reads the title text at click time, so
            // a later setTitle is reflected.
            mHeaderRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onSeeMoreIssues(type, issues, mTextViewTitle.getText().toString());
                }
            });

            addIssueMagazineCards();
        }
    }

    /**
     * Unlike the other two setters, this one rebinds and redraws even when given the list already
     * shown.
     */
    public void setRecommendedTitles(final ArrayList<RecommendedTitle> recommendedTitles, final int type) {
        mRecommendedTitles = recommendedTitles;
        mMagazines = null;
        mIssues = null;

        mHeaderRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onSeeMoreRecommendedMagazines(type, recommendedTitles);
            }
        });

        addRecommendedTitleCards();
    }

    public void setMagazineArray(final ArrayList<Magazine> magazines, final int type) {
        if (mMagazines != magazines) {
            mMagazines = magazines;
            mRecommendedTitles = null;
            mIssues = null;

            mHeaderRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onSeeMoreMagazines(type, magazines, mTextViewTitle.getText().toString());
                }
            });

            addMagazineCards();
        }
    }


    private void initUi() {
        inflate(getContext(), R.layout.pocketmags_home_feature, this);
        mCardRoot = (LinearLayout) findViewById(R.id.linearLayoutPocketmagsFeatureItems);
        mTextViewTitle = (TextView) findViewById(R.id.textPocketmagsFeatureHeading);
        mTextViewSubTitle = (TextView) findViewById(R.id.textPocketmagsFeatureSubHeading);
        mButtonSeeMore = (Button) findViewById(R.id.buttonPocketmagsFeatureSeeMore);
        mHeaderRoot = (LinearLayout) findViewById(R.id.pocketmagsFeatureHeadingRoot);

    }


    private void addIssueMagazineCards() {

        // There is nothing to draw before setViewWidth has run or when the list is null.
        if (mNoCards == 0 || mIssues == null) {
            return;
        }

        // Keep only the first issue of each title
        if (mFilterSingleTitles) {
            ArrayList<Issue> issuesToRemove = new ArrayList<>();
            ArrayList<Integer> titleIds = new ArrayList<>();

            // Every id is recorded after the check, so the first issue for an id survives and each
            // later one is queued. For example, ids 7, 3, 7, 7 keep only the first two issues.
            // Removal waits until after the loop so the list is not changed while it is iterated.
            for (final Issue im : mIssues) {
                if (titleIds.contains(im.getTitleId())) {
                    issuesToRemove.add(im);
                }
                titleIds.add(im.getTitleId());
            }
            mIssues.removeAll(issuesToRemove);
        }

        // This call also toggles see-more and header clickability, so it has to run on the already
        // filtered list.
        final int cardsToAdd = getCardsToAdd(mIssues);

        View v;
        ViewHolder holder;

        // Loops over every slot, not over the list, so slots past the end of the list get a null
        // issue and are hidden below.
        for (int i = 0; i < mNoCards; i++) {

            Issue issue = null;
            // A short list throws IndexOutOfBoundsException here, and the catch leaves issue null.
            try {
                issue = mIssues.get(i);
            } catch (IndexOutOfBoundsException e) {
            }
            final Issue tempIssueMag = issue;

            // The child at the same index is reused, and only missing slots are inflated. The
            // ViewHolder is stored as the tag so a reused card skips findViewById.
            v = mCardRoot.getChildAt(i);

            if (v == null) {
                MCLog.v(TAG, "inflating new view");
                v = getCardView();
                holder = getViewHolder(v);
                v.setTag(holder);

                mCardRoot.addView(v, mLayoutParams);
            } else {
                MCLog.v(TAG, "Recycling view");
                holder = (ViewHolder) v.getTag();
            }

            holder.mPmCardView.setStoreIssue(tempIssueMag);

            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the clicked card's cover ImageView and a source label. A hidden
                    // slot's listener carries a null issue.
                    mCallback.onIssueClick(tempIssueMag, (ImageView) v.findViewById(R.id.card_imageview_cover), "featured_list");
                }
            });

            // Slots at index cardsToAdd or beyond become INVISIBLE rather than GONE. For example,
            // 4 slots and 3 issues hide slot 3.
            if (i > (cardsToAdd - 1)) {
                v.setVisibility(INVISIBLE);
            } else {
                v.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Uses the same slot filling as addIssueMagazineCards, but for magazines, with no title
     * filtering, and it logs when a slot has no magazine.
     */
    private void addMagazineCards() {

        if (mNoCards == 0 || mMagazines == null) {
            return;
        }

        final int cardsToAdd = getCardsToAdd(mMagazines);

        View v;
        ViewHolder holder;
        for (int i = 0; i < mNoCards; i++) {
            Magazine magazine = null;
            try {
                 magazine = mMagazines.get(i);
            } catch (IndexOutOfBoundsException e) {
                magazine = null;
                MCLog.e(TAG, "magazine is null");
            }
            final Magazine tempMag = magazine;

            v = mCardRoot.getChildAt(i);

            if (v == null) {
                MCLog.v(TAG, "inflating new view");
                v = getCardView();
                holder = getViewHolder(v);
                v.setTag(holder);

                mCardRoot.addView(v, mLayoutParams);
            } else {
                MCLog.v(TAG, "Recycling view");
                holder = (ViewHolder) v.getTag();
            }

            holder.mPmCardView.setStoreMagazine(magazine);

            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onMagazineClick(tempMag, (ImageView) v.findViewById(R.id.card_imageview_cover), false, "featured_list");
                }
            });

            if (i > (cardsToAdd - 1)) {
                v.setVisibility(INVISIBLE);
            } else {
                v.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Fills the slots from recommended titles. Clicks go through onMagazineClick with the
     * RecommendedTitle object.
     */
    private void addRecommendedTitleCards() {

        if (mNoCards == 0 || mRecommendedTitles == null) {
            return;
        }

        final int cardsToAdd = getCardsToAdd(mRecommendedTitles);

        View v;
        ViewHolder holder;
        for (int i = 0; i < mNoCards; i++) {

            RecommendedTitle title = null;
            try {
                title = mRecommendedTitles.get(i);
            } catch (IndexOutOfBoundsException e) {
            }
            final RecommendedTitle tempTitle = title;

            v = mCardRoot.getChildAt(i);

            if (v == null) {
                MCLog.v(TAG, "inflating new view");
                v = getCardView();
                holder = getViewHolder(v);
                v.setTag(holder);

                mCardRoot.addView(v, mLayoutParams);
            } else {
                MCLog.v(TAG, "Recycling view");
                holder = (ViewHolder) v.getTag();
            }

            holder.mPmCardView.setRecommendedTitle(title);

            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onMagazineClick(tempTitle, (ImageView) v.findViewById(R.id.card_imageview_cover), false, "featured_list");
                }
            });
            if (i > (cardsToAdd - 1)) {
                v.setVisibility(INVISIBLE);
            } else {
                v.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * Returns the smaller of the slot count and the list size. It shows see-more and makes the
     * header clickable only when items remain beyond the row. For example, 4 slots and 6 items
     * return 4 and show the button, while 4 slots and 3 items return 3 and hide it.
     */
    private int getCardsToAdd(ArrayList<?> array) {
        int cardsToAdd = Math.min(mNoCards, array.size());

        if (array.size() > cardsToAdd) {
            mButtonSeeMore.setVisibility(VISIBLE);
            mHeaderRoot.setClickable(true);
        } else {
            mButtonSeeMore.setVisibility(GONE);
            mHeaderRoot.setClickable(false);
        }

        return cardsToAdd;
    }

    private View getCardView() {
        // Inflates with mCardRoot as parent but not attached, so the caller can add the card
        // itself with mLayoutParams.
        return inflater.inflate(R.layout.pocketmags_home_feature_card, mCardRoot, false);
    }

    private ViewHolder getViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.mPmCardView = (PmCardView) v.findViewById(R.id.pm_feature_card);
        return holder;
    }

    /**
     * Caches the card's PmCardView and is stored as the tag of each card view.
     */
    public class ViewHolder {
        public PmCardView mPmCardView;
    }
}
