/*
 * Provides the app's root activity; all behavior comes unchanged from TiRootActivity.
 */
package de.cydenor.human;

import org.appcelerator.titanium.TiRootActivity;

public final class HumanActivity extends TiRootActivity {}
