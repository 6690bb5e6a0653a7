// Stand-in for the Titanium SDK's ProxyFactory: script objects made through their bindings.
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class ProxyFactory {
    /** Constructs a script object of the binding registered under name, as `new` would. */
    public static Scriptable createRhinoProxy(Context cx, Scriptable scope, String name, Object[] args) {
        return KrollBindings.getBinding(cx, scope, name).construct(cx, scope, args);
    }
}
