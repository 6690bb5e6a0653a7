/*
 * Supplies fixed application metadata to the Titanium runtime and seeds runtime settings when it
 * is constructed. The constructor writes each setting identically into both the system and the app
 * property stores, so a lookup in either store sees the same value. Every getter returns a
 * constant, and no state is kept.
 */
package de.cydenor.human;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

@SuppressWarnings("all")
public final class HumanAppInfo implements ITiAppInfo
{
  private static final String LCAT = "AppInfo";

  /**
   * Writes into the application's property stores at once, so both stores must already be
   * available when this runs.
   */
  public HumanAppInfo(TiApplication app)
  {
    TiProperties systemProperties = app.getSystemProperties();
    TiProperties appProperties = app.getAppProperties();

    // Global default for all units: "system"
    systemProperties.setString("ti.ui.defaultunit", "system");
    appProperties.setString("ti.ui.defaultunit", "system");

    // workaround for bug 2373: empty message
    systemProperties.setString("ti.android.bug2373.message", "");
    appProperties.setString("ti.android.bug2373.message", "");

    //override the deploy type
    systemProperties.setString("ti.deploytype", "production");
    // Sets the production deploy type, replacing any earlier value in either store.
    appProperties.setString("ti.deploytype", "production");

    // workaround for bug 2373: skip the alert
    systemProperties.setBool("ti.android.bug2373.skipAlert", true);
    appProperties.setBool("ti.android.bug2373.skipAlert", true);
  }

  @Override public String getId()
  {
    return "de.cydenor.human";
  }

  @Override public String getName()
  {
    return "HUMAN";
  }

  @Override public String getVersion()
  {
    return "1.5";
  }

  @Override public String getPublisher()
  {
    return "Example Corp";
  }

  @Override public String getUrl()
  {
    return "http://www.examplecorp.example/";
  }

  @Override public String getCopyright()
  {
    return "2012 Example Corp";
  }

  @Override public String getDescription()
  {
    return "not specified";
  }

  @Override public String getIcon()
  {
    return "Icon.png";
  }

  /**
   * Analytics stays off; the fullscreen and hidden navigation bar flags below are also off.
   */
  @Override public boolean isAnalyticsEnabled()
  {
    return false;
  }

  @Override public String getGUID()
  {
    return "00000000-0000-0000-0000-000000000000";
  }

  @Override public boolean isFullscreen()
  {
    return false;
  }

  @Override public boolean isNavBarHidden()
  {
    return false;
  }
}
