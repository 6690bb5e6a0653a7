// Stand-in for Flurry's Android SDK, written for this project from the module's calls. The SDK
// that Maven Central serves lacks some of these calls and reports to Flurry's servers; this one
// keeps the session and writes each report, with its values, to the log (tag FlurryAgent). It
// sends nothing.
package com.flurry.android;

import java.util.Map;
import java.util.TreeMap;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static String sessionApiKey;

    public static void onStartSession(Context context, String apiKey) {
        sessionApiKey = apiKey;
        Log.i(TAG, "session started: " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session ended: " + sessionApiKey);
        sessionApiKey = null;
    }

    public static void onEvent(String eventId) {
        Log.i(TAG, "event: " + eventId);
    }

    public static void onEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "event: " + eventId + " " + new TreeMap<String, String>(parameters));
    }

    public static void onError(String errorId, String message, String errorClass) {
        Log.i(TAG, "error: " + errorId + ", " + message + ", " + errorClass);
    }

    public static void onPageView() {
        Log.i(TAG, "page view");
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "user id: " + userId);
    }

    public static void setAge(int age) {
        Log.i(TAG, "age: " + age);
    }

    public static void setGender(byte gender) {
        Log.i(TAG, "gender: " + gender);
    }

    public static void setReportLocation(boolean reportLocation) {
        Log.i(TAG, "report location: " + reportLocation);
    }

    public static void setUseHttps(boolean useHttps) {
        Log.i(TAG, "use https: " + useHttps);
    }

    public static void setContinueSessionMillis(long millis) {
        Log.i(TAG, "continue session millis: " + millis);
    }
}
