/*
 * Seek bar that can run right to left. When the flag is set, it mirrors its drawing horizontally
 * and mirrors incoming touch x-coordinates the same way, so a drag lines up with the flipped bar.
 * setColour tints the thumb and the progress drawable on API 21 and above.
 */
package com.dorvavo.magclonerreader.reader.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ReversibleSeekBar extends AppCompatSeekBar {

    /**
     * Starts false, so the bar behaves as a normal left-to-right seek bar until setIsRtl(true) is
     * called.
     */
    private boolean mIsRtl = false;

    // Constructors
    public ReversibleSeekBar(Context context) {
        super(context);
    }
    public ReversibleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ReversibleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsRtl(boolean isRtl) {
        mIsRtl = isRtl;
    }

    @Override
    protected void onDraw(Canvas c) {
        if (mIsRtl) {
            final float px = getWidth() / 2f;
            final float py = getHeight() / 2f;
            // Scaling by -1 around the centre flips the drawing. For a width of 200 the pivot is
            // 100, so content at x=30 is drawn at x=170.
            c.scale(-1, 1, px, py);
        }
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsRtl) {
            // Mirrors the touch to match the flipped drawing. On a width of 200, a touch at x=30
            // becomes 170, so the progress follows the finger.
            event.setLocation(getWidth() - event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    public void setColour(@ColorInt int colour) {
        // Below API 21 the colour is ignored, since the thumb tint list setter needs that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colorStateList = ColorStateList.valueOf(colour);
            setThumbTintList(colorStateList);
            // A MULTIPLY filter scales the drawable's existing colours by the given colour rather
            // than replacing them.
            getProgressDrawable().setColorFilter(colour, PorterDuff.Mode.MULTIPLY);
        }
    }
}
