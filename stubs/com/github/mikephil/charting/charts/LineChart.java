// Stand-in for MPAndroidChart's LineChart: a View that holds the line data and draws each data
// set as a line over the visible x range, with the x axis labels that its formatter gives.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private LineData data;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    /** Scrolls so that the visible range ends at xValue. */
    public void moveViewToX(float xValue) {
        lowestVisibleX = Math.max(0, xValue - visibleXRangeMaximum);
        invalidate();
    }


    /** The label of the x axis at that x value, as the axis formatter gives it. */
    public String getXLabel(float x) {
        return xAxis.getValueFormatter().getFormattedValue(x);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                minY = Math.min(minY, set.getEntryForIndex(i).getY());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
        }
        float range = Math.min(visibleXRangeMaximum, data.getEntryCount());
        float labelHeight = xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * 2 : 0;
        float width = getWidth(), height = getHeight() - labelHeight;
        float xScale = width / Math.max(1, range), yScale = height / Math.max(1e-6f, maxY - minY);
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                canvas.drawLine((a.getX() - lowestVisibleX) * xScale, height - (a.getY() - minY) * yScale,
                        (b.getX() - lowestVisibleX) * xScale, height - (b.getY() - minY) * yScale, paint);
            }
        }
        if (xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            float step = Math.max(xAxis.getGranularity(), range / xAxis.getLabelCount());
            for (float x = lowestVisibleX; x < lowestVisibleX + range; x += step) {
                canvas.drawText(getXLabel(x), (x - lowestVisibleX) * xScale, getHeight(), paint);
            }
        }
    }
}
