// Stand-in for the Titanium SDK's KrollBindings: the modules' generated bindings register their
// prototype classes here by Java class name, and a binding is the constructor function that
// Rhino's exportAsJSClass gives the class's shared prototype, made once in each global scope.
package org.appcelerator.kroll.runtime.rhino;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollModulePrototype;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class KrollBindings {
    private static final Map<String, Class<? extends Proxy>> externalBindings =
            new LinkedHashMap<String, Class<? extends Proxy>>();

    public static void addExternalBinding(String name, Class<? extends Proxy> prototypeClass) {
        externalBindings.put(name, prototypeClass);
    }

    public static Function getProxyBinding(Context cx, Scriptable scope, String name,
            Class<? extends Proxy> prototypeClass) {
        ScriptableObject global = (ScriptableObject) ScriptableObject.getTopLevelScope(scope);
        Function binding = (Function) global.getAssociatedValue(prototypeClass);
        if (binding == null) {
            Proxy prototype;
            try {
                prototype = prototypeClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw Context.throwAsScriptRuntimeEx(e);
            }
            binding = prototype.exportAsJSClass(prototype.getMaxPrototypeId(), global, false);
            global.associateValue(prototypeClass, binding);
        }
        return binding;
    }

    /** The binding registered under name, or null. */
    static Function getBinding(Context cx, Scriptable scope, String name) {
        Class<? extends Proxy> prototypeClass = externalBindings.get(name);
        return prototypeClass == null ? null : getProxyBinding(cx, scope, name, prototypeClass);
    }

    /** The binding of the module whose class lies in package id, or null. */
    static Function getModuleBinding(Context cx, Scriptable scope, String id) {
        for (Map.Entry<String, Class<? extends Proxy>> binding : externalBindings.entrySet()) {
            String name = binding.getKey();
            if (name.lastIndexOf('.') == id.length() && name.startsWith(id)
                    && KrollModulePrototype.class.isAssignableFrom(binding.getValue())) {
                return getProxyBinding(cx, scope, name, binding.getValue());
            }
        }
        return null;
    }
}
