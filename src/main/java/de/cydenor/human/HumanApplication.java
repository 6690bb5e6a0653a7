package de.cydenor.human;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

import com.tellania.urbanairshipgcm.urbanairshipgcmGeneratedBindings;

import de.cydenor.flurry.incloud_flurry_androidGeneratedBindings;

/**
 * The app's Application, named in its manifest: sets up the app's info, stylesheet and script
 * store, and registers the modules that the app bundles.
 */
public final class HumanApplication extends TiApplication
{
	@Override
	public void onCreate()
	{
		// The parent's setup runs first, then this app's info, stylesheet and crypt are set in
		// place.
		super.onCreate();
		appInfo = new HumanAppInfo(this);
		stylesheet = new ApplicationStylesheet();
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		// Both bindings are registered here, so require of either module id works, as
		// Launch.assertStarts checks.
		incloud_flurry_androidGeneratedBindings.init();
		urbanairshipgcmGeneratedBindings.init();
	}
}
