/*
 * Shows download progress for each version of an issue (print, custom and ePub) as three
 * PinProgressButtons from one inflated layout. Construction injects mFileTools and mDeviceInfo
 * and, outside edit mode, inflates the layout and finds the buttons; if inflation throws, those
 * fields stay null. setIssue chooses which buttons are visible, getDownloadedAmountSync fills in
 * their progress from mFileTools, and setProgressColour tints all three. Clicks are handled by the
 * root layout rather than by this view.
 */
package com.dorvavo.magclonerbase.views;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FileTools;

import javax.inject.Inject;

/**
 *
 * This is a view that handles the download progress of the different versions of an issue.
 *
 *
 */

public class IssuePinProgress extends LinearLayout {

	@Inject FileTools mFileTools;
	@Inject DeviceInfo mDeviceInfo;

	private LinearLayout mRoot;

	private PinProgressButton mPinProgressButtonPrint;
	private PinProgressButton mPinProgressButtonCustom;
	private PinProgressButton mPinProgressButtonEpub;


	public IssuePinProgress(Context context) {
		super(context);
		initUi();
	}

	public IssuePinProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUi();
	}

	public IssuePinProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initUi();
	}

	/**
	 * Injection comes first, so the injected tools are set even in edit mode, where nothing is
	 * inflated.
	 */
	private void initUi(){

		((BaseApplication) getContext().getApplicationContext()).getAppComponent()
				.plusViewComponent(new ViewModule(getContext()))
				.inject(this);

		if (!isInEditMode()) {
			try {
				LayoutInflater.from(getContext()).inflate(R.layout.view_issue_progress, this, true);
			} catch (Exception ex) {
				ex.printStackTrace();
				return;
			}

			mRoot = (LinearLayout) findViewById(R.id.progress_root);
			mPinProgressButtonPrint = (PinProgressButton) findViewById(R.id.progress_print);
			mPinProgressButtonCustom = (PinProgressButton) findViewById(R.id.progress_custom);
			mPinProgressButtonEpub = (PinProgressButton) findViewById(R.id.progress_epub);


		}
	}

	/**
	 * Shows a progress button for each version available for an owned issue.
	 */
	public void setIssue(Issue issue){

		// For a null or unowned issue nothing changes, so the buttons keep whatever visibility
		// they already had.
		if (issue != null && issue.isOwned()) {
			// The custom button needs both a custom issue and a device build version other than
			// NONE.
			if (issue.isCustom() && mDeviceInfo.getCustomBuildVersion() != DeviceInfo.CUSTOM_BUILD_VERSION.NONE)
				mPinProgressButtonCustom.setVisibility(View.VISIBLE);
			else
				mPinProgressButtonCustom.setVisibility(View.GONE);

			// The print button shows for every owned issue except custom-only ones.
			if (!issue.isCustomOnly())
				mPinProgressButtonPrint.setVisibility(View.VISIBLE);
			else
				mPinProgressButtonPrint.setVisibility(View.GONE);

			if (issue.getHasEPub()) {
				mPinProgressButtonEpub.setVisibility(View.VISIBLE);
			} else {
				mPinProgressButtonEpub.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Updates the progress views from the downloaded state of each version of the issue.
	 */
	public void getDownloadedAmountSync(Issue issue, @Nullable CustomIssue customIssue) {
		// Runs on the calling thread and reads the download state from mFileTools. The print and
		// custom steps each catch their own exceptions, so a failure in one still lets the next
		// step run.
		try {
			if (issue != null && !issue.isCustomOnly()) {
				int fileSize = mFileTools.getIssueDownloadPercentage(issue);
				mPinProgressButtonPrint.setProgress(fileSize);
				// Counts 99 or more as complete: 98 leaves the button unchecked, while 99 or 100
				// checks it.
				mPinProgressButtonPrint.setChecked(fileSize >= 99);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (issue != null && issue.isCustom() && customIssue != null) {
				int customZipDownloadPercentage = mFileTools.getCustomIssueDownloaded(customIssue);
				mPinProgressButtonCustom.setProgress(customZipDownloadPercentage);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (issue != null && issue.getHasEPub()) {
			// ePub state is all or nothing, shown as 100 or 0 with no partial progress.
			int progress = mFileTools.isEpubDownloaded(issue) ? 100 : 0;
			mPinProgressButtonEpub.setProgress(progress);
		}
	}

	/**
	 * Set the colour of all the progress views.
	 */
	public void setProgressColour(@ColorInt int progressColour){
		// Relies on initUi having found all three buttons.
		mPinProgressButtonPrint.setProgressColour(progressColour);
		mPinProgressButtonCustom.setProgressColour(progressColour);
		mPinProgressButtonEpub.setProgressColour(progressColour);
	}

	@Override
	public void setOnClickListener(View.OnClickListener onClickListener) {
		// Handlers go to the root layout, which is made clickable so that a tap anywhere in it
		// reaches the listener. This needs mRoot to have been found in initUi.
		mRoot.setClickable(true);
		mRoot.setOnClickListener(onClickListener);
	}
}
