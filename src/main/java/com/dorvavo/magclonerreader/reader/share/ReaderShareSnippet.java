/*
 * An image view that lets the user drag a selection rectangle over its picture and dims everything
 * outside that rectangle. A touch-down fixes one corner and each move updates the opposite corner,
 * and every touch event triggers a redraw. onDraw orders the corners before painting. All four
 * coordinates being zero means no selection, which is the state resetClipping restores.
 * getShareClip converts the selection from view pixels into the drawable's own pixel coordinates,
 * so the caller can crop the source bitmap directly.
 */
package com.dorvavo.magclonerreader.reader.share;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ReaderShareSnippet extends AppCompatImageView {

        /**
         * Selection corners in view coordinates: mLeft/mTop hold the drag start and mRight/mBottom
         * the current point, so they are not guaranteed to be ordered.
         */
        private float mLeft;
            private float mTop;
        private float mRight;
    private float mBottom;

    private Paint mPaint;

    public ReaderShareSnippet(Context context) {
            super(context);
            init();
        }

        public ReaderShareSnippet(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public ReaderShareSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            mPaint = new Paint();
            mPaint.setColor(Color.BLACK);
            // Alpha 150 out of 255 gives a semi-transparent black shade over the unselected area.
            mPaint.setAlpha(150);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // All-zero corners mean no selection, so the image is left undimmed. A drag that
            // starts at (0,0) and never moves looks the same.
            if( mLeft == 0 && mTop == 0 && mRight == 0 && mBottom == 0) return;
            float left = Math.min(mLeft,mRight);
            float top = Math.min(mTop,mBottom);
            float right = Math.max(mLeft,mRight);
            float bottom = Math.max(mTop,mBottom);
            // Four shaded bands (full width above, left strip, right strip, full width below)
            // cover everything except the selection.
            canvas.drawRect(0f,0f,canvas.getWidth(),top,mPaint);
            canvas.drawRect(0f,top,left,bottom,mPaint);
            canvas.drawRect(right,top,canvas.getWidth(),bottom,mPaint);
            canvas.drawRect(0f,bottom,canvas.getWidth(),canvas.getHeight(),mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();
            // Masking off the pointer-index bits means only a plain DOWN or MOVE changes the
            // rectangle; UP and multi-touch actions leave it as it was.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    mLeft = event.getX();
                    mTop = event.getY();
                    mRight = mLeft;
                    mBottom = mTop;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    mRight = event.getX();
                    mBottom = event.getY();
                    break;
                }
            }
            invalidate();
            // Returning true claims the gesture, so this view keeps receiving the MOVE events that
            // follow a DOWN.
            return true;
        }

        public void resetClipping() {
            mLeft = 0f;
            mTop = 0f;
            mRight = 0f;
            mBottom = 0f;
            invalidate();
        }

        public Rect getShareClip() {
            int height = getHeight();
            int width = getWidth();
            // Requires an image to have been set, since the drawable's intrinsic size defines the
            // target coordinate space.
            int dHeight = getDrawable().getIntrinsicHeight();
            int dWidth = getDrawable().getIntrinsicWidth();
            float heightFactor = height / (float) dHeight;
            float widthFactor = width / (float) dWidth;
            // The smaller scale fits the whole image inside the view. For example, a 1000×800 view
            // with a 2000×1000 drawable gives heightFactor 0.8 and widthFactor 0.5, so factor is
            // 0.5.
            float factor = Math.min(heightFactor, widthFactor);
            // fitCenter centres the scaled drawable, so the touch is moved by that margin, then scaled back.
            float dx = (width - dWidth * factor) / 2, dy = (height - dHeight * factor) / 2;
            // Continuing the example: the scaled image is 1000×500, so dx is 0 and dy is 150. A
            // touch at (100,200) then maps to drawable point (200,100).
            RectF rf = new RectF((mLeft - dx) / factor, (mTop - dy) / factor, (mRight - dx) / factor, (mBottom - dy) / factor);
            // a drag may end above or left of its start
            rf.sort();
            Rect r = new Rect();
            // Rounds each edge to the nearest whole pixel for use with Bitmap.createBitmap.
            rf.round(r);
            return r;
        }
    }
