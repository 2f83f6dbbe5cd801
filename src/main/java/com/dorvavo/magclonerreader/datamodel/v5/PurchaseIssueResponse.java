package com.dorvavo.magclonerreader.datamodel.v5;

import com.dorvavo.magclonerreader.datamodel.Issue;

/**
 * The value is the purchased issue.
 */
public class PurchaseIssueResponse extends BaseJsonResponse {

    private Issue value;

    public Issue getIssue() {
        return value;
    }
}
