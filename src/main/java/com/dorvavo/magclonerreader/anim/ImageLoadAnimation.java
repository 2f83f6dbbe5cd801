/*
 * Fades an image view from fully transparent to opaque over 300 ms, easing in and out.
 */
package com.dorvavo.magclonerreader.anim;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class ImageLoadAnimation {

  private static final int DURATION = 300;

  public static void startAnimation(ImageView imageView){
    // The alpha resets to 0 at the start even if the view was visible.
    ObjectAnimator anim = ObjectAnimator.ofFloat(imageView,"alpha",0f,1f);
    anim.setInterpolator(new AccelerateDecelerateInterpolator());
    anim.setDuration(DURATION);
    anim.start();
  }
}
