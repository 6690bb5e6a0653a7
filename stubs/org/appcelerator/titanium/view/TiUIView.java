// Stand-in for the Titanium SDK's TiUIView: the native view of a view proxy, with the layout
// parameters it is placed with.
package org.appcelerator.titanium.view;

import android.view.View;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;

public class TiUIView {
    protected TiViewProxy proxy;
    /**
     * Empty here; Titanium's TiUIView applies backgroundColor, opacity and more.
     */
    private final TiCompositeLayout.LayoutParams layoutParams = new TiCompositeLayout.LayoutParams();
    private View nativeView;

    public TiUIView(TiViewProxy proxy) {
        this.proxy = proxy;
    }

    public void setNativeView(View view) {
        nativeView = view;
        view.setLayoutParams(layoutParams);
    }

    public View getNativeView() {
        return nativeView;
    }

    public TiCompositeLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /** Applies the proxy's properties to the view; this host's views take none themselves. */
    public void processProperties(KrollDict d) {
    }
}
