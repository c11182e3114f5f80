/*
 * Keeps per-key metrics (event counts, averaged samples and measured durations) in shared
 * preferences, one JSON-serialized MetricSet per key, and rolls each set to the current day, week
 * or month before it is used. Callers go through the instance from getInstance; updateMetric and
 * getReport first call loadConfig, which fills prefs and config lazily, so both stay null until
 * one of those runs. Timers live only in memory, keyed by name plus thread id and guarded by a
 * one-permit semaphore; updateMetricTime ends a timer and records its duration as an averaged
 * sample under the same name.
 */
package com.dorrotro.android.client.metrics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.crypto.tink.shaded.protobuf.x0_2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Semaphore;

import bootstrap.AdditiveKey;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeyTable;
import bootstrap.StringDecoder;
import bootstrap.StringDecoderKey;
import bootstrap.SubtractiveKey;
import bootstrap.TableMaskKey;

public class Tabulator {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static Tabulator instance;

    /**
     * Null until loadConfig has run; getReport casts every stored value to String, so each entry
     * is expected to hold a MetricSet's JSON text.
     */
    public SharedPreferences prefs;


    public static final String TAG = Tabulator.class.getSimpleName();

    public static final String PREF_NAME = "MetricData";

    public static final String KEY_UNIT = "unit";

    /**
     * Null until loadConfig succeeds; loadConfig uses a non-null value as its signal to skip all
     * loading.
     */
    public Config config;

    /**
     * Start times in milliseconds from System.currentTimeMillis; a TreeMap is not thread-safe, so
     * every access happens while holding lock.
     */
    public final Map<String, Long> timers = new TreeMap<>();

    /**
     * A single permit makes this a mutex for timers that is separate from the object monitor, so
     * timers can start or stop while a synchronized metric update is running.
     */
    public final Semaphore lock = new Semaphore(1);

    // Keep a cache of metric sets
    public final HashMap<String, MetricSet> metricSets = new HashMap<>();

    /**
     * Any throwable, including checked reflection exceptions, leaves through sneakyThrow without
     * being wrapped, so callers see the original exception type.
     */
    private void loadConfig(Context context) {
        try {
            if (this.config != null)
                return;

            // Decode the argument, owner class and method name, then obtain the preferences reflectively
            short argumentOffset = (short) (SubtractiveKey.value() ^ 0x692b);
            // Each character's code is shifted back by an offset that grows with its position plus
            // a fixed shift, both derived from SubtractiveKey.
            short argumentShift = (short) (SubtractiveKey.value() ^ 0x1ed4);
            int[] argumentCodes = new int["".length()];
            CharCursor argumentCursor = new CharCursor("");
            int argumentLength = 0;
            while (argumentCursor.hasNext()) {
                int ch = argumentCursor.next();
                CodecStep codec = CodecStep.of(ch);
                argumentCodes[argumentLength] = codec.fromCode(codec.toCode(ch) - (argumentOffset + argumentLength) + argumentShift);
                argumentLength++;
            }
            String argument = new String(argumentCodes, 0, argumentLength);

            short classOffset = (short) (AdditiveKey.value() ^ 0xffff9e1e);
            short classShift = (short) (AdditiveKey.value() ^ 0xffffc756);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CodecStep codec = CodecStep.of(ch);
                // Same per-character scheme as the argument, but the position-dependent offset is
                // added instead of subtracted.
                classCodes[classLength] = codec.fromCode(classOffset + classLength + codec.toCode(ch) + classShift);
                classLength++;
            }
            Class<?> targetClass = Class.forName(new String(classCodes, 0, classLength));
            // The invoked method takes the decoded argument string and the int 0.
            Class<?>[] parameterTypes = {Class.forName(StringDecoder.decode("", (short) (StringDecoderKey.value() ^ 0x756d),
                    (short) (StringDecoderKey.value() ^ 0x382e))), int.class};
            Object[] arguments = {argument, 0};

            short methodOffset = (short) (TableMaskKey.value() ^ 0x26ad);
            short methodFactor = (short) (TableMaskKey.value() ^ 0x3a52);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CodecStep codec = CodecStep.of(ch);
                // The key used for each character cycles through KeyTable by position, and the
                // modulo keeps the index in range for any string length.
                methodCodes[methodLength] = codec.fromCode(codec.toCode(ch)
                        - (KeyTable.values[methodLength % KeyTable.values.length] ^ methodLength * methodFactor + methodOffset));
                methodLength++;
            }
            Method method = targetClass.getMethod(new String(methodCodes, 0, methodLength), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the caller gets the invoked method's own
                // exception.
                throw e.getCause();
            }
            this.prefs = (SharedPreferences) result;

            JsonElement configData =
                    AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.metricConfig);
            // Gson gives null when no config element is present, and the fallback Config uses DAY
            // periods.
            if ((this.config = new Gson().fromJson(configData, Config.class)) == null)
                this.config = new Config(); // set default configuration
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Example: samples 100 then 300 leave count 2 and total 400, and getValues reports 200 for
     * that period.
     */
    public synchronized void updateMetric(Context context, String key, long value) {

        loadConfig(context);

        final MetricSet metricSet = getMetricSet(key);

        metricSet.addSample(value);

        // apply writes asynchronously; the cached MetricSet holds the current state meanwhile.
        prefs.edit()
                .putString(key, metricSet.toString())
                .apply();
    }

    /**
     * On a cache miss, nothing stored or JSON that parses to null yields a fresh set with one
     * empty period, which is cached.
     */
    private MetricSet getMetricSet(String key) {
        MetricSet metricSet;

        if (metricSets.containsKey(key)) {
            metricSet = metricSets.get(key);
        }
        else {
            String metricSetData = prefs.getString(key, "");
            metricSet = new Gson().fromJson(metricSetData, MetricSet.class);
            if (metricSet == null) {
                metricSet = new MetricSet();
            }
            metricSets.put(key, metricSet);
        }

        // Should save state if it had shifted, so end timers (or other metrics other than total)
        // do not get stuck
        if (metricSet.advancePeriods(config.timeUnit)) {
            prefs.edit()
                    .putString(key, metricSet.toString())
                    .apply();
        }

        return metricSet;
    }

    /**
     * Unlike the value variant this leaves averaged alone, so a key with no samples reports raw
     * counts: two calls in a period report 2.
     */
    public synchronized void updateMetric(Context context, String key) {

        loadConfig(context);
        final MetricSet metricSet = getMetricSet(key);

        metricSet.increment();

        prefs.edit()
                .putString(key, metricSet.toString())
                .apply();
    }

    private void saveMetricSet(String key, MetricSet metricSet) {
        prefs.edit().putString(key, metricSet.toString()).apply();
    }

    /**
     * Synchronized so that two threads calling for the first time still share one instance.
     */
    public static synchronized Tabulator getInstance() {
        if (null == instance) {
            instance = new Tabulator();
        }
        return instance;
    }

    public long endTimer(final String name) {
        // Appending the thread id lets the same name be timed independently on different threads.
        StringBuilder key = x0_2.j(name).append(Thread.currentThread().getId());
        try {
            lock.acquire();
        } catch (InterruptedException e) {
            Logger.w(TAG, "Failed to acquire the semaphore");
            return -1;
        }
        // -1 means no running timer was found or the lock could not be taken; updateMetricTime
        // relies on this value.
        long timerValue = -1;
        try {
            // Removing the entry means a second endTimer for the same start returns -1.
            if (timers.containsKey(key.toString())) {
                Long startTime = timers.remove(key.toString());
                // Example: started at 1000 and ended at 1250 gives 250 ms.
                timerValue = System.currentTimeMillis() - startTime;
            }
        } finally {
            lock.release();
        }
        if (timerValue != -1) {
            Logger.i(TAG, String.format(Locale.getDefault(), "",
                    name, timerValue));
        }
        return timerValue;
    }

    /**
     * Reads every stored entry from prefs, not the metricSets cache, and advances and saves those
     * parsed copies separately from the cached objects.
     */
    public synchronized JsonObject getReport(Context context) {
        loadConfig(context);
        JsonObject report = new JsonObject();

        report.addProperty(KEY_UNIT, config.timeUnit.label);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            final MetricSet metricSet = new Gson().fromJson((String) entry.getValue(), MetricSet.class);

            // Data corrupt? skip it
            if (null == metricSet)
                continue;

            // Advance the metric set saved from the last capture
            if (metricSet.advancePeriods(config.timeUnit)) {
                // Save periods advanced to the shared prefs
                saveMetricSet(entry.getKey(), metricSet);
            }

            // Each value is an array string, e.g. an averaged set with count 2 and total 400
            // becomes "[200]".
            report.addProperty(entry.getKey(), Arrays.toString(metricSet.getValues()));
        }
        return report;
    }

    public void startTimer(final String name) {
        StringBuilder key = x0_2.j(name)
                .append(Thread.currentThread().getId());
        boolean timerExists = false;
        try {
            lock.acquire();
        } catch (InterruptedException e) {
            Logger.w(TAG, "Failed to acquire the semaphore");
            return;
        }

        try {
            // An existing entry keeps its original start time, so a nested start for the same name
            // and thread measures from the outer start.
            if ((timerExists = timers.containsKey(key.toString())) == false) {
                timers.put(key.toString(), System.currentTimeMillis());
            }
        } finally {
            lock.release();
        }

        Logger.i(TAG, String.format(Locale.getDefault(), "",
                name, timerExists ? "skipped (recursion?)" : ""));
    }

    /**
     * Not synchronized itself; the lock-protected endTimer and synchronized updateMetric each
     * guard their own part.
     */
    public void updateMetricTime(Context context, final String name) {
        long elapsedTime = endTimer(name);
        if (elapsedTime != -1) {
            updateMetric(context, name, elapsedTime);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy flow
        // analysis.
        throw (T) thrown;
    }

    /**
     * Without a parsed config, timeUnit stays DAY.
     */
    public static class Config {
        /**
         * Unit of Time to Tabulate, such as week, month or day
         * Defaults to {@code DAY}.
         */
        public final MetricSet.TimeUnit timeUnit = MetricSet.TimeUnit.DAY;
    }
}
