/*
 * Three public static integer error codes, numbered 100 through 102.
 */
package com.dorvavo.base.utils;

public class ErrorCodes {
    public static int READ_START_PRINT_ERROR = 100;
    public static int READ_START_EPUB_ERROR = 101;
    public static int READ_START_CUSTOM_ERROR = 102;
}
