/*
 * Shows one or more articles as a single styled HTML page in a WebView and lets the reader change
 * text size, colour theme and font family. onCreateView restores the four saved settings from
 * default shared preferences, then reads the article list from the arguments and renders it.
 * loadHtml joins each article's content, and applyCss wraps it in a page whose body style comes
 * from the current theme, font and margin codes. Choices made in the settings dialog arrive
 * through onSettingSelected, which either updates the WebView text size or rebuilds the page, and
 * then saves the settings. Across a rebuild, the scroll offset is kept in lastScrollY and
 * reapplied by the picture listener when the new page is drawn.
 */
package com.dorvavo.magclonerreader.textReaderUi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Picture;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.webkit.WebView.PictureListener;

import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.v5.Article;

import java.util.ArrayList;

public class FragmentTextReader extends BaseFragment implements OnTouchListener{
	public static final String KEY_ARTICLE_ARRAY = "article";
	public static final String KEY_RESULT_PAGE = "page";
	public static final String KEY_PREF_THEME = "preftheme";
	public static final String KEY_PREF_SIZE = "prefsize";
	public static final String KEY_PREF_MARGIN = "prefmargin";
	public static final String KEY_PREF_FONT = "preffont";
	public static final int RESULT_TEXTREADER = 2;
	/**
	 * Theme, font and margin codes are the int values stored in preferences and passed to the
	 * dialog; applyCss maps each code to a CSS value, and a code outside these leaves that
	 * property empty.
	 */
	public static final int THEME_WHITE = 0;
	public static final int THEME_BLACK = 1;
	public static final int THEME_SEPIA = 2;
	public static final int FONT_FAMILY_SANS_SERIF = 0;
	private static final String FONT_FAMILY_SANS_SERIF_NAME = "sans-serif";
	public static final int FONT_FAMILY_SERIF = 1;
	private static final String FONT_FAMILY_SERIF_NAME = "serif";
	private static final String TEXT_COLOR_WHITE_THEME = "#000";
	private static final String TEXT_COLOR_BLACK_THEME = "#fff";
	private static final String TEXT_COLOR_SEPIA_THEME = "#5d4e37";
	private static final String BACKGROUND_COLOR_WHITE_THEME = "#fff";
	private static final String BACKGROUND_COLOR_BLACK_THEME = "#000";
	private static final String BACKGROUND_COLOR_SEPIA_THEME = "#fbf0da";
	/**
	 * currentMargin is only ever read from preferences, so these codes pick the body margin that
	 * applyCss writes.
	 */
	private static final int MARGIN_SMALL = 0;
	private static final int MARGIN_NORMAL = 1;
	private static final int MARGIN_LARGE = 2;
	private static final String MARGIN_SMALL_TEXT = "5px";
	private static final String MARGIN_NORMAL_TEXT = "20px";
	private static final String MARGIN_LARGE_TEXT = "40px";
	private WebView webView;
	/**
	 * Stored in preferences by its enum name, so the saved string must be one of the five TextSize
	 * constant names or TextSize.valueOf throws when it is read back.
	 */
	private TextSize textSize = TextSize.NORMAL;
	/**
	 * Offset to restore after a settings reload, used together with needsScroll; the picture
	 * listener consumes both and resets them.
	 */
	private int lastScrollY = 0;
	private Boolean needsScroll = false;
	private ScaleGestureDetector scaleDetector;
	private Context context;
	private int currentTheme = 0;
	private int currentFontFamily = 0;
	private int currentMargin = 0;
	/**
	 * Null until the options menu is built; setShareIntent skips the provider while it is null.
	 */
	private ShareActionProvider mShareActionProvider;
	private ArrayList<Article> mArticleArray;

	public static FragmentTextReader newInstance(){
		return new FragmentTextReader();
	}
	
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState){
		View v = inflater.inflate(R.layout.tr_main, container, false);
		// The activity is kept as the context for preference access and for the package name in
		// the share text.
		context = getActivity();
		initUi(v);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		setHasOptionsMenu(true);
		//Get saved settings
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The defaults of 0 select the white theme, the sans-serif font and the small margin when
		// nothing was saved yet.
		currentTheme = prefs.getInt(KEY_PREF_THEME, 0);
		currentFontFamily = prefs.getInt(KEY_PREF_FONT, 0);
		currentMargin = prefs.getInt(KEY_PREF_MARGIN, 0);
		textSize = TextSize.valueOf(prefs.getString(KEY_PREF_SIZE, 
				TextSize.NORMAL.toString()));
		// Rendering, the share text and the font size are only set up when arguments exist; the
		// list must hold at least one article because setShareIntent reads element 0.
		Bundle b = getArguments();
		if(b != null){
			mArticleArray = b.getParcelableArrayList(KEY_ARTICLE_ARRAY);
			loadHtml();
			setShareIntent();
			// The generated CSS carries no font size, so the saved size reaches the page only
			// through the WebView settings.
			applyFontSize();
		}
		
		return v;
	}

	private void initUi(View v) {
		webView = (WebView) v.findViewById(R.id.tr_webView);	
		// Fires each time the WebView draws a new picture, but scrolls only once per settings
		// change. scrollBy moves relative to the current position, so the saved offset lands where
		// the reader was only if the new page starts at the top.
		webView.setPictureListener(new PictureListener(){
			public void onNewPicture(WebView view, Picture picture) {
				if(needsScroll){
					webView.scrollBy(0, lastScrollY);
					needsScroll = false;
					lastScrollY = 0;
				}					
			}			
		});
	}
	
	/**
	 * Writes all four settings together under the same keys and encodings that onCreateView reads
	 * back; apply() stores them asynchronously.
	 */
	private void saveSettings(){
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(KEY_PREF_THEME, currentTheme);
		edit.putInt(KEY_PREF_FONT, currentFontFamily);
		edit.putInt(KEY_PREF_MARGIN, currentMargin);
		edit.putString(KEY_PREF_SIZE, textSize.toString());
		edit.apply();
	}


	
	/**
	 * Each article's Content is inserted as raw HTML in its own paragraph followed by a line
	 * break, so any markup in it is rendered rather than escaped. For two articles A and B the
	 * body becomes <p>A</p><br/><p>B</p><br/>.
	 */
	private void loadHtml(){
		getActivity().setTitle(R.string.text);
		String rawHtml = "";
		for(Article article : mArticleArray){
			rawHtml += "<p>"+article.Content+"</p><br/>";
		}
		
		String parsedHtml = rawHtml;
		String finalHtml = applyCss(parsedHtml);		
		webView.loadDataWithBaseURL(null, finalHtml, "text/html", "utf-8", null);	
		
	}

	private String parseHtml(String rawHtml, Boolean removeImages){
		return rawHtml;
	}
	
	/**
	 * Steps one level up the ladder SMALLEST, SMALLER, NORMAL, LARGER, LARGEST; at LARGEST the
	 * size stays the same but is still reapplied.
	 */
	private void zoomIn() {
		if (textSize == TextSize.LARGER) 
			textSize = TextSize.LARGEST;
		else if (textSize == TextSize.NORMAL) 
			textSize = TextSize.LARGER;
		else if (textSize == TextSize.SMALLER) 
			textSize = TextSize.NORMAL;
		else if (textSize == TextSize.SMALLEST) 
			textSize = TextSize.SMALLER;
		
		applyFontSize();
	}
	
	/**
	 * Mirror of zoomIn, one level down; at SMALLEST nothing changes.
	 */
	private void zoomOut() {
		if (textSize == TextSize.LARGEST) {
			textSize = TextSize.LARGER;
		} else if (textSize == TextSize.LARGER) {
			textSize = TextSize.NORMAL;
		} else if (textSize == TextSize.NORMAL) {
			textSize = TextSize.SMALLER;
		} else if (textSize == TextSize.SMALLER) {
			textSize = TextSize.SMALLEST;
		}
		applyFontSize();
	}	
	
	private void applyFontSize(){
		webView.getSettings().setTextSize(textSize);
	}
	
	/**
	 * Builds a full HTML document with one body rule. For example, theme 2, font 1 and margin 1
	 * give color #5d4e37, background-color #fbf0da, font-family serif and margin 20px. An unknown
	 * code leaves its value empty, giving for instance "color: ;".
	 */
	private String applyCss(String html){
		String textColor = "";
		String backgroundColor = "";
		String fontFamily = "";
		String margin = "";
		
		switch(currentTheme){
		case THEME_WHITE:
			textColor = TEXT_COLOR_WHITE_THEME;
			backgroundColor = BACKGROUND_COLOR_WHITE_THEME;
			break;
		case THEME_BLACK:
			textColor = TEXT_COLOR_BLACK_THEME;
			backgroundColor = BACKGROUND_COLOR_BLACK_THEME;
			break;
		case THEME_SEPIA:
			textColor = TEXT_COLOR_SEPIA_THEME;
			backgroundColor = BACKGROUND_COLOR_SEPIA_THEME;
			break;
		}
		
		switch(currentFontFamily){
		case FONT_FAMILY_SANS_SERIF:
			fontFamily = FONT_FAMILY_SANS_SERIF_NAME;
			break;
		case FONT_FAMILY_SERIF:
			fontFamily = FONT_FAMILY_SERIF_NAME;
			break;
		}
		
		switch(currentMargin){
		case MARGIN_SMALL:
			margin = MARGIN_SMALL_TEXT;
			break;
		case MARGIN_NORMAL:
			margin = MARGIN_NORMAL_TEXT;
			break;
		case MARGIN_LARGE:
			margin = MARGIN_LARGE_TEXT;
			break;
		}
		
		String text = "<html><head>"
		 + "<style type=\"text/css\">body{color: "+textColor+";"
		 + " background-color: "+backgroundColor+";"
		 + " font-family: "+fontFamily+";"
		 + " margin: "+margin+";}"
		 + "</style></head>"
		 + "<body>"
		 + html 
		 + "</body></html>";

		return text;
	}
	
	/**
	 * The share provider only exists once the menu is inflated, so the intent is attached here;
	 * the earlier call from onCreateView may have found no provider.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.tr_menu, menu);
		mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.tr_menu_share));
		setShareIntent();
	}
	
	/**
	 * The shared text is the first article's content, then a blank line, then a store address
	 * built from this app's package name.
	 */
	private void setShareIntent() {
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.setType("text/plain");
	    shareIntent.putExtra(Intent.EXTRA_TEXT, mArticleArray.get(0).Content + "\n\n" +
	    		"https://play.google.com/store/apps/details?id="+context.getPackageName());
	    if (mShareActionProvider != null) {
	        mShareActionProvider.setShareIntent(shareIntent);
	    }
	}

	/**
	 * Opening the settings does not consume the event; the item is still passed on to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.tr_menu_settings){
			showSettings();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The dialog receives a snapshot of the current values; each choice comes back through the
	 * host activity's OnSettingSelected, which calls onSettingSelected here.
	 */
	private void showSettings() {
		ReaderSettingsDialog dialog = ReaderSettingsDialog.newInstance(textSize, currentTheme, currentFontFamily, currentMargin);
	    dialog.show(getActivity().getSupportFragmentManager(), "dialog");			
	}	
	
	/**
	 * Takes one clicked item id from the dialog. Size ids only change the WebView text size, while
	 * theme and font ids need the page rebuilt because those values live in the generated CSS.
	 */
	public void onSettingSelected(int itemId){
			if(itemId == R.id.tr_settings_text_smallest){
				textSize = TextSize.SMALLEST;
				applyFontSize();
			}
			else if(itemId == R.id.tr_settings_text_small){
				textSize = TextSize.SMALLER;
				applyFontSize();
			}
			else if(itemId == R.id.tr_settings_text_normal){
				textSize = TextSize.NORMAL;
				applyFontSize();
			}
			else if(itemId == R.id.tr_settings_text_larger){
				textSize = TextSize.LARGER;
				applyFontSize();
			}
			else if(itemId == R.id.tr_settings_text_largest){
				textSize = TextSize.LARGEST;
				applyFontSize();
			}
			
			if(itemId == R.id.tr_settings_dialog_theme_black){
				currentTheme = THEME_BLACK;
				// Only a positive offset is remembered; at the top lastScrollY keeps its previous
				// value, which the picture listener sets back to 0 after each restore.
				if(webView.getScrollY() > 0){
					lastScrollY = webView.getScrollY();
				}
				loadHtml();				
			}
			else if(itemId == R.id.tr_settings_dialog_theme_white){
				currentTheme = THEME_WHITE;
				if(webView.getScrollY() > 0){
					lastScrollY = webView.getScrollY();
				}
				loadHtml();
			}
			else if(itemId == R.id.tr_settings_dialog_theme_sepia){
				currentTheme = THEME_SEPIA;
				if(webView.getScrollY() > 0){
					lastScrollY = webView.getScrollY();
				}
				loadHtml();
			}
			
			if(itemId == R.id.tr_settings_font_sansserif){
				currentFontFamily = FONT_FAMILY_SANS_SERIF;
				if(webView.getScrollY() > 0){
					lastScrollY = webView.getScrollY();
				}
				loadHtml();
			}
			else if(itemId == R.id.tr_settings_font_serif){
				currentFontFamily = FONT_FAMILY_SERIF;
				if(webView.getScrollY() > 0){
					lastScrollY = webView.getScrollY();
				}
				loadHtml();
			}	
		

        // Set for every id, including size ids that reload nothing; the next drawn picture then
        // scrolls by lastScrollY and clears the flag.
        needsScroll  = true;
		// Each selection is saved at once, while the dialog is still open.
		saveSettings();
	}
	

	/**
	 * Feeds events to the scale detector and returns false so the touched view still handles the
	 * event itself.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		scaleDetector.onTouchEvent(event);		
		return false;
	}
	
	
	/**
	 * Accepts each pinch gesture without changing the text size.
	 */
	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	    @Override
	    public boolean onScaleBegin(ScaleGestureDetector detector) 
	    {
	        return true;
	    }
	    @Override
	    public boolean onScale(ScaleGestureDetector detector) 
	    {
	        return true;
	    }
	}

}
