/*
 * Binds a list of store items to home-page cards, where each element is cast to BaseIssueTitle for
 * its cover and may also be an Issue, Magazine or RecommendedTitle. init stores the list, click
 * callback, subscription flag and source tag, and works out a minimum card width. Each bind turns
 * the element into a ViewData holding cover URL, content description and type flags, then sets the
 * image, icon and click listener. Clicks are dispatched by the element's runtime type to the issue
 * or magazine callback.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.base.BaseIssueCardRecyclerAdapter;
import com.dorvavo.magclonerbase.adapters.holders.IssueCardViewHolder;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerreader.datamodel.BaseIssueTitle;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;

import java.util.ArrayList;

public class PmStoreRecyclerAdapter<T> extends BaseIssueCardRecyclerAdapter {


    /**
     * Held by reference from init; every element must be a BaseIssueTitle, or getViewData fails
     * with a ClassCastException.
     */
    protected ArrayList<T> mArray;

    private OnFeatureItemClick mCallback;
    private boolean mShowSubscriptionsOnClick;

    /**
     * Half the home card height in pixels, with integer division; a 301px height gives 150px.
     */
    private int mMinWidth;

    /**
     * Source tag passed unchanged to every click callback.
     */
    private String mFrom;

    public PmStoreRecyclerAdapter(Context context) {
        super(context);
    }

    public void init(Context context, ArrayList<T> array
            , OnFeatureItemClick callback, boolean showSubscriptionsOnClick, String from) {
        super.init(context, 0);
        mArray = array;
        mCallback = callback;
        mShowSubscriptionsOnClick = showSubscriptionsOnClick;

        mMinWidth = context.getResources().getDimensionPixelSize(R.dimen.pm_card_home_height) / 2;

        mFrom = from;
    }


    @Override
    public IssueCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = mLayoutInflater.inflate(R.layout.card_pm_homepage, parent, false);

        // Applied at inflation, so every card, recycled or new, keeps this minimum width.
        v.setMinimumWidth(mMinWidth);

        return new IssueCardViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final IssueCardViewHolder holder, int position) {

        ViewData viewData = getViewData(mArray.get(position));

        holder.setImageContainer(setImage(
                viewData.url,
                holder.getImageContainer(),
                holder.getImage()
        ));

        holder.getImage().setContentDescription(viewData.contentDescription);

        setMagazineTypeIcon(
                holder,
                viewData.epub,
                viewData.custom
        );

        setItemClickListener(holder, position);
    }

    @Override
    public int getItemCount() {
        return mArray == null ? 0 : mArray.size();
    }

    /**
     * Per-bind values for one card; fields that are not set keep false or null.
     */
    private class ViewData {
        String url;
        public boolean epub;
        public boolean isOwned;

        String contentDescription;

        public boolean custom;
    }

    private ViewData getViewData(T object) {
        ViewData viewData = new ViewData();

        viewData.url = ((BaseIssueTitle) object).getLowCoverUrl();

        // Magazine elements get only a content description, so epub and custom stay false when the
        // type icon is set.
        if (object instanceof Issue) {
            viewData.custom = ((Issue) object).isCustom();
            viewData.epub = ((Issue) object).getHasEPub();
            viewData.contentDescription = ((Issue) object).getTitleName();
        } else if (object instanceof Magazine) {

            viewData.contentDescription = ((Magazine) object).getName();
        }

        return viewData;
    }

    private void setItemClickListener(final IssueCardViewHolder holder, final int position) {
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order; Magazine elements other than RecommendedTitle use
                // mShowSubscriptionsOnClick, RecommendedTitle elements always pass false, and an
                // element matching none of these does nothing on click.
                if (mArray.get(position) instanceof Issue) {
                    mCallback.onIssueClick((Issue) mArray.get(position), holder.getImage(), mFrom);
                } else if (mArray.get(position) instanceof Magazine
                        && !(mArray.get(position) instanceof RecommendedTitle)) {
                    mCallback.onMagazineClick(
                            (Magazine) mArray.get(position)
                            , holder.getImage()
                            , mShowSubscriptionsOnClick
                            , mFrom
                    );
                } else if (mArray.get(position) instanceof RecommendedTitle) {
                    mCallback.onMagazineClick(
                            (Magazine) mArray.get(position)
                            , holder.getImage()
                            , false
                            , mFrom
                    );
                }
            }
        });
    }

}
