// Stand-in for the Android chart library's AxisBase: what the x and y axes share.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    /**
     * Ignored here; the chart library sets the label text size.
     */
    public void setTextSize(float size) {
    }
}
