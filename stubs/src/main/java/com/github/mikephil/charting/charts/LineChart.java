// Stand-in for the Android chart library's LineChart: a view that draws each data set as a line
// through its entries, scaled to their x and y range, with small circles at the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart {
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    protected void drawData(Canvas canvas, float density) {
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        // A single x or y value would divide by zero below.
        float rangeX = maxX > minX ? maxX - minX : 1f;
        float rangeY = maxY > minY ? maxY - minY : 1f;
        float plotWidth = getWidth() - 2 * MARGIN;
        float plotHeight = getHeight() - 2 * MARGIN;

        // Unlike the chart library's LineChart, no axes, grid lines, legend or value labels are
        // drawn, and each circle is a plain filled dot with no hole.
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            line.setColor(set.getColor());
            line.setStrokeWidth(set.getLineWidth() * density);
            circle.setColor(set.getCircleColor());
            for (Entry e : set.getEntries()) {
                float x = MARGIN + (e.getX() - minX) / rangeX * plotWidth;
                float y = MARGIN + plotHeight - (e.getY() - minY) / rangeY * plotHeight;
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                canvas.drawCircle(x, y, set.getCircleRadius() * density, circle);
            }
            canvas.drawPath(path, line);
        }
    }
}
