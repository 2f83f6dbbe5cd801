/*
 * Connects a PickerAudioView to the child views of its layout by resource id and routes clicks on
 * the play, rewind, next and close controls to the view's handler methods. The constructor looks
 * up every required view, casts it to its widget type and stores it on the target. It also keeps
 * its own reference to each clickable view so that unbind can detach the listeners later. unbind
 * may run only once: it clears the target's fields and the listeners, then drops its own
 * references.
 */
package com.dorvavo.magclonerreader.reader.picker.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;

public class PickerAudioView_ViewBinding implements Unbinder {
  private PickerAudioView target;

  private View playButtonView;

  private View rewindButtonView;

  private View nextButtonView;

  private View closeButtonView;

  @UiThread
  public PickerAudioView_ViewBinding(PickerAudioView target) {
    // With a single argument the target is also the search root, so ids are looked up within the
    // view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public PickerAudioView_ViewBinding(final PickerAudioView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in the message. A layout that lacks any of these ids therefore fails at bind time
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.pickerAudioPlay, "field 'mPlayButton' and method 'onClickPlay'");
    target.mPlayButton = Utils.castView(view, R.id.pickerAudioPlay, "field 'mPlayButton'", ImageButton.class);
    playButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls onClickPlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickerAudioRewind, "field 'mRewindButton' and method 'onClickPrevious'");
    target.mRewindButton = Utils.castView(view, R.id.pickerAudioRewind, "field 'mRewindButton'", ImageButton.class);
    rewindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickerAudioNext, "field 'mNextButton' and method 'onClickNext'");
    target.mNextButton = Utils.castView(view, R.id.pickerAudioNext, "field 'mNextButton'", ImageButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // These three views are only looked up and cast; they get no listener, so no separate
    // reference is kept for unbind.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.pickerAudioList, "field 'mListView'", ListView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.pickerAudioSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTextViewTrackName = Utils.findRequiredViewAsType(source, R.id.pickerAudioTrackName, "field 'mTextViewTrackName'", TextView.class);
    // The close control is bound only for its click and the target has no field for it, which is
    // why unbind clears its listener but no target field.
    view = Utils.findRequiredView(source, R.id.pickerAudioClose, "method 'onClickClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerAudioView target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayButton = null;
    target.mRewindButton = null;
    target.mNextButton = null;
    target.mListView = null;
    target.mSeekBar = null;
    target.mTextViewTrackName = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into a target that has been unbound.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    rewindButtonView.setOnClickListener(null);
    rewindButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
