package com.dorvavo.magclonerreader.datamodel;

/**
 * One entry of an issue's contents list; PageNumber is 0-based.
 */
public class Contents {

    public int PageNumber;
    public String Description;
    public String Tagline;
}
