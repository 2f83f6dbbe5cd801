/*
 * Handles an EPUB reader screen's toolbar colour and night-mode setting through the View
 * interface, using the injected ReaderRequests and ReaderOptions. loadToolbarColour fetches the
 * home layout for the issue given to setIssue and passes its title colour to the view, or a night
 * colour when the view reports night UI mode. cycleNightMode moves the stored option through auto,
 * off and on, pushes it to the view and records it in mCurrentNightMode. onResume compares that
 * record with the stored option and re-applies the option if it has changed. setIssue should come
 * before loadToolbarColour, because the request reads mIssue.
 */
package com.dorvavo.epubreader.ui.activities;

import android.content.Context;
import android.content.res.Configuration;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.mvp.BasePresenter;
import com.dorvavo.base.mvp.BaseView;
import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.GetHomeLayout;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.server.ReaderRequests;

import javax.inject.Inject;

public class BaseEpubPresenter extends BasePresenter<BaseEpubPresenter.View> {

    interface View extends BaseView {

        void setNightMode(int mode);

        int getDayNightMode();

        void showToast(int stringRes);

        int getCompatColour(int resId);

        void updateToolbarColour(int colour);

        Context getActivityContext();
    }

    @Inject ReaderRequests mReaderRequests;
    @Inject ReaderOptions mReaderOptions;

    /**
     * Last night mode this presenter applied or was given; onResume compares it with ReaderOptions
     * to find a change made since then.
     */
    private int mCurrentNightMode;
    private Issue mIssue;

    @Inject
    BaseEpubPresenter() {}

    @Override
    protected void init(View view) {
        super.init(view);
    }

    @Override
    protected void start() {
        // Do nothing
    }

    int getCurrentNightMode(){
        return mCurrentNightMode;
    }

    void setCurrentNightMode(int nightMode){
        mCurrentNightMode = nightMode;
    }

    /**
     * A null response or any request error leaves the toolbar colour unchanged, because the error
     * listener does nothing. The request uses whatever mIssue holds at call time.
     */
    void loadToolbarColour() {

        Response.Listener<GetHomeLayout> listener = new Response.Listener<GetHomeLayout>() {
            @Override
            public void onResponse(GetHomeLayout response) {
                if (response != null) {
                    mView.updateToolbarColour(getToolbarColour(response.value.getTitleColour()));
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Do nothing
            }
        };

        mReaderRequests.getHomeLayout(false, mIssue, listener, errorListener);
    }

    /**
     * In night UI mode the server's title colour is dropped and the epub_toolbar_night resource is
     * used; in any other mode the colour passes through unchanged.
     */
    private int getToolbarColour(int colour) {
        if (mView.getDayNightMode() == Configuration.UI_MODE_NIGHT_YES) {
            colour = mView.getCompatColour(R.color.epub_toolbar_night);
        }
        return colour;
    }

    /**
     * Cycle order is AUTO to OFF to ON and back to AUTO. For example, a stored OFF becomes ON and
     * epub_nightmode_night is toasted. If the stored value is none of the three, nothing is
     * changed and no toast is shown, but the view is still sent the unchanged value.
     */
    void cycleNightMode(boolean showToast) {
        // Zero means "no message", which the toast check below relies on.
        int string = 0;
        if (mReaderOptions.getNightMode() == ReaderOptions.NIGHT_MODE_AUTO) {
            mReaderOptions.setNightmode(ReaderOptions.NIGHT_MODE_OFF);
            string = R.string.epub_nightmode_day;
        } else if (mReaderOptions.getNightMode() == ReaderOptions.NIGHT_MODE_OFF) {
            mReaderOptions.setNightmode(ReaderOptions.NIGHT_MODE_ON);
            string = R.string.epub_nightmode_night;
        } else if (mReaderOptions.getNightMode() == ReaderOptions.NIGHT_MODE_ON) {
            mReaderOptions.setNightmode(ReaderOptions.NIGHT_MODE_AUTO);
            string = R.string.epub_nightmode_auto;
        }
        mView.setNightMode(mReaderOptions.getNightMode());

        if (showToast && string != 0) {
            mView.showToast(string);
        }
        // Recorded so the next onResume sees no difference and does not re-apply the same mode.
        mCurrentNightMode = mReaderOptions.getNightMode();
    }

    /**
     * Re-applies the stored mode only when it differs from the one this presenter last recorded.
     */
    void onResume() {
        if (mReaderOptions.getNightMode() != mCurrentNightMode) {
            mView.setNightMode(mReaderOptions.getNightMode());
        }
    }

    public void setIssue(Issue issue) {
        mIssue = issue;
    }
}
