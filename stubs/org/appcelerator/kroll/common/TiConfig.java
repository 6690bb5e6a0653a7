// Stand-in for the Titanium SDK's TiConfig: the apps deploy as production, so debug tracing is off.
package org.appcelerator.kroll.common;

public class TiConfig {
    public static final boolean LOGD = false;
}
