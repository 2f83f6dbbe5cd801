/*
 * Shows, in a grid, the user's titles that carry active subscription data, sorted by
 * Filtering.sortByActiveSub. onCreateView inflates and binds the layout, wires grid taps to
 * onMagazineClick, starts the titles request, sets the action bar title and logs a view event. The
 * request callback filters the list, sorts it and installs the adapter. onDestroyView releases the
 * view bindings, so mGridView is null between then and the next onCreateView.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.PMMySubsAdapter;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazines;

import java.util.ArrayList;

import javax.inject.Inject;

public class FragmentPmMySubscriptions extends FragmentPmBase {

	@Inject
	Filtering mFiltering;

	@BindView(R.id.pmMySubsActivityGridView)
	GridView mGridView;

	private ArrayList<Magazine> mMagazines;

	private Unbinder unbinder;

	private Context mContext;

	public FragmentPmMySubscriptions() {

	}

	public static FragmentPmMySubscriptions newInstance() {
		return new FragmentPmMySubscriptions();
	}

	@Override
	public void onInject() {
		((BaseApplication) getActivity().getApplication()).getAppComponent()
				.plusActivityComponent(new ActivityModule(getActivity()))
				.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_pm_my_subscriptions, container, false);
		unbinder = ButterKnife.bind(this, v);
		mContext = getActivity();
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes mMagazines, which is the same list object handed to the
				// adapter. The grid has no items, and so no taps, until a successful response has
				// set it.
				onMagazineClick(mMagazines.get(position), null, false, "my_subscriptions");
			}
		});
		getSubscriptions();
		((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.pm_my_subscriptions);
		mAnalyticsSuite.logEvent("view_my_subscriptions");
		return v;
	}


	private void getSubscriptions() {
		mAppRequests.getAllUserTitles(new Response.Listener<GetMagazines>() {
			@Override
			public void onResponse(GetMagazines response) {
				// If the fragment was detached before the response arrived, the response is
				// dropped rather than touching a missing activity.
				if (isAdded()) {
					// A null response, a null value list or an empty list leaves the grid as it
					// was. Errors are ignored too, in the empty handler below.
					if (response != null && response.value != null && response.value.size() > 0) {
						mMagazines = response.value;
						// Collecting first and removing after the loop avoids a
						// ConcurrentModificationException from removing inside the for-each. For
						// example, [A with data, B with null, C with data] becomes [A, C].
						ArrayList<Magazine> toRemove = new ArrayList<>();
						for (Magazine m : mMagazines) {
							if (m.getListActiveSubscriptionInfoAppData() == null) {
								toRemove.add(m);
							}
						}
						mMagazines.removeAll(toRemove);
						mFiltering.sortByActiveSub(mMagazines);
						// mGridView is nulled by unbind in onDestroyView. A response that arrives
						// while the fragment is still added but has no view skips the adapter.
						if (mGridView != null)
							mGridView.setAdapter(new PMMySubsAdapter(mContext, mMagazines, Integer.MAX_VALUE));
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears mGridView and ends this binding. The next onCreateView binds again and replaces
		// unbinder.
		unbinder.unbind();
	}
}
