/*
 * Maps WriteMode ordinals for a switch: LIST 1, MAP 2, POLY_OBJ 3. OBJ and any other ordinal stay
 * 0, and the catches cover constants that are absent at run time.
 */
package app.json2;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class WriteModeListMapMapping {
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
        $SwitchMap$kotlinx$serialization$json$internal$WriteMode = map;
    }
}
