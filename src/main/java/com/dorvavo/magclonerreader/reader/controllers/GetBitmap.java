/*
 * Loads page images of the current issue from disk as bitmaps, building each path with
 * FilePathBuilder from mIssue and a folder (low, high, custom or custom-low) and decoding the file
 * with BinToBitmap. setIssue must be called before any getter. getBitmap first maps a view
 * position to a left and right page number based on the orientation mode, then decodes the
 * requested side. Every getter is synchronized and returns null when the file is absent or
 * decoding runs out of memory.
 */
package com.dorvavo.magclonerreader.reader.controllers;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.reader.enums.CustomBitmapType;
import com.dorvavo.magclonerreader.reader.enums.PageBitmapType;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.issueread.PathBuilderBase;

import java.io.File;

public class GetBitmap {

	/**
	 * Not final: replaced by setIssue and read by every getter to build file paths.
	 */
	private Issue mIssue;
	private final BinToBitmap mDecode;
	private final FilePathBuilder mFilePathBuilder;
	private final OrientationUtil mOrientationUtil;

	public GetBitmap(BinToBitmap decode, FilePathBuilder filePathBuilder, OrientationUtil orientationUtil){
		mDecode = decode;
		mFilePathBuilder = filePathBuilder;
		mOrientationUtil = orientationUtil;
	}

	public void setIssue(Issue issue){
		mIssue = issue;
	}

	/**
	 * Get the bitmap of the requested page.
	 */
	public synchronized Bitmap getBitmap(PageBitmapType pageBitmapType, int currentPosition, Activity activity) {

		Bitmap bitmap = null;

		int leftPosition = -1;
		int rightPosition = -1;

		// In landscape double-page mode each position shows two pages, so position c maps to pages
		// 2c-1 and 2c; for example, position 3 gives pages 5 and 6.
		if(mOrientationUtil.getOrientation(activity, mIssue) == OrientationUtil.OrientationMode.LANDSCAPE_DOUBLE_PAGE){

			leftPosition = currentPosition + ( currentPosition - 1);
			rightPosition = currentPosition - 1 + currentPosition + 1;

		}else if((currentPosition % 2) == 0){

			// Otherwise pages pair as odd-left and even-right, so an even position is the right
			// page; for example, position 4 gives pages 3 and 4.
			leftPosition = currentPosition - 1;
			rightPosition = currentPosition;

		}else{

			// An odd position is the left page; for example, position 3 gives pages 3 and 4.
			leftPosition = currentPosition;
			rightPosition = currentPosition + 1;

		}

		// A missing file leaves bitmap null. An OutOfMemoryError while decoding is caught and
		// printed, so the caller also gets null in that case.
		try {
			switch(pageBitmapType){
				case LEFT_LOW:
					File bitmapFileLowLeft = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.LOW, leftPosition));
					if(bitmapFileLowLeft.exists()){
						bitmap = mDecode.decode(bitmapFileLowLeft, 1);
					}
					break;
				case RIGHT_LOW:
					File bitmapFileLowRight = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.LOW, rightPosition));

					if(bitmapFileLowRight.exists()){
						bitmap = mDecode.decode(bitmapFileLowRight, 1);
					}else{
						if(rightPosition < mIssue.getNumberOfPages()){

						}
					}
					break;

				case LEFT_HIGH:
					File bitmapFileHighLeft = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.HIGH, leftPosition));
					if(bitmapFileHighLeft.exists()){
						bitmap = mDecode.decode(bitmapFileHighLeft, 1);
					}
					break;

				case RIGHT_HIGH:
					File bitmapFileHighRight = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.HIGH, rightPosition));
					if(bitmapFileHighRight.exists()){
						bitmap = mDecode.decode(bitmapFileHighRight, 1);
					}else{
						if(rightPosition < mIssue.getNumberOfPages()){

						}
					}
					break;

				// Any other PageBitmapType is logged and yields null.
				default:
					MCLog.wtf("GetBitmap", "Asking for the wrong image!");
					break;

			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		return bitmap;

	}

	/**
	 * Decodes the low-resolution image for a raw page number with no orientation mapping. It
	 * returns null if the file is absent or memory runs out.
	 */
	public synchronized Bitmap getLowBitmap(int position) {
		Bitmap bitmap = null;

		try {
			File bitmapFileLowLeft = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.LOW, position));
			if(bitmapFileLowLeft.exists()){
				bitmap = mDecode.decode(bitmapFileLowLeft, 1);
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}



		return bitmap;
	}

	/**
	 * HIGH reads from the CUSTOM folder and LOW from CUSTOM_LOW. Any other type returns null
	 * before a file is touched.
	 */
	public synchronized Bitmap getCustomBitmap(CustomBitmapType customBitmapType, int position) {
		Bitmap bitmap = null;

		try {
			File bitmapFile;
			switch(customBitmapType){

				case HIGH:
					bitmapFile = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.CUSTOM, position));
					break;
				case LOW:
					bitmapFile = new File(mFilePathBuilder.getImagePath(mIssue, PathBuilderBase.FOLDER.CUSTOM_LOW, position));
					break;
				default:
					return bitmap;
			}

			if(bitmapFile.exists()) {
				bitmap = mDecode.decode(bitmapFile, 1);
			}

		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return bitmap;

	}


}
