/*
 * Holds an issues response and hands back its issue list. Before returning it, each Issue is
 * stamped with the title name from the response and, when a Magazine is given, with that
 * magazine's synopsis and title guid.
 */
package com.dorvavo.magclonerreader.datamodel.v5;

import android.net.Uri;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.ArrayList;

public class GetIssues extends BaseJsonResponse {


    public GetIssuesValue value;

    public static class GetIssuesValue{

        private ArrayList<Issue> ListIssueAppData;

        private String TitleSlugURL;
        private String FullSlugURL;
        public String TitleName;
        public boolean IsAppleAppPaid;
        public boolean TitleAllowSearch;

        public Uri getFullSlugURL(){

            // Without a FullSlugURL this falls back to a fixed default address instead of
            // returning null.
            if(FullSlugURL != null){
                return Uri.parse(FullSlugURL);
            } else {
                return Uri.parse("https://www.digitalnewsstand.example");
            }
        }

    }

    public ArrayList<Issue> getIssuesArray(Magazine magazine) {

        // Returns null, not an empty list, when the value or its list is missing or the list is
        // empty. Otherwise it returns the response's own list, whose Issues have been changed in
        // place.
        if(value != null && value.ListIssueAppData != null && value.ListIssueAppData.size() > 0){

            for(Issue issue : value.ListIssueAppData){

                MCLog.v("Test get issues", issue.getName());

                issue.setTitleName(value.TitleName);

                if(magazine != null){
                    issue.setTitleSynopsis(magazine.getTitleSynopsis());
                    issue.setTitleGuid(magazine.getTitleGuid());
                }
            }

            return value.ListIssueAppData;
        } else {

            return null;
        }
    }

}
