/*
 * Declares the application's stylesheet type, inheriting all behavior from TiStylesheet unchanged.
 */
package de.cydenor.human;

import org.appcelerator.titanium.TiStylesheet;

@SuppressWarnings("all")
public final class ApplicationStylesheet extends TiStylesheet { }
