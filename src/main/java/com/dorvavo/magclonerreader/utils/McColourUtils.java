package com.dorvavo.magclonerreader.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Colour helpers for the app's views.
 */
public class McColourUtils {

    private static final int COLOUR_ANIMATION_DURATION = 300;

    /**
     * Fades the background of a view from one colour to another.
     */
    public static void animateViewColour(final View view, int fromColour, int toColour) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColour, toColour);
        animator.setDuration(COLOUR_ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
