// Stand-in for the MPAndroidChart library (served by no registry here): the data of any chart,
// its data sets in drawing order.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> dataSets;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }
}
