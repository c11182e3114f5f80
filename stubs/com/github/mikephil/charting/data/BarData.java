// Stand-in for the MPAndroidChart library (served by no registry here): the data sets a bar chart
// draws.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<BarDataSet> {
    /** The data sets, in drawing order (the callers read them under this name). */
    public final List<BarDataSet> i;
    /** Width of one bar, as a share of the space between two x positions. */
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public BarData(List<BarDataSet> dataSets) {
        super(new ArrayList<>(dataSets));
        this.i = this.dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
