package com.dorvavo.magclonerreader.downloaders.interfaces;

/**
 * A screen that redraws the download state of an issue when asked.
 */
public interface OnUpdateDownloadStatus {

    void updateDownloadStatus(int issueId);
}
