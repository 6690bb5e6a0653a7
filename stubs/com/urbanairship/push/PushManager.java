// Stand-in for the Urban Airship SDK's PushManager (no registry here serves the SDK, and its push
// service is a server that these machines don't have): push turns on only once UAirship flies,
// and the alias and tags are kept. It writes what it did to the log, sends nothing, and no push
// arrives by itself.
package com.urbanairship.push;

import java.util.Set;
import java.util.TreeSet;

import android.util.Log;

import com.urbanairship.UAirship;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager sharedManager = new PushManager();

    private boolean pushEnabled;
    private String alias;
    private Set<String> tags = new TreeSet<String>();

    public static PushManager shared() {
        return sharedManager;
    }

    public static void enablePush() {
        sharedManager.pushEnabled = UAirship.shared().isFlying();
        if (sharedManager.pushEnabled) {
            Log.i(TAG, "push enabled");
        } else {
            Log.e(TAG, "push stays off: UAirship is not flying");
        }
    }

    public void setAlias(String alias) {
        this.alias = alias;
        Log.i(TAG, "alias: " + alias);
    }

    public void setTags(Set<String> tags) {
        this.tags = new TreeSet<String>(tags);
        Log.i(TAG, "tags: " + this.tags);
    }
}
