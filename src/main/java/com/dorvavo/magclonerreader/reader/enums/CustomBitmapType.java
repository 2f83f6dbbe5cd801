package com.dorvavo.magclonerreader.reader.enums;

/**
 * Which custom-build page image GetBitmap reads: the full image or its low resolution copy.
 */
public enum CustomBitmapType {
    HIGH,
    LOW
}
