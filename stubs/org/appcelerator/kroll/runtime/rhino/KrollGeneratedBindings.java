// Stand-in for the Titanium SDK's KrollGeneratedBindings: keeps the prototype classes in use, so
// that a new run of the runtime disposes their shared prototypes.
package org.appcelerator.kroll.runtime.rhino;

import java.util.LinkedHashSet;
import java.util.Set;

public class KrollGeneratedBindings {
    private static final Set<Class<?>> usedPrototypeClasses = new LinkedHashSet<Class<?>>();

    public static void registerUsedPrototypeClass(Class<?> prototypeClass) {
        usedPrototypeClasses.add(prototypeClass);
    }

    /** Calls the static dispose() of each prototype class in use. */
    static void dispose() {
        for (Class<?> prototypeClass : usedPrototypeClasses) {
            try {
                prototypeClass.getMethod("dispose").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        usedPrototypeClasses.clear();
    }
}
