// Stand-in for the Android chart library's RadarChart: a view that draws a web with one axis per
// entry and each data set as a polygon over those axes, scaled between the y axis minimum and
// maximum.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends Chart {
    private RadarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 1f;
    private float webLineWidthInner = 1f;
    private int webAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    @Override
    protected void drawData(Canvas canvas, float density) {
        if (data == null) {
            return;
        }
        int count = 0;
        for (IRadarDataSet set : data.getDataSets()) {
            count = Math.max(count, set.getEntries().size());
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - MARGIN;

        // The web: one axis from the centre per entry, the first pointing up, then clockwise,
        // and the outer ring joining their ends.
        Paint web = new Paint(Paint.ANTI_ALIAS_FLAG);
        web.setStyle(Paint.Style.STROKE);
        web.setColor(Color.rgb(122, 122, 122));
        web.setAlpha(webAlpha);
        web.setStrokeWidth(webLineWidth * density);
        Path ring = new Path();
        for (int i = 0; i < count; i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / count;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            canvas.drawLine(cx, cy, x, y, web);
            if (i == 0) {
                ring.moveTo(x, y);
            } else {
                ring.lineTo(x, y);
            }
        }
        ring.close();
        // The chart library draws the inner web as rings at each y axis label level with this
        // width, but this stub draws only the outer ring, with the inner width.
        web.setStrokeWidth(webLineWidthInner * density);
        canvas.drawPath(ring, web);

        float min = yAxis.getAxisMinimum();
        float range = yAxis.getAxisMaximum() - min;
        // Unlike the chart library, no axis labels, legend or value text are drawn here.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (IRadarDataSet set : data.getDataSets()) {
            Path polygon = new Path();
            for (int i = 0; i < set.getEntries().size(); i++) {
                double angle = -Math.PI / 2 + 2 * Math.PI * i / count;
                float r = radius * (set.getEntries().get(i).getValue() - min) / range;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    polygon.moveTo(x, y);
                } else {
                    polygon.lineTo(x, y);
                }
            }
            polygon.close();
            if (set.isDrawFilled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(polygon, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(polygon, paint);
        }
    }
}
