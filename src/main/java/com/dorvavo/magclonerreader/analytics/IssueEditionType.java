package com.dorvavo.magclonerreader.analytics;

/**
 * The edition of an issue the reader opens, as reported to analytics.
 */
public enum IssueEditionType {
    PRINT,
    EPUB,
    CUSTOM
}
