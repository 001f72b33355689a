// Stand-in for the Android chart library's DataSet: the entries of one data set, and the colour and
// line width that both chart kinds draw it with.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<T> {
    private final List<T> entries;
    /**
     * 0, fully transparent, until set; the library starts with a light blue.
     */
    private int color;
    private float lineWidth = 1f;

    protected DataSet(List<T> entries) {
        this.entries = entries;
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
