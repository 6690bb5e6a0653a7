/*
 * Supplies a Titanium view proxy whose native view is a composite layout container, with the
 * arrangement taken from the proxy's "layout" property. createView builds the inner ExampleView
 * and marks it to fill both width and height. handleCreationDict only logs any "message" option.
 * The message getter, setter and printMessage only log or return a fixed string, so no state is
 * kept between calls.
 */
package de.cydenor.flurry;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.Log;
import org.appcelerator.titanium.util.TiConfig;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;

public class ExampleProxy extends TiViewProxy {
  // Standard Debugging variables
  private static final String LCAT = "ExampleProxy";
  private static final boolean DBG = TiConfig.LOGD;

  private class ExampleView extends TiUIView {
    public ExampleView(TiViewProxy proxy) {
      super(proxy);

      LayoutArrangement arrangement = LayoutArrangement.DEFAULT;
      // A missing layout property, or any value other than "horizontal" or "vertical", keeps the
      // DEFAULT arrangement; the comparison is case-sensitive, so "Horizontal" also falls back to
      // DEFAULT.
      if (proxy.hasProperty("layout")) {
        String layout = TiConvert.toString(proxy.getProperty("layout"));
        if (layout.equals("horizontal")) {
          arrangement = LayoutArrangement.HORIZONTAL;
        } else if (layout.equals("vertical")) {
          arrangement = LayoutArrangement.VERTICAL;
        }
      }

      TiCompositeLayout compositeLayout = new TiCompositeLayout(proxy.getActivity(), arrangement);
      setNativeView(compositeLayout);
    }

    @Override
    public void processProperties(KrollDict d) {
      super.processProperties(d);

    }

  }

  @Override
  public TiUIView createView(Activity activity) {
    TiUIView exampleView = new ExampleView(this);
    exampleView.getLayoutParams().autoFillsHeight = true;
    exampleView.getLayoutParams().autoFillsWidth = true;

    return exampleView;
  }

  @Override
  public void handleCreationDict(KrollDict options) {
    super.handleCreationDict(options);

    if (options.containsKey("message")) {
      Log.d(LCAT, "example created with message: " + options.get("message"));
    }
  }

  // Methods
  public void printMessage(String message) {
    Log.d(LCAT, "printing message: " + message);
  }

  // Properties
  public String getMessage() {
    return "Hello World from my module";
  }

  public void setMessage(String message) {
    // The argument is only logged and then discarded, so getMessage keeps returning its fixed
    // text.
    Log.d(LCAT, "Tried setting module message to: " + message);
  }
}
