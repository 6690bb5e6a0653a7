// Stand-in for the Titanium SDK's KrollDict (the SDK is the host that loads this app and is not
// rebuilt here): a script object's properties as a Java map.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

public class KrollDict extends HashMap<String, Object> {
    public KrollDict() {
    }

    public KrollDict(Map<String, Object> map) {
        super(map);
    }
}
