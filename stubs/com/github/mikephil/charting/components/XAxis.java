// Stand-in for com.github.mikephil.charting.components.XAxis: on a radar chart, the labels of the spokes
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
