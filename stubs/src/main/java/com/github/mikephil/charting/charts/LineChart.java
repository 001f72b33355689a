// Stand-in for the Android chart library's LineChart: a view that draws each data set as a line
// through its entries, scaled to their x and y range, with small circles at the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private static final float MARGIN = 20f;

    private LineData data;
    private Description description = new Description();
    private final Legend legend = new Legend();

    public LineChart(Context context) {
        super(context);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        if (description.isEnabled()) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setTextSize(12f * density);
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 5f, getHeight() - 5f, text);
        }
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
