/*
 * Keeps a title's issues and subscription offers across view recreations and fetches them with two
 * independent requests, each reporting to the attached view when it answers. The view calls init,
 * then setMagazine, then start. start replays cached data if the issue list has arrived, and
 * otherwise requests both. mIssues changes only on a usable issue response, and that alone decides
 * whether start replays. mSubscriptions is overwritten by every subscription response, with null
 * if the response is empty.
 */
package com.dorvavo.magclonerbase.ui.fragments.titlepage;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.datamodel.GetSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssues;
import com.dorvavo.magclonerreader.server.ReaderRequests;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads a title's issues and subscription offers from the server for the store page.
 */
public class BaseStoreIssuesPresenter extends BasePresenter<BaseStoreIssuesPresenter.View> {

    /**
     * Package-private so the members injector can assign it directly.
     */
    @Inject
    ReaderRequests mReaderRequests;
    @Inject
    AppRequests mAppRequests;

    private Magazine mMagazine;
    /**
     * Null until the first usable issue response; start uses this to choose between replaying and
     * loading.
     */
    private ArrayList<Issue> mIssues;
    /**
     * Can be null after a response, when the response or its value is null.
     */
    private GetSubscriptions.GetSubscriptionsValue mSubscriptions;

    /**
     * No-argument and package-private; the factory calls it and then fills the injected fields.
     */
    @Inject
    BaseStoreIssuesPresenter() {
    }

    @Override
    public void init(View view) {
        super.init(view);
    }

    /**
     * Must be called before start or any load, as both requests are made for this magazine.
     */
    public void setMagazine(Magazine magazine) {
        mMagazine = magazine;
    }

    @Override
    public void start() {
        // Issues already loaded are shown again, for a view recreated around this presenter.
        if (mIssues != null) {
            mView.setIssues(mIssues);
            // Offers are replayed even while null, for example after their request failed, and the
            // view treats null as no offer.
            mView.setSubscriptions(mSubscriptions);
        } else {
            // Neither request forces a refresh; they answer independently and in either order.
            loadIssues(false);
            loadSubscriptions(false);
        }
    }

    public void loadIssues(boolean forceRefresh) {
        mReaderRequests.getIssues(mMagazine, new Response.Listener<GetIssues>() {
            @Override
            public void onResponse(GetIssues response) {
                // A null response, or a null array from it, is reported like a network error.
                ArrayList<Issue> issues = response == null ? null : response.getIssuesArray(mMagazine);
                if (issues == null) {
                    mView.showIssuesError();
                } else {
                    // Cached only on success, so a failed first load leaves start to request again
                    // next time.
                    mIssues = issues;
                    mView.setIssues(issues);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mView.showIssuesError();
            }
        }, forceRefresh);
    }

    public void loadSubscriptions(boolean forceRefresh) {
        mAppRequests.getSubscriptions(mMagazine, new Response.Listener<GetSubscriptions>() {
            @Override
            public void onResponse(GetSubscriptions response) {
                // Overwrites any earlier offers, with null if the response is empty.
                mSubscriptions = response == null ? null : response.value;
                mView.setSubscriptions(mSubscriptions);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the last known offers, possibly null, are sent again so the view
                // still gets an answer.
                mView.setSubscriptions(mSubscriptions);
            }
        }, forceRefresh);
    }

    /**
     * Null before the first usable issue load; the fragment indexes into it by grid position.
     */
    public ArrayList<Issue> getIssues() {
        return mIssues;
    }

    public GetSubscriptions.GetSubscriptionsValue getSubscriptions() {
        return mSubscriptions;
    }

    public interface View extends BaseView {

        /**
         * Receives the whole list each time, from a fresh load or a replay.
         */
        void setIssues(ArrayList<Issue> issues);

        /**
         * Called with null when the title offers no subscription or the request failed.
         */
        void setSubscriptions(GetSubscriptions.GetSubscriptionsValue subscriptions);

        void showIssuesError();
    }
}
