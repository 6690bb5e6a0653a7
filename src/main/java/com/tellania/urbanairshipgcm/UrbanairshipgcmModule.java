package com.tellania.urbanairshipgcm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.util.TiConvert;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

/**
 * The module that require('com.tellania.urbanairshipgcm') gives: takes Urban Airship off over GCM
 * and keeps the last push, which it also fires as a pushReceived event while the app is open.
 */
public class UrbanairshipgcmModule extends KrollModule {
	/** The module of the open app, from startUA until setIsClosed; null while closed. */
	private static UrbanairshipgcmModule openModule;
	private static String lastPushString;

	/**
	 * Options whose keys name fields of AirshipConfigOptions are copied into the config.
	 */
	public void startUA(HashMap<String, Object> options) throws IllegalAccessException {
		// Fields are found by reflection, so an option key must match a public field name exactly;
		// keys that match nothing are dropped without notice.
		AirshipConfigOptions config = new AirshipConfigOptions();
		for (Field field : AirshipConfigOptions.class.getFields()) {
			if (options.containsKey(field.getName())) {
				Object value = options.get(field.getName());
				// String fields go through TiConvert.toString, so a script number can fill
				// gcmSender. Other values are set as they come, and a type that doesn't fit (a
				// string for inProduction) throws IllegalArgumentException.
				field.set(config, field.getType() == String.class ? TiConvert.toString(value) : value);
			}
		}
		// This is set after the copy, so a transport option from the script is always overwritten.
		config.transport = "gcm";
		UAirship.takeOff(TiApplication.getInstance(), config);
		PushManager.enablePush();
		// This is set only after takeOff and enablePush have returned, so a throw in either leaves
		// pushes unfired.
		openModule = this;
	}

	public void setIsClosed() {
		openModule = null;
	}

	/**
	 * Takes the script's array of tags.
	 */
	public void setTags(Object tags) {
		Set<String> tagSet = new HashSet<String>();
		// A value that isn't an array throws ClassCastException. Duplicate tags collapse in the
		// set.
		for (Object tag : (Object[]) tags) {
			tagSet.add(TiConvert.toString(tag));
		}
		PushManager.shared().setTags(tagSet);
	}

	public void setAlias(String alias) {
		PushManager.shared().setAlias(alias);
	}

	/**
	 * Static, so that a push receiver can call it too. While the app is open the push is also
	 * fired on the module, with the text as message.
	 */
	public static void pushReceived(String pushString) {
		// The push is stored even while closed, so getLastPushString still returns it once the app
		// reopens.
		lastPushString = pushString;
		if (openModule != null) {
			KrollDict event = new KrollDict();
			event.put("message", pushString);
			openModule.fireEvent("pushReceived", event);
		}
	}

	public String example() {
		return "hello world";
	}

	public String getLastPushString() {
		return lastPushString;
	}
}
