/*
 * Hosts one FragmentTextReader, passing the launch extras on as its arguments, and relays
 * settings-dialog clicks to that fragment, which it finds by its "article" tag. It also enables up
 * navigation, which finishes the activity, and prepares a result holding the page of the first
 * article. Each lifecycle entry point records a startup timestamp before calling the superclass.
 */
package com.dorvavo.magclonerreader.textReaderUi;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.v5.Article;
import com.dorvavo.magclonerreader.search.ActivitySearchIssue;

public class TextReaderActivity extends BaseActivity implements OnSettingSelected {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

        AppStartTrace.setLauncherActivityOnCreateTime("com.dorvavo.magclonerreader.textReaderUi.TextReaderActivity");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_reader);
		initUi();

        // Failures are ignored, for example when there is no action bar and getSupportActionBar
        // returns null.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){

        }
		// The fragment is added only on first creation; after recreation the fragment manager
		// restores it together with its arguments.
		if (savedInstanceState == null) {
			FragmentTextReader reader = FragmentTextReader.newInstance();
			reader.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction()
			.add(R.id.content_frame, reader, "article").commit();
		}
		// Back in the print reader, the (0-based) page the article starts on is shown.
		setResultPage(getIntent().<Article>getParcelableArrayListExtra(FragmentTextReader.KEY_ARTICLE_ARRAY).get(0).PageFrom - 1);

	}
	
	@Override
	public void onSettingSelected(int itemId) {
		FragmentTextReader f = (FragmentTextReader) getSupportFragmentManager().findFragmentByTag("article");
		if(f != null)
			f.onSettingSelected(itemId);
		
	}
	
	/**
	 * Required by OnSettingSelected; a dialog cancel changes nothing in this activity.
	 */
	@Override
	public void onAllSettingsChange(int theme, String textSize) {
	}
	
	/**
	 * Home (up) finishes the activity so the prepared result is delivered; other items go to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean status = false;
	    switch (item.getItemId()) {
	    case android.R.id.home:  
	    	finish(); 
	    	status = true;
	        break; 
	    default:  
	    	status = super.onOptionsItemSelected(item);
	    }
	    return status;
	}
	
	
	/**
	 * The page goes back with result 5001 under KEY_RESULT_PAGE, as the print reader reads it.
	 */
	public void setResultPage(int page){
		// A later call replaces the result set earlier.
		Intent i = new Intent();
		i.putExtra(FragmentTextReader.KEY_RESULT_PAGE, page);
		this.setResult(ActivitySearchIssue.RESULT_PAGE, i);
	}

	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.dorvavo.magclonerreader.textReaderUi.TextReaderActivity");

		super.onResume();
	}

	@Override
	protected void onStart() {

		AppStartTrace.setLauncherActivityOnStartTime("com.dorvavo.magclonerreader.textReaderUi.TextReaderActivity");

		super.onStart();
	}
}
