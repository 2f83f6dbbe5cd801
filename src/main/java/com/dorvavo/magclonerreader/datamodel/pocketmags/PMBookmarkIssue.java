package com.dorvavo.magclonerreader.datamodel.pocketmags;

/**
 * One bookmarked issue for the bookmarks list; viewType marks the first issue of a title as its
 * header row.
 */
public class PMBookmarkIssue {

    public String titleGuid;
    public String titleName;
    public String issueGuid;
    public String issueName;
    public String issueUrl;
    public int viewType;
}
