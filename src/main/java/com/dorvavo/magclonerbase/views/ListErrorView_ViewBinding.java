/*
 * Binds ListErrorView's mImageView and mTextView by id and clears them on unbind. The one-argument
 * constructor searches the view itself. findRequiredViewAsType looks up each id in the source and
 * casts it to the named class, using the field text in its error. unbind clears both fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.dorvavo.magclonerbase.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.magclonerbase.R;

public class ListErrorView_ViewBinding implements Unbinder {
	private ListErrorView target;

	@UiThread
	public ListErrorView_ViewBinding(ListErrorView target) {
		this(target, target);
	}

	@UiThread
	public ListErrorView_ViewBinding(ListErrorView target, View source) {
		this.target = target;

		target.mImageView = Utils.findRequiredViewAsType(source, R.id.list_error_view_image, "field 'mImageView'", ImageView.class);
		target.mTextView = Utils.findRequiredViewAsType(source, R.id.list_error_view_text, "field 'mTextView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ListErrorView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mImageView = null;
		target.mTextView = null;
	}
}
