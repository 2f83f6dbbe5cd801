/*
 * Find-in-page bar for a WebView. Every edit to the text field runs an asynchronous find on the
 * attached WebView, and the WebView reports match counts back through onFindResultReceived, which
 * updates a "current/total" label and the next/previous buttons. Construction injects the
 * InputMethodManager and inflates the layout into this view, and views are bound in
 * onFinishInflate. setWebView must be called before the buttons are used, while show and close
 * handle the keyboard and visibility.
 */
package com.dorvavo.epubreader.ui.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.homefarmer.R;

import javax.inject.Inject;

public class WebViewSearch extends FrameLayout implements TextWatcher, WebView.FindListener
{
	private Context mContext;
	@BindView(R.id.articleSearchEditText) EditText mEditText;
	@BindView(R.id.articleSearchTextViewResults) TextView mTextViewResult;
	@BindView(R.id.articleSearchButtonNext) ImageButton mButtonNext;
	@BindView(R.id.articleSearchButtonPrevious) ImageButton mButtonPrevious;

	private WebView mWebView;

	@Inject InputMethodManager mInputMethodManager;

	/**
	 * A view built in code gets no framework onFinishInflate call, so it is invoked here to bind
	 * the views and attach the text watcher; the XML constructors rely on the framework's call
	 * instead.
	 */
	public WebViewSearch(Context context)
	{
		super(context);
		mContext = context;
		init();
		onFinishInflate();
	}

	public WebViewSearch(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		init();
	}

	public WebViewSearch(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	/**
	 * Injection comes first so mInputMethodManager is ready. The layout is attached to this
	 * FrameLayout (attachToRoot true), which is where ButterKnife.bind later finds the ids.
	 */
	private void init()
	{
		((BaseApplication) mContext.getApplicationContext()).getAppComponent().plusViewComponent(new ViewModule(mContext)).inject(this);

		String infService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater) mContext.getSystemService(infService);
		li.inflate(R.layout.epub_popup_search, this, true);

	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Binding must come before addTextChangedListener, because mEditText stays null until
		// ButterKnife fills it.
		ButterKnife.bind(this);
		mEditText.addTextChangedListener(this);
	}

	@OnClick(R.id.articleSearchButtonNext)
	void onButtonNextClick()
	{
		mWebView.findNext(true);
	}

	@OnClick(R.id.articleSearchButtonPrevious)
	void onButtonPreviousClick()
	{
		mWebView.findNext(false);
	}

	@OnClick(R.id.articleSearchButtonClose)
	void onButtonCloseClick()
	{
		close();
	}

	/**
	 * Registers this bar as the WebView's find listener so that match counts arrive in
	 * onFindResultReceived.
	 */
	public void setWebView(WebView webView)
	{
		mWebView = webView;
		mWebView.setFindListener(this);
	}

	/**
	 * Both buttons start disabled and the count starts hidden until the first find result arrives.
	 */
	public void show()
	{
		mEditText.setVisibility(View.VISIBLE);
		mEditText.requestFocus();
		mInputMethodManager.showSoftInput(mEditText, 0);
		mButtonNext.setEnabled(false);
		mButtonPrevious.setEnabled(false);

		mTextViewResult.setVisibility(View.GONE);

		setVisibility(View.VISIBLE);
	}

	public void close()
	{
		// Emptying the field fires afterTextChanged, which searches for the empty string;
		// clearMatches then removes any highlight left in the WebView.
		mEditText.setText("");
		mEditText.clearFocus();
		if (mWebView != null)
		{
			mWebView.clearMatches();
		}
		mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
		setVisibility(View.GONE);
	}

	public void toggleVisibility()
	{
		if (getVisibility() == View.VISIBLE)
		{
			close();
		}
		else
		{
			show();
		}
	}

	public boolean isVisible()
	{
		return getVisibility() == View.VISIBLE;
	}

	/**
	 * The text goes through the watcher, so a new query starts a search at once when a WebView is
	 * attached.
	 */
	public void setQuery(String searchQuery)
	{
		mEditText.setText(searchQuery);
	}

	public void startSearch()
	{
		if (mWebView != null && mEditText != null)
		{
			mWebView.findAllAsync(mEditText.getText().toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		startSearch();
	}

	/**
	 * The label is hidden for an empty query. activeMatchOrdinal counts from zero, so it is
	 * shifted by one only when matches exist: ordinal 0 of 3 shows "1/3" in the normal colour, and
	 * no matches shows "0/0" in red. The buttons are enabled only for two or more matches, since a
	 * single match has nowhere to move.
	 */
	@Override
	public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting)
	{
		if (mEditText.getText().toString().equals(""))
		{
			mTextViewResult.setVisibility(GONE);
		}
		else
		{
			mTextViewResult.setVisibility(View.VISIBLE);
		}
		int matchNumber = activeMatchOrdinal;
		if (numberOfMatches > 0)
		{
			matchNumber++;
		}
		String resultText = matchNumber + "/" + numberOfMatches;
		mTextViewResult.setText(resultText);
		if (numberOfMatches == 0)
		{
			mTextViewResult.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
		}
		else
		{
			mTextViewResult.setTextColor(ContextCompat.getColor(getContext(), R.color.epub_popup_text));
		}
		mButtonNext.setEnabled(numberOfMatches > 1);
		mButtonPrevious.setEnabled(numberOfMatches > 1);
	}
}
