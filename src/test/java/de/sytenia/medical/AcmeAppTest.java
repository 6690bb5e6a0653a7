/*
 * Runs Launch's shared start and script-store checks against the ACME app, whose HumanApplication,
 * activity and stylesheet are the ones in de.sytenia.medical, and expects the name ACME.
 */
package de.sytenia.medical;

import de.cydenor.human.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcmeAppTest {
    @Test
    public void startsAcme() throws Exception {
        Launch.assertStarts(HumanApplication.class, HumanActivity.class, ApplicationStylesheet.class, "ACME",
                R.style.Theme_Titanium, R.drawable.newspaper_b7708545f9);
    }

    @Test
    public void scriptStoreHidesItsScripts() throws Exception {
        Launch.assertScriptStore();
    }
}
