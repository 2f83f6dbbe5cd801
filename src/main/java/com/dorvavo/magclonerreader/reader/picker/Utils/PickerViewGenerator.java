/*
 * Turns a Picker data element into an Android view placed on a page. Construct it with a Context,
 * then call setIssue and init before getPickerView, because view creation passes the stored issue,
 * callback, list view and view pager into the new views. The print flag is read in two places:
 * view creation skips buttons, and layout shifts right-page pickers in double-page landscape.
 * Layout scales the picker's page-relative rectangle by the page size, adds the page offset and
 * returns fixed-size params placed by their top and left margins.
 */
package com.dorvavo.magclonerreader.reader.picker.Utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.interfaces.IPickerCallback;
import com.dorvavo.magclonerreader.reader.picker.Picker360Gallery;
import com.dorvavo.magclonerreader.reader.picker.PickerButton;
import com.dorvavo.magclonerreader.reader.picker.PickerFlipGallery;
import com.dorvavo.magclonerreader.reader.picker.PickerGallery;
import com.dorvavo.magclonerreader.reader.picker.PickerPanImage;
import com.dorvavo.magclonerreader.reader.picker.PickerVerticalGallery;
import com.dorvavo.magclonerreader.reader.picker.PickerWebView;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoView;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;

public class PickerViewGenerator {
	private final Context mContext;
	private IPickerCallback mCallback;
	private ViewPager mViewPager;
	private Issue mIssue;
	private ListView mListView;
	private boolean mIsPrint;

	/**
	 * Package-visible and not final, so code in the same package can replace the factory that
	 * creates the params; getLayoutParams then only sets margins and gravity on what it gets back.
	 */
	GetLayoutParam mGetLayoutParam = new GetLayoutParamImpl();

	public PickerViewGenerator(@NonNull Context context){
		// The @NonNull annotation is not checked at runtime, so a null is rejected here
		// explicitly.
		if (context == null) throw new NullPointerException("Context cannot be null");
		mContext = context;
	}

	public void setIssue(@NonNull Issue issue){
		if (issue == null) throw new NullPointerException("Issue cannot be null");
		mIssue = issue;
	}

	/**
	 * The list view and view pager are handed to gallery, pan and web views as views to intercept.
	 * inPrintMode changes both view creation and layout, so call this before getPickerView.
	 */
	public void init(IPickerCallback callback, ListView interceptListView, ViewPager interceptViewPager, boolean inPrintMode){
		mCallback = callback;
		mListView = interceptListView;
		mViewPager = interceptViewPager;
		mIsPrint = inPrintMode;
	}

	public View getPickerView(Picker picker, int secondaryPageWidth, int secondaryPageHeight,
							  int pageOffsetX, int pageOffsetY, boolean isRightPage,
							  OrientationUtil.OrientationMode orientationMode){
		FrameLayout.LayoutParams layoutParams = getLayoutParams(picker, secondaryPageWidth, secondaryPageHeight,
				pageOffsetX, pageOffsetY, isRightPage, orientationMode);
		return getPickerView(picker, layoutParams);
	}

	/**
	 * Returns null when the picker type has no matching view or creation fails; layout params are
	 * applied only to a real view.
	 */
	public View getPickerView(Picker picker, FrameLayout.LayoutParams layoutParams){
		View pickerView = getView(picker);

		if (pickerView != null){
			pickerView.setLayoutParams(layoutParams);
		}

		return pickerView;
	}

	// Creates the view matching the picker type, or null if there is none
	private View getView(Picker picker){
		View pickerView = null;

		// Any exception thrown while building or configuring a view is printed and turns the
		// result into null.
		try {
			Picker.Type type = picker.getType();

			if (type.isVideo()){
				pickerView = new PickerVideoView(mContext);
				((PickerVideoView) pickerView).setPicker(picker, mIssue);
			} else if (type.isGallery()){
				// Gallery sub-types are checked in this order: 360 or animated, pan, vertical,
				// flip. A plain gallery is built only if the picker has a non-empty image list,
				// otherwise no view is made.
				if (picker.getGalleryType().is360()
						|| picker.getGalleryType().isAnimated()) {

					pickerView = new Picker360Gallery(mContext);
					((Picker360Gallery) pickerView).setPicker(
							mIssue, picker, mCallback, Color.BLACK, mViewPager, 0, mListView, false);

				} else if (picker.getGalleryType().isPan()) {
					pickerView = new PickerPanImage(mContext);
					((PickerPanImage) pickerView).setPicker(mIssue, picker, mCallback,
							mViewPager, mListView);
					((PickerPanImage) pickerView).setIntercept(mListView);
				} else if (picker.getGalleryType().isVertical()) {
					pickerView = new PickerVerticalGallery(mContext);
					((PickerVerticalGallery) pickerView).setPicker(mIssue, picker, mCallback,
							Color.BLACK, mViewPager, 0, mListView, false);
				} else if (picker.getGalleryType().isFlip()) {
					pickerView = new PickerFlipGallery(mContext);
					((PickerFlipGallery) pickerView).setPicker(mIssue, picker,
							mCallback, Color.BLACK, mViewPager, 0, mListView, false);
				} else if (picker.getListIssueGalleryImageAppData() != null
						&& picker.getListIssueGalleryImageAppData().size() > 0) {
					pickerView = new PickerGallery(mContext);
					((PickerGallery) pickerView).setPicker(mIssue, picker, mCallback,
							Color.BLACK, mViewPager, 0, mListView, false);
				}
			} else if (type.isAllWebviewTypes()){
				pickerView = new PickerWebView(mContext);
				((PickerWebView) pickerView).setPicker(picker, mIssue);
				((PickerWebView) pickerView).setInterceptListView(mListView);
			} else if (picker.getType().isStandardButton() || picker.getType().IsHotSpotActivator()) {
				// In print mode standard buttons and hotspot activators produce no view at all.
				if (mIsPrint) return null;
				pickerView = new PickerButton(mContext);
				((PickerButton) pickerView).setPicker(picker, mCallback);
			}
		} catch (Exception e){
			e.printStackTrace();
			pickerView = null;
		}

		return pickerView;
	}

	/**
	 * Builds picker layout from its relative position and the page size
	 *
	 * @param picker Picker part of the page, rect relative to the page size
	 * @return FrameLayout.LayoutParams from our Rect
	 */
	FrameLayout.LayoutParams getLayoutParams(Picker picker, int secondaryPageWidth, int secondaryPageHeight,
											 int pageOffsetX, int pageOffsetY, boolean isRightPage,
											 OrientationUtil.OrientationMode orientationMode) {
		// The picker's corners are fractions of the page. On an 800-wide page, topLeftX 0.25 gives
		// x 200 and bottomRightX 0.75 gives x2 600.
		float x = picker.getTopLeftX() * secondaryPageWidth;
		float y = picker.getTopLeftY() * secondaryPageHeight;
		float x2 = picker.getBottomRightX() * secondaryPageWidth;
		float y2 = picker.getBottomRightY() * secondaryPageHeight;

		// On printing double page landscape
		if (mIsPrint && isRightPage) {
			if (orientationMode == OrientationUtil.OrientationMode.LANDSCAPE_DOUBLE_PAGE) {

				// The right page of a printed double-page landscape spread lies one page width
				// further right, so with width 800 the x of 200 becomes 1000.
				x = x + (float) secondaryPageWidth;
				x2 = x2 + (float) secondaryPageWidth;
			}
		}

		// Width and height are taken before the offsets are added, so the offsets move the picker
		// without resizing it.
		float width = x2 - x;
		float height = y2 - y;
		x = x + pageOffsetX;
		y = y + pageOffsetY;
		// The float-to-int casts drop the fraction, so a width of 399.6 becomes 399 pixels.
		FrameLayout.LayoutParams params = mGetLayoutParam.getLayoutParams((int) width, (int) height);
		params.setMargins((int) x, (int) y, 0, 0);
		// Gravity 0 leaves FrameLayout placing the child by its left and top margins from the
		// top-left corner.
		params.gravity = 0;

		return params;
	}

	/**
	 * The factory that makes sized params, so it can be swapped in through mGetLayoutParam.
	 */
	interface GetLayoutParam {
		FrameLayout.LayoutParams getLayoutParams(int width, int height);
	}

	class GetLayoutParamImpl implements GetLayoutParam {
		@Override
		public FrameLayout.LayoutParams getLayoutParams(int width, int height) {
			return new FrameLayout.LayoutParams(width, height);
		}
	}
}
