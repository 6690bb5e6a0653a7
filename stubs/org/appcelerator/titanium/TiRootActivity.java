// Stand-in for the Titanium SDK's TiRootActivity: shows an empty window, starts a run of the
// Rhino runtime and runs the app's app.js in it.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity {
    private static final String TAG = "TiRootActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TiApplication.getInstance().setCurrentActivity(this);
        RhinoRuntime.init();
        String source = KrollAssetHelper.readAsset("app.js");
        if (source == null) {
            Log.e(TAG, "app.js not found");
            return;
        }
        RhinoRuntime.evalString(source, "app.js");
    }
}
