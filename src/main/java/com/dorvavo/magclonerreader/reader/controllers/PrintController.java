/*
 * Sends a page bitmap to the Android print framework through the support PrintHelper, scaling it
 * to fit the paper and naming the job after the issue.
 */
package com.dorvavo.magclonerreader.reader.controllers;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.print.PrintHelper;
import android.util.Log;

import com.dorvavo.magclonerreader.datamodel.Issue;

public class PrintController {

	private Issue mIssue;

	public PrintController(Context context, Issue issue){

		mIssue = issue;
	}

	public boolean isPrintingAvailable(int pages) {
		if(!PrintHelper.systemSupportsPrint())
		return false;
		else return true;
	}

	/**
	 * The job name joins title, issue name and page, as "Title | Name - 12". Any exception is
	 * logged, not rethrown.
	 */
	public void print(Context context, Bitmap bitmap, int page){
		try{
			Bitmap actualBitmap = addPlaceHolder(bitmap);

			PrintHelper printHelper = new PrintHelper(context);
			printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);

			printHelper.printBitmap(mIssue.getTitleName() + " | " + mIssue.getName() + " - " + page, actualBitmap);
		} catch (Exception e){
			Log.e("PrintController", "Printing page " + page + " failed", e);
		}
	}

	private Bitmap addPlaceHolder(Bitmap bitmap) {

		return bitmap;
	}


}
