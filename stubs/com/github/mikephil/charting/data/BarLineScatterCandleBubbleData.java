// Stand-in for the MPAndroidChart library (served by no registry here): the data of a chart drawn
// on x/y axes (bar, line, scatter, candle, bubble).
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T> extends ChartData<T> {
    protected BarLineScatterCandleBubbleData(List<T> dataSets) {
        super(dataSets);
    }
}
