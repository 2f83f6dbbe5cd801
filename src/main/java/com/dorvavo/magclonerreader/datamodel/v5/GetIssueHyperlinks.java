package com.dorvavo.magclonerreader.datamodel.v5;

import com.dorvavo.magclonerreader.datamodel.Picker;

import java.util.ArrayList;

/**
 * Every picker (link, button, hotspot, gallery, media) of an issue, for all pages.
 */
public class GetIssueHyperlinks extends BaseJsonResponse {

    public ArrayList<Picker> value;
}
