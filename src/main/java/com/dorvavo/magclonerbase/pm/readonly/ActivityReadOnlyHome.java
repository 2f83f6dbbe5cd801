/*
 * Hosts one fragment at a time in read_only_home_container, starting with the login fragment;
 * showTitles and loadFragmentLibraryIssue move it on. Titles replace the current fragment without
 * a back-stack entry, so Back from the titles leaves the activity. An issue list is pushed onto
 * the back stack, so Back returns to the titles. The Up arrow is kept in step with the back stack.
 */
package com.dorvavo.magclonerbase.pm.readonly;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.Magazine;

/**
 * Home of the read-only (proofing) app: sign in, then the titles the account may read, then a
 * title's issues, each opening in the reader. There is no store.
 */
public class ActivityReadOnlyHome extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_only_home);
        initUi();
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, and adding the login again would put a second fragment over it.
        if (savedInstanceState == null) {
            showFragment(FragmentReadOnlyLogin.newInstance(), false);
        }
    }

    public void showTitles() {
        showFragment(PMLibraryTitles.newInstance(), false);
    }

    public void loadFragmentLibraryIssue(Magazine magazine) {
        showFragment(PMLibraryIssuesFragment.newInstance(magazine), true);
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        // A commit after state is saved would throw, so the switch is skipped instead.
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.read_only_home_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        if (getSupportActionBar() != null) {
            // Up is shown exactly when the new fragment was pushed onto the back stack.
            getSupportActionBar().setDisplayHomeAsUpEnabled(addToBackStack);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default Back handling, Up stays visible only while back-stack entries remain.
        super.onBackPressed();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(getSupportFragmentManager().getBackStackEntryCount() > 0);
        }
    }
}
