// Stand-in for the Titanium SDK's TiConvert: Java values from scripts as strings, converted as
// JavaScript converts them.
package org.appcelerator.titanium.util;

import org.mozilla.javascript.Context;

public class TiConvert {
    /** The string for value; null for null. */
    public static String toString(Object value) {
        return value == null ? null : Context.toString(value);
    }
}
