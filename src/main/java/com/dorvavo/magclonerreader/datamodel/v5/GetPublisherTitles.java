/*
 * Response envelope whose value wraps a publisher's titles, which are read as
 * value.PublisherTitlesInfo.
 */
package com.dorvavo.magclonerreader.datamodel.v5;

import com.dorvavo.magclonerreader.datamodel.Magazine;

import java.util.ArrayList;

public class GetPublisherTitles extends BaseJsonResponse {

    public GetPublisherTitlesValue value;

    public static class GetPublisherTitlesValue {

        public ArrayList<Magazine> PublisherTitlesInfo;
    }
}
