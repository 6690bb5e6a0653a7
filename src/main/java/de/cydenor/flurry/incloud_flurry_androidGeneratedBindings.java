/*
 * Registers the module and ExampleProxy prototype classes with KrollBindings under the class-name
 * strings the module code looks them up by.
 */
package de.cydenor.flurry;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class incloud_flurry_androidGeneratedBindings {

	public static void init() {
		KrollBindings.addExternalBinding("de.cydenor.flurry.IncloudFlurryAndroidModule",
				IncloudFlurryAndroidModulePrototype.class);
		KrollBindings.addExternalBinding("de.cydenor.flurry.ExampleProxy", ExampleProxyPrototype.class);
	}
}
