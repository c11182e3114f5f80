/*
 * Enumerates the operation kinds the client can run and tags each with whether it is adaptive;
 * getByName turns a string into a constant by exact enum name, logging and returning null instead
 * of throwing when none matches.
 */
package com.dorrotro.android.client.appsdk;

import com.dorrotro.android.client.utils.Logger;

public enum OperationType {
    /**
     * The first 27 constants, through UPDATE_REG, pass false; every constant from INIT_ADAPTIVE on
     * passes true.
     */
    INIT_REG(false),
    FINISH_REG(false),
    INIT_AUTH(false),
    FINISH_AUTH(false),
    LIST_REG(false),
    LIST_OOB_AUTH(false),
    CANCEL_REG(false),
    CANCEL_AUTH(false),
    CANCEL_OOB_REG(false),
    CANCEL_OOB_AUTH(false),
    CANCEL_DELETE_REG(false),
    FINISH_OOB_REG(false),
    FINISH_OOB_AUTH(false),
    FINISH_DELETE_REG(false),
    INIT_OOB_REG(false),
    INIT_OOB_AUTH(false),
    INIT_DELETE_REG(false),
    START_OOB_REG(false),
    CANCEL_STATUS_OOB_REG(false),
    STATUS_OOB_REG(false),
    START_OOB_AUTH(false),
    CANCEL_STATUS_OOB_AUTH(false),
    STATUS_OOB_AUTH(false),
    DELETE_REG(false),
    FETCH_USER_DATA(false),
    PURGE_USER_DATA(false),
    UPDATE_REG(false),
    /** Adaptive operations. */
    INIT_ADAPTIVE(true),
    INIT_ADAPTIVE_REG(true),
    INIT_SETUP(true),
    SETUP(true),
    CANCEL_SETUP(true),
    LIST_METHODS(true),
    DELETE_METHODS(true),
    INIT_VERIFY(true),
    VERIFY(true),
    CANCEL_VERIFY(true);

    /**
     * Public and final, so callers may read the flag directly or through isAdaptive.
     */
    public final boolean mIsAdaptive;

    OperationType(boolean isAdaptive) {
        this.mIsAdaptive = isAdaptive;
    }

    /**
     * Returns the operation type with the given name, or null if there is none.
     */
    public static OperationType getByName(String name) {
        final String logTag = OperationType.class.getName();
        try {
            // valueOf matches the exact, case-sensitive constant name; a null name throws
            // NullPointerException, which this catch does not handle.
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            Logger.w(logTag, "not found " + name);
        }
        return null;
    }

    public boolean isAdaptive() {
        return mIsAdaptive;
    }
}
