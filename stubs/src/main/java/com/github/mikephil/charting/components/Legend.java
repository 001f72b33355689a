// Stand-in for the Android chart library's Legend. The charts here draw no legend, so its
// setters keep nothing.
package com.github.mikephil.charting.components;

public class Legend {
    /**
     * Each enum holds one constant; the library's also have others, such as TOP, LEFT, VERTICAL
     * and CIRCLE.
     */
    public enum LegendVerticalAlignment { CENTER }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendForm { SQUARE }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean drawInside) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setFormSize(float size) {
    }

    public void setForm(LegendForm form) {
    }

    public void setEnabled(boolean enabled) {
    }
}
