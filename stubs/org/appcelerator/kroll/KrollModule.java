// Stand-in for the Titanium SDK's KrollModule: the Java side of a module that scripts require.
package org.appcelerator.kroll;

public class KrollModule extends KrollProxy {
}
