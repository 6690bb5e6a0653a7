// Stand-in for the Titanium SDK's TiViewProxyPrototype: the Rhino prototype that view proxies'
// prototypes chain to. This host gives view objects no methods of its own.
package org.appcelerator.titanium.proxy;

import org.appcelerator.kroll.runtime.rhino.Proxy;

public class TiViewProxyPrototype extends Proxy {
    private static TiViewProxyPrototype tiViewProxyPrototype;

    public static TiViewProxyPrototype getProxyPrototype() {
        if (tiViewProxyPrototype == null) {
            tiViewProxyPrototype = initSharedPrototype(new TiViewProxyPrototype());
        }
        return tiViewProxyPrototype;
    }

    public static void dispose() {
        tiViewProxyPrototype = null;
    }

    @Override
    public String getClassName() {
        return "TiViewProxy";
    }
}
