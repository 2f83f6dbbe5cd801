package com.dorvavo.magclonerreader.datamodel.v5;

import java.util.ArrayList;

/**
 * Hits of a text search inside one issue: one entry per page that holds the text.
 */
public class SearchIssueResults extends BaseJsonResponse {

    public ArrayList<Result> value;

    public static class Result {

        /** 0-based page, as the reader's showPage takes it. */
        public int PageNumber;
        /** The text around the hit. */
        public String Text;
    }
}
