/*
 * Response envelope whose value is a single Magazine, not a list.
 */
package com.dorvavo.magclonerreader.datamodel.v5;

import com.dorvavo.magclonerreader.datamodel.Magazine;

public class GetMagazine extends BaseJsonResponse {

    public Magazine value;
}
