// Stand-in for MPAndroidChart's LineChart: a View that holds the line data and draws each data
// set as a line with a circle at each point over the visible x range, the enabled left axis's
// lowest and highest value, and the x axis labels that its formatter gives.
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
    private LineData data;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX;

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

    /** The stand-in draws no description, so it is taken and not kept. */
    public void setDescription(Description description) {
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
        // The library moves the left edge of the view to xValue; this stub instead places the left
        // edge so the range ends there, e.g. a range of 10 and an xValue of 25 show 15 to 25.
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
        if (minY == maxY) {
            minY -= 1;
            maxY += 1;
        }
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        float pad = 6 * density;
        // The visible width is the total entry count of all sets, capped by the maximum, not the x
        // span the library uses; two sets of 10 points give 20 units.
        float range = Math.min(visibleXRangeMaximum, data.getEntryCount());
        float labelHeight = xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * scaledDensity + pad : 0;
        float left = pad, top = pad, bottom = getHeight() - labelHeight - pad;
        // Only the left axis is drawn here, with just its lowest and highest values, while the
        // library also draws the right axis unless disabled and spaces labels between.
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextSize(axisLeft.getTextSize() * scaledDensity);
            String low = String.valueOf(minY), high = String.valueOf(maxY);
            left += Math.max(paint.measureText(low), paint.measureText(high)) + pad;
            canvas.drawText(high, pad, top + paint.getTextSize(), paint);
            canvas.drawText(low, pad, bottom, paint);
        }
        float xScale = (getWidth() - left - pad) / Math.max(1, range), yScale = (bottom - top) / (maxY - minY);
        canvas.save();
        canvas.clipRect(left - pad, 0, getWidth(), getHeight());
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                canvas.drawLine(left + (a.getX() - lowestVisibleX) * xScale, bottom - (a.getY() - minY) * yScale,
                        left + (b.getX() - lowestVisibleX) * xScale, bottom - (b.getY() - minY) * yScale, paint);
            }
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(left + (e.getX() - lowestVisibleX) * xScale, bottom - (e.getY() - minY) * yScale,
                        set.getCircleRadius() * density, paint);
            }
        }
        canvas.restore();
        if (xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * scaledDensity);
            float step = Math.max(xAxis.getGranularity(), range / xAxis.getLabelCount());
            for (float x = lowestVisibleX; x < lowestVisibleX + range; x += step) {
                canvas.drawText(getXLabel(x), left + (x - lowestVisibleX) * xScale, getHeight() - pad, paint);
            }
        }
    }
}
