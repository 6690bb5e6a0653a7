// Stand-in for the Titanium SDK's TiViewProxy: the Java side of a script object that has a view,
// which the host makes with createView when it shows the proxy.
package org.appcelerator.titanium.proxy;

import android.app.Activity;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.view.TiUIView;

public abstract class TiViewProxy extends KrollProxy {
    /** The app's current activity, on which the view is made. */
    public Activity getActivity() {
        return TiApplication.getInstance().getCurrentActivity();
    }

    public abstract TiUIView createView(Activity activity);
}
