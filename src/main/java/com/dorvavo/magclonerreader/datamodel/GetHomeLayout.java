/*
 * Wraps a HomeLayout in the shared JSON response's value field.
 */
package com.dorvavo.magclonerreader.datamodel;

import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;

public class GetHomeLayout extends BaseJsonResponse {

    public HomeLayout value;
}
