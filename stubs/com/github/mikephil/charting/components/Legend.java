// Stand-in for MPAndroidChart's Legend; the stand-in chart draws no legend, so its form is
// taken and not kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, SQUARE, LINE }

    public void setForm(LegendForm form) {
    }
}
