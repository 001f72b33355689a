// Stand-in for the Android chart library's YAxis. Only its minimum and maximum are used (the
// radar chart scales its entries between them).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /**
     * 0 until set; the library otherwise derives both from the data.
     */
    private float axisMinimum;
    private float axisMaximum;

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawLabels(boolean drawLabels) {
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
