// Stand-in for Google Play services (analytics): a tracker; keeps its id only.
package com.google.android.gms.analytics;

public class Tracker {
    private final String trackingId;

    public Tracker(String trackingId) {
        this.trackingId = trackingId;
    }
}
