// Stand-in for the Android chart library's RadarEntry: the value on one axis of a radar chart.
package com.github.mikephil.charting.data;

public class RadarEntry {
    private final float value;

    /**
     * The data argument is dropped here; the library keeps it.
     */
    public RadarEntry(float value, Object data) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
