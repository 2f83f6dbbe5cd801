/*
 * Wraps a PMFeaturedBanner under a title header and forwards each content setter, together with
 * its callback, straight to that banner. The header never offers see-more: initUi hides the button
 * and clears the header's click listener. After construction only the title and the optional
 * subtitle change here.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.interfaces.OnFeatureItemClick;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;

public class PMHomepageBanner extends LinearLayout {

    private PMFeaturedBanner mBanner;
    private TextView mTextViewTitle;
    private TextView mTextViewSubTitle;
    private LinearLayout mHeaderRoot;

    private Button mButtonSeeMore;

    public PMHomepageBanner(Context context) {
        super(context);
        initUi();

    }

    private void initUi() {
        inflate(getContext(), R.layout.pm_homepage_banner, this);

        mBanner = (PMFeaturedBanner) findViewById(R.id.pm_homepage_featured_banner);

        mTextViewTitle = (TextView) findViewById(R.id.pm_featured_textview_heading);
        mTextViewSubTitle = (TextView) findViewById(R.id.pm_featured_textview_subheading);
        mButtonSeeMore = (Button) findViewById(R.id.pm_featured_button_seemore);
        mHeaderRoot = (LinearLayout) findViewById(R.id.pm_featured_title_root);

        // No method in this class shows the button again or sets a header listener.
        mButtonSeeMore.setVisibility(GONE);
        mHeaderRoot.setOnClickListener(null);
    }

    public void setMagazine(Magazine magazine, OnFeatureItemClick callback) {
        mBanner.setMagazine(magazine, callback);

    }

    /**
     * The StoreCategory is only passed through to the banner; this view uses nothing from it.
     */
    public void setIssue(Issue issueMagazine, OnFeatureItemClick callback, StoreCategory cat) {
        mBanner.setIssue(issueMagazine, callback, cat);
    }

    public void setMagOfTheDay(Issue issueMagazine, OnFeatureItemClick callback) {
        mBanner.setMagOfTheDay(issueMagazine, callback);
    }

    /**
     * A null subtitle hides its TextView; any other value shows it with that text, the same rule
     * as in PMFeaturedList.
     */
    public void setTitle(String title, String subTitle){
        mTextViewTitle.setText(title);

        if (subTitle == null)
        {
            mTextViewSubTitle.setVisibility(GONE);
        } else {
            mTextViewSubTitle.setText(subTitle);
            mTextViewSubTitle.setVisibility(VISIBLE);
        }
    }

    public void setTitle(String title){
        setTitle(title, null);
    }

}
