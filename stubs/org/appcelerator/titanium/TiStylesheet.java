// Stand-in for the Titanium SDK's TiStylesheet: the app's styles, of which this host has none to
// look up.
package org.appcelerator.titanium;

public class TiStylesheet {
}
