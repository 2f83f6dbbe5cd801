/*
 * Shows one picker of an issue in a WebView in one of three ways: the picker's own HTML text, a
 * start page stored under the issue's html folder, or the picker's hyperlink. setPicker must come
 * before loadPage or startPicker, because both it and the WebViewClient read the stored picker.
 * startPicker loads the content and pausePicker swaps it for a blank page. An optional enclosing
 * ListView is told not to steal touches while the page is being dragged. The FileTools field is
 * injected in the constructor and is used to find the issue's folder.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.Toast;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.interfaces.iPickerLoader;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;

import javax.inject.Inject;

@SuppressLint("SetJavaScriptEnabled")
public class PickerWebView extends WebView implements iPickerLoader
{
	private static final String TAG = "PickerWebView";
	private Picker mPicker;
	private Issue mIssue;
	private ListView mInterceptListView;
	/**
	 * Set by injection in the constructor; loadEmbeddedHtml needs it to get the issue's base path.
	 */
	@Inject FileTools mFileTools;
	public PickerWebView(Context context)
	{
		super(context);
		((BaseApplication) context.getApplicationContext()).getAppComponent().plusViewComponent(new ViewModule(context)).inject(this);
	}

	public void setPicker(Picker picker, Issue issue)
	{
		mPicker = picker;
		mIssue = issue;
		// setupWebView reads mPicker's type and settings, so both fields are assigned before it
		// runs.
		setupWebView();
		stopLoading();
	}

	public void loadPage(){
		// Text blocks render the HTML string held by the picker with an empty base URL; embedded
		// types read a file; every other type loads the hyperlink.
		if (mPicker.getType().isTextBlock()){
			loadDataWithBaseURL("", mPicker.getHTML(), "text/html", "UTF-8", "");
		}else if (mPicker.getType().isEmbeddedHtml()) {
			loadEmbeddedHtml();
		}else{
			loadUrl(mPicker.getHyperlink());
		}
	}

    // Tries the known start page names in the picker's html folder in turn
    private void loadEmbeddedHtml()
    {
        String path = mFileTools.getIssuePath(mIssue);
        // With issue path P and picker id 7, the names tried in order are P/html/7/default.htm,
        // default.html, index.htm and index.html; the first that exists is loaded.
        String htmlPath = path + "/html/" + mPicker.getId() + "/default.htm";
        File f = new File(htmlPath);
        if (!f.exists())
        {
            htmlPath = path + "/html/" + mPicker.getId() + "/default.html";
            f = new File(htmlPath);
        }
        if (!f.exists())
        {
            htmlPath = path + "/html/" + mPicker.getId() + "/index.htm";
            f = new File(htmlPath);
        }
        if (!f.exists())
        {
            htmlPath = path + "/html/" + mPicker.getId() + "/index.html";
            f = new File(htmlPath);
        }
        // When none of the four files exists, the view hides itself and nothing is loaded.
        if (!f.exists())
        {
            MCLog.e(TAG, "Cannot load embedded html");
            PickerWebView.this.setVisibility(View.GONE);
            return;
        }
        loadUrl("file:///" + f.getAbsolutePath());
    }

	public void setInterceptListView(ListView listView)
	{
		mInterceptListView = listView;
	}

	private void setupWebView() {
		setWebChromeClient(new WebChromeClient());
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // External mode applies when the setting asks for it or the hyperlink contains
                // "youtube" in any case; returning true keeps this view from loading the URL.
                if (mPicker.getSettings().openInExternalBrowser() || mPicker.getHyperlink().toLowerCase().contains("youtube")) {
                    // Navigating to the picker's own hyperlink is swallowed, while any other URL
                    // is handed to an ACTION_VIEW activity.
                    if (!url.equals(mPicker.getHyperlink())) {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    return true;
                }else{
                    return false;
                }
			}

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
               super.onReceivedError(view,errorCode, description, failingUrl);
                // The error description is shown to the user as a long toast.
                Toast.makeText(PickerWebView.this.getContext(), description, Toast.LENGTH_LONG).show();
            }


		});
		// Text blocks get either a transparent background or an opaque one built from the picker's
		// red, green and blue values.
		if(mPicker.getType().isTextBlock()){
            if (mPicker.getSettings().isTransparentBackground()){
                setBackgroundColor(Color.TRANSPARENT);
            }else {
                setBackgroundColor(Color.argb(255, mPicker.getRed(), mPicker.getGreen(), mPicker.getBlue()));
            }
		}else{
			// Web pages start fully zoomed out, with overview mode and a wide viewport fitting
			// them to the view, and JavaScript enabled.
			setInitialScale(1);
			WebSettings ws = getSettings();
			if (ws != null) {
				ws.setLoadWithOverviewMode(true);
				ws.setUseWideViewPort(true);
				ws.setJavaScriptEnabled(true);
			}
		}
		setLayerType(LAYER_TYPE_NONE, null);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
        stopLoading();
        // Once detached, loading is stopped, the content is cleared with an empty URL, and the
        // view is reloaded.
        loadUrl("");
        reload();
	}

	// Keeps the enclosing list from taking over touches while the web content is being touched
	public boolean onTouchEvent(MotionEvent event) {
		if (mInterceptListView != null) {
			int action = event.getAction();
			// DOWN and MOVE block the list from intercepting; UP, CANCEL and any other action hand
			// control back.
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
				mInterceptListView.requestDisallowInterceptTouchEvent(true);
			} else {
				mInterceptListView.requestDisallowInterceptTouchEvent(false);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void pausePicker() {
		// The blank page replaces the content until startPicker calls loadPage again.
		loadUrl("about:blank");
	}

	@Override
	public void startPicker() {
		loadPage();
	}
}
