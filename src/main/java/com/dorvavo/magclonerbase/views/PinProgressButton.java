package com.dorvavo.magclonerbase.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A round download pin: a pale disc filled clockwise from the top as progress (0-100) grows, and
 * drawn full once checked (downloaded).
 */
public class PinProgressButton extends CompoundButton {

    private static final int MAX_PROGRESS = 100;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private int mProgress;

    public PinProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundPaint.setColor(Color.LTGRAY);
        mProgressPaint.setColor(Color.DKGRAY);
        setButtonDrawable(null);
        // Taps go to the parent pin row; the checked state is set from the download progress only
        setClickable(false);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public void setProgressColour(@ColorInt int colour) {
        mProgressPaint.setColor(colour);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        mBounds.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + size, getPaddingTop() + size);
        canvas.drawOval(mBounds, mBackgroundPaint);
        float sweep = isChecked() ? 360f : 360f * mProgress / MAX_PROGRESS;
        canvas.drawArc(mBounds, -90f, sweep, true, mProgressPaint);
        super.onDraw(canvas);
    }
}
