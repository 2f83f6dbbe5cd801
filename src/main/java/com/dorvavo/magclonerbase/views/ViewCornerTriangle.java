/*
 * Fills a right triangle in the view's top-right corner, running from top-left to top-right to
 * bottom-right. It uses the brand colour unless setColour sets another. init builds the paint and
 * one reusable Path, and onDraw rebuilds the path from the canvas size on every draw.
 */
package com.dorvavo.magclonerbase.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.dorvavo.magclonerbase.R;

public class ViewCornerTriangle extends View{

    private Paint mPaint;
    private Path mPath;

    public ViewCornerTriangle(Context context) {
        super(context);
        init();
    }

    public ViewCornerTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewCornerTriangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        //Set our paint
        mPaint = new Paint();
        mPaint.setColor(getContext().getResources().getColor(R.color.app_brand_colour));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        //Instantiate our path
        mPath = new Path();


    }

    /**
     * Replaces the paint rather than changing its colour, then invalidates so the triangle is
     * redrawn in the new colour.
     */
    public void setColour(@ColorInt int colour){
        mPaint = new Paint();
        mPaint.setColor(colour);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
		invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The reset clears the previous triangle so that a size change does not add a second
        // outline. On a 100 x 60 canvas the points are (0,0), (100,0) and (100,60).
        mPath.reset();
        mPath.moveTo(0,0);
        mPath.lineTo(canvas.getWidth(), 0);
        mPath.lineTo(canvas.getWidth(), canvas.getHeight());
        mPath.close();

        canvas.drawPath(mPath, mPaint);
    }
}
