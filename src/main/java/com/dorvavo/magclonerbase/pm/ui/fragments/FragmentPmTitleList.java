/*
 * Shows a grid of store magazine titles or issues, with the kind of list chosen by an int type
 * stored in the fragment arguments by the static factories. onCreateView reads those arguments,
 * sets the action bar title, installs the scroll listener and calls loadTitleList. That method
 * either fetches data over the network (subcategory, search, top sellers, new issues) or takes a
 * list passed in the arguments, then builds a PMStoreAdapter. Top sellers and new issues load in
 * pages as the grid scrolls, appending to mIssues up to 500 items. The click listener maps a grid
 * position back to the list that feeds the adapter for the current type.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.adapters.EndlessScrollListener;
import com.dorvavo.magclonerbase.adapters.PMStoreAdapter;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.views.ListErrorView;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreSubCategory;
import com.dorvavo.magclonerreader.datamodel.v5.GetMagazines;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public class FragmentPmTitleList extends FragmentPmBase {

	public static final String KEY_ACTIVITY_TITLE = "activitytitle";
	public static final String KEY_MAGAZINES = "magazines";
	public static final String KEY_ISSUES = "issues";

	/**
	 * Each TYPE value, stored under KEY_TYPE, picks both the loading path in loadTitleList and the
	 * item handling in mGridViewClickListener; values not named in a switch fall to its default
	 * branch, which reads mMagazines.
	 */
	public static final int TYPE_SUBCATEGORY = 0;
	public static final int TYPE_TOPSELLER = 1;
	public static final int TYPE_NEWISSUES = 2;
	public static final int TYPE_SEARCH = 3;
	public static final int TYPE_MOREFROMPUB = 4;
	public static final int TYPE_FEATURED_ISSUES = 5;
	public static final int TYPE_FEATURED_MAGAZINES = 6;
	public static final int TYPE_RECOMMNEDED_MAGAZINES = 7;
	public static final int TYPE_TOP_SUBS = 8;
	public static final int TYPE_TOP_EPUBS = 9;
	public static final int TYPE_COLLECTION = 10;
	public static final String KEY_TYPE = "type";
	/**
	 * int: Top Sellers / New Issues category id, or sub category id
	 */
	public static final String KEY_CATEGORYID = "categoryid";

	/**
	 * Read in onCreateView with a default of true, so factories that never set it still get an
	 * options menu.
	 */
	private static final String KEY_SHOW_OPTIONS = "showoptions";

	@Inject DeviceInfo mDeviceInfo;
	@Inject Filtering mFiltering;
	@Inject Pricing mPricing;

	private GridView mGridView;
	private View mEmptyView;
	private PMStoreAdapter<Issue> mIssueMagazinesAdapter;
	// magazine titles
	private ArrayList<Magazine> mMagazines;
	private ArrayList<Issue> mIssues;
	private ArrayList<RecommendedTitle> mRecommendedTitles;
	// gridview usability
	private boolean mIsloadingEndless;
	/**
	 * The grid's own bottom padding, and that padding plus the loading-footer height, both
	 * captured in initUi; the grid switches between the two while a page loads.
	 */
	private int mGridViewPaddingBottom;
	private int mGridViewPaddingBottomLoading;
	private int mCategoryId;

	private ProgressBar mEndlessProgressView;

	private String mSearchQuery;
	private int mType;
	private ListErrorView mErrorView;

	/**
	 * Each factory builds an argument bundle that loadTitleList later reads back by key, so the
	 * type passed must match the key used for the list: issue types read KEY_ISSUES, magazine and
	 * recommended types read KEY_MAGAZINES.
	 */
	public static Fragment newInstance(int type, ArrayList<Issue> issues, String title, boolean showOptions) {

		FragmentPmTitleList f = new FragmentPmTitleList();
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, type);
		args.putParcelableArrayList(KEY_ISSUES, issues);
		args.putString(KEY_ACTIVITY_TITLE, title);
		args.putBoolean(KEY_SHOW_OPTIONS, showOptions);
		f.setArguments(args);

		return f;
	}

	public static Fragment newInstanceMagazines(int type,ArrayList<Magazine> magazines, String title) {
		FragmentPmTitleList f = new FragmentPmTitleList();
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, type);
		args.putParcelableArrayList(KEY_MAGAZINES, magazines);
		args.putString(KEY_ACTIVITY_TITLE, title);
		f.setArguments(args);

		return f;
	}


	/**
	 * Recommended titles share the KEY_MAGAZINES key; loadTitleList reads them into
	 * mRecommendedTitles only when the type is TYPE_RECOMMNEDED_MAGAZINES.
	 */
	public static Fragment newInstanceRecommended(int type,ArrayList<RecommendedTitle> magazines, String title) {
		FragmentPmTitleList f = new FragmentPmTitleList();
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, type);
		args.putParcelableArrayList(KEY_MAGAZINES, magazines);
		args.putString(KEY_ACTIVITY_TITLE, title);
		f.setArguments(args);

		return f;
	}



	/**
	 * Takes both the category id and the action bar title from the subcategory, so the screen is
	 * titled with its name.
	 */
	public static FragmentPmTitleList newInstance(int type, StoreSubCategory subCategory, boolean showOptions) {

		FragmentPmTitleList f = new FragmentPmTitleList();
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, type);
		args.putInt(KEY_CATEGORYID, subCategory.Id);
		args.putString(KEY_ACTIVITY_TITLE, subCategory.Name);
		args.putBoolean(KEY_SHOW_OPTIONS, showOptions);
		f.setArguments(args);

		return f;
	}

	public static FragmentPmTitleList newInstance(int type, int categoryId, boolean showOptions) {

		FragmentPmTitleList f = new FragmentPmTitleList();
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, type);
		args.putInt(KEY_CATEGORYID, categoryId);
		args.putBoolean(KEY_SHOW_OPTIONS, showOptions);
		f.setArguments(args);

		return f;
	}

	public static FragmentPmTitleList newInstance(int type,  ArrayList<Issue> issues, boolean showOptions) {

		FragmentPmTitleList f = new FragmentPmTitleList();
		Bundle args = new Bundle();

		args.putInt(KEY_TYPE, type);
		args.putParcelableArrayList(KEY_ISSUES, issues);
		f.setArguments(args);
		args.putBoolean(KEY_SHOW_OPTIONS, showOptions);

		return f;
	}

	@Override
	public void onInject() {
		((BaseApplication)getActivity().getApplication()).getAppComponent()
				.plusActivityComponent(new ActivityModule(getActivity()))
				.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mContext = getActivity();


		// Defaults to true when the key is absent, so only an explicit false hides the menu.
		if(getArguments().getBoolean(KEY_SHOW_OPTIONS, true))
			setHasOptionsMenu(true);

		View v = inflater.inflate(R.layout.fragment_pm_titlelist, container, false);
		initUi(v);

		mType = getArguments().getInt(KEY_TYPE);
		String title = getArguments().getString(KEY_ACTIVITY_TITLE);

		// Search screens always use the search string as title, whatever title the arguments hold.
		if(getArguments().getInt(KEY_TYPE, -1) == TYPE_SEARCH)
			title = (getString(R.string.search));

		// A null or empty title leaves the action bar title as it already was.
		if (title != null && title.length() > 0)
			((BaseActivity) getActivity()).getSupportActionBar().setTitle(title);

		// The listener is set before loadTitleList so scroll events from the first page are
		// already tracked.
		setScrollListener();
		loadTitleList();

		return v;
	}

	private void setScrollListener() {
		// Paging is driven by EndlessScrollListener, which passes the page number to onLoadMore;
		// only top sellers and new issues ask for further pages.
		mGridView.setOnScrollListener(new EndlessScrollListener() {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				// Triggered only when new data needs to be appended to the list
				if (mType == TYPE_NEWISSUES || mType == TYPE_TOPSELLER) {
					// Stops asking for pages once 500 items are shown, the same cap
					// createAdapterIssueMagazinesPaged trims to.
					if (totalItemsCount < 500) {
						switch (mType) {
							case TYPE_TOPSELLER:
								getTopSellingData(mCategoryId, page);
								break;
							case TYPE_NEWISSUES:
								getNewIssuesData(mCategoryId, page);
								break;
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				super.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
				// Only when the last visible row reaches the end of the data does the footer bar
				// change, shown while a page is in flight and hidden otherwise.
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					if (mIsloadingEndless) {
						showEndlessLoadingProgressBar();
					} else {
						hideEndlessLoadingProgressBar();
					}
				}
			}
		});
	}

	private void initUi(View v) {
		mGridView = (GridView) v.findViewById(R.id.pm_titles_list_gridview);
		mEmptyView = v.findViewById(R.id.empty);
		// The empty view is shown by GridView while the adapter has no items, so it covers the
		// time before the first response arrives.
		mGridView.setEmptyView(mEmptyView);
		mErrorView = (ListErrorView) v.findViewById(R.id.pmTitleListErrorView);

		mGridView.setOnItemClickListener(mGridViewClickListener);
		// endless scrolling
		mGridViewPaddingBottom = mGridView.getPaddingBottom();
		// Adds the footer height to the base padding so a progress bar below the last row has
		// room; for example base 16 px plus a 48 px footer gives 64 px.
		mGridViewPaddingBottomLoading = mGridViewPaddingBottom + getResources().getDimensionPixelSize(R.dimen.gridview_endless_loading_height);
		mEndlessProgressView = (ProgressBar) v.findViewById(R.id.pm_titles_list_endless_progressbar);
	}

	/**
	 * Dispatches on mType: four types start a request whose callback builds the adapter later, the
	 * rest build it at once from the arguments. The screen name is used only for the analytics
	 * event.
	 */
	private void loadTitleList() {
		// load Magazine List


		String screen = "";

		switch (mType) {
			case TYPE_SUBCATEGORY:
				int subCatId = getArguments().getInt(KEY_CATEGORYID);
				getSubCategoryData(subCatId);
				screen = "Subcategory";
				break;
			case TYPE_SEARCH:
				mSearchQuery = getArguments().getString("query");
				startSearch(mSearchQuery);
				screen = "Search";
				break;
			case TYPE_TOPSELLER:

				mCategoryId = getArguments().getInt(KEY_CATEGORYID);
				// Fields outlive the view, so a list left from an earlier view of this fragment is
				// cleared before page 0 is appended again.
				if (mIssues != null)
					mIssues.clear();
				getTopSellingData(mCategoryId, 0);
				screen = "Top Sellers";
				break;
			case TYPE_NEWISSUES:

				mCategoryId = getArguments().getInt(KEY_CATEGORYID);
				if (mIssues != null)
					mIssues.clear();
				getNewIssuesData(mCategoryId, 0);
				screen = "New Issues";
				break;

			case TYPE_FEATURED_ISSUES:
				mIssues = getArguments().getParcelableArrayList(KEY_ISSUES);
				createAdapterIssueMagazines(false);
				screen = "Featured Issues";
				break;

			case TYPE_FEATURED_MAGAZINES:
				mMagazines = getArguments().getParcelableArrayList(KEY_MAGAZINES);
				createAdapter(true);
				screen = "Featured Titles";
				break;

			case TYPE_RECOMMNEDED_MAGAZINES:
				mRecommendedTitles = getArguments().getParcelableArrayList(KEY_MAGAZINES);
				createAdapterRecommendedTitles();
				screen = "Recommended Titles";
				break;

			case TYPE_TOP_SUBS:
				mMagazines = getArguments().getParcelableArrayList(KEY_MAGAZINES);
				createAdapter(true);
				screen = "Featured Titles";
				break;

			// Any other type, including the more-from-publisher and collection types, shows the
			// magazines from the arguments without ranking and logs an empty screen name.
			default:
				mMagazines = getArguments().getParcelableArrayList(KEY_MAGAZINES);
				createAdapter(false);
				break;
		}


		mAnalyticsSuite.logEvent("view_title_list - "+screen);
	}

	/**
	 * On a non-empty result replaces mMagazines and builds an unranked adapter; an empty result
	 * shows a no-results message with the query, and a failure shows either an offline or a search
	 * error depending on connectivity.
	 */
	private void startSearch(String searchQuery) {
		mAppRequests.pmSearchTitles(searchQuery, new Response.Listener<GetMagazines>() {
			@Override
			public void onResponse(GetMagazines response) {
				if (response != null && response.value != null && response.value.size() > 0) {
					mMagazines = response.value;
					createAdapter(false);
				} else {
					// getString throws IllegalStateException once the fragment is detached, which
					// can happen before a late response arrives, so it is caught here.
					try {
						showError(getString(R.string.pm_search_no_results) + searchQuery + "'", R.drawable.error_vector_search);
					} catch (IllegalStateException ex) {
						ex.printStackTrace();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					if(!mDeviceInfo.isOnline())
						showError(getString(R.string.pm_dialog_no_internt_title), R.drawable.error_vector_generic);
					else
						showError(getString(R.string.pm_search_error), R.drawable.error_vector_search);
				} catch (IllegalStateException ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	/**
	 * Replaces the empty view with the error view; isAdded skips all of it when the response lands
	 * after the fragment has left its activity.
	 */
	private void showError(String text, int image) {
		try {
			if (isAdded()) {
				mEmptyView.setVisibility(View.GONE);
				mErrorView.setVisibility(View.VISIBLE);
				mErrorView.setTextString(text);
				mErrorView.setImageResource(image);
			}
		} catch (IllegalStateException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds an unranked magazine adapter only for a non-empty result; an empty or failed response
	 * leaves the grid on its empty view.
	 */
	private void getSubCategoryData(int subCatId) {

		mAppRequests.getTitlesForSubCategory(subCatId,
				new Response.Listener<GetMagazines>() {
					@Override
					public void onResponse(GetMagazines response) {
						if (response != null && response.value != null && response.value.size() > 0) {
							mMagazines = response.value;
							createAdapter(false);
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				}, true);

	}

	/**
	 * Asks for one page of top-selling issues; the callback drops custom-only issues and appends
	 * the rest with ranking shown, while an empty or failed page just ends the loading state.
	 */
	private void getTopSellingData(int categoryId, int page) {
		setEndlessLoading(page);

		// Five rows per page: with a 1080 px screen and 300 px columns getCardsPerGridviewRow
		// gives 3, so 15 issues are requested.
		final int amount = getCardsPerGridviewRow() * 5;

		mAppRequests.getTopCategoryIssues(categoryId, page,
				11, amount,
				new Response.Listener<GetIssueMagazine>() {
					@Override
					public void onResponse(GetIssueMagazine response) {
						if (response != null && response.value != null && response.value.size() > 0) {
							mFiltering.removeCustomOnlyIssues(response.value);
							createAdapterIssueMagazinesPaged(true, response.value);
						} else {
							hideEndlessLoading();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						hideEndlessLoading();
					}
				}, false);
	}

	/**
	 * Same paging flow as getTopSellingData but for the latest issues, with ranking hidden.
	 */
	private void getNewIssuesData(int categoryId, int page) {
		setEndlessLoading(page);

		final int amount = getCardsPerGridviewRow() * 5;

		mAppRequests.getLatestIssuesForCategory(categoryId, page,
				amount,
				new Response.Listener<GetIssueMagazine>() {
					@Override
					public void onResponse(GetIssueMagazine response) {
						if (response != null && response.value != null && response.value.size() > 0) {
							mFiltering.removeCustomOnlyIssues(response.value);
							createAdapterIssueMagazinesPaged(false, response.value);
						} else {
							hideEndlessLoading();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						hideEndlessLoading();
					}
				}, false);
	}

	/**
	 * The footer only appears for later pages or when items are already shown; the first load of
	 * an empty list relies on the empty view instead.
	 */
	private void setEndlessLoading(int page) {
		if (page > 0 || (mIssues != null && mIssues.size() > 0)) {
			mIsloadingEndless = true;
			mGridView.setPadding(mGridView.getPaddingLeft(), mGridView.getPaddingTop(), mGridView.getPaddingRight(),
					mGridViewPaddingBottomLoading);
		}
	}

	private void showEndlessLoadingProgressBar() {
		mEndlessProgressView.setVisibility(View.VISIBLE);
	}

	private void hideEndlessLoadingProgressBar() {
		mEndlessProgressView.setVisibility(View.GONE);
	}

	/**
	 * Called on every outcome of a paged request so the flag, footer bar and padding return to
	 * their idle state.
	 */
	private void hideEndlessLoading() {
		mIsloadingEndless = false;
		hideEndlessLoadingProgressBar();

		mGridView.setPadding(mGridView.getPaddingLeft(), mGridView.getPaddingTop(), mGridView.getPaddingRight(),
				mGridViewPaddingBottom);
	}

	/**
	 * Unranked lists are sorted by country first; ranked lists keep the server order so ranks
	 * match positions.
	 */
	private void createAdapter(boolean showRanking) {

		if (!showRanking) {
			mFiltering.sortByCountry(mMagazines);
		}

		if (mGridView != null) {
			mGridView.setAdapter(new PMStoreAdapter<>(mContext, mMagazines, PMStoreAdapter.ItemType.TITLE, showRanking));
		}
	}

	private void createAdapterRecommendedTitles() {


		if (mGridView != null) {
			mGridView.setAdapter(new PMStoreAdapter<>(mContext, mRecommendedTitles, PMStoreAdapter.ItemType.RECOMMENDED_TITLE, false));
		}
	}

	/**
	 * Fills each issue's display price from stored purchase prices before the adapter is built.
	 */
	private void createAdapterIssueMagazines(boolean showRanking) {

		for (Issue issue : mIssues) {
			issue.setHumanPrice(mPricing.getPriceFromSharedPrefs(issue.getAndroidInAppPurchaseString()));
		}

		if (mGridView != null) {
			PMStoreAdapter<Issue> mIssueMagazinesAdapter = new PMStoreAdapter<>(mContext, mIssues, PMStoreAdapter.ItemType.ISSUES, showRanking);
			mGridView.setAdapter(mIssueMagazinesAdapter);
		}
	}

	/**
	 * Appends one page to mIssues and trims to 500: 495 items plus a page of 15 gives 510, trimmed
	 * back to 500. Prices are refreshed for every item, and an existing adapter is updated in
	 * place so the scroll position is kept; otherwise a new adapter is attached.
	 */
	private void createAdapterIssueMagazinesPaged(boolean showRanking, ArrayList<Issue> issues) {
		hideEndlessLoading();

		if (mIssues == null)
			mIssues = new ArrayList<>();

		mIssues.addAll(issues);
		if (mIssues.size() > 500) {
			mIssues.subList(500, mIssues.size()).clear();
		}

		for (Issue issue : mIssues) {
			issue.setHumanPrice(mPricing.getPriceFromSharedPrefs(issue.getAndroidInAppPurchaseString()));
		}

		if (mGridView != null) {
			if (mIssueMagazinesAdapter != null && mGridView.getAdapter() != null) {
				mIssueMagazinesAdapter.updateArray(mIssues);
			} else {
				mIssueMagazinesAdapter = new PMStoreAdapter<>(mContext, mIssues, PMStoreAdapter.ItemType.ISSUES, showRanking);
				mGridView.setAdapter(mIssueMagazinesAdapter);
			}
		}
	}

	private AdapterView.OnItemClickListener mGridViewClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The position indexes the list that fed the adapter for this type, so each case must
			// read from the same list loadTitleList or the callbacks filled.
			switch (mType) {
				case TYPE_SUBCATEGORY:
				case TYPE_SEARCH:
				case TYPE_FEATURED_MAGAZINES:
				case TYPE_COLLECTION:

					Magazine magazine = mMagazines.get(position);
					mActivityPmHome.loadFragmentTitleStorePage(magazine, false, getTypeDescription());
					break;
				case TYPE_TOP_SUBS:

					magazine = mMagazines.get(position);
					// Top subscriptions open the store page with the flag set to true, unlike the
					// other magazine types.
					mActivityPmHome.loadFragmentTitleStorePage(magazine, true, getTypeDescription());
					break;
				case TYPE_RECOMMNEDED_MAGAZINES:

					RecommendedTitle recommendedTitle = mRecommendedTitles.get(position);
					mActivityPmHome.loadFragmentTitleStorePage(recommendedTitle, false, getTypeDescription());

					break;
				case TYPE_TOPSELLER:
				case TYPE_NEWISSUES:
				case TYPE_FEATURED_ISSUES:

					Issue issue = mIssues.get(position);
					// Issues already owned open in the library; others open their store page.
					if (issue.isOwned()) {
						mActivityPmHome.loadFragmentLibraryIssue(new Magazine(issue));
					} else {
						mActivityPmHome.loadFragmentTitleStorePage(issue, getTypeDescription());
					}

					break;


				default:
					magazine = mMagazines.get(position);
					mActivityPmHome.loadFragmentTitleStorePage(magazine, false, getTypeDescription());
					break;
			}
		}
	};

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.pm_titlelist, menu);
		loadSearchView(menu);
		// For search screens, puts the current query in the expanded search field and clears focus
		// so the field shows the query without holding input.
		if (mType == TYPE_SEARCH && mSearchView != null) {
			mSearchView.setQuery(mSearchQuery, false);
			mSearchView.setIconifiedByDefault(false);
			mSearchView.setIconified(false);
			mSearchView.clearFocus();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Marks the drawer's current item as OTHER each time this list comes to the front.
		mActivityPmHome.setCurrentNavigationItem(NavigationDrawerBase.NAVIGATION.OTHER);
	}

	/**
	 * Counts how many card columns fit across the display: screen width divided by the column
	 * width, rounded down, e.g. 1080 / 300 = 3.6 gives 3. A screen narrower than one column gives
	 * 0.
	 */
	private int getCardsPerGridviewRow() {

		int columnWidth = mContext.getResources().getDimensionPixelSize(R.dimen.card_column_width);
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int screenWidth = size.x;

		double cardPerColumn = (double) screenWidth / (double) columnWidth;
		int cardsPerRow = (int) Math.floor(cardPerColumn);
		return cardsPerRow;

	}

	/**
	 * Label for the current type passed to the store page loaders; types not listed give "other".
	 */
	private String getTypeDescription() {

		String s = "other";
		switch (mType) {
			case TYPE_SUBCATEGORY:
				s = "subcategory";
				break;
			case TYPE_TOPSELLER:
				s = "topsellers";
				break;
			case TYPE_NEWISSUES:
				s = "newissues";
				break;
			case TYPE_SEARCH:
				s = "search";
				break;
			case TYPE_MOREFROMPUB:
				s = "morefrompub";
				break;
			case TYPE_FEATURED_ISSUES:
				s = "featured_issues";
				break;
			case TYPE_FEATURED_MAGAZINES:
				s = "featured_magzines";
				break;
			case TYPE_RECOMMNEDED_MAGAZINES:
				s = "recommneded";
				break;
			case TYPE_TOP_SUBS:
				s = "topsubs";
				break;
			case TYPE_TOP_EPUBS:
				s = "topepubs";
				break;
			case TYPE_COLLECTION:
				s = "collection";
				break;

		}


		return s;
	}
}
