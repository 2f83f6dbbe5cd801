/*
 * Response envelope whose value is a list of MultiTitleMagazine entries.
 */
package com.dorvavo.magclonerreader.datamodel.v5;

import java.util.ArrayList;

public class GetMultiTitle extends BaseJsonResponse {

    public ArrayList<MultiTitleMagazine> value;
}
