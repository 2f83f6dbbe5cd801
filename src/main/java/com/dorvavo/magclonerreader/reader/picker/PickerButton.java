/*
 * Touchable overlay that draws a picker's link area over page content and reports taps through
 * IPickerCallback. setPicker must run before the first draw, since it stores the picker and
 * callback and builds the four paints from the picker's colour. onDraw chooses between a
 * downloaded hotspot icon and a shape outline or fill. onTouchEvent tracks press state, which
 * switches to the pressed paints, and actionUp decides whether the gesture counts as a click.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.reader.interfaces.IPickerCallback;

import javax.inject.Inject;

public class PickerButton extends View {

	/**
	 * Largest movement in pixels along either axis for which a press still counts as a click.
	 */
	private static final float MOVE_THRESHOLD = 2f;
	/**
	 * Alpha out of 255: fills are mostly see-through at 70, while outlines are mostly opaque at
	 * 200.
	 */
	private final static int OPACITY_SOLID = 70;

	private final static int OPACITY_OUTLINE = 200;

	/**
	 * Outline stroke widths in pixels, doubled while pressed.
	 */
	private final static int STROKE_DEFAULT = 2;
	private final static int STROKE_CLICKED = 4;

	private Picker mPicker;
	private Paint linkPaint;
	private Paint linkPaintClick;
	private Paint outlinePaint;
	private Paint outlinePaintClick;
	private View mView;
	private Bitmap mHotspotIcon;
	/**
	 * True from ACTION_DOWN until the gesture ends or is cancelled; onDraw uses it to pick the
	 * pressed paints.
	 */
	public boolean isTouching = false;

	private float startX;
	private float startY;

	/**
	 * Set before the first icon request so that repeated draws during loading start only one
	 * download.
	 */
	private boolean mLoadedHotSpot;
	/**
	 * Holds the fitted icon bounds for hotspots, or the oval bounds for the CIRCLE shape.
	 */
	private RectF mRect;
	private IPickerCallback mCallback;

    @Inject
    ImageLoaderStatic mImageLoaderStatic;


    public PickerButton(Context context) {
		super(context);
        ((BaseApplication) context.getApplicationContext()).getAppComponent().plusViewComponent(new ViewModule(context)).inject(this);
	}

	public void setPicker(Picker picker, IPickerCallback callback) {
		mPicker = picker;
		mCallback = callback;

		linkPaint = new Paint();
		linkPaint.setARGB(OPACITY_SOLID, picker.getRed(), picker.getGreen(), picker.getBlue());

		linkPaintClick = new Paint();
		// The pressed fill keeps the same alpha but scales each channel by 0.7 to darken it, so a
		// red of 200 becomes 140.
		linkPaintClick.setARGB(OPACITY_SOLID, Math.min((int) (picker.getRed() * 0.7), 255), Math.min((int) (picker.getGreen() * 0.7), 255), Math.min((int) (picker.getBlue() * 0.7), 255));
		outlinePaint = new Paint();
		outlinePaint.setARGB(OPACITY_OUTLINE, picker.getRed(), picker.getGreen(), picker.getBlue());
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(STROKE_DEFAULT);

		outlinePaintClick = new Paint();
		outlinePaintClick.setARGB(OPACITY_OUTLINE, picker.getRed(), picker.getGreen(), picker.getBlue());
		outlinePaintClick.setStyle(Paint.Style.STROKE);
		outlinePaintClick.setStrokeWidth(STROKE_CLICKED);
	}

	public Picker getPicker() {
		return mPicker;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mPicker != null) {

			// Audio pickers draw nothing.
			if (mPicker.getType().isAudio()) {

			} else {
				if (mPicker.getType().IsHotSpotActivator()) {
					// The hyperlink is the address handed to the bitmap loader; when it is empty
					// or "local" the hotspot draws nothing.
					if (mPicker.getHyperlink() != null && !mPicker.getHyperlink().equals("") && !mPicker.getHyperlink().equals("local")) {
						// Draws before the icon arrives only start the load; setHotspotIcon
						// invalidates the view so the icon appears on the next draw.
						if (mHotspotIcon == null) {
							loadHotSpotIcon();
						} else {
							// The icon bounds are computed once from the canvas size on the first
							// draw after the icon arrives, then reused.
							if (mRect == null) {
								int bitmapWidth = mHotspotIcon.getWidth();
								int bitmapHeight = mHotspotIcon.getHeight();
								float scaleWidth = (float) bitmapWidth / (float) canvas.getWidth();
								float scaleHeight = (float) bitmapHeight / (float) canvas.getHeight();

								// Dividing by the larger ratio fits the icon inside the view with
								// its aspect kept and centres it. A 200x100 bitmap on a 100x100
								// canvas gives ratios 2 and 1, so it is drawn 100x50 at left 0,
								// top 25; a 50x50 bitmap gives 0.5 and is scaled up to 100x100.
								float scaleFactor = Math.max(scaleWidth, scaleHeight);
								float drawWidth = mHotspotIcon.getWidth() / scaleFactor;
								float drawHeight = mHotspotIcon.getHeight() / scaleFactor;
								float left = (canvas.getWidth() - drawWidth) / 2f;
								float top = (canvas.getHeight() - drawHeight) / 2f;

								mRect = new RectF(left, top, left + drawWidth, top + drawHeight);
							}

							canvas.drawBitmap(mHotspotIcon, null, mRect, null);
						}
					}
				} else {
					// With a transparent background no shape is drawn, but the view still takes
					// touches.
					if( !mPicker.getSettings().isTransparentBackground() ) {

						// CIRCLE reuses the same mRect field as the hotspot icon, refreshing its
						// bounds on every draw.
						switch (mPicker.getShape().get()) {
						case RECTANGLE: {
							// RECTANGLE fills the whole view with the fill paint; the other shapes
							// use the stroke paints.
							canvas.drawRect(0f, 0f, (float) canvas.getWidth(), (float) canvas.getHeight(), isTouching ? linkPaintClick : linkPaint);
							break;
						}
						case CIRCLE: {
							if (mRect == null) {
								mRect = new RectF();
							}
							mRect.set(0f, 0f, (float) canvas.getWidth(), (float) canvas.getHeight());

							canvas.drawOval(mRect, isTouching ? outlinePaintClick : outlinePaint);
							break;
						}
						case OUTLINE: {
							canvas.drawRect(0f, 0f, (float) canvas.getWidth(), (float) canvas.getHeight(), isTouching ? outlinePaintClick : outlinePaint);
							break;
						}
						case UNDERLINE: {
							canvas.drawRect(0f, (float) canvas.getHeight(), (float) canvas.getWidth(), (float) canvas.getHeight(), isTouching ? outlinePaintClick : outlinePaint);
							break;
						}
						}
					}
				}
			}
		}
	}

	private void loadHotSpotIcon() {
		if (!mLoadedHotSpot) {
			mLoadedHotSpot = true;
			// onError does nothing and the flag stays set, so a failed load is not retried and no
			// icon is drawn.
			mImageLoaderStatic.volleyLoadBitmap(mPicker.getHyperlink(), new ImageLoaderStatic.OnVolleyLoadBitmap() {

				@Override
				public void imageLoaded(Bitmap bitmap) {
					setHotspotIcon(bitmap);
				}

				@Override
				public void onError() {

				}
			});
		}
	}

	private void setHotspotIcon(Bitmap bitmap) {
		mHotspotIcon = bitmap;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		final int action = event.getAction();

		// Masking the action lets a pointer action for any finger index match its case.
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			startY = event.getY();
			isTouching = true;
			break;

		case MotionEvent.ACTION_MOVE:
			break;
		// A second finger lifting also runs actionUp; the wasTouching check there keeps the later
		// ACTION_UP from reporting a second click.
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP: {
			actionUp(event);
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			isTouching = false;
			break;
		}
		}

		// Redraws after every event so the pressed or normal paint follows isTouching.
		invalidate();
		// Consumes every event, including ACTION_DOWN, which is what lets this view receive the
		// matching ACTION_UP.
		return true;
	}

	private void actionUp(MotionEvent event) {
		// Movement is measured from the ACTION_DOWN position: moving 1.5 and 2.0 gives a maximum
		// of 2.0, which still clicks, while moving 3 along x does not.
		float movedX = Math.abs(event.getX() - startX);
		float movedY = Math.abs(event.getY() - startY);

		// Take the highest value
		float maxDistanceMoved = Math.max(movedX, movedY);
		boolean wasTouching = isTouching;
		isTouching = false;

		// Check if the movement is less than the threshold, once per gesture
		if (wasTouching && maxDistanceMoved <= MOVE_THRESHOLD) {
			if (mCallback != null) {
				// Reports with seek and page both 0 and this view as the source.
				mCallback.onPickerClicked(mPicker, 0, 0, PickerButton.this);
			}
		}
	}

}
