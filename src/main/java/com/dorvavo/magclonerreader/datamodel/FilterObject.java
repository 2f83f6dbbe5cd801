package com.dorvavo.magclonerreader.datamodel;

/**
 * An entry of the toolbar's filter spinner; the spinner shows its name.
 */
public class FilterObject {

    private final int mId;
    private final String mName;

    public FilterObject(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    @Override
    public String toString() {
        return mName;
    }
}
