/*
 * Fills a table from LineOfBusiness ordinals to switch labels: WIRELINE is 1, WIRELESS is 2, and
 * any other constant keeps 0.
 */
package app.singleton;

import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness;

// Maps LineOfBusiness ordinals to switch case labels.
public abstract class LineOfBusinessSwitchMap {
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$session$models$bootup$LineOfBusiness;

    static {
        int[] mapping = new int[LineOfBusiness.values().length];
        // A constant missing at runtime throws NoSuchFieldError, which is caught so the rest of
        // the table still fills.
        try {
            mapping[LineOfBusiness.WIRELINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LineOfBusiness.WIRELESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$verizon$vz_common_mw_lib$session$models$bootup$LineOfBusiness = mapping;
    }
}
