/*
 * Tests the Urban Airship module by running script code in the launched app, and checks what the
 * module hands on through the log lines that UAirship and PushManager write. Before each test the
 * launcher activity is started and ua is bound to the module.
 */
package com.tellania.urbanairshipgcm;

import static de.cydenor.human.Launch.logs;
import static de.cydenor.human.Launch.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import de.cydenor.flurry.ExampleProxy;
import de.cydenor.human.Launch;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.RhinoException;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrbanairshipgcmModuleTest {
    @Before
    public void startHuman() throws Exception {
        Launch.launcherActivity();
        run("var ua = require('com.tellania.urbanairshipgcm');");
    }

    @Test
    public void startUATakesOffAndHandsOnAliasAndTags() {
        // The development key and secret are both set and inProduction is false, so takeOff flies
        // and enablePush turns push on.
        run("ua.startUA({developmentAppKey: 'k', developmentAppSecret: 's', gcmSender: '123', inProduction: false});"
                + "ua.setAlias('alice'); ua.setTags(['news', 'de']);");
        assertEquals(List.of("took off in development with app key k over gcm, GCM sender 123"), logs("UAirship"));
        // The tags are given as news, de and logged sorted as [de, news], because PushManager
        // keeps them in a TreeSet.
        assertEquals(List.of("push enabled", "alias: alice", "tags: [de, news]"), logs("PushManager"));
    }

    @Test
    public void startUAWithoutKeysOfItsModeLeavesPushOff() {
        // inProduction true makes takeOff look for the production key and secret. Both are
        // missing, so it does not fly and push stays off.
        run("ua.startUA({developmentAppKey: 'k', developmentAppSecret: 's', inProduction: true});");
        assertEquals(List.of("not taking off: the production app key and secret are missing"), logs("UAirship"));
        assertEquals(List.of("push stays off: UAirship is not flying"), logs("PushManager"));
        // Each of these calls leaves out its argument and must throw into the script.
        for (String call : new String[] { "ua.startUA()", "ua.setAlias()", "ua.setTags()", "ua.pushReceived()" }) {
            assertThrows(call, RhinoException.class, () -> run(call));
        }
    }

    @Test
    public void pushesAreKeptAndFiredWhileOpen() {
        assertNull(run("ua.getLastPushString()"));
        run("var got = []; ua.addEventListener('pushReceived', function (e) { got.push(e.message); });"
                + "ua.startUA({developmentAppKey: 'k', developmentAppSecret: 's'}); ua.pushReceived('one');");
        // The static method, called from Java as a push receiver would call it, still reaches the
        // script's listener while the module is open.
        UrbanairshipgcmModule.pushReceived("two");
        // After setIsClosed the push is kept but fires no event, so got holds only one and two,
        // while the last push string is three.
        run("ua.setIsClosed(); ua.pushReceived('three');");
        assertEquals("one,two", run("got.join()"));
        assertEquals("three", run("ua.getLastPushString()"));

        assertEquals("hello world", run("ua.example()"));
        // The module also exposes the Example type, both as createExample and as a constructor.
        assertTrue(((Proxy) run("ua.createExample({})")).getProxy() instanceof ExampleProxy);
        assertTrue(((Proxy) run("new ua.Example({})")).getProxy() instanceof ExampleProxy);
    }
}
