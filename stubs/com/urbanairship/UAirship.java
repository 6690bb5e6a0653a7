// Stand-in for the Urban Airship SDK's UAirship (no registry here serves the SDK, and its push
// service is a server that these machines don't have): takeOff checks the options and flies only
// with the app key and secret of their mode. It writes what it did to the log and sends nothing.
package com.urbanairship;

import android.app.Application;
import android.util.Log;

public class UAirship {
    private static final String TAG = "UAirship";
    private static final UAirship sharedAirship = new UAirship();

    private boolean flying;

    public static UAirship shared() {
        return sharedAirship;
    }

    public static void takeOff(Application application, AirshipConfigOptions options) {
        String mode = options.inProduction ? "production" : "development";
        String key = options.inProduction ? options.productionAppKey : options.developmentAppKey;
        String secret = options.inProduction ? options.productionAppSecret : options.developmentAppSecret;
        sharedAirship.flying = key != null && !key.isEmpty() && secret != null && !secret.isEmpty();
        if (sharedAirship.flying) {
            Log.i(TAG, "took off in " + mode + " with app key " + key + " over " + options.transport
                    + ", GCM sender " + options.gcmSender);
        } else {
            Log.e(TAG, "not taking off: the " + mode + " app key and secret are missing");
        }
    }

    public boolean isFlying() {
        return flying;
    }
}
