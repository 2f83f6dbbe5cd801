package com.dorvavo.magclonerreader.datamodel;

/**
 * A bookmarked page (0-based) of an issue, as stored by DBBookmarks.
 */
public class Bookmark {

    public String magGuid;
    public String issueGuid;
    public int page;

    public Bookmark(String magGuid, String issueGuid, int page) {
        this.magGuid = magGuid;
        this.issueGuid = issueGuid;
        this.page = page;
    }
}
