package com.dorvavo.magclonerbase.model;

import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;

import java.util.ArrayList;

/**
 * The contact settings of every title of the user.
 */
public class GetAllEmailSettings extends BaseJsonResponse {

    public ArrayList<GetEmailSettings.EmailSettings> value;
}
