/*
 * Decides what the title-info view shows for one magazine. After init and setMagazine, start
 * records a view event and passes the magazine to setData. Unless the app is a multi-title client,
 * start then sends two independent requests: one for random titles related to this title and one
 * for other titles from its publisher. Each non-empty success is sorted by country and passed to
 * addRow, so zero, one or two rows appear, in whatever order the responses arrive. Errors are
 * ignored.
 */
package com.dorvavo.magclonerbase.ui.fragments.titleinfo;

import android.support.annotation.StringRes;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazines;
import com.dorvavo.magclonerreader.datamodel.v5.GetPublisherTitles;
import com.dorvavo.magclonerreader.utils.AppInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public class PmTitleInfoPresenter extends BasePresenter<PmTitleInfoPresenter.View> {

    @Inject
    AppInfo mAppInfo;
    @Inject
    Filtering mFiltering;
    @Inject
    AppRequests mAppRequests;
    /**
     * Set by setMagazine before start; when it is null both requests are skipped, but setData is
     * still called.
     */
    private Magazine mMagazine;
    @Inject
    AnalyticsSuite mAnalyticsSuite;

    @Inject
    PmTitleInfoPresenter() {
    }

    @Override
    public void init(View view) {
        super.init(view);
    }

    public void setMagazine(Magazine magazine) {
        mMagazine = magazine;
    }

    @Override
    protected void start() {
        // The analytics event is sent even when mMagazine is null.
        mAnalyticsSuite.magazineEvent("view_title_info", mMagazine);
        mView.setData(mMagazine);
        if (!mAppInfo.isClientMultiTitleApp()) {
            getSimilarTitles();
            getMoreFromPublisher();
        }
    }

    private void getSimilarTitles() {
        if (mMagazine != null) {
            mAppRequests.getRandomTitlesForTitle(mMagazine,
                    new Response.Listener<GetMagazines>() {
                        @Override
                        public void onResponse(GetMagazines response) {
                            // A null, missing or empty result adds no row.
                            if (response != null && response.value != null && response.value.size() > 0) {
                                ArrayList<Magazine> magazines = response.value;
                                mFiltering.sortByCountry(magazines);
                                mView.addRow(magazines, 4, R.string.pm_store_similar_magazines);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }, false);
        }
    }

    private void getMoreFromPublisher() {
        if (mMagazine != null) {
            mAppRequests.getMoreFromPublisher(mMagazine.getTitleGuid(),
                    new Response.Listener<GetPublisherTitles>() {
                        @Override
                        public void onResponse(GetPublisherTitles response) {
                            if (response != null && response.value != null && response.value.PublisherTitlesInfo != null && response.value.PublisherTitlesInfo.size() > 0) {
                                ArrayList<Magazine> magazines = response.value.PublisherTitlesInfo;
                                // Leave out the title that is being shown
                                Magazine toRemove = null;
                                // Only the first entry with a matching title id is removed.
                                // Example: a publisher list of three titles that includes this one
                                // leaves two, while a list holding only this title ends empty and
                                // adds no row.
                                for (Magazine m : magazines) {
                                    if (m.getTitleId() == mMagazine.getTitleId()) {
                                        toRemove = m;
                                        break;
                                    }
                                }
                                if (toRemove != null) magazines.remove(toRemove);
                                if (magazines.size() == 0) return;
                                mFiltering.sortByCountry(magazines);
                                mView.addRow(magazines, 4, R.string.menu_more_from_publisher);

                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
        }
    }

    /**
     * PmTitleInfoFragment implements this view; its methods are called from start and from the
     * request listeners.
     */
    interface View extends BaseView {
        void addRow(ArrayList<Magazine> magazines, int type, @StringRes int title);

        void setData(Magazine magazine);
    }
}
