/*
 * Checks, through the shared checks in Launch, that the HUMAN app starts with its own application,
 * activity, stylesheet, theme and drawable, and that its script store hides its scripts.
 */
package de.cydenor.human;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HumanAppTest {
    @Test
    public void startsHuman() throws Exception {
        Launch.assertStarts(HumanApplication.class, HumanActivity.class, ApplicationStylesheet.class, "HUMAN",
                R.style.Theme_Titanium, R.drawable.newspaper_b7708545f9);
    }

    @Test
    public void scriptStoreHidesItsScripts() throws Exception {
        Launch.assertScriptStore();
    }
}
