/*
 * Fades a view in or out by animating its alpha over 400 ms on an accelerating curve. Only the
 * fade-out takes a listener, which is how a caller learns when the view has become fully
 * transparent.
 */
package com.dorvavo.magclonerreader.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.dorvavo.magclonerreader.utils.MCLog;

public class HotSpotAnimation {

  private static final int DURATION = 400;

  public static void startFadeIn(View view){
    MCLog.v("HotSpotAnimation", "Start Fade In");
    // The animation starts from 0 whatever the current alpha is, so an already visible view first
    // jumps to invisible.
    ObjectAnimator anim = ObjectAnimator.ofFloat(view,"alpha",0f,1f);
    anim.setInterpolator(new AccelerateInterpolator());
    anim.setDuration(DURATION);
    anim.start();
  }

  public static void startFadeOut(View view, final Animator.AnimatorListener animatorListener){
    MCLog.v("HotSpotAnimation","Start Fade Out");
    ObjectAnimator anim = ObjectAnimator.ofFloat(view,"alpha",1f,0f);
    anim.setInterpolator(new AccelerateInterpolator());
    anim.setDuration(DURATION);
    anim.addListener(animatorListener);
    anim.start();
  }
}
