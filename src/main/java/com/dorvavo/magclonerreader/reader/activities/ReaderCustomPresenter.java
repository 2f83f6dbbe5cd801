/*
 * Presenter for the custom-build reader. When an issue is set, it looks up the matching
 * CustomIssue through ServerDataCustomBuild and stores it through the base class.
 * getFixedOrientation then turns that stored CustomIssue, together with the device's screen size,
 * into a screen orientation constant.
 */
package com.dorvavo.magclonerreader.reader.activities;

import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;

import javax.inject.Inject;

class ReaderCustomPresenter extends ReaderBasePresenter<ReaderCustomPresenter.View> {

    interface View extends ReaderBasePresenter.View {

    }

    @Inject ReaderCustomPresenter(){}

    @Override
    protected void init(View view) {
        super.init(view);
    }

    @Override
    protected void start() {
        super.start();
    }

    @Inject ServerDataCustomBuild mServerDataCustomBuild;

    /**
     * The base setIssue runs first. The same issue, which may be null, is then passed to the
     * lookup. mServerDataCustomBuild must already be injected, or this call throws.
     */
    @Override
    void setIssue(@Nullable  Issue issue) {
        super.setIssue(issue);
        setCustomIssue(
                mServerDataCustomBuild.getCustomIssue(issue, true));
    }


    /**
     * No custom issue gives SENSOR_PORTRAIT and a landscape one gives SENSOR_LANDSCAPE. A portrait
     * one gives SENSOR_PORTRAIT on extra-large screens and UNSPECIFIED on all other screens.
     */
    int getFixedOrientation() {
        int orientation;
        if (getCustomIssue() != null) {
            if (getCustomIssue().isLandscape()) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else {
                if (mDeviceInfo.isXLargeScreen()) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                } else {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                }
            }
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        return orientation;
    }

    CustomIssue getCustomIssue() {
        return mCustomIssue;
    }

}
