/*
 * Maps each LineOfBusiness ordinal to a small switch label: WIRELINE to 1, WIRELESS to 2, and any
 * other constant to 0.
 */
package app.switchmap;

import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness;

public abstract class LineOfBusinessSwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$session$models$bootup$LineOfBusiness;

    static {
        int[] ordinals = new int[LineOfBusiness.values().length];
        // Each constant is set inside its own try. If one is missing at run time, the
        // NoSuchFieldError is swallowed, its slot stays 0, and the other constant is still mapped.
        try {
            ordinals[LineOfBusiness.WIRELINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LineOfBusiness.WIRELESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_common_mw_lib$session$models$bootup$LineOfBusiness = ordinals;
    }
}
