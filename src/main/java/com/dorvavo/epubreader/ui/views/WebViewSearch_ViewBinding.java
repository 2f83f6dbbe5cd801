/*
 * ButterKnife binding for WebViewSearch. The constructor looks up each required view by id inside
 * the source view, stores the edit field, result label and both arrow buttons on the target, and
 * wires the next, previous and close buttons to the target's click methods through debouncing
 * listeners. The view2131886417, view2131886418 and view2131886419 fields keep those clicked views
 * so unbind can detach their listeners.
 */
package com.dorvavo.epubreader.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;

public class WebViewSearch_ViewBinding implements Unbinder {
  private WebViewSearch target;

  private View view2131886417;

  private View view2131886418;

  private View view2131886419;

  /**
   * Uses the target as its own source, so ids are searched among the WebViewSearch's own inflated
   * children.
   */
  @UiThread
  public WebViewSearch_ViewBinding(WebViewSearch target) {
    this(target, target);
  }

  @UiThread
  public WebViewSearch_ViewBinding(final WebViewSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.articleSearchEditText, "field 'mEditText'", EditText.class);
    target.mTextViewResult = Utils.findRequiredViewAsType(source, R.id.articleSearchTextViewResults, "field 'mTextViewResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.articleSearchButtonNext, "field 'mButtonNext' and method 'onButtonNextClick'");
    target.mButtonNext = Utils.castView(view, R.id.articleSearchButtonNext, "field 'mButtonNext'", ImageButton.class);
    view2131886417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.articleSearchButtonPrevious, "field 'mButtonPrevious' and method 'onButtonPreviousClick'");
    target.mButtonPrevious = Utils.castView(view, R.id.articleSearchButtonPrevious, "field 'mButtonPrevious'", ImageButton.class);
    view2131886418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPreviousClick();
      }
    });
    // The close button gets no field on the target; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.articleSearchButtonClose, "method 'onButtonCloseClick'");
    view2131886419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCloseClick();
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise the fields and listeners are
   * released so the views no longer reach the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebViewSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTextViewResult = null;
    target.mButtonNext = null;
    target.mButtonPrevious = null;

    view2131886417.setOnClickListener(null);
    view2131886417 = null;
    view2131886418.setOnClickListener(null);
    view2131886418 = null;
    view2131886419.setOnClickListener(null);
    view2131886419 = null;
  }
}
