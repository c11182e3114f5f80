/*
 * Lookup table from RouterOpsResult.RouterOpsType ordinals to case numbers: RESTART is 1,
 * SPEED_TEST 2 and OTHERS 3. Slots start at 0. A constant missing at runtime leaves its slot at 0
 * because the NoSuchFieldError is caught.
 */
package app.home;


public abstract class RouterOpsTypeOrdinals {

    public static final int[] $SwitchMap$com$verizon$homeapp$common$view$RouterOpsResult$RouterOpsType;

    static {
        int[] ordinals = new int[RouterOpsResult.RouterOpsType.values().length];
        try {
            ordinals[RouterOpsResult.RouterOpsType.RESTART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RouterOpsResult.RouterOpsType.SPEED_TEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RouterOpsResult.RouterOpsType.OTHERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$verizon$homeapp$common$view$RouterOpsResult$RouterOpsType = ordinals;
    }

}
