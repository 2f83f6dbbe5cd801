/*
 * Receives each finished page report and an offline notice from page downloads.
 */
package com.dorvavo.magclonerreader.downloaders.interfaces;

import com.dorvavo.magclonerreader.downloaders.model.PageDownloadData;

public interface IssueDownloadCallback {
	void pageDownloaded(PageDownloadData data, boolean complete, int threadId);

	void wentOffline();
}
