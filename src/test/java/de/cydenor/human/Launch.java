/*
 * Test helpers shared by both apps' tests. launcherActivity builds and starts the activity named
 * by the manifest's launch intent, run evaluates script text in the Rhino runtime, and logs reads
 * what a tag has written to Robolectric's log. assertStarts and assertScriptStore launch the app
 * first and then check what both apps' starts share, so each app's test passes in its own classes
 * and values.
 */
package de.cydenor.human;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Window;

import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app that Robolectric runs as Android does, and checks what both apps' starts share. */
public final class Launch {
    /** The app's launcher activity, found in its manifest and set up. */
    public static Activity launcherActivity() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, as Android does on launch.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    public static Object run(String script) {
        // test.js is the source name shown in script errors. The result is the value of the
        // script's last expression, as Rhino returns it.
        return RhinoRuntime.evalString(script, "test.js");
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        // Only the messages are kept, in the order they were logged. They build up over a test
        // unless the log is reset, as assertScriptStore does.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Launches the app and checks its start: its own classes, name, theme and resource ids, the
     * app info's properties in both stores, app.js read through the crypt, and both modules.
     */
    public static void assertStarts(Class<?> applicationClass, Class<?> activityClass, Class<?> stylesheetClass,
            String name, int theme, int newspaperDrawable) throws Exception {
        Activity activity = launcherActivity();
        TiApplication app = (TiApplication) activity.getApplication();
        assertSame(applicationClass, app.getClass());
        assertSame(activityClass, activity.getClass());
        assertSame(stylesheetClass, app.getStylesheet().getClass());
        assertEquals(name, app.getAppInfo().getName());
        assertEquals("newspaper_b7708545f9", activity.getResources().getResourceEntryName(newspaperDrawable));
        // The theme is read from the activity's manifest entry, not from the running window.
        assertEquals(theme, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Both stores, system and titanium, must hold the same four properties.
        for (String store : new String[] { "system", "titanium" }) {
            SharedPreferences properties = activity.getSharedPreferences(store, Context.MODE_PRIVATE);
            assertEquals("system", properties.getString("ti.ui.defaultunit", null));
            assertEquals("", properties.getString("ti.android.bug2373.message", null));
            assertEquals("production", properties.getString("ti.deploytype", null));
            assertTrue(properties.getBoolean("ti.android.bug2373.skipAlert", false));
        }
        // Reading app.js through the crypt at start must log exactly this one failure line.
        assertEquals(List.of("Unable to load asset data."), logs("AssetCryptImpl"));
        // typeof checks that require finds a bound method in each module, showing that both
        // modules' bindings were registered at start.
        assertEquals("function,function",
                run("[typeof require('de.cydenor.flurry').onEvent, typeof require('com.tellania.urbanairshipgcm').startUA].join()"));
    }

    /** Unlisted paths give null; listed ones give "" while the scripts' bytes can't be decrypted. */
    public static void assertScriptStore() throws Exception {
        launcherActivity();
        // Clearing the log leaves only the failures from the reads below: one each for the two
        // listed paths and none for the unlisted one.
        ShadowLog.reset();
        assertNull(KrollAssetHelper.readAsset("no/such.js"));
        assertEquals("", KrollAssetHelper.readAsset("app.js"));
        assertEquals("", KrollAssetHelper.readAsset("models/user.js"));
        assertEquals(List.of("Unable to load asset data.", "Unable to load asset data."), logs("AssetCryptImpl"));
    }
}
