// Stand-in for com.github.mikephil.charting.data.RadarDataSet: the entries and their line/fill colours
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet {
    final List<RadarEntry> entries;
    final String label;
    int color = 0xFF8CEAFF, fillColor = 0xFF8CEAFF;
    boolean drawValues = true, drawFilled;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    // 这个图不响应点击，故无高亮
    public void setDrawHighlightCircleEnabled(boolean enabled) {
    }

    /**
     * Does nothing in this stub; in the library it switches touch highlighting of the set's
     * entries.
     */
    public void setHighlightEnabled(boolean enabled) {
    }

    public List<RadarEntry> getEntries() {
        return entries;
    }

    public int getColor() {
        return color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }
}
