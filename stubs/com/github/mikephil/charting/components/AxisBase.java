// Stand-in for MPAndroidChart's AxisBase: the stand-in chart draws no grid or axis lines, so
// their settings are taken and not kept.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }
}
