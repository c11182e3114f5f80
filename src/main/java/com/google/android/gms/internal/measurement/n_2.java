package com.google.android.gms.internal.measurement;

/** A value of the measurement script engine (what a script variable holds). */
public interface n_2 {
}
