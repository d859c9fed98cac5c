// Stand-in for com.github.mikephil.charting.components.YAxis: on a radar chart, the value range of the web
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawTopYLabelEntry = true;

    public void setDrawTopYLabelEntry(boolean draw) {
        drawTopYLabelEntry = draw;
    }
}
