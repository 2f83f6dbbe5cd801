/*
 * Draws a round icon badge: a filled circle in a background colour, a white ring inset from the
 * edge and a drawable centred inside. init reads the colour and icon from XML attributes, falls
 * back to the brand colour and a tablet drawable, and builds the two paints. onMeasure sizes the
 * view to the drawable's intrinsic width, and onDraw scales the ring and icon to the canvas width.
 * Both init and onDraw do their work only outside edit mode.
 */
package com.dorvavo.magclonerbase.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.View;

import com.dorvavo.magclonerbase.R;

/**
 *
 * This view handles the display of a magazine type icon.
 *
 *
 */

public class MagazineTypeIcon extends View {

	private RectF mTempRectF = new RectF();
	private Rect mTempRect = new Rect();

	private Paint mCirclePaint, mBackgroundPaint;

	private int mDrawableSize;
	private Drawable mIconDrawable;

	public MagazineTypeIcon(Context context) {
		super(context);
		init(context, null, 0);
	}

	public MagazineTypeIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public MagazineTypeIcon(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr){

		if (!isInEditMode()) {
			try {
				// The brand colour is the default when there are no attributes or the colour
				// attribute is missing.
				int backgroundColour = getResources().getColor(R.color.app_brand_colour);

				// Load attributes: index 0 is the colour, index 1 the icon
				if(attrs != null) {
					final TypedArray a = context.obtainStyledAttributes(
							attrs, R.styleable.MagazineTypeIcon, defStyleAttr, 0);

					backgroundColour = a.getColor(0, backgroundColour);

					int icon = a.getResourceId(1, -1);
					// getResourceId returns -1 when the attribute is absent, so only a set icon
					// replaces the default drawable.
					if (icon > -1) {
						setIconDrawable(AppCompatResources.getDrawable(context, icon));
					}

					a.recycle();
				}


				// Make sure we have a drawable loaded
				if(mIconDrawable == null){
					setIconDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_tablet_android));
				}

				// Have our measurements match our drawable
				mDrawableSize = mIconDrawable.getIntrinsicWidth();

				mBackgroundPaint = new Paint();
				mBackgroundPaint.setColor(backgroundColour);
				mBackgroundPaint.setAntiAlias(true);


				mCirclePaint = new Paint();
				mCirclePaint.setColor(Color.WHITE);
				mCirclePaint.setStyle(Paint.Style.STROKE);
				mCirclePaint.setAntiAlias(true);

			} catch (Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public void setIconDrawable(Drawable drawable){
		this.mIconDrawable = drawable;

		invalidate();
	}

	@Override
	public void setBackgroundColor(@ColorInt int backgroundColor) {
		// Needs the paint built in init; the colour set here replaces the one read from
		// attributes.
		mBackgroundPaint.setColor(backgroundColor);
		mBackgroundPaint.setAntiAlias(true);

		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!isInEditMode()) {
			// For a 250 px square canvas: strokeWidth is 10 and circleShrink is 20. The icon rect
			// is 250 - 160 = 90 px wide and is offset by 80, giving a centred (80,80)-(170,170).
			// The ring radius is 125 - 20 = 105.
			final float strokeWidth = (float) canvas.getWidth() / 25;
			int circleShrink = (int) (strokeWidth * 2); // shrink the circle in a bit and give the icon some padding.

			mTempRectF.set(0, 0, canvas.getWidth(), canvas.getHeight());

			mTempRect.set(0, 0, canvas.getWidth() - (circleShrink * 8), canvas.getHeight() - (circleShrink * 8));
			mTempRect.offset(circleShrink * 4, circleShrink * 4);

			// A full 360-degree arc that includes the centre fills the oval spanning the whole
			// canvas. A non-square view therefore gives an ellipse, while the ring radius follows
			// the width only.
			canvas.drawArc(mTempRectF, 0, 360, true, mBackgroundPaint);
			mCirclePaint.setStrokeWidth(strokeWidth);
			canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, (canvas.getWidth() / 2) - circleShrink, mCirclePaint);

			mIconDrawable.setBounds(mTempRect);
			mIconDrawable.draw(canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// resolveSize uses the drawable width under wrap_content, capped by any AT_MOST limit, and
		// the given size under an exact spec. For example, a 48 px drawable in a 200 px exact spec
		// measures 200. Both dimensions start from the width, so the default size is square.
		int width = resolveSize(mDrawableSize, widthMeasureSpec);
		int height = resolveSize(mDrawableSize, heightMeasureSpec);

		setMeasuredDimension(width, height);
	}
}
