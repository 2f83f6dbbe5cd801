/*
 * Activity opened from a dynamic shortcut that starts reading one issue. getIntent serializes the
 * issue to JSON under KEY_ISSUE. onCreate injects dependencies, parses that JSON back and passes
 * the issue to StartReadMagazineUtil with the source "DynamicShortcut". The activity finishes
 * itself as soon as it pauses, and create, start and resume times are recorded with AppStartTrace.
 */
package com.dorvavo.magclonerreader.utils.issueread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerreader.datamodel.Issue;

public class ActivityReaderShortcut extends BaseActivity {
    public static final String KEY_ISSUE = "issue";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Recorded before super.onCreate so the launch timing includes the base activity's setup.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut");
        super.onCreate(savedInstanceState);
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .plusReaderActivity(new ReaderModule(this))
                .inject(this);
        // The second injection brings a new StartReadMagazineUtil, which needs this callback too.
        mStartReadMagazineUtil.setCallback(this);

        // A missing extra makes Gson return null and nothing starts; malformed JSON throws, is
        // printed, and the activity stays open until it pauses.
        try{
            String issueString = getIntent().getStringExtra(KEY_ISSUE);
            Issue issue = new Gson().fromJson(issueString, Issue.class);
            if(issue != null){
                mStartReadMagazineUtil.StartReadMagazine(issue, null, "DynamicShortcut");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static Intent getIntent(Context context, Issue issue, int firstPage) {
        // Only the issue is stored in the intent.
        Intent i = new Intent(context, ActivityReaderShortcut.class);
        i.setAction(Intent.ACTION_VIEW);
        String issueString = new Gson().toJson(issue);
        i.putExtra(ActivityReaderShortcut.KEY_ISSUE, issueString);
        return i;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once another screen, such as the reader started in onCreate, comes to the front, this
        // activity ends and does not stay in the back stack.
        finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut");
        super.onStart();
    }
}
