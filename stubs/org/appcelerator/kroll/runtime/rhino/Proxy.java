// Stand-in for the Titanium SDK's Rhino Proxy: the base of the generated prototypes. Rhino's
// IdScriptableObject does the work; this adds only what the prototypes call and Rhino lacks.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public abstract class Proxy extends IdScriptableObject {
    protected boolean isModule;
    private KrollProxySupport proxy;

    /**
     * Makes prototype the shared one of its class in the running global scope, below
     * Object.prototype, and registers its class so that the next run disposes it.
     */
    protected static <T extends Proxy> T initSharedPrototype(T prototype) {
        Scriptable scope = RhinoRuntime.getGlobalScope();
        prototype.setParentScope(scope);
        prototype.setPrototype(ScriptableObject.getObjectPrototype(scope));
        KrollGeneratedBindings.registerUsedPrototypeClass(prototype.getClass());
        return prototype;
    }

    /** The Java proxy behind this script object; null on a prototype. */
    public KrollProxySupport getProxy() {
        return proxy;
    }

    public Scriptable getRhinoObject() {
        return this;
    }

    /** The prototype class that this one's shared prototype chains to; null for none. */
    protected Class<? extends Proxy> getParent() {
        return null;
    }

    /** Creates the Java proxy behind a new script object of this class. */
    protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
        throw new UnsupportedOperationException(getClassName() + " makes no script objects");
    }

    protected int getMaxPrototypeId() {
        return 0;
    }

    /**
     * What the constructor function gives: a new script object of this class, with the Java proxy
     * that createProxy makes from args.
     */
    protected Scriptable jsConstructor(Scriptable scope, Object[] args) {
        Proxy object;
        try {
            object = getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw Context.throwAsScriptRuntimeEx(e);
        }
        object.setParentScope(scope);
        object.proxy = object.createProxy(null, args);
        return object;
    }

    @Override
    protected Object getInstanceIdValue(int id) {
        return getInstanceIdValue(id, this);
    }

    /** The value of instance id for a property read that started at start. */
    protected Object getInstanceIdValue(int id, Scriptable start) {
        return super.getInstanceIdValue(id);
    }

    @Override
    protected void setInstanceIdValue(int id, Object value) {
        setInstanceIdValue(id, this, value);
    }

    protected void setInstanceIdValue(int id, Scriptable start, Object value) {
        super.setInstanceIdValue(id, value);
    }
}
