// Stand-in for the Titanium SDK's KrollModulePrototype: the Rhino prototype that every module's
// prototype chains to, giving each module object addEventListener.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class KrollModulePrototype extends Proxy {
    private static final String CLASS_TAG = "KrollModule";
    private static final int Id_addEventListener = 1;
    private static final int MAX_PROTOTYPE_ID = 1;

    private static KrollModulePrototype krollModulePrototype;

    public static KrollModulePrototype getProxyPrototype() {
        if (krollModulePrototype == null) {
            krollModulePrototype = initSharedPrototype(new KrollModulePrototype());
            krollModulePrototype.activatePrototypeMap(MAX_PROTOTYPE_ID);
        }
        return krollModulePrototype;
    }

    public static void dispose() {
        krollModulePrototype = null;
    }

    @Override
    protected int findPrototypeId(String s) {
        // Only addEventListener is found on module objects in this stub, whereas the Titanium
        // SDK's module prototypes also offer event methods such as removeEventListener and
        // fireEvent.
        return "addEventListener".equals(s) ? Id_addEventListener : 0;
    }

    @Override
    protected void initPrototypeId(int id) {
        initPrototypeMethod(CLASS_TAG, id, "addEventListener", 2);
    }

    @Override
    public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        if (!f.hasTag(CLASS_TAG)) {
            return super.execIdCall(f, cx, scope, thisObj, args);
        }
        KrollProxy proxy = (KrollProxy) ((Proxy) thisObj).getProxy();
        proxy.addEventListener(TypeConverter.jsObjectToJavaString(args[0], thisObj), (Function) args[1]);
        return Undefined.instance;
    }

    @Override
    public String getClassName() {
        return CLASS_TAG;
    }
}
