/*
 * Shows one store category as a three-page tabbed pager: sub-categories, top-selling titles and
 * new issues. newInstance stores the category as a Parcelable argument, and onCreateView reads it
 * back. On each onResume it drives loadCategory, which sets the action-bar title and logs an
 * analytics event. On the first resume of each view, loadCategory also builds the TabAdapter and
 * links the tabs and the pager. onInject fills the injected fields, including mPmAppIndexing,
 * which onStart and onStop use to start and stop an indexing action for the same category.
 * ButterKnife binds the tab and pager views in onCreateView, and onDestroyView releases them.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.indexing.PmAppIndexing;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

public class FragmentPmCategory extends FragmentPmBase {

    private static final String TAG = "PMCategoryPage";

    public static final String KEY_STORE_CATEGORY = "storecategory";

    /**
     * Page positions in the pager; they also index the titles array and are passed as the first
     * argument to FragmentPmTitleList.newInstance.
     */
    private static final int TAB_SUBCATEGORIES = 0, TAB_TOPSELLING = 1, TAB_NEWISSUES = 2;

    @BindView(R.id.pm_store_category_page_tabs)
    TabLayout mTabs;

    @BindView(R.id.pm_store_category_page_pager)
    ViewPager mViewPager;

    /**
     * Binding created in onCreateView and released in onDestroyView; a second unbind on the same
     * binding throws IllegalStateException.
     */
    private Unbinder unbinder;

    @Inject
    PmAppIndexing mPmAppIndexing;

    /**
     * Null until onCreateView reads the arguments; onResume, onStart and onStop skip their work
     * while it is null.
     */
    private StoreCategory mStoreCategory;

    /**
     * The category goes into the arguments bundle rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static FragmentPmCategory newInstance(StoreCategory category) {
        FragmentPmCategory f = new FragmentPmCategory();
        Bundle b = new Bundle();
        b.putParcelable(KEY_STORE_CATEGORY, category);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onInject() {
        // Casts the host application to BaseApplication and builds a component for the current
        // activity to inject this fragment; getActivity() must be non-null at this point.
        BaseApplication application = (BaseApplication) getActivity().getApplication();
        application
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Without this, onCreateOptionsMenu is not called and the category menu and search view
        // are not added.
        setHasOptionsMenu(true);

        View v = inflater.inflate(R.layout.fragment_pm_store_category, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Arguments are only set by newInstance; a fragment created any other way has none and
        // throws NullPointerException here.
        mStoreCategory = getArguments().getParcelable(KEY_STORE_CATEGORY);

        return v;
    }

    /**
     * Runs on every onResume. The adapter and listeners are attached once per view; each time it
     * logs view_category again and moves the pager back to top selling.
     */
    private void loadCategory() {

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(mStoreCategory.Name);

        mAnalyticsSuite.logEvent("view_category");

        // An existing adapter means this view was already set up, so only the page is reset. After
        // onDestroyView, a new view has a pager without an adapter, and the full setup runs again.
        if (mViewPager.getAdapter() != null) {
            mViewPager.setCurrentItem(TAB_TOPSELLING);
            return;
        }

        mViewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
        // With three pages and a limit of 3, every page stays created while the user swipes, so
        // returning to a tab does not rebuild it.
        mViewPager.setOffscreenPageLimit(3);
        mTabs.setupWithViewPager(mViewPager);
        // Swiping the pager updates the selected tab, and the tab listener below moves the pager
        // when a tab is tapped, so both stay in step.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabs));
        mTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The first page shown is top selling, not the sub-category page at position 0.
        mViewPager.setCurrentItem(TAB_TOPSELLING);
    }

    @Override
    public void onResume() {

        super.onResume();

        if (mStoreCategory != null) {
            loadCategory();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.pm_category, menu);
        loadSearchView(menu);
    }

    @Override
    public void onStart() {

        super.onStart();

        // Indexing starts after super.onStart and stops before super.onStop; a
        // NullPointerException from the indexing calls is logged and swallowed so the lifecycle
        // goes on.
        try {
            if (mStoreCategory != null) {
                mPmAppIndexing.start(mPmAppIndexing.getCategoryStoreAction(mStoreCategory));
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            MCLog.e(TAG, "Unable to index category");
        }
    }

    @Override
    public void onStop() {

        try {
            if (mStoreCategory != null) {
                mPmAppIndexing.stop(mPmAppIndexing.getCategoryStoreAction(mStoreCategory));
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            MCLog.e(TAG, "Unable to index category");
        }

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mTabs and mViewPager; code that touches them after this and before the next
        // onCreateView would throw.
        unbinder.unbind();
    }

    public class TabAdapter extends FragmentStatePagerAdapter {

        private static final int NUMPAGES = 3;
        /**
         * Read when the adapter is built; the array needs at least NUMPAGES entries, or
         * getPageTitle throws ArrayIndexOutOfBoundsException.
         */
        private String[] titles = getResources().getStringArray(R.array.pm_store_category_page_titles);
        private float mSubCatPageWidth;

        public TabAdapter(FragmentManager fm) {
            super(fm);

            final TypedValue val = new TypedValue();
            // The dimension is read as a raw float, with references resolved, and used as a
            // page-width fraction rather than as pixels.
            getResources().getValue(R.dimen.pm_subcat_page_width, val, true);
            mSubCatPageWidth = val.getFloat();
        }

        @Override
        public Fragment getItem(int position) {

            // Positions outside 0 to 2 fall through and return null, but getCount limits the pager
            // to those three.
            FragmentPmBase f = null;

            switch (position) {

                case TAB_SUBCATEGORIES:
                    f = FragmentPmSubCategories.newInstance(mStoreCategory);
                    break;

                case TAB_TOPSELLING:
                    f = FragmentPmTitleList.newInstance(TAB_TOPSELLING, mStoreCategory.Id, false);
                    break;

                case TAB_NEWISSUES:
                    f = FragmentPmTitleList.newInstance(TAB_NEWISSUES, mStoreCategory.Id, false);
                    break;

            }

            return f;
        }

        @Override
        public int getCount() {
            return NUMPAGES;
        }

        // The sub-category page uses a custom width fraction; the others use the default
        @Override
        public float getPageWidth(int position) {
            // For example, a value of 0.4 makes the sub-category page take 40% of the pager width,
            // leaving the top-selling page partly in view.
            return position == 0 ? mSubCatPageWidth : super.getPageWidth(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
