/*
 * Maps each WriteMode ordinal to a switch case number: LIST 1, MAP 2, POLY_OBJ 3, OBJ 4. Unmapped
 * ordinals stay 0, and the catches let initialization finish if a constant is absent at run time.
 */
package app.json2;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class WriteModeAllMapping {
    public static final int[] $SwitchMap$kotlinx$serialization$json$internal$WriteMode;

    static {
        int[] map = new int[WriteMode.values().length];
        try {
            map[WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[WriteMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlinx$serialization$json$internal$WriteMode = map;
    }
}
