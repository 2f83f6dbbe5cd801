/*
 * Builds a home card from pm_register_card. The constructor injects dependencies, inflates the
 * layout into the card and wires the three buttons. getFreeIssues then fetches the registration
 * issues and fills the cover row. mRequested links the request to its callbacks: a success blocks
 * further fetches, while an error opens them again.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.pocketmags.GetIssueMagazine;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.preferences.MCPreferences;

import javax.inject.Inject;

/**
 * Home card asking an anonymous user to register, showing the covers of the free issues that
 * come with registering. Sign up goes to the listener; remind me and dismiss hide the card.
 */
public class PMRegisterCard extends PmHomepageCardBase {

    @Inject
    AppRequests mAppRequests;
    @Inject
    ImageLoaderStatic mImageLoaderStatic;
    @Inject
    MCPreferences mPreferences;
    @Inject
    LayoutInflater mLayoutInflater;

    private LinearLayout mIssuesRow;
    /**
     * True from the moment a request is sent; only the error callback sets it back to false.
     */
    private boolean mRequested;

    public PMRegisterCard(Context context) {
        super(context);
        ((BaseApplication) context.getApplicationContext()).getAppComponent()
                .plusViewComponent(new ViewModule(context))
                .inject(this);
        // Inflation needs the injected mLayoutInflater, so it must come after inject. Attaching to
        // this makes the card the parent of the layout.
        mLayoutInflater.inflate(R.layout.pm_register_card, this, true);
        mIssuesRow = findViewById(R.id.pm_register_card_issues);
        findViewById(R.id.pm_register_card_signup).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCallback comes from the base card and may be unset, in which case sign up does
                // nothing.
                if (mCallback != null) {
                    mCallback.onSignUp();
                }
            }
        });
        findViewById(R.id.pm_register_card_remind).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remind me and dismiss save different preferences, but both hide the card the
                // same way.
                mPreferences.setHasPressedSignUpScreenRemindMe();
                hide();
            }
        });
        findViewById(R.id.pm_register_card_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreferences.setHasDismissedSignUpScreen();
                hide();
            }
        });
    }

    /**
     * Loads the registration issues once and shows as many covers as fit in parentWidth.
     */
    public void getFreeIssues(final Context context, final int parentWidth) {
        if (mRequested) {
            return;
        }
        mRequested = true;
        mAppRequests.getRegisterIssues(new Response.Listener<GetIssueMagazine>() {
            @Override
            public void onResponse(GetIssueMagazine response) {
                // Cleared before the null check, so a null response leaves the row empty rather
                // than showing old covers.
                mIssuesRow.removeAllViews();
                if (response == null || response.value == null) {
                    return;
                }
                int coverWidth = context.getResources().getDimensionPixelSize(R.dimen.pm_register_card_cover_width);
                // As many covers as fit, never fewer than one. A parentWidth of 1000 with a
                // coverWidth of 300 gives 3 covers; a parentWidth of 200 still gives 1.
                int count = Math.max(1, parentWidth / coverWidth);
                // Stops at whichever limit comes first, the issue count or the fitting count; 5
                // issues with a count of 3 add 3 covers.
                for (int i = 0; i < response.value.size() && i < count; i++) {
                    Issue issue = response.value.get(i);
                    ImageView cover = new ImageView(context);
                    cover.setAdjustViewBounds(true);
                    cover.setContentDescription(issue.getTitleName());
                    mIssuesRow.addView(cover, new LinearLayout.LayoutParams(coverWidth, LayoutParams.WRAP_CONTENT));
                    mImageLoaderStatic.volleyLoadImage(issue.getLowCoverUrl(), cover);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reset so that a later getFreeIssues call sends the request again.
                mRequested = false;
            }
        });
    }
}
