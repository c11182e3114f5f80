/*
 * Fills a table from each Koin Level ordinal to a small case number (DEBUG 1, INFO 2, WARNING 3,
 * ERROR 4), so a switch over a Level can branch on fixed integers.
 */
package app.branoro;

import org.koin.core.logger.Level;

// Maps Koin log level ordinals to switch case labels.
public abstract class LoggerLevelSwitchMap {
    public static final int[] $SwitchMap$org$koin$core$logger$Level;

    static {
        // One slot per Level constant; any slot not written keeps 0, which matches no case label.
        int[] mapping = new int[Level.values().length];
        try {
            // Each entry has its own try, so a constant missing at runtime (NoSuchFieldError)
            // skips only that entry and the others still fill.
            mapping[Level.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Level.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Level.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Level.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$org$koin$core$logger$Level = mapping;
    }
}
