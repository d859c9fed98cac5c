// Stand-in for com.github.mikephil.charting.components.AxisBase: range, label count and label text of an axis
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    protected int labelCount = 5;
    protected float min = Float.NaN, max = Float.NaN;
    protected boolean drawLabels = true;
    protected ValueFormatter formatter;

    public void setLabelCount(int count, boolean force) {
        // Ignores force and does not clamp count, unlike the library, which keeps it within 2 to
        // 25 and stores force.
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public void setAxisMaximum(float max) {
        this.max = max;
    }

    public float getAxisMinimum() {
        return min;
    }

    public float getAxisMaximum() {
        return max;
    }

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
    }
}
