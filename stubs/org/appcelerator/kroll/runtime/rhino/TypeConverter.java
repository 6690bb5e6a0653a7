// Stand-in for the Titanium SDK's Rhino TypeConverter: script values to Java values, converted by
// Rhino itself.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class TypeConverter {
    /** The string for value; null for null and undefined. */
    public static String jsObjectToJavaString(Object value, Scriptable scope) {
        return value == null || value instanceof Undefined ? null : Context.toString(value);
    }

    public static boolean jsObjectToJavaBoolean(Object value, Scriptable scope) {
        return Context.toBoolean(value);
    }

    public static int jsObjectToJavaInt(Object value, Scriptable scope) {
        return (int) Context.toNumber(value);
    }

    public static long jsObjectToJavaLong(Object value, Scriptable scope) {
        return (long) Context.toNumber(value);
    }

    /**
     * Arrays become Object[], other script objects HashMap, each value converted the same way;
     * strings become String and undefined null. Anything else is returned as it is.
     */
    public static Object jsObjectToJavaObject(Object value, Scriptable scope) {
        if (value instanceof NativeArray) {
            List<?> array = (NativeArray) value;
            Object[] result = new Object[array.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = jsObjectToJavaObject(array.get(i), scope);
            }
            return result;
        }
        if (value instanceof NativeObject) {
            HashMap<String, Object> result = new HashMap<String, Object>();
            for (Map.Entry<?, ?> entry : ((NativeObject) value).entrySet()) {
                result.put(String.valueOf(entry.getKey()), jsObjectToJavaObject(entry.getValue(), scope));
            }
            return result;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        return value instanceof Undefined ? null : value;
    }
}
