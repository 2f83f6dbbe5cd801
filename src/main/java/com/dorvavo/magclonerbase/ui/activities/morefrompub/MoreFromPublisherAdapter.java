/*
 * Grid adapter that shows one card per magazine with its low-resolution cover, its name and its
 * synopsis. The presenter passes a list through setPubList, which also tells the grid to redraw,
 * and until then the count is zero. Row views are inflated once and reused through a holder stored
 * as the view's tag.
 */
package com.dorvavo.magclonerbase.ui.activities.morefrompub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.holders.ViewHolderBase;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import java.util.ArrayList;

import javax.inject.Inject;

public class MoreFromPublisherAdapter extends BaseAdapter {

    @Inject LayoutInflater mLayoutInflater;
    @Inject ImageLoaderStatic mImageLoaderStatic;

    private ArrayList<Magazine> pubList;

    /**
     * Takes no arguments; the inflater and image loader arrive through field injection after
     * construction.
     */
    @Inject
    MoreFromPublisherAdapter() {
    }

    void setPubList(ArrayList<Magazine> pubList) {
        this.pubList = pubList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows its empty view before any data is set.
        return (pubList == null) ? 0 : pubList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the grid has no view to recycle, and the holder caches
        // the child lookups so that reuse skips findViewById.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.card_more_from_pub, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.moreFromPubRowImage);
            holder.title = (TextView) convertView.findViewById(R.id.moreFromPubRowTitleText);
            holder.description = (TextView) convertView.findViewById(R.id.moreFromPubRowDescriptionText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may still carry the request for the cover it showed earlier, so that
        // request is cancelled before a new one starts for this position.
        if (holder.imageContainer != null) {
            holder.imageContainer.cancelRequest();
        }

        // Use the lowcover image.
        holder.imageContainer = mImageLoaderStatic.volleyLoadImage(pubList.get(position).getLowCoverUrl(), holder.image, false);
        // position is in range because the grid asks only for positions below getCount.
        holder.title.setText(pubList.get(position).getName());
        holder.description.setText(pubList.get(position).getTitleSynopsis());

        return convertView;
    }

    class ViewHolder extends ViewHolderBase {
        ImageView image;
        TextView title;
        TextView description;
    }
}
