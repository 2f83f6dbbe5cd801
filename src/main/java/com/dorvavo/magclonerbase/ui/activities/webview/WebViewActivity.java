/*
 * Shows a web page either inside the app or in a Chrome Custom Tab, and hosts the in-app WebView
 * for a WebViewPresenter. The static show methods choose the target from the URL, while
 * showPrintSubscription always opens the in-app view with the print-subscription flag set. On
 * creation the activity binds the WebView, sends every navigation through the presenter and then
 * hands it the launch intent. That makes the presenter call back into loadUrl. Back presses walk
 * the WebView history before leaving the screen.
 */
package com.dorvavo.magclonerbase.ui.activities.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.Magazine;

import javax.inject.Inject;

public class WebViewActivity extends BaseActivity implements WebViewPresenter.View {

    /**
     * These intent extra keys are read back by WebViewPresenter.setIntent, so renaming one means
     * changing both sides.
     */
    protected static final String KEY_WEBVIEW_URL = "keyurl";
    protected static final String KEY_PRINT_SUB = "printsub";

    @Inject
    WebViewPresenter mPresenter;

    @BindView(R.id.webview_wv)
    WebView mWebView;

    private static final String EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION";
    private static final String EXTRA_CUSTOM_TABS_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    public WebViewActivity() {
        // Required empty public constructor
    }


    /**
     * Launches a WebViewActivity for pocketmags urls, otherwise a Chrome Custom Tab
     */
    public static void show(Activity activity, String url) {
        show(activity, url, false);
    }


    /**
     * url must be non-null because it is lowercased before the check. Only URLs containing the
     * in-app keyword open this activity. Anything else goes to a Custom Tab tinted with the brand
     * colour, which shows the page title only when showTitle is true.
     */
    public static void show(Activity activity, String url, boolean showTitle) {
        if (url.toLowerCase().contains("pocketmags")) {
            Intent i = new Intent(activity, WebViewActivity.class);
            i.putExtra(KEY_WEBVIEW_URL, url);
            activity.startActivity(i);
        } else {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(activity.getResources().getColor(R.color.app_brand_colour));
            builder.setShowTitle(showTitle);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        }
    }


    public static void showPrintSubscription(Context context, Fragment fragment, Magazine magazine, int requestCode, String userGuid) {
        Intent i = new Intent(context, WebViewActivity.class);
        // userGuid and the magazine's title guid are concatenated into the query exactly as given,
        // with no URL encoding.
        i.putExtra(KEY_WEBVIEW_URL, "https://www.pocketmags.com/apple/ActivateSubscription.aspx?userguid="+userGuid+"&titleguid="+magazine.getTitleGuid());
        i.putExtra(KEY_PRINT_SUB, true);
        // The activity is started through the fragment, so the result is delivered to that
        // fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onInject() {
        ((BaseApplication) getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initUi();
        // Binding must follow setContentView because ButterKnife looks the WebView up in the
        // inflated layout. Before this line mWebView is null.
        ButterKnife.bind(this);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The presenter returns true for every URL, so the WebView never navigates on its
                // own. Ordinary links are loaded again through this activity's loadUrl.
                return mPresenter.shouldOverrideUrlLoading(url);
            }
        });

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // init must come before setIntent, because setIntent immediately calls loadUrl on the view
        // passed here.
        mPresenter.init(this);
        mPresenter.setIntent(getIntent());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }


    /**
     * Specify actions if the webview can go back
     */
    @Override
    public void onBackPressed() {
        // With no history left, the default behaviour closes the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity");
        super.onStart();
    }

}
