// Stand-in for the Android chart library's Chart: the view both charts share; it draws a white
// background and the description, and hands its drawing out as a bitmap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

public abstract class Chart extends View {
    protected static final float MARGIN = 20f;

    protected Description description = new Description();
    private final Legend legend = new Legend();

    public Chart(Context context) {
        super(context);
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

    /** Draws the data over the background; density scales line widths. */
    protected abstract void drawData(Canvas canvas, float density);

    @Override
    protected void onDraw(Canvas canvas) {
        // The stub paints white and draws the description even when no data is set, where the
        // chart library shows its no-data text instead.
        canvas.drawColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        if (description.isEnabled()) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setTextSize(12f * density);
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 5f, getHeight() - 5f, text);
        }
        drawData(canvas, density);
    }
}
