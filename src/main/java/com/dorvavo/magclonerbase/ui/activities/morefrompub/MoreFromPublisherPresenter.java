/*
 * Loads the publisher's other titles from the server, filters them, and drives the screen through
 * its View interface. start logs a screen view and requests the list for the title guid the view
 * reports, and the listener then either shows an error or passes the filtered list to the adapter
 * and the view. Taps on a grid item or on the header become app-store intents, and both carry the
 * same referral built from the app name. Once set, mMagazines is the list the adapter shows, so
 * grid positions index into it directly.
 */
package com.dorvavo.magclonerbase.ui.activities.morefrompub;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetPublisherTitles;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.Share;

import java.util.ArrayList;

import javax.inject.Inject;

public class MoreFromPublisherPresenter extends BasePresenter<MoreFromPublisherPresenter.View> {

    @Inject AnalyticsSuite mAnalyticsSuite;
    @Inject AppInfo mAppInfo;
    @Inject MoreFromPublisherAdapter mAdapter;
    @Inject AppRequests mAppRequests;

    private ArrayList<Magazine> mMagazines;

    @Inject
    MoreFromPublisherPresenter() {
    }

    /**
     * Only delegates; the view given here is what every later mView call reaches.
     */
    @Override
    public void init(View view) {
        super.init(view);
    }

    @Override
    protected void start() {
        mAnalyticsSuite.viewScreen("view_more_from_publisher");

        loadTitles();
    }

    void onItemClick(int position) {
        // Positions past the end, and any tap before titles have loaded, are ignored; for example,
        // with two titles, position 2 does nothing.
        if (mMagazines != null && mMagazines.size() > position) {
            Intent intent = mAppInfo.getAppStoreIntent(mMagazines.get(position), getReferral());
            mView.gotoAppStore(intent);
        }
    }

    private String getReferral() {
        // Combines a fixed source tag with the app name reported by the view.
        return Share.getUtmReferral("android_morefrompub", mView.getAppName());
    }

    void onHeaderClick() {
        String referral = getReferral();

        // Always open the Pocketmags app store page.
        Intent intent = mAppInfo.getPocketmagsAppStoreIntent(referral);

        mView.gotoAppStore(intent);
    }

    private void loadTitles() {
        // Load a list of the publisher's titles from the server
        mAppRequests.getMoreFromPublisher(
                mView.getTitleGuid(),
                new Response.Listener<GetPublisherTitles>() {
                    @Override
                    public void onResponse(GetPublisherTitles response) {
                        // A null response is treated as a failed load, while a response with no
                        // value or an empty title list means the publisher has nothing else to
                        // offer.
                        if (response != null) {
                            if (response.value != null) {
                                if (response.value.PublisherTitlesInfo != null && response.value.PublisherTitlesInfo.size() > 0) {
                                    setTitlesData(response);
                                } else {
                                    mView.showError(R.string.error_no_more_apps_available);
                                }
                            } else {
                                mView.showError(R.string.error_no_more_apps_available);
                            }
                        } else {
                            mView.showError(R.string.error_loading_apps);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mView.showError(R.string.error_loading_apps);
                    }
                }
        );
    }

    /**
     * Filters the titles and sets them to the adapter, or shows an error message.
     */
    private void setTitlesData(GetPublisherTitles response) {
        // Removals are collected first and applied after the loop, because removing from the list
        // inside the for-each would make the iteration fail.
        ArrayList<Magazine> magsToRemove = new ArrayList<>();
        // Check the returned list for "our" title and remove it from the array.
        // Also remove all magazines with no app link.
        for (Magazine m : response.value.PublisherTitlesInfo) {
            if (m.getTitleGuid().equals(mView.getTitleGuid())) {
                magsToRemove.add(m);
            } else {
                // A title with no store link for the current store cannot be opened, so it is
                // dropped.
                if (m.getAppLink(mAppInfo.isAmazon()) == null) {
                    magsToRemove.add(m);
                }
            }
        }

        response.value.PublisherTitlesInfo.removeAll(magsToRemove);

        // If there are still entries, fill the grid.
        if (response.value.PublisherTitlesInfo.size() == 0) {
            mView.showError(R.string.error_no_more_apps_available);
        } else {
            mMagazines = response.value.PublisherTitlesInfo;
            mAdapter.setPubList(mMagazines);

            // Setting the adapter only after the list is in place lets the grid replace its empty
            // view with cards.
            mView.setAdapter(mAdapter);

            mView.setHeaderVisible(shouldShowPocketmagsHeader());
        }
    }

    /**
     * Only show an "open in Pocketmags" link if
     * the publisher has more than one other app in app stores
     * @return  boolean
     */
    private boolean shouldShowPocketmagsHeader() {
        // For example, two remaining titles show the header, while one hides it.
        return mMagazines.size() > 1;
    }

    /**
     * Callbacks the presenter needs from its screen; the activity implements them.
     */
    interface View extends BaseView {
        String getTitleGuid();

        String getAppName();

        void setAdapter(BaseAdapter adapter);

        void gotoAppStore(Intent intent);

        void setHeaderVisible(boolean visible);

        void showError(int stringResource);
    }
}
