/*
 * Lists a store category's subcategories as a vertical list of buttons, building the RecyclerView
 * in code rather than from a layout. The category comes in through the fragment arguments set by
 * newInstance. A button tap is sent to the hosting ActivityPmHome's loadFragmentSubCategory. The
 * inner adapter holds no copy of the data: it reads the category's SubCategories list and reports
 * taps by adapter position.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.interfaces.OnRecyclerItemClickListener;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreSubCategory;

import java.util.ArrayList;

public class FragmentPmSubCategories extends FragmentPmBase {
	private StoreCategory mStoreCategory;
	private static final String KEY_STORE_CATEGORY = "category";
	private ActivityPmHome mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This cast throws ClassCastException if the fragment is attached to any other activity.
		// The click handler relies on mActivity.
		mActivity = (ActivityPmHome) activity;
	}

	public static FragmentPmSubCategories newInstance(StoreCategory storeCategory) {
		FragmentPmSubCategories f = new FragmentPmSubCategories();
		Bundle args = new Bundle();
		// Passing the category through the arguments Bundle keeps it when the system recreates the
		// fragment, which a constructor argument would not.
		args.putParcelable(KEY_STORE_CATEGORY, storeCategory);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read on every onCreateView, so a recreated fragment restores its category from the saved
		// arguments.
		mStoreCategory = getArguments().getParcelable(KEY_STORE_CATEGORY);
		mContext = getActivity();
		final RecyclerView rv = new RecyclerView(getActivity());
		rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayoutManager lm = new LinearLayoutManager(getActivity());
		lm.setOrientation(LinearLayoutManager.VERTICAL);
		rv.setLayoutManager(lm);
		// Tells RecyclerView that changes to the adapter's contents will not change the view's own
		// size, which lets it skip some layout passes.
		rv.setHasFixedSize(true);
		rv.setAdapter(new SubCategoriesAdapter(mStoreCategory.SubCategories, new OnRecyclerItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// The position indexes the same SubCategories list the adapter displays, so the
				// tapped button and the chosen subcategory match.
				StoreSubCategory cat = mStoreCategory.SubCategories.get(position);
				mActivity.loadFragmentSubCategory(cat);
			}
		}));
		return rv;
	}

	private class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.ViewHolder> {

		public ArrayList<StoreSubCategory> mSubCategories;
		public OnRecyclerItemClickListener mListener;

		public SubCategoriesAdapter(ArrayList<StoreSubCategory> subCategories, OnRecyclerItemClickListener listener) {
			mSubCategories = subCategories;
			mListener = listener;
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public Button mButton;

			public ViewHolder(View v) {
				super(v);
				mButton = (Button) v.findViewById(R.id.categories_button);
			}
		}

		@Override
		public SubCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pm_drawer_categories_list_item, viewGroup, false);
			return new ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(final ViewHolder viewHolder, int position) {
			// The click listener is set again on every bind, replacing the one left on a recycled
			// holder.
			viewHolder.mButton.setText(mSubCategories.get(position).Name);
			viewHolder.mButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is read when the tap happens rather than captured at bind time,
					// so it reflects where the holder currently sits.
					mListener.onItemClick(viewHolder.getAdapterPosition());
				}
			});
		}

		@Override
		public int getItemCount() {
			return mSubCategories.size();
		}
	}
}
