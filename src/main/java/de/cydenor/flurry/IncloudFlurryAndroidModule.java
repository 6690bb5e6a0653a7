package de.cydenor.flurry;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.util.Log;
import org.appcelerator.titanium.util.TiConvert;

import com.flurry.android.FlurryAgent;

/**
 * The module that require('de.cydenor.flurry') gives: each call hands on to FlurryAgent, with the
 * app as the session's context.
 */
public class IncloudFlurryAndroidModule extends KrollModule {
  /**
   * The tests read this tag from the log.
   */
  private static final String LCAT = "IncloudFlurryAndroidModule";

  public void onStartSession(String apiKey) {
    FlurryAgent.onStartSession(TiApplication.getInstance(), apiKey);
  }

  public void onEndSession() {
    FlurryAgent.onEndSession(TiApplication.getInstance());
  }

  /**
   * Without a dict the event goes alone; with one, its values go as strings.
   */
  public void onEvent(String eventId, KrollDict parameters) {
    // A dict that is given, even an empty one, takes the path with values.
    if (parameters == null) {
      FlurryAgent.onEvent(eventId);
      return;
    }
    Map<String, String> values = new HashMap<String, String>();
    for (Map.Entry<String, Object> entry : parameters.entrySet()) {
      // Each value becomes a string. For example, {count: 2} is passed as count="2".
      values.put(entry.getKey(), TiConvert.toString(entry.getValue()));
    }
    FlurryAgent.onEvent(eventId, values);
  }

  public void onError(String errorId, String message, String errorClass) {
    FlurryAgent.onError(errorId, message, errorClass);
  }

  public void onPageView() {
    FlurryAgent.onPageView();
  }

  public void setUserID(String userId) {
    FlurryAgent.setUserId(userId);
  }

  public void setAge(int age) {
    FlurryAgent.setAge(age);
  }

  /**
   * Takes the module's FEMALE (0) or MALE (1).
   */
  public void setGender(int gender) {
    // The cast keeps only the low 8 bits, so 1 stays 1 but 256 would arrive as 0.
    FlurryAgent.setGender((byte) gender);
  }

  public void setReportLocation(boolean reportLocation) {
    FlurryAgent.setReportLocation(reportLocation);
  }

  public void setUseHttps(boolean useHttps) {
    FlurryAgent.setUseHttps(useHttps);
  }

  public void setContinueSessionMillis(long millis) {
    FlurryAgent.setContinueSessionMillis(millis);
  }

  // Methods
  public String example() {
    return "hello world";
  }

  // Properties
  public String getExampleProp() {
    return "hello world";
  }

  /**
   * Only logs, so getExampleProp still returns its fixed text.
   */
  public void setExampleProp(String value) {
    Log.d(LCAT, "set example property: " + value);
  }
}
