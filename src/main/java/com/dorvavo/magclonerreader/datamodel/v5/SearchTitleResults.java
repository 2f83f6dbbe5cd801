package com.dorvavo.magclonerreader.datamodel.v5;

/**
 * Answer of a text search across a title; nothing in the app reads more than the envelope.
 */
public class SearchTitleResults extends BaseJsonResponse {
}
