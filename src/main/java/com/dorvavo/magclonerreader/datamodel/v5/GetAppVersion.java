package com.dorvavo.magclonerreader.datamodel.v5;

/**
 * Answer of the app version check; nothing in the app reads more than the envelope.
 */
public class GetAppVersion extends BaseJsonResponse {
}
