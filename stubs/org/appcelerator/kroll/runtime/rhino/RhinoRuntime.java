// Stand-in for the Titanium SDK's Rhino runtime: one global scope for each run of the app, where
// scripts run interpreted and require(id) gives the module whose class lies in package id.
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public final class RhinoRuntime {
    private static ScriptableObject globalScope;

    public static Scriptable getGlobalScope() {
        return globalScope;
    }

    /** Starts a new run: disposes the last run's prototypes and makes a new global scope. */
    public static void init() {
        KrollGeneratedBindings.dispose();
        Context cx = enter();
        try {
            globalScope = cx.initStandardObjects();
            globalScope.defineProperty("require", new LambdaFunction(globalScope, "require", 1, RhinoRuntime::require),
                    ScriptableObject.DONTENUM);
        } finally {
            Context.exit();
        }
    }

    /** Runs source in the global scope and gives its value. */
    public static Object evalString(String source, String sourceName) {
        Context cx = enter();
        try {
            return cx.evaluateString(globalScope, source, sourceName, 1, null);
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        return cx;
    }

    /** One module object for each id in a run, made by its binding at the first require. */
    private static Object require(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        String id = Context.toString(args[0]);
        Object module = globalScope.getAssociatedValue(id);
        if (module == null) {
            Function binding = KrollBindings.getModuleBinding(cx, globalScope, id);
            if (binding == null) {
                throw ScriptRuntime.constructError("Error", "Requested module not found: " + id);
            }
            module = globalScope.associateValue(id, binding.construct(cx, globalScope, ScriptRuntime.emptyArgs));
        }
        return module;
    }
}
