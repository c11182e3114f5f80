/*
 * Maps Bitmap.CompressFormat ordinals to small switch labels: PNG to 1, WEBP to 2, and any other
 * format to 0.
 */
package app.graphics;

import android.graphics.Bitmap;

// Ordinal lookup table for switches over Bitmap.CompressFormat
public abstract class BitmapFormatSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

    static {
        int[] map = new int[Bitmap.CompressFormat.values().length];
        try {
            map[Bitmap.CompressFormat.PNG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Bitmap.CompressFormat.WEBP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Bitmap$CompressFormat = map;
    }
}
