package com.dorvavo.magclonerbase.databases;

import android.content.SharedPreferences;

import com.dorvavo.magclonerreader.datamodel.Issue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The issues the user has hidden from the store lists, kept as a set of issue ids in the given
 * SharedPreferences.
 */
public class ArchivedItems {

    private static final String KEY_ARCHIVED_ISSUES = "archived_issues";

    private final SharedPreferences mSharedPreferences;

    public ArchivedItems(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    public void addIssueToArchive(Issue issue) {
        Set<String> ids = getArchivedIds();
        ids.add(String.valueOf(issue.getId()));
        saveArchivedIds(ids);
    }

    public void removeIssueFromArchive(Issue issue) {
        Set<String> ids = getArchivedIds();
        ids.remove(String.valueOf(issue.getId()));
        saveArchivedIds(ids);
    }

    public boolean isIssueArchived(Issue issue) {
        return getArchivedIds().contains(String.valueOf(issue.getId()));
    }

    /**
     * Removes the hidden issues from the given list itself.
     */
    public void removeArchivedIssues(ArrayList<Issue> issues) {
        if (issues == null) {
            return;
        }
        Set<String> ids = getArchivedIds();
        Iterator<Issue> iterator = issues.iterator();
        while (iterator.hasNext()) {
            if (ids.contains(String.valueOf(iterator.next().getId()))) {
                iterator.remove();
            }
        }
    }

    private Set<String> getArchivedIds() {
        // The set returned by getStringSet must not be changed, so a copy is edited.
        return new HashSet<>(mSharedPreferences.getStringSet(KEY_ARCHIVED_ISSUES, new HashSet<String>()));
    }

    private void saveArchivedIds(Set<String> ids) {
        mSharedPreferences.edit().putStringSet(KEY_ARCHIVED_ISSUES, ids).apply();
    }
}
