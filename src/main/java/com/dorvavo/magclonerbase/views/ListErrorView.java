/*
 * Shows an image and a message for a list error, taken either from XML attributes or from code.
 * All constructors except the context-only one read the attributes before initUi runs. Outside
 * edit mode, initUi inflates the layout, binds the two views and applies the stored image and
 * text. The setters store a value and reapply it, so they work before or after binding.
 */
package com.dorvavo.magclonerbase.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvavo.magclonerbase.R;

/**
 *
 * This view handles the showing of errors to the user.
 *
 */

public class ListErrorView extends LinearLayout {

	/**
	 * A value of 0 means no resource; setImage and setText then leave the view as it is.
	 */
	private int mImageResource, mTextResource;
	private String mTextString;

	@BindView(R.id.list_error_view_image) ImageView mImageView;
	@BindView(R.id.list_error_view_text) TextView mTextView;

	public ListErrorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		getAttrs(context, attrs);
		initUi();
	}

	public ListErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getAttrs(context, attrs);
		initUi();
	}

	public ListErrorView(Context context) {
		super(context);
		initUi();
	}

	/**
	 * Clears the resource id, because setText prefers a non-zero resource over the string.
	 */
	public void setTextString(String text){
		mTextResource = 0;
		mTextString = text;
		setText();
	}

	public void setTextResource(@StringRes int text){
		mTextResource = text;
		mTextString = null;
		setText();
	}

	public void setImageResource(@DrawableRes int image){
		mImageResource = image;
		setImage();
	}

	private void getAttrs(Context context, AttributeSet set) {
		TypedArray a =context.getTheme().obtainStyledAttributes(
				set,
				R.styleable.ListErrorView,
				0, 0);

		try {
			// Index 0 is the image attribute, index 1 the text attribute
			mImageResource = a.getResourceId(0, 0);
			mTextResource = a.getResourceId(1, 0);
		} finally {
			a.recycle();
		}
	}



	private void initUi(){

		if (!isInEditMode()) {
			try {
				LayoutInflater.from(getContext()).inflate(R.layout.view_list_error, this, true);
			} catch (Exception ex) {
				// On failure the views stay unbound and null, which the null checks in setImage
				// and setText allow for.
				return;
			}

			ButterKnife.bind(this);
			setImage();
			setText();
		}
	}

	private void setImage() {
		if(mImageView != null){
			if(mImageResource != 0){
				mImageView.setImageResource(mImageResource);
			}

			// invalidate and requestLayout redraw and re-measure the view, since a new image or
			// text can change its size.
			invalidate();
			requestLayout();
		}
	}

	private void setText() {
		if(mTextView != null){
			if(mTextResource != 0){
				mTextView.setText(mTextResource);
			}else if(mTextString != null){
				mTextView.setText(mTextString);
			}

			invalidate();
			requestLayout();
		}
	}
}
