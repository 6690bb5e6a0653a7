// Stand-in for the Titanium SDK's KrollExternalModule: a module's bootstrap for the V8 runtime,
// which this project does not run (the Rhino bindings serve the modules here).
package org.appcelerator.kroll;

public interface KrollExternalModule {
    void bootstrap();
}
