/*
 * Maps each ClassDiscriminatorMode ordinal to a fixed case number for switch statements: NONE 1,
 * POLYMORPHIC 2, ALL_JSON_OBJECTS 3. Unmapped ordinals stay 0, and each NoSuchFieldError catch
 * lets initialization finish when a constant is absent at run time.
 */
package app.json2;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public abstract class ClassDiscriminatorModeMapping {
    public static final int[] $SwitchMap$kotlinx$serialization$json$ClassDiscriminatorMode;

    static {
        int[] map = new int[ClassDiscriminatorMode.values().length];
        try {
            map[ClassDiscriminatorMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClassDiscriminatorMode.POLYMORPHIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClassDiscriminatorMode.ALL_JSON_OBJECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlinx$serialization$json$ClassDiscriminatorMode = map;
    }
}
