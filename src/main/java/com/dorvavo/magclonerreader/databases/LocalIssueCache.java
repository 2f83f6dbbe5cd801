package com.dorvavo.magclonerreader.databases;

import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Keeps issues on the device as Gson JSON through JsonDB: each opened issue in its own folder
 * (issue.bin), and the last read issue under a fixed key so the home screen can offer it again.
 */
public class LocalIssueCache {

    private static final String TAG = "LocalIssueCache";
    private static final String KEY_LAST_READ_ISSUE = "local_issue_cache_last_read_issue";

    private final JsonDB mJsonDB;
    private final Gson mGson;
    private final FileTools mFileTools;

    public LocalIssueCache(JsonDB jsonDB, Gson gson, FileTools fileTools) {
        mJsonDB = jsonDB;
        mGson = gson;
        mFileTools = fileTools;
    }

    /**
     * Writes the issue's data into its folder, beside its downloaded content.
     */
    public void saveIssue(Issue issue) {
        mJsonDB.putJson(mFileTools.getIssueDirectory(issue), mGson.toJson(issue));
    }

    public void saveLastReadIssue(Issue issue) {
        mJsonDB.putJson(KEY_LAST_READ_ISSUE, mGson.toJson(issue));
    }

    /**
     * @return the last issue opened in a reader, or null when there is none
     */
    public Issue getLastReadIssue() {
        String json = mJsonDB.getJson(KEY_LAST_READ_ISSUE);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return mGson.fromJson(json, Issue.class);
        } catch (JsonParseException e) {
            MCLog.e(TAG, "Stored last read issue can't be read: " + e.getMessage());
            return null;
        }
    }

    public void resetLastReadIssue() {
        mJsonDB.deleteJson(KEY_LAST_READ_ISSUE);
    }
}
