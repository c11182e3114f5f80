/*
 * Kotlin time source reading Android's elapsedRealtimeNanos, a monotonic count since boot
 * including sleep, so durations ignore wall-clock changes.
 */
package com.pelvatix.homeapp.common.utils;

import android.os.SystemClock;

import kotlin.time.AbstractLongTimeSource;
import kotlin.time.DurationUnit;

public final class SystemClockTimeSource extends AbstractLongTimeSource {

  public static final SystemClockTimeSource instance = new SystemClockTimeSource(DurationUnit.NANOSECONDS);

  /**
   * Pass NANOSECONDS, as instance does, because read() always returns nanoseconds.
   */
  public SystemClockTimeSource(DurationUnit unit) {
    super(unit);
  }

  @Override
  public final long read() {
    return SystemClock.elapsedRealtimeNanos();
  }

  @Override
  public final String toString() {
    return "TimeSource(SystemClock.elapsedRealtimeNanos())";
  }
}
