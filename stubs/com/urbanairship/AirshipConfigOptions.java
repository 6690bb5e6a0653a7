// Stand-in for the Urban Airship SDK's AirshipConfigOptions (no registry here serves the SDK):
// the keys of the app in each mode, the GCM sender and the push transport.
package com.urbanairship;

public class AirshipConfigOptions {
    public String developmentAppKey;
    public String developmentAppSecret;
    public String productionAppKey;
    public String productionAppSecret;
    public String gcmSender;
    public String transport;
    public boolean inProduction;
}
