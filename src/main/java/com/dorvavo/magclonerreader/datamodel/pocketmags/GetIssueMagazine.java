/*
 * Response envelope from BaseJsonResponse whose value field carries the list of returned issues.
 */
package com.dorvavo.magclonerreader.datamodel.pocketmags;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;

import java.util.ArrayList;

public class GetIssueMagazine extends BaseJsonResponse {

    public ArrayList<Issue> value;
}
