/*
 * Binds the text-mode floating action button of a ReaderPrintActivity to its mFab field and sends
 * its clicks to onClickTextMode. The parent binding binds the base activity's views first. unbind
 * undoes this work in reverse order and may be called only once per binding.
 */
package com.dorvavo.magclonerreader.reader.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;

public class ReaderPrintActivity_ViewBinding extends ReaderBaseActivity_ViewBinding {
  private ReaderPrintActivity target;

  private View fabTextModeView;

  @UiThread
  public ReaderPrintActivity_ViewBinding(ReaderPrintActivity target) {
    // The one-argument form looks views up under the window's decor view, so the activity's
    // content must already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderPrintActivity_ViewBinding(final ReaderPrintActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reader_fab_textmode, "field 'mFab' and method 'onClickTextMode'");
    target.mFab = Utils.castView(view, R.id.reader_fab_textmode, "field 'mFab'", FloatingActionButton.class);
    // The view is kept here so unbind can still detach the click listener after the activity's
    // field has been cleared.
    fabTextModeView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // onClickTextMode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTextMode();
      }
    });
  }

  @Override
  public void unbind() {
    ReaderPrintActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mFab = null;

    fabTextModeView.setOnClickListener(null);
    fabTextModeView = null;

    // The parent unbind runs last, so the base binding clears its own fields after this binding
    // has cleared its own.
    super.unbind();
  }
}
