package com.dorvavo.magclonerreader.datamodel;

/**
 * A bookmarked page (0-based) of an issue, as stored by DBBookmarks. The title's guid is not kept:
 * nothing reads it.
 */
public class Bookmark {

    public String issueGuid;
    public int page;

    public Bookmark(String magGuid, String issueGuid, int page) {
        this.issueGuid = issueGuid;
        this.page = page;
    }
}
