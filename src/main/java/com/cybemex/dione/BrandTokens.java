/*
 * Exposes the BleScreensContent singleton under the name brandColors, fixed when the class loads.
 */
package com.cybemex.dione;

public abstract class BrandTokens {
    public static final BleScreensContent brandColors;

    static {
        final BleScreensContent brandContent = BleScreensContent.INSTANCE;
        brandColors = brandContent;
    }

}
