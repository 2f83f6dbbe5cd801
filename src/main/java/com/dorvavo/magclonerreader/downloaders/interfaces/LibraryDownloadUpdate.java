package com.dorvavo.magclonerreader.downloaders.interfaces;

/**
 * Told by UiProgressHandler when the download progress of an issue changes.
 */
public interface LibraryDownloadUpdate {

    void onIssueDownloadStatusUpdate(int issueId);
}
