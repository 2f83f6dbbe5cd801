/*
 * Puts a Contents fragment for the issue id from the launch intent into the articles list
 * container on first creation, using -1 when the extra is missing. Settings-dialog clicks are
 * forwarded to the fragment in the article container, which must be a FragmentTextReader for the
 * cast to succeed; the clicks are ignored when that container is empty. Each lifecycle entry point
 * records a startup timestamp before calling the superclass.
 */
package com.dorvavo.magclonerreader.textReaderUi;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.homefarmer.R;

public class TextReaderRoot  extends BaseActivity implements OnSettingSelected {
	/**
	 * Intent extra key for the issue whose contents are listed.
	 */
	public static final String KEY_ISSUE_ID = "id";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerreader.textReaderUi.TextReaderRoot");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tr_root);
		// On recreation the fragment manager restores the list fragment, so it is only created the
		// first time.
		if(savedInstanceState == null){
			final Contents f = Contents.newInstance(getIntent().getIntExtra(KEY_ISSUE_ID, -1));
			final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		    // replace leaves just one list fragment even if the container already held one.
		    ft.replace(R.id.tr_root_articles_list, f);
		    ft.commit();
		}
	}
	
	@Override
	protected void initUi() {
		super.initUi();
	}
	
	@Override
	public void onSettingSelected(int itemId) {
		final FragmentTextReader f = (FragmentTextReader) getSupportFragmentManager().findFragmentById(R.id.tr_root_article);
		if(f != null)
			f.onSettingSelected(itemId);
	}
	
	@Override
	public void onAllSettingsChange(int theme, String textSize) {
	}


	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerreader.textReaderUi.TextReaderRoot");

		super.onResume();
	}

	@Override
	protected void onStart() {

		AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerreader.textReaderUi.TextReaderRoot");

		super.onStart();
	}

}
