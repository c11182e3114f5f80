/*
 * Checks that Tabulator.updateMetric loses no counts when two threads call it at once.
 * SharedPreferences and its Editor are dynamic proxies, so the total is read straight from the
 * tabulator's metricSets cache.
 */
package com.dorrotro.android.client.metrics;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** Metric counts kept by the shared tabulator. */
public class TabulatorTest {

    @Test
    public void countsFromTwoThreadsAtOnceAreAllKept() throws InterruptedException {
        ClassLoader loader = getClass().getClassLoader();
        // preferences that store nothing: each count lives in the tabulator's cache
        Object editor = Proxy.newProxyInstance(loader, new Class<?>[] {SharedPreferences.Editor.class},
                (proxy, method, args) -> method.getReturnType() == void.class ? null : proxy);
        Tabulator tabulator = new Tabulator();
        tabulator.config = new Tabulator.Config();
        tabulator.prefs = (SharedPreferences) Proxy.newProxyInstance(loader, new Class<?>[] {SharedPreferences.class},
                (proxy, method, args) -> method.getName().equals("edit") ? editor : args[1]);
        Runnable counting = () -> {
            for (int i = 0; i < 100000; i++)
                tabulator.updateMetric(null, "logins");
        };
        Thread first = new Thread(counting);
        Thread second = new Thread(counting);
        first.start();
        second.start();
        first.join();
        second.join();
        // 2 × 100000 calls; any smaller total means two updates raced and one was lost.
        assertEquals(200000, tabulator.metricSets.get("logins").metrics.get(0).count);
    }
}
