/*
 * Lists a user's subscribed magazines as cards, showing at most maxItems of them. getView reuses
 * cards through a tag-held ViewHolder, starts a cover image load for the row, and builds the
 * subtitle from the magazine's first active-subscription entry. It passes 0 as the colour, so the
 * base class falls back to the brand colour.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.holders.ViewHolderBase;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Magazine;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PMMySubsAdapter extends MCBaseAdapter {

    private ArrayList<Magazine> mMagazines;
    private String mCreditsRemainingText;
    private String mNextRenewaleDate;
    private DateFormat mDateFormat;
    private int mMaxItems;

    /**
     * Keeps the caller's list by reference, so later changes to that list are seen by the next
     * getCount and getView calls.
     */
    public PMMySubsAdapter(Context context, ArrayList<Magazine> magazines, int maxItems) {
        super(context, 0);
        mMagazines = magazines;
        mMaxItems = maxItems;
        mCreditsRemainingText = context.getString(R.string.store_no_subs);
        mNextRenewaleDate = context.getString(R.string.pm_sub_renewal_date);
        // Renewal dates use the device's locale-dependent short date format.
        mDateFormat = android.text.format.DateFormat.getDateFormat(context);

    }

    @Override
    public int getCount() {
        // Caps the row count: 10 magazines with maxItems 3 give 3 rows, and a null list gives 0.
        return (mMagazines != null) ? Math.min(mMaxItems, mMagazines.size()) : 0;
    }

    @Override
    public Object getItem(int position) {
        // Exposes no item objects or distinct IDs; getView reads rows directly from mMagazines by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.pm_my_subs_card, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.pmMySubsImage);
            holder.titleName = (TextView) convertView.findViewById(R.id.pmMySubsTitle);
            holder.subTitle = (TextView) convertView.findViewById(R.id.pmMySubsSubTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled card may still have a cover request running for an earlier row; cancelling it
        // stops that image from landing on this row.
        if (holder.imageContainer != null) {
            holder.imageContainer.cancelRequest();
        }
        holder.imageContainer = mImageLoaderStatic.volleyLoadImage(
                mMagazines.get(position).getLowCoverUrl(),
                holder.image,
                false
        );
        holder.titleName.setText(mMagazines.get(position).getName());

        // Each magazine must have at least one active-subscription entry, since only index 0 is
        // read.
        GetSubscriptions.GetSubscriptionsValue sub = mMagazines.get(position).getListActiveSubscriptionInfoAppData().get(0);
        // A future expiry date shows the renewal date. Otherwise, a positive credit count shows
        // the remaining credits: 2 gives the no-subs text followed by " 2". Failing both,
        // hasValidSubscription chooses between the active and expired strings. A null or past
        // expiry date falls through to these checks.
        if (sub.getExpiryDate() != null && sub.getExpiryDate().after(new Date())) {
            try {
                String dateString = mDateFormat.format(sub.getExpiryDate());
                holder.subTitle.setText(mNextRenewaleDate + " " + dateString);
            } catch (NumberFormatException e) {
                holder.subTitle.setText("");
            }
        } else if (sub.getSubsRemaining() > 0) {
            holder.subTitle.setText(mCreditsRemainingText + " " + sub.getSubsRemaining());
        } else if(sub.hasValidSubscription()){
            holder.subTitle.setText(R.string.home_subscription_active);
        } else {
            holder.subTitle.setText(R.string.pm_subscription_expired);
        }

        return convertView;
    }

    /**
     * Holds the card's views and is attached to the card as its tag, so findViewById runs only
     * when a card is first inflated.
     */
    class ViewHolder extends ViewHolderBase {
        ImageView image;
        TextView titleName;
        TextView subTitle;
    }
}
