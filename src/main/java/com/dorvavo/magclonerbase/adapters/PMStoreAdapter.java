/*
 * Binds a list of store items (issues, magazines or recommended titles) into card views, reusing
 * each inflated card through an IssueCardViewHolder kept as the view's tag. getView first flattens
 * the element at the position into a ViewData, then fills the card in turn: country flag, cover
 * image, title, subtitle, price and type icon. The item type fixed at construction decides two
 * things: the text-line tweaks made once when a card is inflated, and which pricing rules setPrice
 * follows. Resource strings and the cover height are read once in the constructor and reused on
 * every bind.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.holders.IssueCardViewHolder;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;

import java.util.ArrayList;

public class PMStoreAdapter<T> extends MCBaseAdapter {

    /**
     * Elements are expected to be Issue or Magazine instances, because ViewData fills nothing for
     * any other type. May be null, in which case getCount reports 0 and getView is not reached.
     */
    protected ArrayList<T> mArray;
    private boolean mShowRanking;
    private ItemType mItemType;
    private int mMaxHeight;
    private String mSubscribeText;
    private String mPopularWith;
    private String mTopSellingMagazine;

    public enum ItemType {TITLE, ISSUES, RECOMMENDED_TITLE}

    private static final int MAX_WIDTH = 0;

    public PMStoreAdapter(Context context, ArrayList<T> array, ItemType itemType, boolean showRanking) {
        super(context, context.getResources().getColor(R.color.app_brand_colour));
        mShowRanking = showRanking;
        mItemType = itemType;
        mArray = array;
        // Cover height in pixels, passed as the maximum height to every image load in setImage.
        mMaxHeight = mResources.getDimensionPixelSize(R.dimen.card_issue_height);
        // The trailing space lets setPrice append the cached price directly after this prefix.
        mSubscribeText = mResources.getString(R.string.pm_from) + " ";
        mPopularWith = mResources.getString(R.string.pm_card_popular_with);
        mTopSellingMagazine = mResources.getString(R.string.pm_card_top_selling_magazine);
    }

    /**
     * Stores the given list reference itself and redraws every card from it.
     */
    public void updateArray(ArrayList<T> array){
        mArray = array;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (mArray != null) ? mArray.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IssueCardViewHolder holder;

        // Layout tweaks are applied only on inflation because mItemType never changes for this
        // adapter, so a recycled card already carries the right settings.
        if (convertView == null) {
            int viewRes = R.layout.card_pm_issuemagazine;
            convertView = mLayoutInflater.inflate(viewRes, parent, false);
            holder = new IssueCardViewHolder(convertView);
            if (mItemType == ItemType.TITLE) {
                // hide the second line of text for title results
                holder.getSubTitle().setVisibility(View.GONE);
                // Setting both minimum and maximum to 2 makes the title always take exactly two
                // lines, filling the space left by the hidden subtitle.
                holder.getName().setMinLines(2);
                holder.getName().setMaxLines(2);
            }
            else if (mItemType == ItemType.RECOMMENDED_TITLE) {
                // set the text size a little smaller for recommended title results
                holder.getSubTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX, mResources.getDimension(R.dimen.text_size_micro));
                holder.getSubTitle().setSingleLine(false);
                holder.getSubTitle().setMaxLines(2);
                holder.getSubTitle().setMinLines(2);
                holder.getName().setMaxLines(1);
                holder.getName().setSingleLine(true);
            }
            convertView.setTag(holder);
        }
        else {
            // Recycled card: the holder was attached with setTag when the card was first inflated.
            holder = (IssueCardViewHolder)convertView.getTag();
        }

        // mArray is non-null here because getCount returns 0 for a null list, so no positions are
        // requested.
        ViewData viewData = new ViewData(mArray.get(position));

        setCountryFlag(viewData.countryCode, holder.getImageFlag());
        // The returned container is kept in the holder so the next bind of this recycled card can
        // cancel its still-pending load.
        holder.setImageContainer(setImage(viewData.url, holder.getImageContainer(), holder.getImage()));
        setTitle(viewData.title, position, holder.getName());
        setSubTitle(viewData.subTitle, holder.getSubTitle());
        setPrice(viewData.sku, viewData.isFree, viewData.isOwned, viewData.humanPrice, holder);
        setMagazineTypeIcon(holder, viewData.epub, viewData.custom);
        return convertView;
    }

    private void setCountryFlag(String countryCode, ImageView imageView) {
        mSetCardItems.setCountry(countryCode, imageView);
    }

    /**
     * Cancelling the previous request keeps a slow load for an earlier item from landing in a
     * reused ImageView. If the load throws, the stack trace is printed and null is returned, which
     * the next call accepts.
     */
    private MCImageLoader.ImageContainer setImage(String url, MCImageLoader.ImageContainer imageContainer, ImageView image) {
        if (imageContainer != null) {
            imageContainer.cancelRequest();
        }
        MCImageLoader.ImageContainer container = null;
        try {
            container = mImageLoaderStatic.volleyLoadImage(url, image, false, MAX_WIDTH, mMaxHeight);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return container;
    }

    private void setTitle(String title, int position, TextView textView) {
        String ranking = "";
        if (mShowRanking) {
            // Example: with ranking shown, position 0 and title "Abc" produce "1. Abc".
            ranking = (position+1) + ". ";
        }
        textView.setText(ranking + title);
    }

    private void setSubTitle(String subTitle, TextView subTitleText) {
        subTitleText.setText(subTitle);
    }

    /**
     * Every price-related view is reset first because the holder may come from a card that showed
     * another item in another state.
     */
    private void setPrice(String sku, boolean isFree, boolean isOwned, String humanPrice, IssueCardViewHolder holder) {
        holder.getPrice().setText("");
        holder.getIssueProgress().setVisibility(View.GONE);
        holder.getOverflowButton().setVisibility(View.GONE);
        holder.getPrice().setVisibility(View.VISIBLE);
        holder.getImageFlag().setVisibility(View.VISIBLE);

        switch (mItemType) {
            case TITLE:
            case RECOMMENDED_TITLE:
                // Title cards show a subscription price looked up by SKU in the shared-preferences
                // cache. If no price is cached, the label stays blank.
                if (sku != null && !sku.equals("")) {
                    String priceText = mPricing.getPriceFromSharedPrefs(sku);
                    if (priceText != null) {
                        priceText = mSubscribeText + priceText;
                        holder.getPrice().setText(priceText);
                        return;
                    }
                    holder.getPrice().setText("");
                }
                break;
            case ISSUES:
                // For issues, owned takes precedence over free, which takes precedence over the
                // listed price. For example, an owned issue that is also free shows the purchased
                // text.
                if (isOwned) {
                    holder.getPrice().setText(R.string.pm_card_purchased);
                    return;
                }
                if (isFree) {
                    holder.getPrice().setText(R.string.pm_card_free);
                    return;
                }
                // The human-readable price is shown only when the issue has a non-empty SKU.
                // Otherwise the label stays empty from the reset above.
                if (sku != null && !sku.equals("")) {
                    holder.getPrice().setText(humanPrice);
                }
                break;
        }

    }


    /**
     * Copies the fields the card needs from an Issue or a Magazine into one shape. Fields a type
     * does not set stay null or false; for example, a Magazine that is not a RecommendedTitle
     * leaves subTitle null, so the subtitle text is cleared.
     */
    private class ViewData {
        String sku, humanPrice, url, title, countryCode, subTitle;
        int pricingTier, id;
        public boolean isFree, isOwned, epub, custom;

        @SuppressWarnings("ConstantConditions")
        ViewData(Object object) {

            if (object instanceof Issue) {
                Issue i = (Issue)object;
                title = i.getTitleName();
                subTitle = i.getName();
                url = i.getLowCoverUrl();
                countryCode = i.getCountryCode();
                pricingTier = i.getPricingTier();
                humanPrice = i.getHumanPrice();
                sku = i.getAndroidInAppPurchaseString();
                id = i.getId();
                isFree = i.isFree();
                isOwned = i.isOwned();
                custom = i.isCustom();
                epub = i.getHasEPub();
            } else if (object instanceof Magazine) {
                Magazine m = (Magazine)object;
                title = m.getName();
                url = m.getLowCoverUrl();
                countryCode = m.getCountryCode();
                sku = m.getBasicSubInAppString();
                id = m.getTitleId();

                // This check is reached only for objects that also passed the Magazine check, so
                // the title, cover and SKU above are filled too.
                if (object instanceof RecommendedTitle) {
                    RecommendedTitle rt = (RecommendedTitle) object;
                    if (rt.ReferredName != null) {
                        // Example: a ReferredName of "Xyz" yields the popular-with string, a
                        // space, then "Xyz". Without a referrer, the top-selling text is used
                        // instead.
                        subTitle = mPopularWith + " " + rt.ReferredName;
                    }
                    else {
                        subTitle = mTopSellingMagazine;
                    }
                }
            }
        }

    }

}
