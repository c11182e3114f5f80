/*
 * Fills, once at class load, an array indexed by SharingCommand ordinal: START gives 1, STOP 2 and
 * STOP_AND_RESET_REPLAY_CACHE 3.
 */
package app.dashboard.flow;

import kotlinx.coroutines.flow.SharingCommand;

// Ordinal lookup table for switches over SharingCommand.
public abstract class SharingCommandSwitchMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$flow$SharingCommand;

    static {
        int[] mapping = new int[SharingCommand.values().length];
        // Each entry is guarded so that a constant absent at run time leaves its slot at 0 instead
        // of stopping initialisation.
        try {
            mapping[SharingCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SharingCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand = mapping;
    }
}
