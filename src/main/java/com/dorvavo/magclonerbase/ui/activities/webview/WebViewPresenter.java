/*
 * Decides what the in-app WebView does with each URL and drives it through the View interface.
 * setIntent needs init to have set mView first. It reads the start URL and the print-subscription
 * flag. shouldOverrideUrlLoading then closes on the activation-complete page, turns mailto links
 * into a send intent, or reloads the URL itself.
 */
package com.dorvavo.magclonerbase.ui.activities.webview;

import android.content.Intent;
import android.net.MailTo;
import android.widget.Toast;

import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.server.RequestBuilder;

import javax.inject.Inject;

class WebViewPresenter extends BasePresenter<WebViewPresenter.View> {

    private boolean isPrintSubActivation;

    @Inject
    WebViewPresenter() {
    }


    @Override
    protected void init(View view) {
        super.init(view);
    }


    @Override
    protected void start() {

    }


    void setIntent(android.content.Intent intent) {
        String url = intent.getStringExtra(WebViewActivity.KEY_WEBVIEW_URL);
        // The flag defaults to false when the extra is absent, as on the plain show path.
        isPrintSubActivation = intent.getBooleanExtra(WebViewActivity.KEY_PRINT_SUB, false);
        mView.loadUrl(RequestBuilder.host(url));
    }


    boolean shouldOverrideUrlLoading(String url) {
        // The case-insensitive completion-page match applies only to print-subscription launches.
        // Otherwise such a page loads like any other URL.
        if (isPrintSubActivation && url.toLowerCase().contains("activatesubscriptioncomplete.aspx")) {
            mView.showToast(R.string.print_sub_activation_complete, Toast.LENGTH_LONG);
            mView.finishActivity();
        } else if (url.startsWith("mailto:")) {
            MailTo mailTo = MailTo.parse(url);
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            // A null recipient is skipped, so EXTRA_EMAIL never holds an array containing null.
            if (mailTo.getTo() != null) {
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
            }
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
            emailIntent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
            mView.goToIntent(emailIntent);
        } else {
            // Later navigations are loaded unchanged, without the RequestBuilder.host step that
            // setIntent applies to the first URL.
            mView.loadUrl(url);
        }
        return true;
    }

    interface View extends BaseView {
        void loadUrl(String url);
    }

}
