/*
 * Dialog that shows text size, theme and font choices and reports each tap at once to its host
 * activity. newInstance stores the caller's current values in the arguments under the reader's
 * preference keys, and onCreateDialog reads size and font back, binds the option views and
 * outlines the selected size and font. Each click updates the local selection, redraws the
 * outlines and forwards the clicked view id through OnSettingSelected, so the reader applies
 * changes while the dialog is open. Cancel sends the theme and size from the arguments through
 * onAllSettingsChange.
 */
package com.dorvavo.magclonerreader.textReaderUi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings.TextSize;
import android.widget.TextView;

import com.dorvavo.homefarmer.R;

public class ReaderSettingsDialog extends DialogFragment implements OnClickListener{	
	
	/**
	 * The host activity cast to OnSettingSelected; it stays null if the cast fails, and then
	 * clicks only update the dialog itself.
	 */
	private OnSettingSelected listener;
	TextView textTextSizeSmallest;
	TextView textTextSizeSmall;
	TextView textTextSizeNormal;
	TextView textTextSizeLarger;
	TextView textTextSizeLargest;
	TextView textFontSansSerif;
	TextView textFontSerif;
	/**
	 * Selection shown by the outlines, seeded from the arguments and changed by clicks; the theme
	 * is not tracked here.
	 */
	TextSize textSize;
	private int fontStyle;
	

	public static ReaderSettingsDialog newInstance(TextSize textSize, int theme, int fontStyle, int margin) {
		ReaderSettingsDialog f = new ReaderSettingsDialog();

		// Supply input as an argument.
		Bundle b = new Bundle();
		// The size travels as the enum name so loadCurrentSettings can restore it with
		// TextSize.valueOf.
		b.putString(FragmentTextReader.KEY_PREF_SIZE, textSize.toString());
		b.putInt(FragmentTextReader.KEY_PREF_THEME, theme);
		b.putInt(FragmentTextReader.KEY_PREF_FONT, fontStyle);
		b.putInt(FragmentTextReader.KEY_PREF_MARGIN, margin);
		f.setArguments(b);

		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (OnSettingSelected) getActivity();
        } catch (Exception e) {
                e.printStackTrace();
        }
	}
	
    @NonNull
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	final AlertDialog.Builder b = new AlertDialog.Builder(getActivity())
    	.setTitle(R.string.settings_title)
    	.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    // OK only closes the dialog, since every choice was already sent when it was
                    // clicked.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    	dialog.dismiss();
                    }
                })
        .setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    // Cancel first reports the values from the arguments, then closes.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    	cancel();
                    	dialog.dismiss();
                    }
                }); 
	
    	// The order matters: loadCurrentSettings fills textSize and fontStyle, initUi binds the
    	// views, and only then can setCurrentSettings draw the outlines on them.
    	final View view = getActivity().getLayoutInflater().inflate(R.layout.tr_settings_dialog, null);
    	loadCurrentSettings();
    	initUi(view);
    	setCurrentSettings();
        b.setView(view);

        return b.create();
    }
    
	private void initUi(View v){
    	textTextSizeSmallest = (TextView) v.findViewById(R.id.tr_settings_text_smallest);
    	textTextSizeSmall = (TextView) v.findViewById(R.id.tr_settings_text_small);
    	textTextSizeNormal = (TextView) v.findViewById(R.id.tr_settings_text_normal);
    	textTextSizeLarger = (TextView) v.findViewById(R.id.tr_settings_text_larger);
    	textTextSizeLargest = (TextView) v.findViewById(R.id.tr_settings_text_largest);
    	textTextSizeSmallest.setOnClickListener(this);
    	textTextSizeSmall.setOnClickListener(this);
    	textTextSizeNormal.setOnClickListener(this);
    	textTextSizeLarger.setOnClickListener(this);
    	textTextSizeLargest.setOnClickListener(this);
    	
    	// Theme views stay local because no theme is outlined; they only forward clicks.
    	final TextView textThemeWhite = (TextView) v.findViewById(R.id.tr_settings_dialog_theme_white);
    	final TextView textThemeBlack = (TextView) v.findViewById(R.id.tr_settings_dialog_theme_black);
    	final TextView textThemeSepia = (TextView) v.findViewById(R.id.tr_settings_dialog_theme_sepia);
    	textThemeBlack.setOnClickListener(this);
    	textThemeWhite.setOnClickListener(this);
    	textThemeSepia.setOnClickListener(this);
    	
    	textFontSansSerif = (TextView) v.findViewById(R.id.tr_settings_font_sansserif);
    	textFontSerif = (TextView) v.findViewById(R.id.tr_settings_font_serif);
    	textFontSansSerif.setOnClickListener(this);
    	textFontSerif.setOnClickListener(this);
    }
    
    /**
     * Needs the arguments from newInstance; getString returns null for a missing size key and
     * TextSize.valueOf then throws.
     */
    private void loadCurrentSettings(){
		final Bundle b = getArguments();
		
		textSize = TextSize.valueOf(b.getString(FragmentTextReader.KEY_PREF_SIZE));
		fontStyle = b.getInt(FragmentTextReader.KEY_PREF_FONT);
    }
    
    /**
     * Every option is reset to the plain background first, so only one size and one font carry the
     * outline after each click.
     */
    private void setCurrentSettings(){
		textTextSizeSmallest.setBackgroundResource(R.drawable.tr_settings_fontsize_bg);
		textTextSizeSmall.setBackgroundResource(R.drawable.tr_settings_fontsize_bg);
		textTextSizeNormal.setBackgroundResource(R.drawable.tr_settings_fontsize_bg);
		textTextSizeLarger.setBackgroundResource(R.drawable.tr_settings_fontsize_bg);
		textTextSizeLargest.setBackgroundResource(R.drawable.tr_settings_fontsize_bg);
		
    	if(textSize == TextSize.SMALLEST)
    		textTextSizeSmallest.setBackgroundResource(R.drawable.tr_settings_outline);
    	else if(textSize == TextSize.SMALLER)
    		textTextSizeSmall.setBackgroundResource(R.drawable.tr_settings_outline);
    	else if(textSize == TextSize.NORMAL)
    		textTextSizeNormal.setBackgroundResource(R.drawable.tr_settings_outline);
    	else if(textSize == TextSize.LARGER)
    		textTextSizeLarger.setBackgroundResource(R.drawable.tr_settings_outline);
    	else if(textSize == TextSize.LARGEST)
    		textTextSizeLargest.setBackgroundResource(R.drawable.tr_settings_outline);
    	
		textFontSansSerif.setBackgroundResource(R.drawable.tr_settings_fontsize_bg);
		textFontSerif.setBackgroundResource(R.drawable.tr_settings_fontsize_bg);
		
		// Any font code other than sans-serif outlines serif.
		if(fontStyle == FragmentTextReader.FONT_FAMILY_SANS_SERIF)
    		textFontSansSerif.setBackgroundResource(R.drawable.tr_settings_outline);
		else
    		textFontSerif.setBackgroundResource(R.drawable.tr_settings_outline);
    }
    
    private void cancel(){
    	if(listener != null){
    		final Bundle b = getArguments();
    		// The theme falls back to 0, the white theme, if it is absent from the arguments.
    		int theme = b.getInt(FragmentTextReader.KEY_PREF_THEME, 0);
    		String textSize = b.getString(FragmentTextReader.KEY_PREF_SIZE);
    		listener.onAllSettingsChange(theme, textSize);
    	}
    }

	/**
	 * Theme ids change nothing here but still go on to the redraw and the listener; the reader
	 * decodes the raw view id, not a value.
	 */
	public void onClick(View v) {
		if(v.getId() == R.id.tr_settings_text_smallest)
			textSize = TextSize.SMALLEST;
		else if(v.getId() == R.id.tr_settings_text_small)
			textSize = TextSize.SMALLER;
		else if(v.getId() == R.id.tr_settings_text_normal)
			textSize = TextSize.NORMAL;
		else if(v.getId() == R.id.tr_settings_text_larger)
			textSize = TextSize.LARGER;
		else if(v.getId() == R.id.tr_settings_text_largest)
			textSize = TextSize.LARGEST;

		if(v.getId() == R.id.tr_settings_font_sansserif)
			fontStyle = FragmentTextReader.FONT_FAMILY_SANS_SERIF;
		else if(v.getId() == R.id.tr_settings_font_serif)
			fontStyle = FragmentTextReader.FONT_FAMILY_SERIF;
		
		setCurrentSettings();
		
		if(listener != null)
			listener.onSettingSelected(v.getId());
		
	}	
}
