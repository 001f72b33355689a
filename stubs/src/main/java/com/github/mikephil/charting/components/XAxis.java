// Stand-in for the Android chart library's XAxis. The charts here draw no axis labels, so its
// setters keep nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis extends AxisBase {
    public void setXOffset(float offset) {
    }

    public void setYOffset(float offset) {
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
    }
}
