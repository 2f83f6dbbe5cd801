/*
 * Shows the about screen. onCreate loads the activity_about layout and runs initUi, which turns on
 * the action bar's up arrow, and pressing that arrow finishes the activity. Each lifecycle step
 * records its time with the performance-trace API before calling the superclass.
 */
package com.dorvavo.magclonerbase.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;

public class ActivityAbout extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Recorded before super.onCreate, so the timestamp marks the start of creation rather than
        // its end.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerbase.ui.activities.ActivityAbout");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initUi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean consumed;
        switch (id) {
            case android.R.id.home:
                finish();
                consumed = true;
                break;
            default:
                // Other items go to BaseActivity, and its result decides whether the event counts
                // as consumed.
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    @Override
    protected void initUi()
    {
        super.initUi();
        // The action bar can be absent, depending on the theme, so the up arrow is enabled only
        // when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerbase.ui.activities.ActivityAbout");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerbase.ui.activities.ActivityAbout");
        super.onStart();
    }
}
