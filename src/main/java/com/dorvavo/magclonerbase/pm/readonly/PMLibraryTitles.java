/*
 * Shows the signed-in user's library titles in a grid and opens the issues of the title the user
 * taps. onCreateView builds the grid, sets the toolbar title and starts one request. The request
 * callbacks fill both mTitles and the grid adapter from the same list, so a grid position is also
 * an index into mTitles. The empty view doubles as the status line, reading loading, empty or
 * no-connection. A tap goes to whichever home activity hosts the fragment.
 */
package com.dorvavo.magclonerbase.pm.readonly;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.PMStoreAdapter;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmBase;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazines;

import java.util.ArrayList;

/**
 * The titles of the signed-in user's library. A title opens its issues, in the read-only home or
 * in the store app's home.
 */
public class PMLibraryTitles extends FragmentPmBase {

    private GridView mGridView;
    private TextView mEmptyView;
    /**
     * Set only by the successful response, to the same list the adapter is built from.
     */
    private ArrayList<Magazine> mTitles;

    public static PMLibraryTitles newInstance() {
        return new PMLibraryTitles();
    }

    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pm_library, container, false);
        mGridView = v.findViewById(R.id.pm_library_grid);
        mEmptyView = v.findViewById(R.id.pm_library_empty);
        // The grid shows the empty view while it has no adapter or no rows, which lets its text
        // report loading and errors as well as an empty library.
        mGridView.setEmptyView(mEmptyView);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Magazine magazine = mTitles.get(position);
                // The store home is tried first and the read-only home second; under any other
                // activity the tap does nothing.
                if (mActivityPmHome != null) {
                    mActivityPmHome.loadFragmentLibraryIssue(magazine);
                } else if (getActivity() instanceof ActivityReadOnlyHome) {
                    ((ActivityReadOnlyHome) getActivity()).loadFragmentLibraryIssue(magazine);
                }
            }
        });
        getBaseActivity().getSupportActionBar().setTitle(R.string.pm_library_title);
        // Runs on each onCreateView, so coming back to this screen from the back stack fetches the
        // titles again.
        loadTitles();
        return v;
    }

    private void loadTitles() {
        mEmptyView.setText(R.string.pm_notification_centre_loading);
        mAppRequests.getAllUserTitles(new Response.Listener<GetMagazines>() {
            @Override
            public void onResponse(GetMagazines response) {
                // The answer can arrive after the fragment has left its activity; touching its
                // views or context then is skipped.
                if (!isAdded()) return;
                // A null response or a null list becomes an empty list, so the grid still gets an
                // adapter and shows the empty text.
                mTitles = response != null && response.value != null ? response.value : new ArrayList<Magazine>();
                mEmptyView.setText(R.string.pm_library_empty);
                mGridView.setAdapter(new PMStoreAdapter<>(mContext, mTitles, PMStoreAdapter.ItemType.TITLE, false));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                // mTitles and the adapter are left as they were; only the status text changes.
                mEmptyView.setText(R.string.pm_dialog_no_internt_title);
            }
        }, true);
    }
}
