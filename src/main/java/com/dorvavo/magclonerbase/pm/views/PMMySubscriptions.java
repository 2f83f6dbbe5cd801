/*
 * Shows the user's subscribed magazines in a grid with a see-more button. The constructor injects
 * the Filtering helper before building the UI. setMagazines drops magazines that have no active
 * subscription data, sorts the rest through that helper and hands them to an adapter capped at
 * mMaxItems. A grid tap maps its position back into the same list, so the list order has to match
 * the adapter's order.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.PMMySubsAdapter;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerreader.datamodel.Magazine;

import java.util.ArrayList;

import javax.inject.Inject;

public class PMMySubscriptions extends FrameLayout {

    private Context mContext;
    private OnFeatureItemClick mCallback;
    /**
     * Cap on the cards shown, read from an integer resource; it is also the threshold for showing
     * see-more.
     */
    private int mMaxItems;

    private Button mButtonSeeMore;
    private ExpandedGridView mGridView;

    private ArrayList<Magazine> mMagazines;

    @Inject
    Filtering mFiltering;

    public PMMySubscriptions(Context context, OnFeatureItemClick callback) {
        // Injection follows right after super, so mFiltering is set before setMagazines can use
        // it.
        super(context);
        ((BaseApplication) context.getApplicationContext())
                .getFilteringComponent().inject(this);

        mContext = context;
        mCallback = callback;

        mMaxItems = getResources().getInteger(R.integer.pm_max_subscription_cards);

        initUi();
    }

    private void initUi() {
        inflate(getContext(), R.layout.pm_my_subscriptions, this);

        mButtonSeeMore = (Button) findViewById(R.id.pmMySubsMoreButton);
        mButtonSeeMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onSeeMoreItems(0);
            }
        });

        mGridView = (ExpandedGridView) findViewById(R.id.pmMySubsGridView);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCallback.onMagazineClick(mMagazines.get(position), null, false, "my_subscriptions");
            }
        });
    }

    /**
     * Removes entries from the caller's list in place. An empty result hides the whole view and
     * leaves the earlier grid contents as they were. Otherwise, with a cap of 4, six subscribed
     * magazines show the see-more button and four show none.
     */
    public void setMagazines(ArrayList<Magazine> magazines) {
        ArrayList<Magazine> toRemove = new ArrayList<>();

        for (Magazine m : magazines) {
            if (m.getListActiveSubscriptionInfoAppData() == null) toRemove.add(m);
        }

        magazines.removeAll(toRemove);

        if (magazines.size() == 0) {
            setVisibility(View.GONE);
        } else {
            mMagazines = magazines;

            mFiltering.sortByActiveSub(mMagazines);

            if (mMagazines.size() > mMaxItems) mButtonSeeMore.setVisibility(VISIBLE);
            else mButtonSeeMore.setVisibility(GONE);

            createAdapter();
        }
    }

    private void createAdapter() {
        mGridView.setAdapter(new PMMySubsAdapter(mContext, mMagazines, mMaxItems));
    }
}
