/*
 * Tracks which special issues of each title have already been seen, in order to count the new
 * ones. getNumberOfNewSpecials compares the current issue list with the ids saved for that title.
 * It then replaces the saved set with the current special ids. The saved set lives under a key
 * made of SPECIAL_ISSUES followed by the title name.
 */
package com.dorvavo.magclonerbase.databases;

import android.content.SharedPreferences;

import com.dorvavo.magclonerreader.datamodel.Issue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class SpecialIssues {
    private SharedPreferences mSharedPreferences;
    static final String SPECIAL_ISSUES = "special_issues";

    @Inject
    public SpecialIssues(SharedPreferences sharedPreferences){
        mSharedPreferences = sharedPreferences;
    }

    public int getNumberOfNewSpecials(ArrayList<Issue> issues, String titleName){
        int newSpecials = 0;
        Set<String> oldSet = getSavedSpecialIds(titleName);
        // The new set is written only after oldSet was read, so the comparison still uses the
        // previous list. The first call for a title finds no saved set, returns 0 and only seeds
        // the store.
        setSavedSpecials(issues, titleName);
        if(oldSet == null){
            return newSpecials;
        }
        // Worked example: saved ids {1, 2} and specials with ids 2, 3 and 4 give 2, because only 3
        // and 4 are missing from the saved set. A special id repeated in the list is counted each
        // time it appears.
        ForI:
        for (Issue issue : issues) {
            if(issue.isSpecial()){
                for (String s : oldSet) {
                    if(s.equals(String.valueOf(issue.getId()))){
                        continue ForI;
                    }
                }
                newSpecials ++;
            }

        }
        return newSpecials;
    }

    private Set<String> getSavedSpecialIds(String titleName){
        return mSharedPreferences.getStringSet(SPECIAL_ISSUES+titleName, null);
    }

    /**
     * Replaces the stored set rather than adding to it, so a special missing from this list is
     * forgotten.
     */
    private void setSavedSpecials(ArrayList<Issue> issues, String titleName){
        Set<String> specialIssues = new HashSet<>();
        for (Issue issue : issues) {
            if(issue.isSpecial()){
                specialIssues.add(String.valueOf(issue.getId()));
            }
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putStringSet(SPECIAL_ISSUES+titleName, specialIssues);
        editor.apply();
    }
}
