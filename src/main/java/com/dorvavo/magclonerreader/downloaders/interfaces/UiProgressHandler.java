/*
 * Forwards each message's issue id, read from its bundle, to the callback. Exceptions are printed
 * and dropped.
 */
package com.dorvavo.magclonerreader.downloaders.interfaces;

import android.os.Handler;
import android.os.Message;

import com.dorvavo.magclonerreader.downloaders.issuedownload.BaseIssueDownload;

/**
 * Handles UI Callbacks
 */
public class UiProgressHandler extends Handler {

	private LibraryDownloadUpdate mCallback;

	public UiProgressHandler(LibraryDownloadUpdate callback) {
		this.mCallback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// Bundle.getInt yields 0 when the key is absent.
			int id = msg.getData().getInt(BaseIssueDownload.KEY_ISSUE_ID);
			mCallback.onIssueDownloadStatusUpdate(id);

		} catch (Exception ex){
			ex.printStackTrace();
		}
	}
}
