/*
 * Defines the root activity as an empty TiRootActivity subclass with only inherited behavior.
 */
package de.sytenia.medical;

import org.appcelerator.titanium.TiRootActivity;

public final class HumanActivity extends TiRootActivity
{

}
