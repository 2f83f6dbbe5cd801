package com.dorvavo.magclonerreader.reader.utils;

/**
 * A width and height that can be changed in place (android.util.Size is immutable and needs
 * API 21).
 */
public class SizeCompat {

    private int mWidth;
    private int mHeight;

    public SizeCompat(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
