/*
 * Connects PopupAmazonMigration's text view and two buttons to the views in its layout and routes
 * the button clicks to onLoginClick and onContinueClick. The constructor resolves every view up
 * front and fails if a required id is missing. unbind reverses the work by clearing the fields and
 * listeners, and a second call to unbind throws.
 */
package com.dorvavo.magclonerbase.ui.popups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class PopupAmazonMigration_ViewBinding implements Unbinder {
  private PopupAmazonMigration target;

  private View loginButtonView;
  private View continueButtonView;

  @UiThread
  public PopupAmazonMigration_ViewBinding(PopupAmazonMigration target) {
    // Uses the window's decor view as the root for lookups, so setContentView must already have
    // been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopupAmazonMigration_ViewBinding(final PopupAmazonMigration target, View source) {
    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.popup_amazon_migration_text, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popup_amazon_migration_button_login, "field 'mButtonLogin' and method 'onLoginClick'");
    target.mButtonLogin = Utils.castView(view, R.id.popup_amazon_migration_button_login, "field 'mButtonLogin'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops a click that follows another one before it has been handled.
    // This keeps a quick double tap from running onLoginClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // The continue button has no field on the target. Its view is kept here only so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.popup_amazon_migration_button_continue, "method 'onContinueClick'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupAmazonMigration target = this.target;
    // target is cleared first, so the state check turns any later unbind call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mButtonLogin = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
