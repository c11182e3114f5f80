/*
 * Builds a lookup table from each ResultType constant's ordinal to a case number from 1 to 12,
 * covering APP_NOT_FOUND through USER_LOCKOUT, so that code switching on a ResultType can branch
 * on plain ints. The table is filled once in the static initializer and exposed through one public
 * static field. Constants not listed here keep 0.
 */
package app.actions;

import com.dorrotro.android.client.appsdk.ResultType;

public abstract class ResultErrorOrdinals {

    /**
     * Indexed by ResultType.ordinal(). Each slot holds the case number assigned below, or 0 for an
     * unlisted constant.
     */
    public static final int[] $SwitchMap$com$dorrotro$android$client$appsdk$ResultType;

    static {
        // Sized from values(), so every ordinal of the enum present at runtime has a slot,
        // including constants this table does not list.
        int[] ordinals = new int[ResultType.values().length];
        try {
            // Each assignment has its own try. If a constant is missing from the ResultType
            // present at runtime, the NoSuchFieldError affects only that entry. The error is
            // swallowed and the slot stays 0, while the other entries still get their numbers.
            ordinals[ResultType.APP_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.BAD_SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.CONNECTION_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.FAILURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.INVALID_SERVER_RESPONSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.KEY_DISAPPEARED_PERMANENTLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.NOT_COMPATIBLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.NOT_INSTALLED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.SERVER_ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.SERVER_REG_NOT_FOUND.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.SERVER_USER_NOT_FOUND.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ResultType.USER_LOCKOUT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all twelve entries have been attempted.
        $SwitchMap$com$dorrotro$android$client$appsdk$ResultType = ordinals;
    }

}
