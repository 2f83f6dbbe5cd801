package com.dorvavo.magclonerreader.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dorvavo.magclonerreader.datamodel.Issue;

/**
 * Searches the text of one issue. Choosing a result closes it with result 5001 and the chosen
 * 0-based page in the int extra "page".
 */
public class ActivitySearchIssue extends ActivitySearchBase {

    public static final int RESULT_PAGE = 5001;
    public static final String KEY_PAGE = "page";
    private static final String KEY_ISSUE = "issue";

    public static void show(Activity activity, String query, Issue issue) {
        Intent intent = new Intent(activity, ActivitySearchIssue.class);
        intent.putExtra(KEY_QUERY, query);
        intent.putExtra(KEY_ISSUE, issue);
        activity.startActivityForResult(intent, RESULT_PAGE);
    }

    @Override
    protected Fragment createFragment() {
        return FragmentSearchIssue.newInstance(getIntent().getStringExtra(KEY_QUERY),
                (Issue) getIntent().getParcelableExtra(KEY_ISSUE));
    }

    public void onPageSelected(int page) {
        setResult(RESULT_PAGE, new Intent().putExtra(KEY_PAGE, page));
        finish();
    }
}
