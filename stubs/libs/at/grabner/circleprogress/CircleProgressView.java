// Stand-in for CircleProgressView: draws a progress arc for its value (0 to 100) with the value
// as text in the middle, or a turning arc while it spins.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Centres the largest square that fits inside the padding and insets it by half the stroke, so the
 * arcs stay in bounds; while spinning, each draw moves the arc on 6 degrees and asks for another
 * frame.
 */
public class CircleProgressView extends View {

    private static final float MAX_VALUE = 100;
    private static final float SPIN_DEGREES_PER_FRAME = 6;

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSpinBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private float mValue;
    private boolean mSpinning;
    private float mSpinAngle;

    public CircleProgressView(Context context, AttributeSet attrs) {
        // The attributes reach only View, so XML doesn't style this view, unlike the library,
        // which reads its own attributes.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[] {mRimPaint, mBarPaint, mSpinBarPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6 * density);
        }
        mRimPaint.setColor(0x33000000);
        mBarPaint.setColor(0xFF33B5E5);
        mSpinBarPaint.setColor(0xFF33B5E5);
        mTextPaint.setColor(0xFF33B5E5);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        mValue = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    public void setBarColor(int color) {
        mBarPaint.setColor(color);
        invalidate();
    }

    public void setSpinBarColor(int color) {
        mSpinBarPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void spin() {
        mSpinning = true;
        invalidate();
    }

    public void stopSpinning() {
        mSpinning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mBarPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mArcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(mArcBounds, 0, 360, false, mRimPaint);
        if (mSpinning) {
            canvas.drawArc(mArcBounds, mSpinAngle - 90, 90, false, mSpinBarPaint);
            mSpinAngle = (mSpinAngle + SPIN_DEGREES_PER_FRAME) % 360;
            postInvalidateOnAnimation();
        } else {
            canvas.drawArc(mArcBounds, -90, 360 * mValue / MAX_VALUE, false, mBarPaint);
            mTextPaint.setTextSize(size / 4);
            float baseline = mArcBounds.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(Math.round(mValue) + "%", mArcBounds.centerX(), baseline, mTextPaint);
        }
    }
}
