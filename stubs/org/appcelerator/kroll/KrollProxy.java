// Stand-in for the Titanium SDK's KrollProxy: the Java side of a script object, holding its
// creation properties and its event listeners.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class KrollProxy implements KrollProxySupport {
    private final KrollDict properties = new KrollDict();
    private final Map<String, List<Function>> listeners = new HashMap<String, List<Function>>();
    private Scriptable rhinoObject;

    /**
     * Creates the proxy behind rhinoObject. A first argument that is a script object is the
     * creation dict.
     */
    @SuppressWarnings("unchecked")
    public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Scriptable rhinoObject,
            Object[] args, String creationUrl) {
        KrollProxy proxy;
        try {
            proxy = proxyClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        proxy.rhinoObject = rhinoObject;
        Object options = args.length > 0 ? TypeConverter.jsObjectToJavaObject(args[0], rhinoObject) : null;
        if (options instanceof Map) {
            proxy.handleCreationDict(new KrollDict((Map<String, Object>) options));
        }
        return proxy;
    }

    public void handleCreationDict(KrollDict options) {
        properties.putAll(options);
    }

    public boolean hasProperty(String name) {
        return properties.containsKey(name);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void addEventListener(String eventName, Function listener) {
        List<Function> list = listeners.get(eventName);
        if (list == null) {
            list = new ArrayList<Function>();
            listeners.put(eventName, list);
        }
        list.add(listener);
    }

    /**
     * Calls the listeners of eventName with a script object that holds data, this proxy's script
     * object being their this. It may be called from outside any script.
     */
    public void fireEvent(String eventName, KrollDict data) {
        List<Function> list = listeners.get(eventName);
        if (list == null) {
            return;
        }
        // Listeners run at once on the calling thread here, while Titanium's KrollProxy hands an
        // event fired off the runtime thread over to that thread.
        Context cx = Context.enter();
        try {
            Scriptable scope = ScriptableObject.getTopLevelScope(rhinoObject);
            Scriptable event = cx.newObject(scope);
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                ScriptableObject.putProperty(event, entry.getKey(), Context.javaToJS(entry.getValue(), scope));
            }
            for (Function listener : new ArrayList<Function>(list)) {
                listener.call(cx, scope, rhinoObject, new Object[] { event });
            }
        } finally {
            Context.exit();
        }
    }
}
