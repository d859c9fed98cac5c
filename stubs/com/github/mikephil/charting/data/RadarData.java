// Stand-in for com.github.mikephil.charting.data.RadarData: the data sets of a radar chart
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class RadarData {
    private final List<RadarDataSet> sets;

    public RadarData(RadarDataSet... sets) {
        this.sets = Arrays.asList(sets);
    }

    public List<RadarDataSet> getDataSets() {
        return sets;
    }
}
