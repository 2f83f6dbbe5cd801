/*
 * Shows a five-step seek bar that sets the reader's text size, storing the choice in the injected
 * reader options and asking the target article page to apply it. Injection happens in
 * onCreateView, before onStart reads the current size to place the thumb. The two mapping methods
 * convert between sizes and positions 0 to 4, with position 2 as the normal size.
 */
package com.dorvavo.epubreader.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.homefarmer.R;

import javax.inject.Inject;

public class DialogFragmentTextOptions extends DialogFragment implements SeekBar.OnSeekBarChangeListener {


	@Inject ReaderOptions mReaderOptions;
	private SeekBar mSeekbar;
	private FragmentArticle mFragmentArticle;

	public static DialogFragmentTextOptions newInstance(){
		return new DialogFragmentTextOptions();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The target fragment must be a FragmentArticle or this cast throws; with no target set it
		// is null, and size changes are then only stored.
		mFragmentArticle = (FragmentArticle)getTargetFragment();
	}

	@Override
	public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((BaseApplication)getActivity().getApplication()).getAppComponent().inject(this);
		View v = inflater.inflate(R.layout.epub_popup_text_options, container, false);
		mSeekbar = (SeekBar)v.findViewById(R.id.dialog_fragment_text_options_seekbar);
		mSeekbar.setOnSeekBarChangeListener(this);
		// A max of 4 gives positions 0 to 4, the range both mapping methods cover.
		mSeekbar.setMax(4);
		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		int textSize = mReaderOptions.getTextSize();
		mSeekbar.setProgress(getPostitionFromTextSize(textSize));
	}

	private int getPostitionFromTextSize(int textSize){
		// Any size other than the four listed, the normal one included, maps to the middle
		// position 2.
		int position = 2;
		switch(textSize){
			case ReaderOptions.TEXT_SIZE_SMALLER:{
				position = 0;

			}break;
			case ReaderOptions.TEXT_SIZE_SMALL:{
				position = 1;

			}break;
			case ReaderOptions.TEXT_SIZE_LARGE:{
				position = 3;

			}break;
			case ReaderOptions.TEXT_SIZE_LARGER:{
				position = 4;

			}break;
		}
		return position;
	}

	private int getTextSizeFromPosition(int position){
		int textSize = ReaderOptions.TEXT_SIZE_NORMAL;
		switch(position){
			case 0:{
				textSize = ReaderOptions.TEXT_SIZE_SMALLER;

			}break;
			case 1:{
				textSize = ReaderOptions.TEXT_SIZE_SMALL;

			}break;
			case 3:{
				textSize = ReaderOptions.TEXT_SIZE_LARGE;

			}break;
			case 4:{
				textSize = ReaderOptions.TEXT_SIZE_LARGER;

			}break;
		}
		return textSize;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser is not checked, so the setProgress call in onStart can also store the size and
		// refresh the article page.
		int textSize = getTextSizeFromPosition(progress);
		mReaderOptions.setTextSize(textSize);
		if(mFragmentArticle != null){
			mFragmentArticle.setTextSize();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
