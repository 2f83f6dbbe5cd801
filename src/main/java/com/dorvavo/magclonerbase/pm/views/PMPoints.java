/*
 * Shows the user's points balance as a card. The constructor injects AccountData through a view
 * component, inflates the layout, and then reads once whether the user is anonymous. That flag
 * decides both whether the login hint stays visible and what a tap on the card does. The balance
 * text is set separately through setPocketmagsPoints.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.pm.ui.popups.PopupPmPoints;
import com.dorvavo.magclonerbase.ui.activities.webview.WebViewActivity;
import com.dorvavo.magclonerreader.datamodel.UserDetails;

import javax.inject.Inject;

public class PMPoints extends FrameLayout {

    private boolean mIsAnonymous;

    private TextView mTextBalance;
    private TextView mLoginText;

    @Inject
    AccountData mAccountData;

    public PMPoints(Context context, final FragmentActivity activity) {
        super(context);
        ((BaseApplication) context.getApplicationContext())
                .getAppComponent().plusViewComponent(new ViewModule(context)).inject(this);

        // Injection above must come before the mAccountData read below. The anonymous flag is
        // captured once here and is not refreshed later.
        initUi(activity);

        UserDetails userDetails = mAccountData.getUserDetails();
        mIsAnonymous = userDetails.isAnonymous();

        if (!mIsAnonymous) mLoginText.setVisibility(GONE);

    }

    private void initUi(final Activity activity) {
        inflate(getContext(), R.layout.pm_featured_points, this);

        mTextBalance = (TextView) findViewById(R.id.pm_point_value);
        mLoginText = (TextView) findViewById(R.id.pm_points_login);

        View fl = findViewById(R.id.pmFeatureItemCardRoot);
        fl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anonymous users get the login prompt; signed-in users get a web view of the shop
                // page.
                if (mIsAnonymous){
                    LoginTools.showLoginPm(activity);
                } else {
                    WebViewActivity.show(activity, "https://www.shop.example");
                }
            }
        });

        ImageButton btn = (ImageButton) findViewById(R.id.pm_point_info_button);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupPmPoints.show(activity);
            }
        });
    }

    public void setPocketmagsPoints(int points) {
        // Writes the integer as plain decimal text with no grouping or formatting.
        mTextBalance.setText(String.valueOf(points));
    }

}
