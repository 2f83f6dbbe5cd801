package com.dorvavo.magclonerreader.datamodel.v5;

/**
 * Envelope of the API's JSON answers: {"success": bool, "message": string, "value": ...}.
 * Subclasses add the typed value; Gson maps fields by their names.
 */
public class BaseJsonResponse {

    public boolean success;
    public String message;
}
