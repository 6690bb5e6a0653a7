/*
 * Declares the application's stylesheet as an empty TiStylesheet subclass that adds no behavior.
 */
package de.sytenia.medical;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{

}
