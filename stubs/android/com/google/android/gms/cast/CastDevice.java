// Stand-in for the Google Cast SDK's CastDevice (the served cast library needs Play services at
// run time): a receiver on the network, known by its name.
package com.google.android.gms.cast;

public class CastDevice {

    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
