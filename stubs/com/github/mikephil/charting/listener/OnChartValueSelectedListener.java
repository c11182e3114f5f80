// Stand-in for the MPAndroidChart library (served by no registry here): told which bar a tap on the
// chart picked. Both methods do nothing unless overridden.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.BarEntry;

public interface OnChartValueSelectedListener {
    default void onValueSelected(BarEntry entry, int dataSetIndex) {
    }

    default void onNothingSelected() {
    }
}
