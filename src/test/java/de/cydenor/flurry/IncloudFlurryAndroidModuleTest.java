/*
 * Tests the Flurry module from script code. It checks that each call reaches FlurryAgent with its
 * values, that bad arguments throw before reaching it, and that the Example proxy builds its view
 * and places children according to its layout property. FlurryAgent's log lines, read with
 * Launch.logs, show what arrived.
 */
package de.cydenor.flurry;

import static de.cydenor.human.Launch.logs;
import static de.cydenor.human.Launch.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import de.cydenor.human.Launch;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.RhinoException;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncloudFlurryAndroidModuleTest {
    private Activity activity;

    @Before
    public void startHuman() throws Exception {
        activity = Launch.launcherActivity();
        run("var flurry = require('de.cydenor.flurry');");
    }

    @Test
    public void analyticsCallsReachFlurryAgent() {
        // count is the number 2 and arrives as the string "2" in the event's map. flurry.MALE is
        // sent as gender 1.
        run("flurry.onStartSession('KEY'); flurry.onEvent('opened', {screen: 'news', count: 2});"
                + "flurry.onEvent('closed'); flurry.onError('E1', 'message', 'SomeClass'); flurry.onPageView();"
                + "flurry.setUserID('u1'); flurry.setAge(40); flurry.setGender(flurry.MALE);"
                + "flurry.setReportLocation(false); flurry.setUseHttps(true); flurry.setContinueSessionMillis(30000);"
                + "flurry.onEndSession();");
        // FlurryAgent logs event maps sorted by key, so count comes before screen. session ended
        // names KEY because the key is kept from onStartSession until onEndSession.
        assertEquals(List.of("session started: KEY", "event: opened {count=2, screen=news}", "event: closed",
                "error: E1, message, SomeClass", "page view", "user id: u1", "age: 40", "gender: 1",
                "report location: false", "use https: true", "continue session millis: 30000", "session ended: KEY"),
                logs("FlurryAgent"));
        assertEquals("hello world", run("flurry.example()"));
        assertEquals("hello world", run("flurry.exampleProp = 'x'; flurry.exampleProp"));
        assertEquals(List.of("set example property: x"), logs("IncloudFlurryAndroidModule"));
    }

    @Test
    public void badArgumentsThrowAndReachNothing() {
        // These calls are a missing eventId, a missing third onError argument, and a string and a
        // number where a boolean is required.
        for (String call : new String[] { "flurry.onEvent()", "flurry.onError('a', 'b')", "flurry.setUseHttps('yes')",
                "flurry.setReportLocation(1)" }) {
            assertThrows(call, RhinoException.class, () -> run(call));
        }
        // No bad call may leave a log line, which shows that each one throws before FlurryAgent is
        // called.
        assertEquals(List.of(), logs("FlurryAgent"));
    }

    @Test
    public void exampleProxyMakesItsView() {
        // The message from the creation dict reaches ExampleProxy, which logs it.
        ExampleProxy example = (ExampleProxy) ((Proxy) run("flurry.createExample({message: 'hi'})")).getProxy();
        assertEquals(List.of("example created with message: hi"), logs("ExampleProxy"));
        TiUIView view = example.createView(activity);
        // The native view is built on the activity that was passed to createView.
        assertSame(activity, view.getNativeView().getContext());

        // Second child's place in each arrangement; the view fills its parent.
        String[] layouts = { "{layout: 'horizontal'}", "{layout: 'vertical'}", "{layout: 'diagonal'}", "{}" };
        // These are the expected left and top of the second 10x20 child. Horizontal puts it right
        // of the first child (left 10) and vertical puts it below (top 20). An unknown or missing
        // layout places both children at the origin.
        int[][] places = { { 10, 0 }, { 0, 20 }, { 0, 0 }, { 0, 0 } };
        for (int i = 0; i < layouts.length; i++) {
            Proxy object = (Proxy) run("new flurry.Example(" + layouts[i] + ")");
            View layout = ((ExampleProxy) object.getProxy()).createView(activity).getNativeView();
            TiCompositeLayout parent = new TiCompositeLayout(activity, LayoutArrangement.DEFAULT);
            parent.addView(layout);
            View first = new View(activity);
            View second = new View(activity);
            ((ViewGroup) layout).addView(first, new ViewGroup.LayoutParams(10, 20));
            ((ViewGroup) layout).addView(second, new ViewGroup.LayoutParams(10, 20));
            // EXACTLY specs fix the parent at 100 by 50, so the view's size and the child's
            // position do not depend on the screen.
            parent.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY));
            parent.layout(0, 0, 100, 50);
            assertEquals(layouts[i], 100, layout.getWidth());
            assertEquals(layouts[i], 50, layout.getHeight());
            assertEquals(layouts[i], places[i][0], second.getLeft());
            assertEquals(layouts[i], places[i][1], second.getTop());
        }

        // The message getter returns fixed text however it is set. Setting it only logs the
        // attempt, and printMessage logs its argument.
        assertEquals("Hello World from my module",
                run("var ex = flurry.createExample({}); ex.printMessage('x'); ex.message = 'y'; ex.message"));
        // containsAll is used instead of equals because this tag's log also holds the creation
        // lines from earlier in the test.
        assertTrue(logs("ExampleProxy").containsAll(List.of("printing message: x", "Tried setting module message to: y")));
    }
}
