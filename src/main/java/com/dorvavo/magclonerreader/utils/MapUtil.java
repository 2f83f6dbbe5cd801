/*
 * Stores a map of strings as one string and reads it back. Each key and value is URL-encoded as
 * UTF-8, so an '&' or '=' inside them is escaped and cannot be taken for a separator. For example,
 * {"a b": "x&y"} becomes "a+b=x%26y" and decodes back to the same map. The map read back is a
 * HashMap, so entry order is not kept.
 */
package com.dorvavo.magclonerreader.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a map of strings into one URL-encoded "key=value&key=value" string and back, so a map can
 * be kept in a string preference.
 */
public class MapUtil {

    private static final String CHARSET = "UTF-8";

    public static String mapToString(Map<String, String> map) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The '&' goes before every entry but the first, so there is no leading or trailing
            // separator, and an empty map gives "".
            if (stringBuilder.length() > 0) {
                stringBuilder.append('&');
            }
            stringBuilder.append(encode(entry.getKey()))
                    .append('=')
                    .append(encode(entry.getValue()));
        }
        return stringBuilder.toString();
    }

    public static Map<String, String> stringToMap(String input) {
        Map<String, String> map = new HashMap<>();
        // Null and "" both give an empty, writable map rather than null.
        if (input == null || input.isEmpty()) {
            return map;
        }
        for (String pair : input.split("&")) {
            int separator = pair.indexOf('=');
            if (separator < 0) {
                // A pair with no '=' is read as a key with an empty value, so "a" gives {"a": ""}.
                map.put(decode(pair), "");
            } else {
                map.put(decode(pair.substring(0, separator)), decode(pair.substring(separator + 1)));
            }
        }
        return map;
    }

    private static String encode(String value) {
        try {
            // A null key or value is written as "", so a null value is read back as "" rather than
            // null.
            return value == null ? "" : URLEncoder.encode(value, CHARSET);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
