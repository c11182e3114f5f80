/*
 * Builds two independent lookup tables in one static initializer. One maps SpeedTestResultStatus
 * ordinals (Completed 1, Retry 2, Failure 3). The other maps LineOfBusiness ordinals (WIRELINE 1,
 * WIRELESS 2). Unlisted constants read 0 in both.
 */
package app.home;

import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness;
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultStatus;

public abstract class SpeedTestLobOrdinals {

    /**
     * Indexed by SpeedTestResultStatus.ordinal(). Its length follows that enum's values().
     */
    public static final int[] $SwitchMap$com$verizon$vz_crsp_sdk_lib$equipment$models$response$SpeedTestResultStatus;

    /**
     * Indexed by LineOfBusiness.ordinal(). Its numbers restart at 1, so the same int means
     * different things in the two tables.
     */
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$session$models$bootup$LineOfBusiness;

    static {
        int[] statusOrdinals = new int[SpeedTestResultStatus.values().length];
        try {
            statusOrdinals[SpeedTestResultStatus.Completed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusOrdinals[SpeedTestResultStatus.Retry.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusOrdinals[SpeedTestResultStatus.Failure.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$verizon$vz_crsp_sdk_lib$equipment$models$response$SpeedTestResultStatus = statusOrdinals;
        // Filled after the status table is assigned. A caught NoSuchFieldError in one table does
        // not stop the other from being filled.
        int[] lobOrdinals = new int[LineOfBusiness.values().length];
        try {
            lobOrdinals[LineOfBusiness.WIRELINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            lobOrdinals[LineOfBusiness.WIRELESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$verizon$vz_common_mw_lib$session$models$bootup$LineOfBusiness = lobOrdinals;
    }
}
