/*
 * Connects a PickerVideoView's fields to views in its layout and routes fullscreen-button clicks
 * to the view's onFullscreenClick. The constructor looks up the player view, the icon and the
 * fullscreen button by id under a root view. unbind undoes this once: it nulls the three fields
 * and detaches the click listener. A second unbind throws an exception.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.dorvavo.homefarmer.R;

public class PickerVideoView_ViewBinding implements Unbinder {
  private PickerVideoView target;

  /**
   * Keeps the button's plain View reference so unbind can remove its listener after the target's
   * typed field has already been cleared.
   */
  private View exoFullscreenView;

  @UiThread
  public PickerVideoView_ViewBinding(PickerVideoView target) {
    // Uses the target itself as the root, so the ids are searched in the target's own view tree.
    this(target, target);
  }

  @UiThread
  public PickerVideoView_ViewBinding(final PickerVideoView target, View source) {
    this.target = target;

    View view;
    target.mSimpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.view_picker_video_exo_player, "field 'mSimpleExoPlayerView'", SimpleExoPlayerView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.view_picker_video_exo_icon, "field 'mImageView'", ImageView.class);
    // One lookup serves both the field and the click binding, and its description names both so
    // that a missing view produces a clear error message.
    view = Utils.findRequiredView(source, R.id.exo_fullscreen, "field 'mImageButtonFullscreen' and method 'onFullscreenClick'");
    target.mImageButtonFullscreen = Utils.castView(view, R.id.exo_fullscreen, "field 'mImageButtonFullscreen'", ImageButton.class);
    exoFullscreenView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps reaches
    // onFullscreenClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullscreenClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerVideoView target = this.target;
    // Clearing target first makes a second unbind call fail loudly rather than run the teardown
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleExoPlayerView = null;
    target.mImageView = null;
    target.mImageButtonFullscreen = null;

    exoFullscreenView.setOnClickListener(null);
    exoFullscreenView = null;
  }
}
