/*
 * Registers the module and Example proxy binding names with their Rhino prototype classes in
 * KrollBindings, so each can be looked up by name.
 */
package com.tellania.urbanairshipgcm;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

import de.cydenor.flurry.ExampleProxyPrototype;

public class urbanairshipgcmGeneratedBindings {
	public static void init() {
		KrollBindings.addExternalBinding("com.tellania.urbanairshipgcm.UrbanairshipgcmModule", UrbanairshipgcmModulePrototype.class);
		KrollBindings.addExternalBinding("com.tellania.urbanairshipgcm.ExampleProxy", ExampleProxyPrototype.class);
	}
}
