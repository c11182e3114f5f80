package com.dorrotro.android.client.metrics;

import com.google.gson.annotations.Expose;

/** One period of a {@link MetricSet}: how many samples it took and their sum. */
public class Metric {
    @Expose
    public long count;
    @Expose
    public long total;
}
