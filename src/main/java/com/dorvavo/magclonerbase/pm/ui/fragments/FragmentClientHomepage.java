/*
 * Client-edition home page: it replaces the app-specific loading with one multi-title request and
 * adds a single collections row when that request returns titles. It turns off the
 * recommended-titles row and asks for at least one item to show. Everything else comes from
 * FragmentPmHome.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.HomeViewItem;
import com.dorvavo.magclonerreader.datamodel.v5.GetMultiTitle;

/**
 * Home page for client edition
 */

public class FragmentClientHomepage extends FragmentPmHome {
    /**
     * The refresh flag goes into the fragment's arguments under the key "refresh", so it is kept
     * when the system recreates the fragment.
     */
    public static FragmentClientHomepage newInstance(boolean refresh) {
        FragmentClientHomepage f = new FragmentClientHomepage();

        Bundle b = new Bundle();
        b.putBoolean("refresh", refresh);
        f.setArguments(b);

        return f;
    }

    @Override
    protected void loadAppSpecificData(boolean forceRefresh) {
        loadClientTitles(forceRefresh);
    }

    /**
     * An empty override, so the client home page never requests or shows user-recommended titles.
     */
    @Override protected void getUserRecommended(boolean forceRefresh){ }

    private void loadClientTitles(boolean forceRefresh){
        mAppRequests.getMultiTitleMagazines(new Response.Listener<GetMultiTitle>() {
            @Override
            public void onResponse(GetMultiTitle response) {
                // isAdded is checked because getString needs an attached fragment and the response
                // can arrive after the user has left the page; a null or empty list adds no row.
                if(isAdded() && response != null && response.value != null && response.value.size()>0) {
                    HomeViewItem hvi = new HomeViewItem<>(response.value, 1000, getString(R.string.pm_feature_view_collections),9);
                    addHomeViewItem(hvi);
                }
            }
        }, new Response.ErrorListener() {
            // On a failed request nothing is added, so the page just lacks the collections row.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    protected int getMinimumItemsToShow() {
        return 1;
    }
}
