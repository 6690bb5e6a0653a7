/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo. The constructor
 * writes the same four settings into both the system and the app property stores of the given
 * application, so lookups in either store agree. Every getter returns a constant and reads no
 * state. Analytics, fullscreen and a hidden navigation bar are all reported as off.
 */
package de.sytenia.medical;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class HumanAppInfo implements ITiAppInfo
{
    private static final String LCAT = "AppInfo";

    public HumanAppInfo(TiApplication app)
    {
        TiProperties systemProperties = app.getSystemProperties();
        TiProperties appProperties = app.getAppProperties();

        systemProperties.setString("ti.ui.defaultunit", "system");
        appProperties.setString("ti.ui.defaultunit", "system");


        systemProperties.setString("ti.android.bug2373.message", "");
        appProperties.setString("ti.android.bug2373.message", "");


        systemProperties.setString("ti.deploytype", "production");
        appProperties.setString("ti.deploytype", "production");


        // Unlike the three string settings before it, this one is stored with setBool, so it must
        // be read back as a boolean.
        systemProperties.setBool("ti.android.bug2373.skipAlert", true);
        appProperties.setBool("ti.android.bug2373.skipAlert", true);
    }

    @Override
    public String getId()
    {
        return "de.sytenia.medical";
    }

    @Override
    public String getName()
    {
        return "ACME";
    }

    @Override
    public String getVersion()
    {
        // The version is a string literal, so changing it means editing this method.
        return "1.5";
    }

    @Override
    public String getPublisher()
    {
        return "ACME GmbH";
    }

    @Override
    public String getUrl()
    {
        return "http://www.acme.example/";
    }

    @Override
    public String getCopyright()
    {
        return "2012 ACME GmbH";
    }

    @Override
    public String getDescription()
    {
        return "not specified";
    }

    @Override
    public String getIcon()
    {
        return "Icon.png";
    }

    @Override
    public boolean isAnalyticsEnabled()
    {
        return false;
    }

    @Override
    public String getGUID()
    {
        return "00000000-0000-0000-0000-000000000000";
    }

    @Override
    public boolean isFullscreen()
    {
        return false;
    }

    @Override
    public boolean isNavBarHidden()
    {
        return false;
    }
}
