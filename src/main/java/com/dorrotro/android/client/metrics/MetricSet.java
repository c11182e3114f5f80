package com.dorrotro.android.client.metrics;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Calendar;

public class MetricSet {

    public static final long DAY_IN_MILIS = 1000 * 60 * 60 * 24L;

    public boolean averaged = false;

    public long periodStart = Calendar.getInstance().getTimeInMillis();

    public final ArrayList<Metric> metrics = new ArrayList<>();

    public enum TimeUnit {
        DAY("daily"),
        WEEK("weekly"),
        MONTH("monthly");

        public final String label;

        TimeUnit(String label) {
            this.label = label;
        }
    }

    public MetricSet() {
        metrics.add(new Metric());
    }

    public JsonElement toJson() {
        return new Gson().toJsonTree(this);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    private int periodIndex(long timestamp, TimeUnit timeUnit) {
        switch (timeUnit) {
            case DAY:
                // Number of days since Unix epoch:
                //   January 1, 1970 00:00:00.000
                return (int) (timestamp / DAY_IN_MILIS);
            case WEEK:
                // Number of weeks since (January 1, 1970 00:00:00.000 - 3 days)
                //   The Unix epoch is a Thursday.
                //   This aligns the calendar weeks to a Monday - Sunday range:
                //     Dec 29, 1969 Mon 00:00:00.000 ... Jan 4, 1970 Sun 23:59:59.999
                return (int)((timestamp + DAY_IN_MILIS * 3) / (DAY_IN_MILIS * 7));
            case MONTH:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                // Number of months since January 01, 1970
                final int unixEpochYear = 1970;
                return 12 * (calendar.get(Calendar.YEAR) - unixEpochYear) +
                        calendar.get(Calendar.MONTH) - Calendar.JANUARY;
            default:
                return 0;
        }
    }

    /**
     * Advance periods since when the last state was captured.
     *
     * @param timeUnit Current time unit
     * @return True if the current period differs from the stored one
     */
    public final boolean advancePeriods(TimeUnit timeUnit) {
        final long now = System.currentTimeMillis();
        final int periodsElapsed = periodIndex(now, timeUnit) - periodIndex(periodStart, timeUnit);

        if (periodsElapsed == 0)
            return false;

        if (periodsElapsed >= 1) {
            metrics.clear();
            metrics.add(new Metric());
        }
        else {
            for (int i = 0; i < periodsElapsed; ++i) {
                metrics.add(0, new Metric());
                // Drop the oldest element so only one remains
                if (metrics.size() > 1)
                    metrics.remove(metrics.size() - 1);
            }
        }
        periodStart = now;
        return true;
    }

    public final void addSample(long value) {
        ++metrics.get(0).count;
        metrics.get(0).total += value;
        averaged = true;
    }

    public final void increment() {
        ++metrics.get(0).count;
    }

    final public long[] getValues() {
        long[] values = new long[metrics.size()];

        for (int i=0; i < values.length; ++i) {
            if (averaged) {
                values[i] = metrics.get(i).count != 0 ? metrics.get(i).total / metrics.get(i).count : 0;
            }
            else {
                values[i] = metrics.get(i).count;
            }
        }

        return values;
    }
}
