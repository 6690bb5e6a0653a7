// Stand-in for the Titanium SDK's KrollProxySupport: what a Rhino prototype creates behind each of
// its script objects.
package org.appcelerator.kroll;

public interface KrollProxySupport {
}
