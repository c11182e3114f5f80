/*
 * Builds two ordinal-to-case tables at class load, one for ButtonType and one for Type, so that
 * switches over either enum can branch on an int. Listed constants get 1, 2, 3 (and 4 for Type) in
 * the order written, and unlisted ones stay 0.
 */
package app.dashboard.init;

import com.pelvatix.vz_common_mw_lib.eum.ButtonType;
import com.pelvatix.vz_common_mw_lib.eum.Type;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$eum$ButtonType;
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$eum$Type;

    static {
        final int[] iArr = new int[ButtonType.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError, which is caught,
        // so that slot stays 0 and the remaining slots still fill.
        try {
            iArr[ButtonType.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ButtonType.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ButtonType.Link.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$verizon$vz_common_mw_lib$eum$ButtonType = iArr;
        // Sized from the current number of Type values, so extra enum constants only add slots
        // that stay 0.
        final int[] iArr2 = new int[Type.values().length];
        try {
            iArr2[Type.Logout.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[Type.Close.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[Type.NativeDeepLink.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[Type.WebDeepLink.ordinal()] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$com$verizon$vz_common_mw_lib$eum$Type = iArr2;
    }
}
