/*
 * Maps ResultType ordinals to case numbers: SUCCESS is 1, SYSTEM_CANCELED 2, CANCELED 3 and
 * BAD_SESSION 4, and every other constant reads 0. This table is separate from the error table, so
 * BAD_SESSION is 4 here but 2 there.
 */
package app.actions;

import com.dorrotro.android.client.appsdk.ResultType;

public abstract class ResultTypeOrdinals {

    public static final int[] $SwitchMap$com$dorrotro$android$client$appsdk$ResultType;

    static {
        int[] ordinals = new int[ResultType.values().length];
        try {
            ordinals[ResultType.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.SYSTEM_CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.BAD_SESSION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorrotro$android$client$appsdk$ResultType = ordinals;
    }

}
