/*
 * Shows one EPUB article in a web view inside ArticlePagerActivity, with a loading spinner,
 * in-page search, image taps and a toolbar that follows scrolling. getFragment packs the article,
 * book location, tint colour and pager position into arguments, and onCreateView reads them back,
 * builds the views and starts loading the page. Once the page finishes, onPageFinished hides the
 * spinner, pads the body below the bars, restores any saved scroll offset, recolours the text and
 * re-runs a pending search. Scroll and touch callbacks then report the read percentage, move or
 * toggle the bars and open tapped images.
 */
package com.dorvavo.epubreader.ui.fragments;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.epubreader.tools.ShareArticle;
import com.dorvavo.epubreader.ui.activities.ArticlePagerActivity;
import com.dorvavo.epubreader.ui.activities.EpubImagesActivity;
import com.dorvavo.epubreader.ui.views.ObservableWebView;
import com.dorvavo.epubreader.ui.views.WebViewSearch;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

/**
 * The injected fields are assigned by onInject, and they must be set before onCreateView, since
 * initUi reads mDeviceInfo.
 */
public class FragmentArticle extends BaseFragment {

    private static final String KEY_LOCATION = "location";
    private static final String KEY_ARTICLE = "article";
    /**
     * Under this key is the page index that setPageReadPercentage passes back to the pager
     * activity.
     */
    private static final String KEY_POSITION = "viewpagerposition";
    private static final String KEY_COLOUR = "colour"; // tint colour for the progress bar
    /**
     * The value is in pixels of vertical scroll: at 6 shouldHideToolbar reports true, at 5 it
     * reports false.
     */
    public static final int TOOLBAR_SCROLL_THRESHOLD = 5;
    private static final String KEY_SCROLL_POSITION = "scrollposition";

    @Inject
    DeviceInfo mDeviceInfo;
    @Inject
    ReaderOptions mReaderOptions;

    private ObservableWebView mWebView;
    private String mEPubLocation;
    private EpubArticle mArticle;
    private String mSearchQuery;
    private ProgressBar mProgressBar;
    private int mPosition;
    private ArticlePagerActivity mActivityArticlePager;
    private WebViewSearch mWebViewSearch;
    /**
     * Zero means no offset is waiting, so onPageFinished only scrolls when a positive value was
     * restored.
     */
    private int mPendingScrollY;
    // how far a touch must move before it counts as a drag
    public static final int DRAG_THRESHOLD = 10;

    /**
     * The component is built from the hosting activity, so this needs the fragment to be attached.
     */
    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    public FragmentArticle() {
        // Required empty public constructor
    }

    /**
     * The values go through the arguments bundle rather than fields, so a recreated fragment reads
     * the same ones in onCreateView; a colour of 0 leaves the progress bar untinted.
     */
    public static FragmentArticle getFragment(EpubArticle article,
                                              String ePubLocation,
                                              int colour,
                                              int position) {
        FragmentArticle fragment = new FragmentArticle();

        Bundle args = new Bundle();
        args.putParcelable(KEY_ARTICLE, article);
        args.putString(KEY_LOCATION, ePubLocation);
        args.putInt(KEY_COLOUR, colour);
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        mActivityArticlePager = (ArticlePagerActivity) getActivity();

        View v = inflater.inflate(R.layout.epub_article_fragment, container, false);

        // initUi must run first, because setColours, loadUrl and showLoadingView all use the views
        // it finds.
        initUi(v);

        Bundle b = getArguments();

        mArticle = b.getParcelable(KEY_ARTICLE);
        mEPubLocation = b.getString(KEY_LOCATION);
        mPosition = b.getInt(KEY_POSITION, 0);
        int colour = b.getInt(KEY_COLOUR, 0);
        setColours(colour);

        mWebView.loadUrl(mArticle.getArticleLocation(mEPubLocation));
        // The web view stays invisible behind the spinner until onPageFinished calls
        // hideLoadingView.
        showLoadingView();

        if (savedInstanceState != null) {
            // Keeps the offset saved in onSaveInstanceState until onPageFinished applies it.
            mPendingScrollY = savedInstanceState.getInt(KEY_SCROLL_POSITION, 0);
        }
        // This call runs again in onPageFinished so that the colour also lands on the loaded
        // document.
        applyNightMode();
        return v;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initUi(View v) {
        mWebView = (ObservableWebView) v.findViewById(R.id.webView);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A query given to showSearch while the page was still loading is applied here,
                // once the text exists.
                if (mSearchQuery != null && mWebViewSearch != null) {
                    mWebViewSearch.show();
                    mWebViewSearch.setQuery(mSearchQuery);
                    mWebViewSearch.startSearch();
                }

                hideLoadingView();
                addAdditionalPadding();
                if (mPendingScrollY > 0) {
                    mWebView.scrollTo(0, mPendingScrollY);
                    mPendingScrollY = 0;
                }
                applyNightMode();
            }

            // Example: a status bar of 72 px, a toolbar of 168 px and a density of 3 give (144 +
            // 168) / 3 = 104, so the body gets 104px of top padding.
            private void addAdditionalPadding() {
                // The heights are in device pixels; the page's CSS pixels are density-independent.
                float density = mWebView.getResources().getDisplayMetrics().density;
                int padding = Math.round((mDeviceInfo.getStatusBarHeight() * 2
                        + mActivityArticlePager.getToolbarHeight()) / density);
                mWebView.loadUrl("javascript:(function(){ document.body.style.paddingTop = '" + padding + "px'})();");
            }

            // Returning true stops the web view from navigating, so every link opens in
            // WebViewActivity instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebViewActivity.show(getActivity(), url);
                return true;
            }

        });
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);

        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            private int lastPosY;

            @Override
            public void onScroll(int l, int t) {

                // An early return leaves lastPosY unchanged, so the next scroll that is handled
                // reports the whole distance moved since then.
                if (mWebViewSearch.isVisible() || !mActivityArticlePager.canChangeActionBar()) {
                    return;
                }

                // Example: scrolling from 100 to 130 gives changeY 30, and the bars move by -30.
                int changeY = t - lastPosY;
                mActivityArticlePager.moveToolBars(-changeY);

                lastPosY = t;
                setPageReadPercentage();
            }
        });

        // The listener returns false, so the web view still scrolls and zooms. Its own state only
        // decides whether a lift counts as a tap.
        mWebView.setOnTouchListener(new View.OnTouchListener() {

            private float startEventY;
            private float startEventX;
            private float heightChange;
            private float widthChange;
            private FINGER_STATE mFingerState;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        if (mFingerState == FINGER_STATE.RELEASED) {
                            // Just touched the screen for the first time.
                            mFingerState = FINGER_STATE.TOUCHED;
                        }
                        startEventY = motionEvent.getY();
                        startEventX = motionEvent.getX();
                        heightChange = 0;
                        widthChange = 0;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        heightChange = startEventY - motionEvent.getY();
                        widthChange = startEventX - motionEvent.getX();
                        // Example: a finger that moves 12 px in either direction passes the
                        // threshold of 10, so lifting it opens nothing and does not toggle the
                        // bars.
                        if (Math.abs(heightChange) > DRAG_THRESHOLD ||
                                Math.abs(widthChange) > DRAG_THRESHOLD) {
                            mFingerState = FINGER_STATE.DRAGGING;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        if (mFingerState != FINGER_STATE.DRAGGING) {
                            WebView.HitTestResult result =
                                    ((WebView) view).getHitTestResult();
                            webViewClicked(result);
                        }
                        mFingerState = FINGER_STATE.RELEASED;
                        break;
                    // Any other action, such as a cancel or a second pointer, resets the state, so
                    // no tap is reported for it.
                    default:
                        mFingerState = FINGER_STATE.RELEASED;
                }
                return false;
            }
        });

        // consume long presses so the web view does not handle them
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mWebView.setLongClickable(false);

        mWebViewSearch = (WebViewSearch) v.findViewById(R.id.articleSearch);
        mWebViewSearch.setPadding(0, mWebViewSearch.getPaddingTop() + mDeviceInfo.getStatusBarHeight(),0,0);

        mWebViewSearch.setWebView(mWebView);

        mProgressBar = (ProgressBar) v.findViewById(R.id.epub_framgnet_article_progress);

        mWebView.setBackgroundColor(0x00000000);
    }


    /**
     * The alpha byte is masked off, so a colour like 0xFF333333 becomes "#333333" for the CSS
     * color property. If the fragment is detached, nothing is done.
     */
    private void applyNightMode() {
        if(getContext() != null) {
            int textColour = ContextCompat.getColor(getContext(), R.color.epub_text);
            String hexColor = String.format("#%06X", (0xFFFFFF & textColour));
            String js = String.format("document.body.style.color ='%s';", hexColor);
            mWebView.evaluateJavascript(js,null);
        }
    }

    /**
     * Example: content 2000 px high at scale 1, a 800 px view and scrollY 600 give 600 / (2000 -
     * 800) = 0.5, which reports 50. At the top, or with no content yet, 0 is reported.
     */
    private void setPageReadPercentage() {
        int readPercentValue = 0;

        // get the height and the scroll position
        double contentHeight = mWebView.getContentHeight() * mWebView.getScale();
        double scrolledPosition = mWebView.getScrollY();

        if (contentHeight > 0 && scrolledPosition > 0) {
            // scrollable height
            double viewableHeight = (contentHeight - (double) mWebView.getHeight());
            // what percentage
            double readPercent = scrolledPosition / viewableHeight;
            // actual value
            readPercentValue = (int) (100 * readPercent);
        }
        if (mActivityArticlePager != null) {
            mActivityArticlePager.setPageReadPercentage(mPosition, readPercentValue);
        }
    }

    private void showLoadingView() {
        mProgressBar.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.INVISIBLE);
    }

    private void hideLoadingView() {
        mProgressBar.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * An image hit passes its extra as the image name to EpubImagesActivity; a tap anywhere else
     * shows or hides the action bar.
     */
    private void webViewClicked(WebView.HitTestResult result) {
        if(result != null) {
            MCLog.i("HitTest", "getExtra = " + result.getExtra() + "\t\t Type=" + result.getType());
        }

        if (result != null && result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            String imageName = result.getExtra();

            EpubImagesActivity.show(getContext(), mEPubLocation, mArticle, imageName, null);
        } else {
            mActivityArticlePager.toggleActionBar();
        }
    }

    /**
     * The query is kept even when the search view does not exist yet, so onPageFinished can start
     * it later.
     */
    public void showSearch(String searchQuery) {
        mSearchQuery = searchQuery;
        if (mWebViewSearch != null) {
            mWebViewSearch.show();
            mWebViewSearch.setQuery(mSearchQuery);
            mWebViewSearch.startSearch();
        }
    }

    /**
     * Tinting is only done on Lollipop and later, because the tint-list setters are not available
     * before that.
     */
    private void setColours(int colour) {
        if (colour == 0) {
            return;
        }
        if (DeviceInfo.isMinLollipop()) {
            mProgressBar.setProgressTintList(ColorStateList.valueOf(colour));
            mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(colour));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTextSize();
    }

    /**
     * The cast in the compound assignment truncates: a size of 115 on a large screen becomes 138.0
     * and is stored as 138, which is the text zoom in percent.
     */
    public void setTextSize() {
        int textSize = mReaderOptions.getTextSize();
        if (mDeviceInfo.isLargeScreen()) {
            textSize *= 1.2;
        }

        WebSettings settings = mWebView.getSettings();
        settings.setTextZoom(textSize);
    }

    public WebViewSearch getWebViewSearch() {
        return mWebViewSearch;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        // The bars are reset in this way before every item, whether or not this fragment handles
        // it.
        mActivityArticlePager.showActionBars(false);
        if (item.getItemId() == R.id.menu_search) {
            mWebViewSearch.toggleVisibility();
        } else if (item.getItemId() == R.id.menu_share) {
            ShareArticle.shareArticle(getActivity(), mArticle, mEPubLocation);
        } else {
            isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreateView reads this offset back into mPendingScrollY.
        outState.putInt(KEY_SCROLL_POSITION, mWebView.getScrollY());
    }

    public boolean shouldHideToolbar() {
        return mWebView.getScrollY() > TOOLBAR_SCROLL_THRESHOLD;
    }

    /**
     * This enum holds the finger state used by the touch listener to tell a tap from a drag.
     */
    private enum FINGER_STATE {TOUCHED, DRAGGING, RELEASED}
}
