/*
 * Maps each DecodeSequenceMode ordinal to a switch case number: WHITESPACE_SEPARATED 1,
 * ARRAY_WRAPPED 2, AUTO_DETECT 3. Unmapped ordinals stay 0, and the catches let initialization
 * finish if a constant is absent at run time.
 */
package app.json2;

import kotlinx.serialization.json.DecodeSequenceMode;

public abstract class DecodeSequenceModeMapping {
    public static final int[] $SwitchMap$kotlinx$serialization$json$DecodeSequenceMode;

    static {
        int[] map = new int[DecodeSequenceMode.values().length];
        try {
            map[DecodeSequenceMode.WHITESPACE_SEPARATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DecodeSequenceMode.ARRAY_WRAPPED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DecodeSequenceMode.AUTO_DETECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlinx$serialization$json$DecodeSequenceMode = map;
    }
}
