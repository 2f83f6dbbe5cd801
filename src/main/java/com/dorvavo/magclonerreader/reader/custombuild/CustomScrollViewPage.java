/*
 * Shows the pages of one CustomScrollPage as a vertical ListView whose rows are CustomView
 * instances built by the inner Adapter. setScrollPage injects dependencies and stores the page,
 * issue and callbacks. The adapter is attached once: in setScrollPage if a size is already
 * measured, otherwise in the next onMeasure after the issue is set. For jump pages in landscape or
 * portrait mode the list acts as a pager, snapping one page per drag in onTouchEvent; otherwise it
 * scrolls freely. The showPicker and showHighRes flags are pushed to visible children and
 * re-applied to recycled rows in getView.
 */
package com.dorvavo.magclonerreader.reader.custombuild;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomScrollPage;
import com.dorvavo.magclonerreader.reader.interfaces.iReaderSingleClick;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.reader.utils.SizeCompat;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

public class CustomScrollViewPage extends ListView {

    private static final String TAG = "CustomScrollViewPage" ;
    private static final int SCROLL_DURATION = 200;
	private CustomScrollPage scrollPage;
	private Adapter mAdapter;
	public int position;
	/**
	 * Marks that no touch start position has been recorded yet.
	 */
	private static final float DEFAULT_Y_POSITION = -1;
	/**
	 * Ensures the paging-mode picker is added to row 0 only the first time that row is bound.
	 */
	public boolean pagingViewStartPickerAdded = false;
	/**
	 * Page index the paging mode currently rests on, moved by drags in onTouchEvent and by
	 * showPage.
	 */
	int mJumpPosition = 0;

	/**
	 * Y of the first touch event in the current drag, or DEFAULT_Y_POSITION between drags.
	 */
	float startYPosition = -1;
	/**
	 * The Context of the activity.
	 */
	private Context activityContext;

	/**
	 * Last measured size, updated in onMeasure and read for the orientation checks and for sizing
	 * each CustomView.
	 */
	private SizeCompat mViewSize = new SizeCompat(0, 0);

	/**
	 * Guards addChildViews so the adapter is created at most once.
	 */
	private boolean childrenAdded = false;
	public boolean showPicker = false;
	public boolean showHighRes = false;

	/**
	 * The amount of pixels before we decide to scroll or not.
	 */
	private static final int MIN_DISTANCE_FOR_FLING = 25;
	private CustomIssue mCustomIssue;

	private iReaderSingleClick clickCallback;
	private ViewPager interceptPager;
	public ListView interceptListView;

	@Inject
	OrientationUtil mOrientationUtil;

	public CustomScrollViewPage(Context context) {
		super(context);
		activityContext = context;

		this.setCacheColorHint(0);
		this.requestLayout(); 

		this.setDividerHeight(0);

		// Handed to every CustomView row in getView.
		interceptListView = this;

	}

	/**
	 * Must run before the list is used: it injects mOrientationUtil, which the orientation check
	 * below and isPagingView need.
	 */
	public void setScrollPage(CustomScrollPage customScrollPage, CustomIssue customIssue, ViewPager _interceptPager, iReaderSingleClick _clickCallback, int _position) {

		((BaseApplication) this.getContext().getApplicationContext()).getAppComponent()
				.plusActivityComponent(new ActivityModule(this.getContext()))
				.plusReaderActivity(new ReaderModule(this.getContext()))
				.inject(this);

		scrollPage = customScrollPage;
		mCustomIssue = customIssue;
		interceptPager = _interceptPager;
		clickCallback = _clickCallback;

		position = _position;

		// Portrait jump pages disable fast scroll and change the friction; all other cases enable
		// fast scroll.
		if(mOrientationUtil.getOrientation(mViewSize, mCustomIssue.getIssue()) == OrientationUtil.OrientationMode.PORTRAIT && scrollPage.getIsJump()) {

			this.setFastScrollEnabled(false);
			this.setFriction(1);

		}else {

			this.setFastScrollEnabled(true);

		}
		
		// If a size is already measured the adapter is attached now; otherwise onMeasure does it.
		if(mViewSize.getWidth() > 0 && mViewSize.getHeight() > 0) {

			if(!childrenAdded) {
				addChildViews();
			}

		}

	}

	private void addChildViews() {

		mAdapter = new Adapter();
		setAdapter(mAdapter);
		childrenAdded  = true;

	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// The size is recorded before children are added, so the first rows receive the real width
		// and height.
		mViewSize.setSize(View.MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		
		// Waits until setScrollPage has supplied the issue, since the adapter reads scrollPage and
		// mCustomIssue.
		if(mCustomIssue != null) {

			if(!childrenAdded) {
				addChildViews();
			}

		}
	}

	public void addPicker() {

		// In free-scroll mode every visible row gets a picker and the flag makes recycled rows get
		// one too. In paging mode only the current page gets it, along with its high-resolution
		// image.
		if(!isPagingView()) {

			showPicker = true;
			// Children that are not CustomView, or that throw, are skipped without notice; the
			// same holds in the loops below.
			for (int i = 0; i < getChildCount(); i++) {

				try {

					CustomView cv = (CustomView) getChildAt(i);
					cv.addPicker();

				} catch (Exception e) {}

			}
		}else {

			addPickerAndHighRes(mJumpPosition);

		}

	}

	private void addPickerAndHighRes(int positionToShow) {

		MCLog.v(TAG, "Adding mPicker to page: " + positionToShow);
		// Children are indexed from the first visible row, so the adapter position is offset: with
		// first visible 4 and no header, page 5 is child 1. A page off screen gives null and
		// nothing happens.
		int first_visible = getFirstVisiblePosition() - getHeaderViewsCount();
		int wantedChild = positionToShow - first_visible;

		try {

			CustomView cv = (CustomView) getChildAt(wantedChild);

			if(cv != null) {

				cv.loadHighRes();
				cv.addPicker();

			}

		}catch(Exception e) {

			e.printStackTrace();

		}

	}

	public void refreshHotSpots() {

		for (int i = 0; i < getChildCount(); i++) {

			try {

				CustomView cv = (CustomView) getChildAt(i);
				cv.refreshHotSpots();

			} catch (Exception e) {}

		}

	}

	public void removePickerAndHighRes() {

		showPicker = false;
		for (int i = 0; i < getChildCount(); i++) {

			try {

				CustomView cv = (CustomView) getChildAt(i);
				cv.removePicker();

			} catch (Exception e) {}

		}

	}

	public void destroy() {

		showPicker = false;
		for (int i = 0; i < getChildCount(); i++) {

			try {

				CustomView cv = (CustomView) getChildAt(i);
				cv.destroyView();

			} catch (Exception e) {}

		}
		// Detaches the adapter after the visible rows are destroyed.
		setAdapter(null);

	}

	public void loadHighRes() {

		showHighRes = true;
		for (int i = 0; i < getChildCount(); i++) {

			try {

				CustomView cv = (CustomView) getChildAt(i);
				cv.loadHighRes();

			} catch (Exception e) {}

		}

	}

	public void loadLowRes() {

		for (int i = 0; i < getChildCount(); i++) {

			try {

				CustomView cv = (CustomView ) getChildAt(i);
				cv.loadLowResImage();

			} catch (Exception e) {}

		}

	}

	/**
	 * Whether the list snaps page by page instead of scrolling freely.
	 */
	private boolean isPagingView() {

		// True for jump pages when the issue is landscape or the current orientation is portrait.
		return (mCustomIssue.isLandscape() && scrollPage.getIsJump()) || (mOrientationUtil.getOrientation(mViewSize, mCustomIssue.getIssue()) == OrientationUtil.OrientationMode.PORTRAIT && scrollPage.getIsJump());

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if(!isPagingView()) {
			return super.onTouchEvent(ev);
		}else {

			MCLog.v(TAG, "onTouchEvent");
			// Records the start of a drag on its first event; it is reset on release below.
			if (startYPosition == DEFAULT_Y_POSITION) {
				startYPosition = ev.getY();
			}

			super.onTouchEvent(ev);

			// On release, move one page up or down depending on the drag direction
			if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {

				// Negative deltaY means the finger moved up. Beyond 25 px up the pager advances
				// one page, clamped to the last page; beyond 25 px down it goes back, clamped to
				// 0. For example, start 500 and release 450 gives -50 and the next page, while a
				// 10 px drag snaps back to the same page.
				final float deltaY = ev.getY() - startYPosition;

				int lastPosition = mJumpPosition;

				if (deltaY < -MIN_DISTANCE_FOR_FLING) {

					mJumpPosition = Math.min(scrollPage.getCustomPages().size() - 1, mJumpPosition + 1);

				}else if (deltaY > MIN_DISTANCE_FOR_FLING){

					mJumpPosition = Math.max(0, mJumpPosition - 1);

				}

				startYPosition = DEFAULT_Y_POSITION;
				smoothScrollToPositionFromTop(mJumpPosition, 0, SCROLL_DURATION);

				// The picker and high-res image move only when the page actually changed.
				if(lastPosition != mJumpPosition) {
					removePickerAndHighRes();
					addPickerAndHighRes(mJumpPosition);
				}

			}

			// In paging mode every event is reported as handled.
			return true;
		}
	}

	public void showPage(final int position) {

		// Posted to the view's message queue rather than run at once. It also sets mJumpPosition
		// so later drags continue from this page.
		post(new Runnable() {

			public void run() {

				mJumpPosition = position;
				smoothScrollToPositionFromTop(position, 0);

			}
		});

	}

	public void stopPicker() {

		for (int i = 0; i < getChildCount(); i++) {

			try {

				CustomView cv = (CustomView) getChildAt(i);
				cv.stopPicker();

			} catch (Exception e) {}

		}

	}

	/**
	 * Creates one CustomView row per custom page and re-applies the list's current picker and
	 * resolution state to recycled rows.
	 */
	private class Adapter extends BaseAdapter {

		@Override
		public int getCount() {

			// Zero rows until a scroll page with a page list is set.
			if(scrollPage != null && scrollPage.getCustomPages() != null) {
				return scrollPage.getCustomPages().size();
			}else {
				return 0;
			}

		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CustomView pageView;

			if (convertView == null) {
				pageView = new CustomView(activityContext);

			} else {
				pageView = (CustomView) convertView;
			}

			boolean isSingle = false;
			boolean isLast = false;

			// Paging mode and one-page lists mark every row as both single and last.
			if(scrollPage.getCustomPages().size() == 1 || isPagingView()) {
				isSingle = true;
				isLast = true;
			}

			pageView.setCustomPage(scrollPage.getCustomPages().get(position), mCustomIssue, isSingle, isLast, mViewSize.getWidth(), mViewSize.getHeight(), interceptPager, clickCallback, interceptListView, isPagingView());

			if(!isPagingView()) {

				if(showPicker) {
					pageView.addPicker();
				}else {
					pageView.removePicker();
				}

			}else {

				// In paging mode the picker is added only to row 0 and only once; later pages get
				// it from addPickerAndHighRes.
				if(position == 0 && !pagingViewStartPickerAdded) {
					pageView.addPicker();
					pagingViewStartPickerAdded = true;

				}

			}
			if(showHighRes) {

				pageView.loadHighRes();

			}else {

				pageView.removeHighRes();

			}

			return pageView;

		}

	}

}
