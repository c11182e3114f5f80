/*
 * Fills, once at class load, an array indexed by BufferOverflow ordinal: SUSPEND gives 1,
 * DROP_LATEST 2 and DROP_OLDEST 3.
 */
package app.dashboard.flow;

import kotlinx.coroutines.channels.BufferOverflow;

// Ordinal lookup table for switches over BufferOverflow.
public abstract class BufferOverflowSwitchMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$channels$BufferOverflow;

    static {
        int[] mapping = new int[BufferOverflow.values().length];
        // Each entry is guarded so that a constant absent at run time leaves its slot at 0 instead
        // of stopping initialisation.
        try {
            mapping[BufferOverflow.SUSPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BufferOverflow.DROP_LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BufferOverflow.DROP_OLDEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow = mapping;
    }
}
