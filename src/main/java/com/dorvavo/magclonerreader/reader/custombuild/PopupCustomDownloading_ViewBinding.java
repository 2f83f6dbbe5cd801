/*
 * Binds the two views of PopupCustomDownloading by id into its fields and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * fails when a view is missing or of the wrong type, and its message names the field.
 */
package com.dorvavo.magclonerreader.reader.custombuild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;

public class PopupCustomDownloading_ViewBinding implements Unbinder {
  private PopupCustomDownloading target;

  @UiThread
  public PopupCustomDownloading_ViewBinding(PopupCustomDownloading target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopupCustomDownloading_ViewBinding(PopupCustomDownloading target, View source) {
    this.target = target;

    target.mTextViewProgress = Utils.findRequiredViewAsType(source, R.id.popup_custom_downloading_text, "field 'mTextViewProgress'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.popup_custom_downloading_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupCustomDownloading target = this.target;
    // Unbinding is allowed once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewProgress = null;
    target.mImageView = null;
  }
}
