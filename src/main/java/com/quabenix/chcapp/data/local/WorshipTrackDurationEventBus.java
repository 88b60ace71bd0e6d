/*
 * Holds a worship track's current position, set once in the constructor and read back through its
 * getter; no other member changes it.
 */
package com.quabenix.chcapp.data.local;

public class WorshipTrackDurationEventBus {
    private int trackCurrentPosition = 0;

    public WorshipTrackDurationEventBus(final int trackCurrentPosition) {
        this.trackCurrentPosition = trackCurrentPosition;
    }

    public int getTrackCurrentPosition() {
        return trackCurrentPosition;
    }
}
