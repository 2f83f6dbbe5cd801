package com.dorvavo.magclonerreader.reader.enums;

/**
 * Which page image GetBitmap reads: the left or right page of a pager position, from the low or
 * the high resolution folder.
 */
public enum PageBitmapType {
    LEFT_LOW,
    RIGHT_LOW,
    LEFT_HIGH,
    RIGHT_HIGH
}
