package com.dorvavo.magclonerbase.views;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that scales its image to fill its width, anchored at the top left: whatever falls
 * below the bottom edge is cropped.
 */
public class ImageViewCropTop extends AppCompatImageView {

    public ImageViewCropTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0) {
            Matrix matrix = getImageMatrix();
            float scaleFactor = (float) (r - l) / (float) getDrawable().getIntrinsicWidth();
            matrix.setScale(scaleFactor, scaleFactor, 0, 0);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}
